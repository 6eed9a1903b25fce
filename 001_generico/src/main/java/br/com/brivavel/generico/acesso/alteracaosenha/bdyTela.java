/*
 * Builds the password-change screen as a page body. It has a header with an Encerrar menu item and
 * a form with code, login, name and language fields. The form also holds current, new and
 * confirmation password boxes, a checkbox-led group of Pdv password boxes, and a Salvar button.
 * The constructor first sizes and limits the fields in setAtributoObjetos, then arranges them row
 * by row in setObjetosBody. Every control is a field created against frmTela, so all of them exist
 * before either method runs.
 */
package br.com.brivavel.generico.acesso.alteracaosenha;

import br.com.maxicode.html.Body;
import br.com.maxicode.html.Button;
import br.com.brivavel.generico.utils.ViewBody;

@SuppressWarnings("serial")
public class bdyTela extends Body {
    /**
     * The header is added to the body above the form, and itmEncerrar is attached to the header
     * rather than to the form.
     */
    public br.com.maxicode.html.Header header = new br.com.maxicode.html.Header("Alteração de Senha");
    public br.com.maxicode.html.Form frmTela = new br.com.maxicode.html.Form("frmTela");

    public br.com.maxicode.html.ItemMenu itmEncerrar = new br.com.maxicode.html.ItemMenu("itmEncerrar", "Encerrar");
    protected br.com.maxicode.html.Label lblLanguage = new br.com.maxicode.html.Label(frmTela,"lblLanguage",1,"Idioma");;
    protected br.com.maxicode.html.ComboBox cmbLanguage = new br.com.maxicode.html.ComboBox(frmTela, "cmbLanguage");
    protected br.com.maxicode.html.Label lblIdiomaSalvo = new br.com.maxicode.html.Label(frmTela,"lblIdiomaSalvo",1);
    public br.com.maxicode.html.Label lblCodigo = new br.com.maxicode.html.Label(frmTela, "lblCodigo", 1, "Código");
    public br.com.maxicode.html.TextBox txtCodigo = new br.com.maxicode.html.TextBox(frmTela, "txtCodigo");
    public br.com.maxicode.html.Label lblLogin = new br.com.maxicode.html.Label(frmTela, "lblLogin", 1, "Login");
    public br.com.maxicode.html.TextBox txtLogin = new br.com.maxicode.html.TextBox(frmTela, "txtLogin");
    public br.com.maxicode.html.Label lblNome = new br.com.maxicode.html.Label(frmTela, "lblNome", 1, "Nome");
    public br.com.maxicode.html.TextBox txtNome = new br.com.maxicode.html.TextBox(frmTela, "txtNome");
    public br.com.maxicode.html.Label lblSenha = new br.com.maxicode.html.Label(frmTela, "lblSenha", 1, "Senha");
    public br.com.maxicode.html.TextBox txtSenha = new br.com.maxicode.html.TextBox(frmTela, "txtSenha",true);
    public br.com.maxicode.html.Label lblSenhaNova = new br.com.maxicode.html.Label(frmTela, "lblSenhaNova", 1, "Nova Senha");
    public br.com.maxicode.html.TextBox txtSenhaNova = new br.com.maxicode.html.TextBox(frmTela, "txtSenhaNova",true);
    public br.com.maxicode.html.Label lblSenhaConf = new br.com.maxicode.html.Label(frmTela, "lblSenhaConf", 1, "Confirma Senha");
    public br.com.maxicode.html.TextBox txtSenhaConf = new br.com.maxicode.html.TextBox(frmTela, "txtSenhaConf",true);

    public br.com.maxicode.html.Label lblAltSenhaPdv = new br.com.maxicode.html.Label(frmTela, "lblAltSenhaPdv", 2, "Alteração de Senha Pdv");
    public br.com.maxicode.html.CheckBox chkAltSenhaPdv = new br.com.maxicode.html.CheckBox(frmTela, "chkAltSenhaPdv");
    public br.com.maxicode.html.Label lblSenhaPdv = new br.com.maxicode.html.Label(frmTela, "lblSenhaPdv", 1, "Senha Pdv");
    public br.com.maxicode.html.TextBox txtSenhaPdv = new br.com.maxicode.html.TextBox(frmTela, "txtSenhaPdv",true);
    public br.com.maxicode.html.Label lblSenhaNovaPdv = new br.com.maxicode.html.Label(frmTela, "lblSenhaNovaPdv", 1, "Nova Senha");
    public br.com.maxicode.html.TextBox txtSenhaNovaPdv = new br.com.maxicode.html.TextBox(frmTela, "txtSenhaNovaPdv",true);
    public br.com.maxicode.html.Label lblSenhaConfPdv = new br.com.maxicode.html.Label(frmTela, "lblSenhaConfPdv", 1, "Confirma Senha");
    public br.com.maxicode.html.TextBox txtSenhaConfPdv = new br.com.maxicode.html.TextBox(frmTela, "txtSenhaConfPdv",true);
    /**
     * lblBranco is a single label object that setObjetosBody places in four different rows as a
     * blank filler: the first row, the row after the confirmation box, and the last two rows
     * before the button.
     */
    public br.com.maxicode.html.Label lblBranco = new br.com.maxicode.html.Label(frmTela, "", 1);
    /**
     * Empty label whose width is set in setAtributoObjetos, used only as a left spacer in the
     * checkbox row.
     */
    public br.com.maxicode.html.Label lblEspaco = new br.com.maxicode.html.Label(frmTela, "", 1);
    public Button btnSalvar = new Button(frmTela, "btnSalvar", "Salvar");

    /**
     * Attributes are applied before layout; both methods only touch controls already built by the
     * field initializers, which run before this body.
     */
    public bdyTela() {
        setAtributoObjetos();
        setObjetosBody();
    }

    /**
     * Widths and maximum lengths are passed as strings. Each of the six password boxes is capped
     * at 6 characters, while code allows 8, login 20 and name 50.
     */
    public void setAtributoObjetos() {
        lblLanguage.setWidth("68px");
        cmbLanguage.setWidth("152px");

        txtCodigo.setWidth("50px");
        txtCodigo.setMaxLength("8");
        txtLogin.setWidth("100px");
        txtLogin.setMaxLength("20");
        txtLogin.setEnabled(true);
        txtNome.setWidth("400px");
        txtNome.setMaxLength("50");
        txtSenha.setWidth("100px");
        txtSenha.setMaxLength("6");

        txtSenhaNova.setWidth("100px");
        txtSenhaNova.setMaxLength("6");
        txtSenhaConf.setWidth("100px");
        txtSenhaConf.setMaxLength("6");

        // A fixed 93px width on the empty spacer pushes the Pdv checkbox away from the left edge
        // of its row.
        lblEspaco.setWidth("93px");

        txtSenhaPdv.setWidth("100px");
        txtSenhaPdv.setMaxLength("6");

        txtSenhaNovaPdv.setWidth("100px");
        txtSenhaNovaPdv.setMaxLength("6");
        txtSenhaConfPdv.setWidth("100px");
        txtSenhaConfPdv.setMaxLength("6");

    }

    /**
     * Each row follows the same pattern: a new Line bound to frmTela is created, added to the
     * layout, and then filled. So rows render in the order they are built here, and the items
     * within a row render left to right.
     */
    public void setObjetosBody() {
        br.com.maxicode.html.Layout layout = new br.com.maxicode.html.Layout(frmTela);
        br.com.maxicode.html.Line line;

        super.additem(header);
        super.additem(frmTela);

        header.additem(itmEncerrar);
        frmTela.additem(layout);

        // The local line is reassigned for every row, so an item can only be added to the row
        // currently being built.
        line = new br.com.maxicode.html.Line(frmTela);
        layout.additem(line);
        line.additem(lblBranco);    

        line = new br.com.maxicode.html.Line(frmTela);
        layout.additem(line);
        line.additem(lblCodigo);
        line.additem(txtCodigo);

        line = new br.com.maxicode.html.Line(frmTela);
        layout.additem(line);
        line.additem(lblLogin);
        line.additem(txtLogin);
        // The language label and combo share the login row instead of getting their own.
        line.additem(lblLanguage);
        line.additem(cmbLanguage);

        line = new br.com.maxicode.html.Line(frmTela);
        layout.additem(line);
        line.additem(lblNome);
        line.additem(txtNome);

        line = new br.com.maxicode.html.Line(frmTela);
        layout.additem(line);
        line.additem(lblSenha);
        line.additem(txtSenha);

        line = new br.com.maxicode.html.Line(frmTela);
        layout.additem(line);
        line.additem(lblSenhaNova);
        line.additem(txtSenhaNova);

        line = new br.com.maxicode.html.Line(frmTela);
        layout.additem(line);
        line.additem(lblSenhaConf);
        line.additem(txtSenhaConf);

        line = new br.com.maxicode.html.Line(frmTela);
        layout.additem(line);
        line.additem(lblBranco);

        // In this row the checkbox comes before its caption label, after the spacer.
        line = new br.com.maxicode.html.Line(frmTela);
        layout.additem(line);
        line.additem(lblEspaco);
        line.additem(chkAltSenhaPdv);
        line.additem(lblAltSenhaPdv);

        line = new br.com.maxicode.html.Line(frmTela);
        layout.additem(line);
        line.additem(lblSenhaPdv);
        line.additem(txtSenhaPdv);

        line = new br.com.maxicode.html.Line(frmTela);
        layout.additem(line);
        line.additem(lblSenhaNovaPdv);
        line.additem(txtSenhaNovaPdv);

        line = new br.com.maxicode.html.Line(frmTela);
        layout.additem(line);
        line.additem(lblSenhaConfPdv);
        line.additem(txtSenhaConfPdv);  

        line = new br.com.maxicode.html.Line(frmTela);
        layout.additem(line);
        line.additem(lblBranco);    

        line = new br.com.maxicode.html.Line(frmTela);
        layout.additem(line);
        line.additem(lblBranco);    


        // The last row is built with the two-argument Line constructor and holds only the save
        // button.
        line = new br.com.maxicode.html.Line(frmTela, 1);
        layout.additem(line);
        line.additem(btnSalvar);
    }

    /**
     * Opens this body in ViewBody on its own, outside any folder.
     */
    public static void main(String[] args) {
        new ViewBody(new bdyTela());
    }
}
