/*
 * Builds the biometric registration screen as a fixed component tree. A header holds an exit menu
 * item, and one form's layout stacks ten rows, each pairing a caption, a free-text box and an
 * active/inactive selector, followed by a save button. The constructor first assembles the tree in
 * setObjetosBody and then fills the selectors and sizes the text boxes in setAtributoObjeto, both
 * acting on the same field instances. Fields are protected so a controlling class can read the
 * typed values and attach events to the exit item and the save button.
 */
package br.com.brivavel.generico.acesso.jspteladedo;

import br.com.maxicode.html.Body;
import br.com.maxicode.html.Button;
import br.com.maxicode.html.ComboBox;
import br.com.maxicode.html.Form;
import br.com.maxicode.html.Header;
import br.com.maxicode.html.ItemMenu;
import br.com.maxicode.html.Label;
import br.com.maxicode.html.Layout;
import br.com.maxicode.html.Line;
import br.com.maxicode.html.LineSep;
import br.com.maxicode.html.TextBox;
import br.com.brivavel.generico.utils.ViewBody;

/**
 * Page body whose fields are the screen's controls, all created at field initialisation so they
 * already exist when the constructor's two setup methods reference them; every control except the
 * header is created against frmTela.
 */
public class BdyTela extends Body {

    /**
     * The single form that owns every input control; it is placed in the body and receives the
     * layout that arranges the rows.
     */
    protected Form frmTela = new Form("frmTela");
    protected Header header = new Header("Cadastro Biométrico");
    /**
     * Exit entry for the header menu; setObjetosBody attaches it to the header, not to the form
     * layout.
     */
    protected ItemMenu itmEncerrar = new ItemMenu(frmTela, "itmEncerrar", "Encerrar");

    /**
     * Row captions for fingers 1 to 10; each is paired by position with the text box and selector
     * of the same number when the rows are built.
     */
    protected Label lblDedo = new Label(frmTela, "lblDedo1", 1, "Dedo 1 ");
    protected Label lblDedo2 = new Label(frmTela, "lblDedo2", 1, "Dedo 2 ");
    protected Label lblDedo3 = new Label(frmTela, "lblDedo3", 1, "Dedo 3 ");
    protected Label lblDedo4 = new Label(frmTela, "lblDedo4", 1, "Dedo 4 ");
    protected Label lblDedo5 = new Label(frmTela, "lblDedo5", 1, "Dedo 5");
    protected Label lblDedo6 = new Label(frmTela, "lblDedo6", 1, "Dedo 6 ");
    protected Label lblDedo7 = new Label(frmTela, "lblDedo7", 1, "Dedo 7 ");
    protected Label lblDedo8 = new Label(frmTela, "lblDedo8", 1, "Dedo 8 ");
    protected Label lblDedo9 = new Label(frmTela, "lblDedo9", 1, "Dedo 9 ");
    protected Label lblDedo10 = new Label(frmTela, "lblDedo10", 1, "Dedo 10 ");

    /**
     * Description input per finger; a controller writes and reads their text by finger number, and
     * setAtributoObjeto sets each to 155px wide.
     */
    protected TextBox txtDedo1 = new TextBox(frmTela, "txtDedo1");
    protected TextBox txtDedo2 = new TextBox(frmTela, "txtDedo2");
    protected TextBox txtDedo3 = new TextBox(frmTela, "txtDedo3");
    protected TextBox txtDedo4 = new TextBox(frmTela, "txtDedo4");
    protected TextBox txtDedo5 = new TextBox(frmTela, "txtDedo5");
    protected TextBox txtDedo6 = new TextBox(frmTela, "txtDedo6");
    protected TextBox txtDedo7 = new TextBox(frmTela, "txtDedo7");
    protected TextBox txtDedo8 = new TextBox(frmTela, "txtDedo8");
    protected TextBox txtDedo9 = new TextBox(frmTela, "txtDedo9");
    protected TextBox txtDedo10 = new TextBox(frmTela, "txtDedo10");

    /**
     * Status selector per finger; after setAtributoObjeto each offers the values "0" (inactive)
     * and "1" (active), and the chosen value string is what a caller parses as the finger's status
     * number.
     */
    protected ComboBox cmbSitDedo1 = new ComboBox(frmTela, "cmbSitDedo1");  
    protected ComboBox cmbSitDedo2 = new ComboBox(frmTela, "cmbSitDedo2");  
    protected ComboBox cmbSitDedo3 = new ComboBox(frmTela, "cmbSitDedo3");  
    protected ComboBox cmbSitDedo4 = new ComboBox(frmTela, "cmbSitDedo4");  
    protected ComboBox cmbSitDedo5 = new ComboBox(frmTela, "cmbSitDedo5");  
    protected ComboBox cmbSitDedo6 = new ComboBox(frmTela, "cmbSitDedo6");  
    protected ComboBox cmbSitDedo7 = new ComboBox(frmTela, "cmbSitDedo7");  
    protected ComboBox cmbSitDedo8 = new ComboBox(frmTela, "cmbSitDedo8");  
    protected ComboBox cmbSitDedo9 = new ComboBox(frmTela, "cmbSitDedo9");  
    protected ComboBox cmbSitDedo10 = new ComboBox(frmTela, "cmbSitDedo10");  

    /**
     * Sends the whole form; it sits alone in the last layout row.
     */
    protected Button btnSalvar = new Button(frmTela, "btnSalvar", "Salvar");

    /**
     * Builds the tree first, then configures the controls, so a newly constructed body is complete
     * and ready to be placed in a container.
     */
    public BdyTela() {
        setObjetosBody();
        setAtributoObjeto();
    }

    /**
     * Gives each of the ten selectors the same two options and preselects index 0, so a fresh
     * screen shows every finger as "0 - Inativo" until values are loaded; then widens all ten text
     * boxes to 155px.
     */
    public void setAtributoObjeto() {
        cmbSitDedo1.additem("0", "0 - Inativo");
        cmbSitDedo1.additem("1", "1 - Ativo");
        cmbSitDedo1.selectitem(0);

        cmbSitDedo2.additem("0", "0 - Inativo");
        cmbSitDedo2.additem("1", "1 - Ativo");
        cmbSitDedo2.selectitem(0);

        cmbSitDedo3.additem("0", "0 - Inativo");
        cmbSitDedo3.additem("1", "1 - Ativo");
        cmbSitDedo3.selectitem(0);

        cmbSitDedo4.additem("0", "0 - Inativo");
        cmbSitDedo4.additem("1", "1 - Ativo");
        cmbSitDedo4.selectitem(0);

        cmbSitDedo5.additem("0", "0 - Inativo");
        cmbSitDedo5.additem("1", "1 - Ativo");
        cmbSitDedo5.selectitem(0);

        cmbSitDedo6.additem("0", "0 - Inativo");
        cmbSitDedo6.additem("1", "1 - Ativo");
        cmbSitDedo6.selectitem(0);

        cmbSitDedo7.additem("0", "0 - Inativo");
        cmbSitDedo7.additem("1", "1 - Ativo");
        cmbSitDedo7.selectitem(0);

        cmbSitDedo8.additem("0", "0 - Inativo");
        cmbSitDedo8.additem("1", "1 - Ativo");
        cmbSitDedo8.selectitem(0);

        cmbSitDedo9.additem("0", "0 - Inativo");
        cmbSitDedo9.additem("1", "1 - Ativo");
        cmbSitDedo9.selectitem(0);

        cmbSitDedo10.additem("0", "0 - Inativo");
        cmbSitDedo10.additem("1", "1 - Ativo");
        cmbSitDedo10.selectitem(0);

        txtDedo1.setWidth("155px");
        txtDedo2.setWidth("155px");
        txtDedo3.setWidth("155px");
        txtDedo4.setWidth("155px");
        txtDedo5.setWidth("155px");
        txtDedo6.setWidth("155px");
        txtDedo7.setWidth("155px");
        txtDedo8.setWidth("155px");
        txtDedo9.setWidth("155px");
        txtDedo10.setWidth("155px");
    }

    /**
     * Attaches header and form to the body, then builds one layout inside the form: a separator
     * row, ten finger rows in order 1 to 10, a row from layout.addLine, and a last row with the
     * save button. The local line is reused, and each row is added to the layout right after its
     * caption, text box and selector, so row order follows finger number.
     */
    public void setObjetosBody() {
        additem(header);
        additem(frmTela);
        header.additem(itmEncerrar);

        Layout layout = new Layout(frmTela);
        // Leading separator row, placed before any finger row.
        layout.additem(new LineSep(frmTela, "", 1));
        frmTela.additem(layout);

        // Row for finger 1: caption, text box and selector, in that add order; the nine blocks
        // below repeat this for fingers 2 to 10.
        Line line = new Line(frmTela);
        line.additem(lblDedo);
        line.additem(txtDedo1);
        line.additem(cmbSitDedo1);
        layout.additem(line);

        line = new Line(frmTela);
        line.additem(lblDedo2);
        line.additem(txtDedo2);
        line.additem(cmbSitDedo2);
        layout.additem(line);

        line = new Line(frmTela);
        line.additem(lblDedo3);
        line.additem(txtDedo3);
        line.additem(cmbSitDedo3);
        layout.additem(line);

        line = new Line(frmTela);
        line.additem(lblDedo4);
        line.additem(txtDedo4);
        line.additem(cmbSitDedo4);
        layout.additem(line);

        line = new Line(frmTela);
        line.additem(lblDedo5);
        line.additem(txtDedo5);
        line.additem(cmbSitDedo5);
        layout.additem(line);

        line = new Line(frmTela);
        line.additem(lblDedo6);
        line.additem(txtDedo6);
        line.additem(cmbSitDedo6);
        layout.additem(line);

        line = new Line(frmTela);
        line.additem(lblDedo7);
        line.additem(txtDedo7);
        line.additem(cmbSitDedo7);
        layout.additem(line);

        line = new Line(frmTela);
        line.additem(lblDedo8);
        line.additem(txtDedo8);
        line.additem(cmbSitDedo8);
        layout.additem(line);

        line = new Line(frmTela);
        line.additem(lblDedo9);
        line.additem(txtDedo9);
        line.additem(cmbSitDedo9);
        layout.additem(line);

        line = new Line(frmTela);
        line.additem(lblDedo10);
        line.additem(txtDedo10);
        line.additem(cmbSitDedo10);
        layout.additem(line);

        line = new Line(frmTela); 
        // The line reference is reassigned from layout.addLine(), so that layout call supplies the
        // row placed between finger 10 and the button row.
        line = layout.addLine();

        // Button row, built with the two-argument Line constructor and added last, so the save
        // button ends the layout.
        line = new Line(frmTela,1); 
        line.additem(btnSalvar);
        layout.additem(line);
    }

    /**
     * Standalone entry point that hands a new body to ViewBody, so the layout can be displayed
     * without the Tela controller.
     */
    public static void main(String[] args) {
        new ViewBody(new BdyTela());
    }

}
