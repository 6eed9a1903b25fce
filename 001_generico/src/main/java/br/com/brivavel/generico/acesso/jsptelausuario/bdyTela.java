/*
 * Builds a user-maintenance screen as a tree of widgets, with user data, permission and store
 * grids, a history area and an optional picture column. Every widget is a field, and nearly all of
 * them are bound to the form frmTela when created, so they exist before the constructor body runs.
 * The constructor then calls setAtributoObjetos to set sizes, input limits, visibility and grid
 * columns, and setObjetosBody to place the widgets into the header, the form, four tabs and a
 * nested history tab strip. The fields are public or protected, so other classes can read or fill
 * them once the screen is built, and main hands a new instance to ViewBody.
 */
package br.com.brivavel.generico.acesso.jsptelausuario;

import br.com.maxicode.html.Body;
import br.com.maxicode.html.Button;
import br.com.maxicode.html.CheckBox;
import br.com.maxicode.html.ComboBox;
import br.com.maxicode.html.DataGrid;
import br.com.maxicode.html.DateBox;
import br.com.maxicode.html.Form;
import br.com.maxicode.html.Header;
import br.com.maxicode.html.Html;
import br.com.maxicode.html.Image;
import br.com.maxicode.html.ItemMenu;
import br.com.maxicode.html.Label;
import br.com.maxicode.html.Layout;
import br.com.maxicode.html.LayoutCol;
import br.com.maxicode.html.Line;
import br.com.maxicode.html.Pesquisa;
import br.com.maxicode.html.TabStrip;
import br.com.maxicode.html.TabStripItem;
import br.com.maxicode.html.TextBox;
import br.com.maxicode.html.UploadFile;
import br.com.maxicode.i18n.messages.EKeyLanguage;
import br.com.maxicode.picture.requests.AvatarApiRequests;
import br.com.maxicode.util.Funcoes;
import br.com.brivavel.generico.utils.ViewBody;

/**
 * Field initialisers run in declaration order before the constructor body, so frmTela must stay
 * declared above every widget that takes it. Moving it lower is an illegal forward reference and
 * will not compile.
 */
public class bdyTela extends Body {

    // Componentes da tela
    public Header header = new Header(EkeyLanguageTelaUsuario.TITLE.getKey());
    /**
     * Almost every widget below receives this form in its constructor. The header does not; it is
     * added to the body separately in setObjetosBody.
     */
    public Form frmTela = new Form("frmTela");

    /**
     * Main tab strip. setObjetosBody fills it with the user, permission, store and history tabs,
     * in that order.
     */
    public TabStrip tabTela = new TabStrip(frmTela, "tabTela");
    public TabStripItem tabUsuario = new TabStripItem("tabUsuario", EKeyLanguage.USER.getKey());
    public TabStripItem tabPermissoes = new TabStripItem("tabPermissoes", EKeyLanguage.PERMISSION.getKey());
    public TabStripItem tabLojas = new TabStripItem("tabLojas", EKeyLanguage.STORE.getKey());

    /**
     * setAtributoObjetos disables this tab, and nothing in this class enables it again, so it
     * starts out shown but disabled.
     */
    public TabStripItem tabHistorico = new TabStripItem("tabHistorico", EkeyLanguageTelaUsuario.HISTORY.getKey());
    /**
     * Second tab strip on the same form. It is nested inside the history tab's layout, not added
     * to the form directly.
     */
    public TabStrip tabTelaHistorico = new TabStrip(frmTela, "tabTelaHistorico");
    public TabStripItem tabHistoricoUsuario = new TabStripItem("tabHistoricoUsuario", EKeyLanguage.USER.getKey());
    public TabStripItem tabHistoricoPermissoes = new TabStripItem("tabHistoricoPermissoes", EKeyLanguage.PERMISSION.getKey());
    public TabStripItem tabHistoricoLojas = new TabStripItem("tabHistoricoLojas", EKeyLanguage.STORE.getKey());
    /**
     * Placed in the header, not in the form.
     */
    public ItemMenu itmEncerrar = new ItemMenu("itmEncerrar", EKeyLanguage.CLOSE.getKey());

    /**
     * Both grids get multi-selection and the same three header columns (id, description, selected)
     * in setAtributoObjetos.
     */
    public DataGrid dtgPermissao = new DataGrid(frmTela, "dtgPermissao");
    public DataGrid dtgLojas = new DataGrid(frmTela, "dtgLojas");

    public Label lblCodigo = new Label(frmTela, "lblCodigo", 1, EKeyLanguage.ID.getKey());
    public TextBox txtCodigo = new TextBox(frmTela, "txtCodigo");
    public Label lblDataInclusao = new Label(frmTela, "lblDataInclusao", 1, EkeyLanguageTelaUsuario.WHEN_USER_INCLUDED.getKey());
    public DateBox dtxDataInclusao = new DateBox(frmTela, "dtxDataInclusao");
    public Label lblSituacao = new Label(frmTela, "lblSituacao", 1, EKeyLanguage.SITUATION.getKey());
    public ComboBox cmbSituacao = new ComboBox(frmTela, "cmbSituacao");

    public Label lblLogin = new Label(frmTela, "lblLogin", 1, EkeyLanguageTelaUsuario.ADMIN_LOGIN.getKey());
    public TextBox txtLogin = new TextBox(frmTela, "txtLogin");

    public Label lblNome = new Label(frmTela, "lblNome", 1, EKeyLanguage.NAME.getKey());
    public TextBox txtNome = new TextBox(frmTela, "txtNome");

    public Label lblSenha = new Label(frmTela, "lblSenha", 1, EKeyLanguage.PASSWORD.getKey());
    /**
     * The four password boxes are the only widgets here built with the extra true argument.
     */
    public TextBox txtSenha = new TextBox(frmTela, "txtSenha", true);
    /**
     * Placed between the password box and its confirmation label on the same line, with a narrow
     * 50px width.
     */
    public Label lblDataSenha = new Label(frmTela, "lblDataSenha", 1, EkeyLanguageTelaUsuario.DATA_PASS.getKey());
    public Label lblSenhaConf = new Label(frmTela, "lblSenhaConf", 1, EKeyLanguage.CONFIRM_PASSWORD.getKey());
    public TextBox txtSenhaConf = new TextBox(frmTela, "txtSenhaConf", true);

    public Label lblSenhaPdv = new Label(frmTela, "lblSenhaPdv", 1, EKeyLanguage.PASSWORD_POS.getKey());
    public TextBox txtSenhaPdv = new TextBox(frmTela, "txtSenhaPdv", true);
    public Label lblDataSenhaPdv = new Label(frmTela, "lblDataSenhaPdv", 1, EkeyLanguageTelaUsuario.DATA_PASS_POS.getKey());
    public Label lblSenhaPdvConf = new Label(frmTela, "lblSenhaPdvConf", 1, EKeyLanguage.CONFIRM_PASSWORD_POS.getKey());
    public TextBox txtSenhaPdvConf = new TextBox(frmTela, "txtSenhaPdvConf", true);

    /**
     * Protected rather than public, like the digital-ignore checkbox and the language combo, so it
     * is reachable only from subclasses and the same package.
     */
    protected Label lblTelefone = new Label(frmTela, "lblTelefone", 1, "Telefone");
    protected TextBox txtTelefone = new TextBox(frmTela, "txtTelefone");

    public Label lblEmpresaConveniada = new Label(frmTela, "lblEmpresaConveniada", 1, EkeyLanguageTelaUsuario.CONVENED_COMPANY.getKey());
    /**
     * A Pesquisa carries its own label member, whose width is set separately to 275px in
     * setAtributoObjetos.
     */
    public Pesquisa txtPesqEmpresaConveniada = new Pesquisa(frmTela, "txtPesqEmpresaConveniada", "Pesquisa de Empresas");

    public Label lblEstabelecimentoConveniado = new Label(frmTela, "lblEstabelecimentoConveniado", 1, EkeyLanguageTelaUsuario.CONVENED_ESTABLISHMENT.getKey());
    public Pesquisa txtPesqEstabelecimentoConveniado = new Pesquisa(frmTela, "txtPesqEstabelecimentoConveniado", "Pesquisa de Estabelecimentos");

    public Label lblCodigoIntegracao = new Label(frmTela, "lblCodigoIntegracao", 1, EKeyLanguage.ID_INTEGRATION.getKey());
    public TextBox txtCodigoIntegracao = new TextBox(frmTela, "txtCodigoIntegracao");

    public Label lblIdentificacao = new Label(frmTela, "lblIdentificacao", 1, EkeyLanguageTelaUsuario.PDV_LOGIN.getKey());
    public TextBox txtIdentificacao = new TextBox(frmTela, "txtIdentificacao");

    public Label lblLoja = new Label(frmTela, "lblLoja", 1, EKeyLanguage.STORE.getKey());
    public ComboBox cmbLoja = new ComboBox(frmTela, "cmbLoja");

    public Label lblForcaGaveta = new Label(frmTela, "lblForcaGaveta", 1, EkeyLanguageTelaUsuario.FORCE_DRAWER.getKey());
    public CheckBox chkForcaGaveta = new CheckBox(frmTela, "chkForcaGaveta");

    public Label lblVendedor = new Label(frmTela, "lblVendedor", 1, EkeyLanguageTelaUsuario.SALESMAN.getKey());
    public CheckBox chkVendedor = new CheckBox(frmTela, "chkVendedor");

    protected Label lblIgnoraDigital = new Label(frmTela, "lblIgnoraDigital", 1, EkeyLanguageTelaUsuario.IGNORE_DIGITAL.getKey());
    protected CheckBox chkIgnoraDigital = new CheckBox(frmTela, "chkIgnoraDigital");

    public Label lblNivel = new Label(frmTela, "lblNivel", 1, EkeyLanguageTelaUsuario.LVL_PDV.getKey());
    public ComboBox cmbNivel = new ComboBox(frmTela, "cmbNivel");

    public Label lblTipoOperador = new Label(frmTela, "lblTipoOperador", 1, EkeyLanguageTelaUsuario.OPERATOR_TYPE.getKey());
    public ComboBox cmbTipoOperador = new ComboBox(frmTela, "cmbTipoOperador");

    public Label lblEmail1 = new Label(frmTela, "lblEmail1", 1, EkeyLanguageTelaUsuario.EMAIL1.getKey());
    public TextBox txtEmail1 = new TextBox(frmTela, "txtEmail1");

    public Label lblEmail2 = new Label(frmTela, "lblEmail2", 1, EkeyLanguageTelaUsuario.EMAIL2.getKey());
    public TextBox txtEmail2 = new TextBox(frmTela, "txtEmail2");

    public Label lblEmail3 = new Label(frmTela, "lblEmail3", 1, EkeyLanguageTelaUsuario.EMAIL3.getKey());
    public TextBox txtEmail3 = new TextBox(frmTela, "txtEmail3");

    public Label lblComissao = new Label(frmTela, "lblComissao", 1, EkeyLanguageTelaUsuario.COMISSION.getKey());
    public TextBox txtComissao = new TextBox(frmTela, "txtComissao");

    public Label lblPercMaxDesconto = new Label(frmTela, "lblPercMaxDesconto", 1, EkeyLanguageTelaUsuario.MAX_PERC_DESCOUNT.getKey());
    public TextBox txtPercMaxDesconto = new TextBox(frmTela, "txtPercMaxDesconto");

    public Label lblCpf = new Label(frmTela, "lblCpf", 1, EKeyLanguage.CPF.getKey());
    public TextBox txtCpf = new TextBox(frmTela, "txtCpf");

    public Label lblRg = new Label(frmTela, "lblRg", 1, EkeyLanguageTelaUsuario.RG.getKey());
    public TextBox txtRg = new TextBox(frmTela, "txtRg");

    public Label lblDataNascto = new Label(frmTela, "lblDataNascto", 1, EKeyLanguage.BIRTHDAY.getKey());
    /**
     * Declared as TextBox but built as a DateBox. Code using this field sees only TextBox's
     * members unless it casts.
     */
    public TextBox txtDataNascto = new DateBox(frmTela, "txtDataNascto");

    public Label lblTipoVendedor = new Label(frmTela, "lblTipoVendedor", 1, EkeyLanguageTelaUsuario.TYPE_SALESMAN.getKey());
    public ComboBox cmbTipoVendedor = new ComboBox(frmTela, "cmbTipoVendedor");

    public Label lblTabPreco = new Label(frmTela, "lblTabPreco", 1, EkeyLanguageTelaUsuario.PRICE_TABLE.getKey());
    public ComboBox cmbTabPreco = new ComboBox(frmTela, "cmbTabPreco");

    public Label lblHistoricoUsuario = new Label(frmTela, "lblHistoricoUsuario", 1, EkeyLanguageTelaUsuario.LAST_PERSON_CHARGE.getKey());
    public TextBox txtHistoricoUsuario = new TextBox(frmTela, "txtHistoricoUsuario");
    public DataGrid dtgHistoricoUsuario = new DataGrid(frmTela, "dtgHistoricoUsuario");
    public DataGrid dtgHistoricoPermissoes = new DataGrid(frmTela, "dtgHistoricoPermissoes");
    public DataGrid dtgHistoricoLojas = new DataGrid(frmTela, "dtgHistoricoLojas");


    /**
     * One blank spacer instance is added in seven places: once in the user tab and twice each in
     * the permission, store and history layouts.
     */
    public Label lblBranco = new Label(frmTela, "", 1);

    /**
     * The save, delete and clear buttons are the same instances in the button rows of the user,
     * permission and store tabs. The margin style set once on save and delete therefore applies in
     * all three rows.
     */
    public Button btnSalvar = new Button(frmTela, "btnSalvar", EKeyLanguage.SAVE.getKey());
    public Button btnLimparDigital = new Button(frmTela, "btnLimparDigital", "Limpar Digital");
    public Button btnExcluir = new Button(frmTela, "btnExcluir", EKeyLanguage.DELETE.getKey());
    /**
     * Hidden in setAtributoObjetos and placed only in the permission tab's button row. The store
     * pair below sits only in the store tab's row.
     */
    public Button btnAnterior = new Button(frmTela, "btnAnterior", EKeyLanguage.PREVIOUS.getKey());
    public Button btnProximo = new Button(frmTela, "btnProximo", EKeyLanguage.NEXT.getKey());

    public Button btnLojaAnterior = new Button(frmTela, "btnLojaAnterior", EKeyLanguage.PREVIOUS.getKey());
    public Button btnLojaProximo = new Button(frmTela, "btnLojaProximo", EKeyLanguage.NEXT.getKey());

    protected Label lblIdioma = new Label(frmTela, "lblIdioma", 1, EKeyLanguage.LANGUAGE.getKey());
    /**
     * The element name is "cmbIdioma", not the field name, so anything that looks the widget up by
     * name must use "cmbIdioma".
     */
    protected ComboBox cmbLanguage = new ComboBox(frmTela, "cmbIdioma");

    /**
     * Its upload folder is set to PATH_IMG during setAtributoObjetos.
     */
    public UploadFile uplImage = new UploadFile(frmTela, "uplImage", "Imagem");

    public Button btnVisualizar = new Button(frmTela, "btnVisualizar", "Visualizar");
    public Button btnSalvarImagem = new Button(frmTela, "btnSalvarImagem", "Salvar");
    /**
     * Named "imgAutomacao" on the page, which differs from the field name. It is wrapped by
     * htmlImage and shown only inside the picture column.
     */
    public Image imgUser = new Image(frmTela, "imgAutomacao");
    /**
     * Supplies the opening and closing markup placed around imgUser. The 50% border radius with
     * hidden overflow draws the picture as a circle.
     */
    private Html htmlImage = new Html(frmTela);

    /**
     * Static, so it is computed once when the class loads: the GERAL.PATHCENTRAL parameter, or the
     * given fallback, with "temp/" appended as-is. The parameter value therefore has to end with a
     * separator for temp to be a subfolder. With "/srv/app/" the result is "/srv/app/temp/", but
     * with "/srv/app" it would be "/srv/apptemp/".
     */
    public static String PATH_IMG = Funcoes.getParametro("GERAL.PATHCENTRAL", "/Users/usuario/brivavel/apps/visualstore/") + "temp/";
    /**
     * Starts empty and is styled red. It sits on its own line in the picture column.
     */
    public Label lblPictureMessage = new Label(frmTela, "lblPictureMessage", 1, "");
    /**
     * Copied once per instance from AvatarApiRequests.USE_PICTURE_API. Changing that static later
     * does not affect a screen that is already built.
     */
    private boolean useAvatarApi = AvatarApiRequests.USE_PICTURE_API;

    /**
     * The order matters. Attributes such as header columns and hidden buttons are set first, then
     * the already configured widgets are placed. useAvatarApi is already initialised here because
     * field initialisers run first.
     */
    public bdyTela() {
        setAtributoObjetos();
        setObjetosBody();
    }

    /**
     * Lets callers know whether the picture column was attached to the user tab.
     */
    public boolean isUseAvatarApi() {
        return useAvatarApi;
    }

    /**
     * Only configures existing widgets and adds nothing to any container. Maximum lengths are
     * passed as strings.
     */
    public void setAtributoObjetos() {

        // Shared width for the labels that start a line in the user tab, so their inputs line up
        // in one column. Labels that sit later in a line get their own widths.
        String tamanhoLabel = "130px";

        // Label
        lblCodigo.setWidth(tamanhoLabel);
        lblLogin.setWidth(tamanhoLabel);
        lblNome.setWidth(tamanhoLabel);
        lblSenha.setWidth(tamanhoLabel);
        lblDataSenha.setWidth("50px");
        lblSenhaConf.setWidth("135px");
        lblSenhaPdv.setWidth(tamanhoLabel);
        lblDataSenhaPdv.setWidth("30px");
        lblSenhaPdvConf.setWidth("155px");
        lblTelefone.setWidth("92px");
        lblEmpresaConveniada.setWidth(tamanhoLabel);
        lblEstabelecimentoConveniado.setWidth(tamanhoLabel);
        lblCodigoIntegracao.setWidth(tamanhoLabel);
        lblIdentificacao.setWidth("92px");
        lblVendedor.setWidth("218px");
        lblNivel.setWidth(tamanhoLabel);
        lblTipoOperador.setWidth("92px");
        lblComissao.setWidth(tamanhoLabel);
        lblCpf.setWidth(tamanhoLabel);
        lblDataNascto.setWidth("92px");
        lblEmail1.setWidth(tamanhoLabel);
        lblEmail2.setWidth(tamanhoLabel);
        lblEmail3.setWidth(tamanhoLabel);
        lblForcaGaveta.setWidth("125px");
        lblRg.setWidth("25px");
        lblTabPreco.setWidth("92px");
        lblTipoVendedor.setWidth(tamanhoLabel);
        lblPercMaxDesconto.setWidth("142px");
        lblSituacao.setWidth("215px");

        // TextBox
        txtCodigo.setWidth("100px");
        // Caps input length: 8 characters for the id, 6 for each password and its confirmation, 11
        // for the CPF, 250 for each e-mail.
        txtCodigo.setMaxLength("8");
        txtLogin.setWidth("203px");
        txtLogin.setMaxLength("200");
        txtLogin.setEnabled(true);
        txtNome.setWidth("203px");
        txtNome.setMaxLength("50");
        txtSenha.setWidth("100px");
        txtSenha.setMaxLength("6");
        txtSenhaConf.setWidth("106px");
        txtSenhaConf.setMaxLength("6");
        lblSenhaPdv.setWidth(tamanhoLabel);
        txtSenhaPdv.setWidth("100px");
        txtSenhaPdv.setMaxLength("6");
        txtSenhaPdvConf.setWidth("106px");
        txtSenhaPdvConf.setMaxLength("6");
        txtTelefone.setWidth("100px");
        txtTelefone.setMaxLength("16");
        txtPesqEmpresaConveniada.setWidth("100px");
        txtPesqEmpresaConveniada.setMaxLength("10");
        txtPesqEmpresaConveniada.label.setWidth("275px");
        txtPesqEstabelecimentoConveniado.setWidth("100px");
        txtPesqEstabelecimentoConveniado.setMaxLength("10");
        txtPesqEstabelecimentoConveniado.label.setWidth("275px");

        txtCodigoIntegracao.setWidth("150px");
        txtCodigoIntegracao.setMaxLength("15");
        txtIdentificacao.setWidth("100px");
        txtIdentificacao.setMaxLength("15");
        cmbNivel.setWidth("150px");
        cmbTipoOperador.setWidth("153px");
        txtComissao.setWidth("100px");
        txtComissao.setMaxLength("10");
        txtPercMaxDesconto.setWidth("150px");
        txtPercMaxDesconto.setMaxLength("6");

        txtCpf.setWidth("90px");
        txtCpf.setMaxLength("11");
        txtRg.setWidth("75px");
        txtRg.setMaxLength("10");
        lblIdioma.setWidth("43px");
        cmbLanguage.setWidth("150px");
        cmbTabPreco.setWidth("150px");
        cmbSituacao.setWidth("80px");
        cmbTipoVendedor.setWidth("150px");
        txtDataNascto.setWidth("130px");
        txtDataNascto.setMaxLength("10");

        // Abas e grids
        dtgPermissao.setMultiSelection(true);
        dtgPermissao.setAlignment(1);
        dtgPermissao.setWidth("60%");
        dtgPermissao.header.addcolumn(EKeyLanguage.ID.getKey(), 1);
        dtgPermissao.header.addcolumn(EKeyLanguage.DESCRIPTION.getKey(), 1);
        dtgPermissao.header.addcolumn(EKeyLanguage.SELECTED.getKey(), 1);

        dtgLojas.setMultiSelection(true);
        dtgLojas.setAlignment(1);
        dtgLojas.setWidth("60%");
        dtgLojas.header.addcolumn(EKeyLanguage.ID.getKey(), 1);
        dtgLojas.header.addcolumn(EKeyLanguage.DESCRIPTION.getKey(), 1);
        dtgLojas.header.addcolumn(EKeyLanguage.SELECTED.getKey(), 1);

        // Hidden at start; no code in this class makes these navigation buttons visible.
        btnAnterior.setVisible(false);
        btnProximo.setVisible(false);
        btnLojaAnterior.setVisible(false);
        btnLojaProximo.setVisible(false);

        lblLoja.setWidth(tamanhoLabel);
        txtEmail1.setWidth("402px");
        txtEmail1.setMaxLength("250");
        txtEmail2.setWidth("402px");
        txtEmail2.setMaxLength("250");
        txtEmail3.setWidth("402px");
        txtEmail3.setMaxLength("250");
        cmbLoja.setWidth("402px");
        lblDataInclusao.setWidth("53px");
        // The inclusion-date label and box start hidden, and the box is also disabled, so it stays
        // read-only even once shown.
        lblDataInclusao.setVisible(false);
        dtxDataInclusao.setWidth("80px");
        dtxDataInclusao.setVisible(false);
        dtxDataInclusao.setEnabled(false);
        lblHistoricoUsuario.setWidth("165px");
        txtHistoricoUsuario.setWidth("300px");
        // Read-only field in the history tab, filled only by code.
        txtHistoricoUsuario.setEnabled(false);
        tabHistorico.setEnabled(false);

        imgUser.setWidth("300px");
        imgUser.setHeight("300px");
        // Shows a placeholder picture until another image is set. setObjetosBody later tags this
        // image "image_not_loeaded", spelled that way, so code matching the tag must use the same
        // spelling.
        imgUser.setImagem("product_not_found.jpg");
        uplImage.setPath(PATH_IMG);
        htmlImage.setHtmlInicial("<div style='border-radius:50%; overflow:hidden; margin: 20px;'>");
        htmlImage.setHtmlFinal("</div>");
        lblPictureMessage.setStyle("color: red;");

        // Only save and delete get margins. The clear button, which shares their rows, keeps its
        // default spacing.
        btnSalvar.setStyle("margin: 10px 5px");
        btnExcluir.setStyle("margin: 10px 5px");
    }

    /**
     * Builds the tree from the top down. The body holds the header, then the form, which holds the
     * tab strip. Each tab holds one layout, and the user tab holds a column layout with the field
     * layout and, optionally, the picture layout.
     */
    public void setObjetosBody() {
        LayoutCol layoutCol = new LayoutCol();
        Layout layoutAba1Lado0 = new Layout(frmTela);
        Layout layoutAba1Lado1 = new Layout(frmTela);
        Layout layout2 = new Layout(frmTela);
        Layout layout3 = new Layout(frmTela);
        Layout layoutHistorico = new Layout(frmTela);

        // The header is added to the body before the form, so it comes first.
        super.additem(header);
        super.additem(frmTela);

        header.additem(itmEncerrar);

        // The picture column is attached only when the avatar API is in use. The addLine calls
        // below still fill layoutAba1Lado1 in either case, so its widgets are always built and
        // configured but never shown when the flag is off.
        layoutCol.additem(layoutAba1Lado0);
        // The image column is attached only when the avatar API is in use. The addLine calls below still
        // fill layoutAba1Lado1 in either case, so its widgets are always built and configured but
        // are never shown when the flag is off.
        if (useAvatarApi) {
            layoutCol.additem(layoutAba1Lado1);
        }

        // The order of these additem calls sets the tab order: user, permissions, stores, history.
        frmTela.additem(tabTela);
        tabTela.additem(tabUsuario);
        tabTela.additem(tabPermissoes);
        tabTela.additem(tabLojas);
        tabTela.additem(tabHistorico);

        tabUsuario.additem(layoutCol);
        tabPermissoes.additem(layout2);
        tabLojas.additem(layout3);
        tabHistorico.additem(layoutHistorico);

        // Every line is created, attached to its layout, then filled. The same local variable is
        // reused for each new line.
        Line line = new Line(frmTela);
        layoutAba1Lado0.additem(line);
        line.additem(lblBranco);

        line = new Line(frmTela);
        layoutAba1Lado0.additem(line);
        line.additem(lblCodigo);
        line.additem(txtCodigo);
        line.additem(lblDataInclusao);
        line.additem(dtxDataInclusao);
        line.additem(lblSituacao);
        line.additem(cmbSituacao);

        line = new Line(frmTela);
        layoutAba1Lado0.additem(line);
        line.additem(lblLoja);
        line.additem(cmbLoja);

        line = new Line(frmTela);
        layoutAba1Lado0.additem(line);
        line.additem(lblLogin);
        line.additem(txtLogin);
        line.additem(lblIdentificacao);
        line.additem(txtIdentificacao);

        line = new Line(frmTela);
        layoutAba1Lado0.additem(line);
        line.additem(lblNome);
        line.additem(txtNome);
        line.additem(lblTelefone);
        line.additem(txtTelefone);

        // The password row: box, date label, confirmation label, confirmation box. The POS
        // password row below follows the same pattern.
        line = new Line(frmTela);
        layoutAba1Lado0.additem(line);
        line.additem(lblSenha);
        line.additem(txtSenha);
        line.additem(lblDataSenha);
        line.additem(lblSenhaConf);
        line.additem(txtSenhaConf);

        line = new Line(frmTela);
        layoutAba1Lado0.additem(line);
        line.additem(lblSenhaPdv);
        line.additem(txtSenhaPdv);
        line.additem(lblDataSenhaPdv);
        line.additem(lblSenhaPdvConf);
        line.additem(txtSenhaPdvConf);

        line = new Line(frmTela);
        layoutAba1Lado0.additem(line);
        line.additem(lblNivel);
        line.additem(cmbNivel);
        line.additem(lblTipoOperador);
        line.additem(cmbTipoOperador);

        line = new Line(frmTela);
        layoutAba1Lado0.additem(line);
        line.additem(lblEmpresaConveniada);
        line.additem(txtPesqEmpresaConveniada);

        line = new Line(frmTela);
        layoutAba1Lado0.additem(line);
        line.additem(lblEstabelecimentoConveniado);
        line.additem(txtPesqEstabelecimentoConveniado);

        line = new Line(frmTela);
        layoutAba1Lado0.additem(line);
        line.additem(lblEmail1);
        line.additem(txtEmail1);

        line = new Line(frmTela);
        layoutAba1Lado0.additem(line);
        line.additem(lblEmail2);
        line.additem(txtEmail2);

        line = new Line(frmTela);
        layoutAba1Lado0.additem(line);
        line.additem(lblEmail3);
        line.additem(txtEmail3);

        line = new Line(frmTela);
        layoutAba1Lado0.additem(line);
        line.additem(lblCodigoIntegracao);
        line.additem(txtCodigoIntegracao);
        line.additem(lblDataNascto);
        line.additem(txtDataNascto);

        line = new Line(frmTela);
        layoutAba1Lado0.additem(line);
        line.additem(lblCpf);
        line.additem(txtCpf);
        line.additem(lblRg);
        line.additem(txtRg);
        line.additem(lblIdioma);
        line.additem(cmbLanguage);

        // Places the three checkboxes on one row, each after its label. The digital-ignore pair is
        // protected, unlike the others.
        line = new Line(frmTela);
        layoutAba1Lado0.additem(line);
        line.additem(lblForcaGaveta);
        line.additem(chkForcaGaveta);
        line.additem(lblVendedor);
        line.additem(chkVendedor);
        line.additem(lblIgnoraDigital);
        line.additem(chkIgnoraDigital);


        line = new Line(frmTela);
        layoutAba1Lado0.additem(line);
        line.additem(lblTipoVendedor);
        line.additem(cmbTipoVendedor);
        line.additem(lblTabPreco);
        line.additem(cmbTabPreco);

        line = new Line(frmTela);
        layoutAba1Lado0.additem(line);
        line.additem(lblComissao);
        line.additem(txtComissao);
        line.additem(lblPercMaxDesconto);
        line.additem(txtPercMaxDesconto);

        // The user tab's button row. Unlike the permission and store rows, it has no navigation
        // buttons.
        line = new Line(frmTela, 1);
        layoutAba1Lado0.additem(line);
        line.additem(btnSalvar);
        line.additem(btnExcluir);
        line.additem(btnLimparDigital);

        // addLine creates the line inside the picture layout and returns it to be filled, instead
        // of building a Line and adding it by hand.
        line = layoutAba1Lado1.addLine(1);
        // imgUser must be inside htmlImage before htmlImage is placed, so the wrapper markup
        // surrounds the picture.
        htmlImage.additem(imgUser);
        imgUser.setTag("image_not_loeaded");
        line.additem(htmlImage);


        // Upload, preview and save-picture controls. Like the rest of the picture layout, they are
        // only visible when the avatar flag is on.
        line = layoutAba1Lado1.addLine(1);
        line.additem(uplImage);
        line.additem(btnVisualizar);
        line.additem(btnSalvarImagem);

        line = layoutAba1Lado1.addLine(1);
        line.additem(lblPictureMessage);

        // The permission tab: spacer, the permission grid, spacer, then the shared buttons plus
        // the hidden previous/next pair.
        line = new Line(frmTela);
        layout2.additem(line);
        line.additem(lblBranco);

        line = new Line(frmTela);
        layout2.additem(line);
        line.additem(dtgPermissao);

        line = new Line(frmTela);
        layout2.additem(line);
        line.additem(lblBranco);

        line = new Line(frmTela, 1);
        layout2.additem(line);
        line.additem(btnSalvar);
        line.additem(btnExcluir);
        line.additem(btnLimparDigital);
        line.additem(btnAnterior);
        line.additem(btnProximo);

        // The store tab mirrors the permission tab, with the store grid and the hidden store
        // navigation buttons.
        line = new Line(frmTela);
        layout3.additem(line);
        line.additem(lblBranco);

        line = new Line(frmTela);
        layout3.additem(line);
        line.additem(dtgLojas);

        line = new Line(frmTela);
        layout3.additem(line);
        line.additem(lblBranco);

        line = new Line(frmTela, 1);
        layout3.additem(line);
        line.additem(btnSalvar);
        line.additem(btnExcluir);
        line.additem(btnLimparDigital);
        line.additem(btnLojaAnterior);
        line.additem(btnLojaProximo);

        // Histórico
        line = new Line(frmTela);
        layoutHistorico.additem(line);
        line.additem(lblBranco);

        line = new Line(frmTela);
        layoutHistorico.additem(line);
        line.additem(lblHistoricoUsuario);
        line.additem(txtHistoricoUsuario);

        line = new Line(frmTela);
        layoutHistorico.additem(line);
        line.additem(lblBranco);

        // The nested history tab strip sits inside a line of the history layout, below the
        // last-person-in-charge field.
        line = new Line(frmTela);
        layoutHistorico.additem(line);
        line.additem(tabTelaHistorico);

        // Each history sub-tab holds one grid directly. Unlike the permission and store grids,
        // these grids get no header columns in this class.
        tabTelaHistorico.additem(tabHistoricoUsuario);
        tabHistoricoUsuario.additem(dtgHistoricoUsuario);

        tabTelaHistorico.additem(tabHistoricoPermissoes);
        tabHistoricoPermissoes.additem(dtgHistoricoPermissoes);

        tabTelaHistorico.additem(tabHistoricoLojas);
        tabHistoricoLojas.additem(dtgHistoricoLojas);
    }

    /**
     * Builds the screen, which runs both setup methods in the constructor, and passes it to
     * ViewBody so it can be opened without the rest of the application.
     */
    public static void main(String[] args) {
        new ViewBody(new bdyTela());
    }
}
