package br.com.brivavel.generico.forms;

import br.com.maxicode.core.Consulta;
import br.com.maxicode.html.Body;
import br.com.maxicode.html.Button;
import br.com.maxicode.html.ComboBox;
import br.com.maxicode.html.Form;
import br.com.maxicode.html.Header;
import br.com.maxicode.html.ItemMenu;
import br.com.maxicode.html.Label;
import br.com.maxicode.html.Layout;
import br.com.maxicode.html.Line;
import br.com.maxicode.html.TabStrip;
import br.com.maxicode.html.TabStripItem;
import br.com.maxicode.html.TextBox;
import br.com.maxicode.i18n.messages.EKeyLanguage;
import br.com.maxicode.util.Funcoes;
import br.com.brivavel.generico.conexao.Application;

/**
 * Search options page with 25 filter rows spread over five tabs. Each row holds a label, a field
 * combo, an option combo and a value box.
 */
public class frmFiltro extends Body {
    // Campos de tela
    public Header header                = new Header(EKeyLanguage.SEARCH_OPTIONS_TITLE.getKey());
    public Form frmTela                 = new Form("frmTela");
    Layout layout;
    public ItemMenu itmEncerrar         = new ItemMenu("itmEncerrar",EKeyLanguage.CLOSE.getKey());
    public TabStrip tabTela             = new TabStrip(frmTela, "tabTela");
    public TabStripItem tabOpcoes01     = new TabStripItem("tabOpcoes01", EKeyLanguage.FILTER_01.getKey());
    public TabStripItem tabOpcoes02     = new TabStripItem("tabOpcoes02", EKeyLanguage.FILTER_02.getKey());
    public TabStripItem tabOpcoes03     = new TabStripItem("tabOpcoes03", EKeyLanguage.FILTER_03.getKey());
    public TabStripItem tabOpcoes04     = new TabStripItem("tabOpcoes04", EKeyLanguage.FILTER_04.getKey());
    public TabStripItem tabOpcoes05     = new TabStripItem("tabOpcoes05", EKeyLanguage.FILTER_05.getKey());
    /**
     * All four arrays share index x. The size 25 must match the loop bounds here and in Carregar,
     * and the tab ranges.
     */
    public Label[] lblOpcao             = new Label[25];
    public TextBox[] txtValor           = new TextBox[25];
    public ComboBox[] cmbOpcoes         = new ComboBox[25];
    public ComboBox[] cmbCampos         = new ComboBox[25];

    public Button cmdPesquisar          = new Button(frmTela,"cmdPesquisar",EKeyLanguage.SEARCH.getKey());
    public Button cmdEncerrar           = new Button(frmTela,"cmdEncerrar",EKeyLanguage.CLOSE.getKey());

    private Consulta objConsulta = new Consulta(Application.getInstance().getConexaoPrincipal());

    /**
     * Lets callers skip reloading the combos. It is only ever set to true, never reset.
     */
    private boolean jacarregou = false;

    /**
     * Construtor inicial da pagina
     */
    public frmFiltro() {

        // layout holds the button row below the tabs. layout1 to layout5 hold one tab each.
        Layout layout             = new Layout(frmTela);
        Layout layout1            = new Layout(frmTela);
        Layout layout2            = new Layout(frmTela);
        Layout layout3            = new Layout(frmTela);
        Layout layout4            = new Layout(frmTela);
        Layout layout5            = new Layout(frmTela);

        // Definindo o cabecalho da pagina
        super.additem(header);
        // Definindo o formulario principal
        super.additem(frmTela);
        // Menu do cabecalho
        header.additem(itmEncerrar);
        //Adicionando o tabstrip na pagina
        frmTela.additem(tabTela);
        // Adicionando a layout na tabela
        frmTela.additem(layout);
        // Adicionando o tabstripitem em tabstrip
        tabTela.additem(tabOpcoes01);
        // Adicionando o tabstripitem em tabstrip
        tabTela.additem(tabOpcoes02);
        // Adicionando o tabstripitem em tabstrip
        tabTela.additem(tabOpcoes03);
        // Adicionando o tabstripitem em tabstrip
        tabTela.additem(tabOpcoes04);
        // Adicionando o tabstripitem em tabstrip
        tabTela.additem(tabOpcoes05);
        // Adicionando a layout no tabstripitem
        tabOpcoes01.additem(layout1);
        // Adicionando a layout no tabstripitem
        tabOpcoes02.additem(layout2);
        // Adicionando a layout no tabstripitem
        tabOpcoes03.additem(layout3);
        // Adicionando a layout no tabstripitem
        tabOpcoes04.additem(layout4);
        // Adicionando a layout no tabstripitem
        tabOpcoes05.additem(layout5);

        // Translated once outside the loop. The labels read as the translated word followed by 1
        // to 25.
        String option = getTranslated("option");

        // Loop para as 25 opcoes de filtro
        for (int x=0; x<25;x++) {
            lblOpcao[x] = new Label(frmTela,"lblOpcao",1,option + " " + String.valueOf(x+1));
            lblOpcao[x].setWidth("80px");
            lblOpcao[x].setIndex(x);
            lblOpcao[x].setType((byte) 1);

            cmbCampos[x] = new ComboBox(frmTela, "cmbCampos");
            cmbCampos[x].setType((byte) 1);
            cmbCampos[x].setIndex(x);
            cmbCampos[x].setWidth("180px");

            cmbOpcoes[x] = new ComboBox(frmTela, "cmbOpcoes");
            cmbOpcoes[x].setType((byte) 1);
            cmbOpcoes[x].setIndex(x);
            cmbOpcoes[x].setWidth("90px");
            // Empties the combo so it holds only what carregaopcoes adds.
            cmbOpcoes[x].clear();

            // Carregando as opcoes do combo
            Funcoes.carregaopcoes(cmbOpcoes[x]);

            txtValor[x] = new TextBox(frmTela,"txtValor");
            txtValor[x].setWidth("200px");
            txtValor[x].setIndex(x);

            // The ranges below cover 0 to 24 exactly, so line is set for every x. A larger loop
            // bound would leave it null and the additem calls would throw.
            Line line=null;

            // Cinco opcoes por aba
            if (x>=0 && x<=4) {
                // Five rows per tab. For example, x = 12 falls in 10 to 14 and goes to the third
                // tab.
                line = layout1.addLine();
            }
            if (x>=5 && x<=9) {
                line = layout2.addLine();
            }
            if (x>=10 && x<=14) {
                line = layout3.addLine();
            }
            if (x>=15 && x<=19) {
                line = layout4.addLine();
            }
            if (x>=20 && x<=24) {
                line = layout5.addLine();
            }

            // The order of these calls sets the column order of the row.
            line.additem(lblOpcao[x]);
            line.additem(cmbCampos[x]);
            line.additem(cmbOpcoes[x]);
            line.additem(txtValor[x]);

        }
        // Adicionando linha
        Line line = new Line(frmTela, 1);
        // Adicionando o botao Pesquisar
        line.additem(cmdPesquisar);
        // Adicionando o botao Encerrar
        line.additem(cmdEncerrar);
        // Adicionando linha na layout
        layout.additem(line);

        // Definindo a conexao
        setConexao(objConsulta.getConexao());

    }

    public boolean jaCarregou() {
        return jacarregou;
    }

    /**
     * Método Carregar. Carregar os filtros da view nos combos
     * @param view Nome da view
     * @param usuario Nome do usuario
     */
    public void Carregar(String view, String usuario) {

        // Set before loading, so it stays true once Carregar has been entered.
        jacarregou = true;

        // carregando os filtros
        objConsulta.filtro_carregar(view);

        // Loop para a opcoes de de filtro
        for (int x=0; x<25; x++) {
            // Limpando o combo
            cmbCampos[x].clear();

            // Loop para os filtros
            for (int y=0;y<objConsulta.getQtdeFiltros();y++) {
                // Value is the filter clause and the shown text is its description. All 25 combos
                // receive the same list.
                cmbCampos[x].additem(objConsulta.filtro_clausula(y), objConsulta.filtro_descricao(y));
            }
        }

    }

}
