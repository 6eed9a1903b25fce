/*
 * Runs a server-side form for creating, editing and deleting one user record. The form's data
 * lives in objnegocio.data, and the logged-in user's store and profile rights decide which stores
 * and profiles the form offers. Initialize must run first: it reads system parameters that set the
 * password modes, binds client events to the public methods here, and builds the validator and the
 * field lists used by the history grids. Incluir and Editar work out nivelUsuario from permission
 * checks, then carregarTela copies the record into the controls. Salvar copies the controls back,
 * saves, and reloads the record through Editar. The permission grid, the store grid and three
 * history grids are filled from SQL built with SQLCreator or plain strings.
 */
package br.com.brivavel.generico.acesso.jsptelausuario;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.core.Erros;
import br.com.maxicode.core.SQLCreator;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.html.DataGrid;
import br.com.maxicode.html.Folder;
import br.com.maxicode.html.Validator;
import br.com.maxicode.i18n.messages.EKeyLanguage;
import br.com.maxicode.picture.requests.AvatarApiRequests;
import br.com.maxicode.util.Funcoes;
import br.com.maxicode.util.Language;
import br.com.maxicode.util.LanguageDAO;
import br.com.maxicode.util.UtilDate;
import br.com.brivavel.generico.acesso.Usuario;
import br.com.brivavel.generico.acesso.UsuarioDigital;
import br.com.brivavel.generico.conexao.Application;
import br.com.brivavel.generico.forms.frmMsgBox;
import br.com.brivavel.generico.log.VSLogData;
import br.com.brivavel.generico.utils.GenericoAuxiliar;

import java.io.File;
import java.sql.ResultSet;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * Body and message box are items of this Folder. The names registered with setServer in
 * SetarEventos match the public methods of this class.
 */
public class Tela extends Folder {

    /**
     * Placeholder written into the password fields when the form loads. Salvar only replaces a
     * stored password when the field no longer holds exactly this text, so leaving the field
     * untouched keeps the old password.
     */
    private static final String SENHA_PADRAO = "999999999";
    public bdyTela objBdyTela = new bdyTela();
    public frmMsgBox objmsgbox = new frmMsgBox();
    /**
     * Record being created or edited; its data field feeds and receives every form control.
     */
    public Usuario objnegocio;
    /**
     * Fingerprint records, used to decide whether the clear-fingerprint button appears and to
     * delete them.
     */
    public UsuarioDigital objdigital;
    private Conexao conmdb = null;
    /**
     * The logged-in user's admin flags and granted store and profile lists limit what the combos
     * and grids offer.
     */
    private Usuario usuario; //dados do usuário logado
    private LanguageDAO languageDAO;
    /**
     * Static, so it is shared by every instance: the parameter printout in Initialize happens only
     * while it is still true in this class loader.
     */
    public static boolean primeiravez = true;
    /**
     * 0 means no access, 1 comes from the full-access permission codes and 2 from the restricted
     * one. Level 2 locks the store combo, hides unrelated profiles and refuses users of another
     * store.
     */
    private byte nivelUsuario = 0;
    /**
     * Screen label to LOG_ACESSO_OPERADORES column. Insertion order sets both the SELECT column
     * order and the history row order.
     */
    private LinkedHashMap<String, String> listaCamposUsuario;
    /**
     * Profile code to name, giving the rows of the profile history grid.
     */
    private LinkedHashMap<Integer, String> listaPerfisUsuario;
    /**
     * Store code to name, giving the rows of the store history grid.
     */
    private LinkedHashMap<Integer, String> listaLojasUsuario;
    //Objetos de imagem
    private String fileName;
    private AvatarApiRequests avatarRequests = new AvatarApiRequests();
    /**
     * Set by atualizarImagem once the viewed image file exists.
     */
    private boolean imageLoaded = false; 
     

    /**
     * The body is added before the message box, so Show(0) displays the form body. The connection
     * must be set before LanguageDAO is built because the DAO takes it from getConexao().
     */
    public Tela() {
        super.additem(objBdyTela);
        super.additem(objmsgbox);
        super.Show(0);
        super.setConexao(Application.getInstance().getConexaoPrincipal());
        Application.getInstance();
        super.setLogAcesso(Application.logacesso);
        languageDAO = new LanguageDAO(super.getConexao());
    }

    /**
     * Refills the language combo with the active languages, using the id as value and the name as
     * text, then selects the edited record's language. It reads objnegocio, so it only works after
     * Initialize has created it.
     */
    private void populateCmbLanguage() {
        objBdyTela.cmbLanguage.clear();

        for (Language language : languageDAO.findLanguagesIsActive()) {
            objBdyTela.cmbLanguage.additem(String.valueOf(language.getId()), language.getName());
        }
        objBdyTela.cmbLanguage.selectValue(objnegocio.data.getLanguageId());

    }

    public void Initialize() {

        // Fingerprint data and both user objects share the Folder's connection.
        objdigital = new UsuarioDigital(super.getConexao());
        //Deve ser criado antes
        usuario = new Usuario(super.getConexao(), super.getUsuario(), VSLogData.get(getClientInfo(), getConexao()));
        // The logged-in user is loaded in full here because carregarComboLoja, CarregaPermissoes,
        // carregarLojas and Salvar all query its admin flags and granted lists.
        usuario.setClientInfo(getClientInfo());
        usuario.editar(super.getUsuario());

        // Holds no record yet; incluir or editar fill objnegocio.data later.
        objnegocio = new Usuario(super.getConexao(), getConexao().getUsuario());
        objnegocio.setClientInfo(getClientInfo());

        // The message box shows the same title as the form.
        objmsgbox.header.setTitle(objBdyTela.header.getTitle());
        super.Show(0);

        // Both grids get a page size of 0 and navigators off. Navegadores and lojaNavegadores
        // still show or hide the paging buttons from the page control.
        objBdyTela.dtgPermissao.setPageRows(0);
        objBdyTela.dtgPermissao.setNavegadores(false);
        objmsgbox.header.setTitle(objBdyTela.header.getTitle());
        objmsgbox.setConexao(objnegocio.getConexao());

        objBdyTela.dtgLojas.setPageRows(0);
        objBdyTela.dtgLojas.setNavegadores(false);

        //ID.AUTO IdAuto
        try {
            // The flag becomes true when the uppercased parameter contains an S, so "S" or "Sim"
            // give true and "N" gives false. On any exception, such as a missing parameter, the
            // current value is written back, keeping the default.
            objnegocio.setIdAuto(Funcoes.getParametro("GERAL.ID_USUARIO_AUTO").toUpperCase().contains("S"));
        } catch (Exception e) {
            objnegocio.setIdAuto(objnegocio.isIdAuto());
        }
        //SENHA_ALFANUMERICA
        try {
            // Unlike the other flags, this one needs the whole word: default "NAO", and true only
            // for "SIM" in any case. A value of just "S" gives false here.
            objnegocio.setUsaSenhaNaoNumerica(Funcoes.getParametro("GERAL.SENHA_ALFANUMERICA", "NAO")
                                                     .equalsIgnoreCase("SIM"));
        } catch (Exception e) {
            objnegocio.setUsaSenhaNaoNumerica(objnegocio.isUsaSenhaNaoNumerica());  //Valor Default
        }
        //GERAL.SENHAPDV_ALFANUMERICA
        try {
            // Same contains-S rule as the id flag. On failure the object's existing value stays.
            objnegocio.setUsaSenhaPdvNaoNumerica(Funcoes.getParametro("GERAL.SENHAPDV_ALFANUMERICA").toUpperCase().contains("S"));
        } catch (Exception e) {
            objnegocio.setUsaSenhaPdvNaoNumerica(objnegocio.isUsaSenhaPdvNaoNumerica());  //Valor Default
        }
        // The PDV password controls start hidden. They are shown only when the admin password is
        // alphanumeric and the PDV password is not, which is the one mode with two separate
        // passwords.
        desativarSenhaPdv();
        //Mostrar o quadro
        if (objnegocio.isUsaSenhaNaoNumerica()) {
            // Alphanumeric passwords allow 12 characters in both the field and its confirmation.
            objBdyTela.txtSenha.setMaxLength("12");
            objBdyTela.txtSenhaConf.setMaxLength("12");

            if (!objnegocio.isUsaSenhaPdvNaoNumerica()) {
                //se a senha adm não é a senha pdv e for alfanumerica mostra
                ativarSenhaPdv();
            }
        }
        //GERAL.CPFUNICOPORUSUARIO
        try {

            // Unlike the flags above, a failed read forces false instead of keeping the object's
            // value.
            objnegocio.setUsaCPFUnico(Funcoes.getParametro("GERAL.CPFUNICOPORUSUARIO").toUpperCase().contains("S"));

        } catch (Exception e) {

            objnegocio.setUsaCPFUnico(false);
        }

        // Logs the three resolved flags to standard output only on the first Initialize.
        if (primeiravez == true) {
            primeiravez = false;
            if (objnegocio.isUsaSenhaNaoNumerica()) {
                System.out.println("GERAL.SENHA_ALFANUMERICA=SIM");
            } else {
                System.out.println("GERAL.SENHA_ALFANUMERICA=NAO");
            }
            if (objnegocio.isUsaSenhaPdvNaoNumerica()) {
                System.out.println("GERAL.SENHAPDV_ALFANUMERICA=SIM");
            } else {
                System.out.println("GERAL.SENHAPDV_ALFANUMERICA=NAO");
            }
            if (objnegocio.isUsaCPFUnico()) {
                System.out.println("GERAL.CPFUNICOPORUSUARIO=SIM");
            } else {
                System.out.println("GERAL.CPFUNICOPORUSUARIO=NAO");
            }
        }

        // This order matters: CriarValidator and carregarListasHistorico both branch on the
        // password flags resolved above, and populateCmbLanguage needs objnegocio.
        SetarEventos();
        CriarValidator();
        carregarListasHistorico();
        populateCmbLanguage();
    }

    /**
     * Builds the client-side check "validar", which pressEnter and btnSalvar run before calling
     * Salvar. Numeric passwords must be numbers and alphanumeric ones only need to be filled. The
     * separate PDV fields get numeric rules only in the two-password mode.
     */
    private void CriarValidator() {
        Validator objvalidator = new Validator("validar");
        objvalidator.addIsNumber(objBdyTela.txtCodigo, objBdyTela.lblCodigo.getText());
        objvalidator.addIsSelected(objBdyTela.cmbSituacao, objBdyTela.lblSituacao.getText());
        objvalidator.addIsFilled(objBdyTela.txtLogin, objBdyTela.lblLogin.getText());
        objvalidator.addIsFilled(objBdyTela.txtNome, objBdyTela.lblNome.getText());
        if (!objnegocio.isUsaSenhaNaoNumerica()) {
            objvalidator.addIsNumber(objBdyTela.txtSenha, objBdyTela.lblSenha.getText());
            objvalidator.addIsNumber(objBdyTela.txtSenhaConf, objBdyTela.lblSenhaConf.getText());
        } else {
            objvalidator.addIsFilled(objBdyTela.txtSenha, objBdyTela.lblSenha.getText());
            objvalidator.addIsFilled(objBdyTela.txtSenhaConf, objBdyTela.lblSenhaConf.getText());
            if (!objnegocio.isUsaSenhaPdvNaoNumerica()) {
                objvalidator.addIsNumber(objBdyTela.txtSenhaPdv, objBdyTela.lblSenhaPdv.getText());
                objvalidator.addIsNumber(objBdyTela.txtSenhaPdvConf, objBdyTela.lblSenhaPdvConf.getText());
            }
        }
        // Codes, document numbers and percentages must be numeric; the combos must have a
        // selection.
        objvalidator.addIsNumber(objBdyTela.txtPesqEmpresaConveniada, objBdyTela.lblEmpresaConveniada.getText());
        objvalidator.addIsNumber(objBdyTela.txtPesqEstabelecimentoConveniado,
                objBdyTela.lblEstabelecimentoConveniado.getText());
        objvalidator.addIsNumber(objBdyTela.txtIdentificacao, objBdyTela.lblIdentificacao.getText());
        objvalidator.addIsSelected(objBdyTela.cmbNivel, objBdyTela.lblNivel.getText());
        objvalidator.addIsSelected(objBdyTela.cmbTipoOperador, objBdyTela.lblTipoOperador.getText());
        objvalidator.addIsNumber(objBdyTela.txtComissao, objBdyTela.lblComissao.getText());
        objvalidator.addIsNumber(objBdyTela.txtCpf, objBdyTela.lblCpf.getText());
        objvalidator.addIsNumber(objBdyTela.txtRg, objBdyTela.lblRg.getText());
        objvalidator.addIsSelected(objBdyTela.cmbLoja, objBdyTela.lblLoja.getText());
        objvalidator.addIsNumber(objBdyTela.txtPercMaxDesconto, objBdyTela.lblPercMaxDesconto.getText());
        objvalidator.addIsFilled(objBdyTela.txtCodigoIntegracao, objBdyTela.lblCodigoIntegracao.getText());
        // Attaching the validator to the body is what makes validar() exist on the page.
        objBdyTela.addvalidator(objvalidator);

        objvalidator = null;

    }

    private void SetarEventos() {
        // Loads the client script used by the lookup text boxes below.
        super.addScriptFile("Pesquisar.js");
        objBdyTela.setScriptFooter(true);
        // Enter behaves like the save button: first a confirmation, then the client validation,
        // then the server Salvar.
        objBdyTela.pressEnter.setServerConfirm("Confirma gravação ?");
        objBdyTela.pressEnter.setServer("Salvar");
        objBdyTela.pressEnter.setClient("validar()");
        objBdyTela.pressEsc.setServer("Encerrar");
        objBdyTela.itmEncerrar.onclick.setServer("encerrar");
        objBdyTela.btnAnterior.onclick.setServer("Anterior");
        objBdyTela.btnProximo.onclick.setServer("Proximo");
        // Clicking a permission grid header calls Ordenar, which reads the clicked column from the
        // event index.
        objBdyTela.dtgPermissao.header.onclick.setServer("Ordenar");
        objBdyTela.btnSalvar.onclick.setServerConfirm("Confirma gravação ?");
        objBdyTela.btnSalvar.onclick.setServer("Salvar");
        objBdyTela.btnSalvar.onclick.setClient("validar()");
        objBdyTela.btnExcluir.onclick.setServerConfirm("Confirma exclusão ?");
        objBdyTela.btnExcluir.onclick.setServer("Excluir");
        objBdyTela.btnLimparDigital.onclick.setServerConfirm("Confirma Limpar Digital ?");
        objBdyTela.btnLimparDigital.onclick.setServer("LimparDigital");
        objBdyTela.btnLojaAnterior.onclick.setServer("lojaAnterior");
        objBdyTela.btnLojaProximo.onclick.setServer("lojaProximo");
        objBdyTela.dtgLojas.header.onclick.setServer("lojaOrdenar");
        // Both conveniada fields look up the same view keyed on CODIGO. A change reloads the name
        // shown in the field's label.
        objBdyTela.txtPesqEmpresaConveniada.setView("cstConvEmpresa", "CODIGO");
        objBdyTela.txtPesqEmpresaConveniada.onchange.setServer("alterouEmpresa");
        objBdyTela.txtPesqEstabelecimentoConveniado.setView("cstConvEmpresa", "CODIGO");
        objBdyTela.txtPesqEstabelecimentoConveniado.onchange.setServer("alterouEstab");
        objBdyTela.chkVendedor.onclick.setServer("checkVendedor");
        objBdyTela.cmbLoja.onchange.setServer("alterouLoja");
        objBdyTela.cmbNivel.onchange.setServer("alterouNivel");
        objBdyTela.btnVisualizar.onclick.setServer("atualizarImagem");
        objBdyTela.btnSalvarImagem.onclick.setServer("salvarImagem");
    }

    /**
     * Unchecking resets both vendor combos to their first item and disables them. Salvar ignores
     * these combos whenever the box is unchecked.
     */
    public void checkVendedor() {
        if (objBdyTela.chkVendedor.isChecked()) {
            objBdyTela.cmbTipoVendedor.setEnabled(true);
            objBdyTela.cmbTabPreco.setEnabled(true);
        } else {
            objBdyTela.cmbTipoVendedor.selectitem(0);
            objBdyTela.cmbTabPreco.selectitem(0);
            objBdyTela.cmbTipoVendedor.setEnabled(false);
            objBdyTela.cmbTabPreco.setEnabled(false);
        }
    }

    /**
     * Level 1 needs 21012 or 21014. Level 2 needs 21013 without either of those. With none of
     * them, a message appears and OK closes the screen. Example: a user holding only 21013 gets
     * level 2.
     */
    public void Incluir() {

        nivelUsuario = 0;
        if (objnegocio.permissao(21012L) || objnegocio.permissao(21014L)) {    //liberado total
            nivelUsuario = 1;
        }
        if (objnegocio.permissao(21013L) && nivelUsuario != 1) {               //liberado restrito
            nivelUsuario = 2;
        }
        if (nivelUsuario == 0) {
            objmsgbox.Mensagem("Usuário sem permissão de acesso - 21012 ou 21013 ou 21014");
            objmsgbox.cmdOK.onclick.setServer("encerrar");
            Show(objmsgbox);
            return;
        }

        // Prepares a new record in objnegocio.data; any error it raises is shown and OK ends the
        // screen.
        objnegocio.incluir();
        if (objnegocio.data.erros.getErro()) {
            objmsgbox.Mensagem(objnegocio.data.erros);
            objmsgbox.cmdOK.onclick.setServer("Encerrar");
            Show(objmsgbox);
            return;
        }

        // carregarTela puts the placeholder into the password fields, so clearing them here makes
        // the user type a real password. Salvar then stores it because the text no longer equals
        // the placeholder.
        carregarTela(1);
        objBdyTela.txtSenha.setText("");
        objBdyTela.txtSenhaConf.setText("");
        if (objnegocio.isUsaSenhaNaoNumerica() && !objnegocio.isUsaSenhaPdvNaoNumerica()) {
            objBdyTela.txtSenhaPdv.setText("");
            objBdyTela.txtSenhaPdvConf.setText("");
        }
        // The code can only be typed when ids are not generated automatically.
        objBdyTela.txtCodigo.setEnabled(!objnegocio.isIdAuto());

    }

    /**
     * Same level rules as Incluir, except full access comes from 21012 or 21015. The record code
     * is the first request parameter.
     */
    public void Editar() {

        nivelUsuario = 0;
        if (objnegocio.permissao(21012L) || objnegocio.permissao(21015L)) {
            nivelUsuario = 1;
        }
        if (objnegocio.permissao(21013L) && nivelUsuario != 1) {               //liberado restrito
            nivelUsuario = 2;
        }
        if (nivelUsuario == 0) {
            objmsgbox.Mensagem("Usuário sem permissão de acesso - 21012 ou 21013 ou 21015");
            objmsgbox.cmdOK.onclick.setServer("encerrar");
            Show(objmsgbox);
            return;
        }
        Editar(getParameters()[0]);

    }

    /**
     * Loads a record by code and fills the form. Salvar also calls it after saving and reuses the
     * nivelUsuario already set. A non-numeric code shows a message and closes the screen.
     */
    public void Editar(String codigo) {

        if (!Funcoes.isLong(codigo)) {
            objmsgbox.Mensagem("Código inválido.");
            objmsgbox.cmdOK.onclick.setServer("Encerrar");
            Show(objmsgbox);
            setClose();
            return;
        }
        objnegocio.editar(Long.parseLong(codigo));
        if (objnegocio.data.erros.getErro()) {
            objmsgbox.Mensagem(objnegocio.data.erros);
            objmsgbox.cmdOK.onclick.setServer("Encerrar");
            Show(objmsgbox);
            setClose();
            return;
        }

        // Restricted users may only open users whose store equals their own store.
        if (nivelUsuario == 2 && objnegocio.data.getLoja() != GenericoAuxiliar.getLojaUsuario(getUsuario())) {
            objmsgbox.Mensagem("Loja divergente da loja do usuário.");
            objmsgbox.cmdOK.onclick.setServer("Encerrar");
            Show(objmsgbox);
            return;
        }
        // Passing 2 makes carregarTela apply the edit branch: delete button, inclusion date,
        // language and history.
        carregarTela(2);
        objBdyTela.txtCodigo.setEnabled(false);

        // This check runs after the form is filled. Without store-admin rights the record's store
        // must be among the logged-in user's granted stores, or the screen ends on OK.
        if (!(usuario.isLojaAdmin()) && !(usuario.isLojaLiberado(objnegocio.data.getLoja()))) {
            objmsgbox.Mensagem("Sem permissão para visualizar usuários da loja: " + objnegocio.data.getLoja());
            Show(objmsgbox);
            objmsgbox.setEvents("encerrar");
            return;
        }
    }

    /**
     * The combos are refilled before any value is selected, because selectValue and selectitem
     * need the items to exist. tipoOperacao 2 means editing; any other value takes the inclusion
     * branch.
     */
    private void carregarTela(int tipoOperacao) {

        carregaSituacao();
        carregaNiveis();
        carregarComboLoja();
        carregaCombo();
        carregaTipoOper();

        objBdyTela.txtCodigo.setText(String.valueOf(objnegocio.data.getCodigo()));
        objBdyTela.cmbSituacao.selectValue(objnegocio.data.getSituacao());
        objBdyTela.txtLogin.setText(objnegocio.data.getLogin());
        objBdyTela.txtNome.setText(objnegocio.data.getNome());
        objBdyTela.txtTelefone.setText(objnegocio.data.getTelefone());
        // The admin password field and, in two-password mode, the PDV field show the placeholder
        // instead of any stored value.
        objBdyTela.txtSenha.setText(SENHA_PADRAO);
        if (objnegocio.isUsaSenhaNaoNumerica() && !objnegocio.isUsaSenhaPdvNaoNumerica()) {
            objBdyTela.txtSenhaPdv.setText(SENHA_PADRAO);
        }
        // New record: dates use an empty pattern. In alphanumeric mode the main label takes
        // datasenhamd5 and the PDV label takes datasenha; in numeric mode the main label takes
        // datasenha.
        if (objnegocio.data.isInclusao()) {
            if (objnegocio.isUsaSenhaNaoNumerica()) {
                objBdyTela.lblDataSenha.setText(UtilDate.format(objnegocio.data.getDatasenhamd5(), ""));
                if (!objnegocio.isUsaSenhaPdvNaoNumerica()) {
                    objBdyTela.lblDataSenhaPdv.setText(UtilDate.format(objnegocio.data.getDatasenha(), ""));
                }
            } else {
                if (!objnegocio.isUsaSenhaPdvNaoNumerica()) {
                    objBdyTela.lblDataSenhaPdv.setText(UtilDate.format(objnegocio.data.getDatasenha(), ""));
                }
                objBdyTela.lblDataSenha.setText(UtilDate.format(objnegocio.data.getDatasenha(), ""));
            }

        } else {

            if (objnegocio.isUsaSenhaNaoNumerica()) {
                // Existing record in alphanumeric mode: the date appears as dd/MM/yy unless it is
                // null or formats to 01/01/1980. In those cases it is formatted with the empty
                // pattern, as for a new record.
                if (objnegocio.data.getDatasenhamd5() != null && !UtilDate.format(objnegocio.data.getDatasenhamd5(),
                        "dd/MM/yyyy")
                                                                          .equals("01/01/1980")) {
                    objBdyTela.lblDataSenha.setText(UtilDate.format(objnegocio.data.getDatasenhamd5(), "dd/MM/yy"));
                } else {
                    objBdyTela.lblDataSenha.setText(UtilDate.format(objnegocio.data.getDatasenhamd5(), ""));
                }
                if (!objnegocio.isUsaSenhaPdvNaoNumerica()) {
                    // The PDV label uses dd/MM/yy only when the PDV date is present.
                    if (objnegocio.data.getDatasenha() == null) {
                        objBdyTela.lblDataSenhaPdv.setText(UtilDate.format(objnegocio.data.getDatasenha(), ""));
                    } else {
                        objBdyTela.lblDataSenhaPdv.setText(UtilDate.format(objnegocio.data.getDatasenha(), "dd/MM/yy"));
                    }
                }

            } else {
                // Numeric mode has a single password, so only the main date label is set.
                objBdyTela.lblDataSenha.setText(UtilDate.format(objnegocio.data.getDatasenha(), "dd/MM/yy"));
            }
        }
        // The confirmation receives the placeholder too, so an untouched form passes the equality
        // check in Salvar.
        objBdyTela.txtSenhaConf.setText(objBdyTela.txtSenha.getText());
        if (objnegocio.isUsaSenhaNaoNumerica() && !objnegocio.isUsaSenhaPdvNaoNumerica()) {
            objBdyTela.txtSenhaPdvConf.setText(objBdyTela.txtSenhaPdv.getText());
        }
        objBdyTela.txtPesqEmpresaConveniada.setInteger(objnegocio.data.getEmpresaconveniada());
        objBdyTela.txtPesqEstabelecimentoConveniado.setInteger(objnegocio.data.getEstabelecimentoconveniado());
        objBdyTela.txtCodigoIntegracao.setText(objnegocio.data.getCodigointegracao());
        objBdyTela.txtIdentificacao.setInteger(objnegocio.data.getIdentificacao());
        objBdyTela.chkForcaGaveta.setChecked(objnegocio.data.isForcagaveta());
        objBdyTela.chkVendedor.setChecked(objnegocio.data.isVendedor());
        objBdyTela.chkIgnoraDigital.setChecked(objnegocio.data.isIgnoraDigital());
        objBdyTela.cmbNivel.selectitem(String.valueOf(objnegocio.data.getNivel()));
        objBdyTela.cmbTipoOperador.selectitem(String.valueOf(objnegocio.data.getTipooperador()));
        objBdyTela.txtComissao.setMoney(objnegocio.data.getComissao());
        objBdyTela.txtCpf.setText(Funcoes.format(objnegocio.data.getCpf(), "####00000000000"));
        objBdyTela.txtRg.setInteger(objnegocio.data.getRg());
        // Only editing selects the record's store. A new record already got the logged-in user's
        // store in carregarComboLoja.
        if (objnegocio.data.isEdicao()) {
            objBdyTela.cmbLoja.selectitem(String.valueOf(objnegocio.data.getLoja()));
        }
        objBdyTela.txtEmail1.setText(objnegocio.data.getEmail1());
        objBdyTela.txtEmail2.setText(objnegocio.data.getEmail2());
        objBdyTela.txtEmail3.setText(objnegocio.data.getEmail3());
        objBdyTela.txtPercMaxDesconto.setMoney(objnegocio.data.getPercMaxDesconto());
        // The vendor combos follow the vendor flag, matching what checkVendedor does on click.
        if (objnegocio.data.isVendedor()) {
            objBdyTela.cmbTipoVendedor.setEnabled(true);
            objBdyTela.cmbTabPreco.setEnabled(true);
        } else {
            objBdyTela.cmbTipoVendedor.setEnabled(false);
            objBdyTela.cmbTabPreco.setEnabled(false);
        }
        objBdyTela.cmbTipoVendedor.selectitem(String.valueOf(objnegocio.data.getTipoVendedor()));
        objBdyTela.cmbTabPreco.selectitem(String.valueOf(objnegocio.data.getTabelaPreco() == 0 ? 0 :
                (int) objnegocio.data.getTabelaPreco()));

        if (objnegocio.data.getDatanascto() != null) {
            objBdyTela.txtDataNascto.setDate(objnegocio.data.getDatanascto());
        } else {
            objBdyTela.txtDataNascto.setText("");
        }

        // Labels are looked up from the codes just written into the fields, and are left blank
        // when nothing is found.
        objBdyTela.txtPesqEmpresaConveniada.label
                                   .setText(getNomeEmpresa(objBdyTela.txtPesqEmpresaConveniada.getLong()));
        objBdyTela.txtPesqEstabelecimentoConveniado.label
                                           .setText(getNomeEmpresa(objBdyTela.txtPesqEstabelecimentoConveniado.getLong()));
        // Permissions are listed for the record's stored level, so its default profile is part of
        // the query.
        CarregaPermissoes(String.valueOf(objnegocio.data.getNivel()));
        carregarLojas();
        // Hidden by default; only an edited user with existing fingerprint data gets the button
        // back.
        objBdyTela.btnLimparDigital.setVisible(false);

        if (tipoOperacao == 2) { // edicao

            // Only level 1 may see the delete button.
            objBdyTela.btnExcluir.setVisible(nivelUsuario == 1); // so visualiza o botão de excluir o Nivel 1
            objBdyTela.lblDataInclusao.setVisible(true);
            objBdyTela.dtxDataInclusao.setText(UtilDate.format(objnegocio.data.getDataInclusao(), "dd/MM/yyyy"));
            objBdyTela.dtxDataInclusao.setVisible(true);
            objBdyTela.lblSituacao.setWidth("55px");

            // History exists only for saved records, so the tab is enabled and filled only when
            // editing.
            objBdyTela.tabHistorico.setEnabled(true);

            //Carregar Idioma
            objBdyTela.cmbLanguage.selectValue(String.valueOf(objnegocio.data.getLanguageId()));

            carregarHistorico();
            if (objdigital.existe(objnegocio.data.getCodigo())) {
                objBdyTela.btnLimparDigital.setVisible(true);
            }

        } else { // Inclusao

            objBdyTela.btnExcluir.setVisible(false);
            objBdyTela.cmbTipoVendedor.setEnabled(false);
            objBdyTela.cmbTabPreco.setEnabled(false);
        }

        // Language controls appear only when more than one language is active.
        if (languageDAO.findLanguagesIsActive().size() > 1) {
            objBdyTela.lblIdioma.setVisible(true);
            objBdyTela.cmbLanguage.setVisible(true);
        } else {
            objBdyTela.lblIdioma.setVisible(false);
            objBdyTela.cmbLanguage.setVisible(false);
        }

        this.loadImage();

    }

    private void loadImage() {
    }

    /**
     * For a user without store-admin rights, joins the granted stores into an IN list; for example
     * stores 1 and 3 give "1, 3". Admins skip the list and see every active store. Item text is
     * code-bairro-cidade-uf, with the code formatted with the pattern 0000.
     */
    private void carregarComboLoja() {

        String lojas = "";
        if (!(usuario.isLojaAdmin())) // não ler a lista de lojas caso isLojaAdmin=true
        {
            for (int x = 0; x < usuario.getLojasLiberado().size(); x++) {
                if (!lojas.trim().equals("")) {
                    lojas += ", ";
                }
                lojas += usuario.getLojasLiberado().get(x);
            }
        }

        objBdyTela.cmbLoja.clear();
        // The combo is cleared before this return, so a user with no granted stores gets an empty
        // combo.
        if ("".equals(lojas.trim()) && !(usuario.isLojaAdmin())) {
            return;
        }

        SQLCreator sql = new SQLCreator("LOJAS");
        sql.addCampo("*");
        // Only stores whose ATIVO column equals the connection's rendering of 1.
        sql.addCampo("ATIVO", super.getConexao().toString(1), true);

        if (!usuario.isLojaAdmin()) {
            sql.addCampo("CODIGO", "(" + lojas + ")", true, " IN ");
        }
        sql.addSort("CODIGO", true);
        IRecordSet rst = super.getConexao().getRecordSet(sql.getSelect());
        while (rst.next()) {
            objBdyTela.cmbLoja.additem(String.valueOf(rst.getLong("CODIGO")),
                    Funcoes.format(rst.getLong("CODIGO"), "0000") + "-" +
                            rst.getString("BAIRRO").trim() + "-" + rst.getString("CIDADE").trim() +
                            "-" + rst.getString("UF").trim());
        }

        rst.close();
        //Caso seja nova a loja do usuário logado
        if (objnegocio.data.isInclusao()) {
            objBdyTela.cmbLoja.selectValue(String.valueOf(GenericoAuxiliar.getLojaUsuario(getUsuario())));
        }

        // Restricted users cannot move the record to another store.
        if (nivelUsuario == 2) {
            objBdyTela.cmbLoja.setEnabled(false);
        }
    }

    private void carregaNiveis() {
        Funcoes.carregaCombo(objBdyTela.cmbNivel, objnegocio.getNiveis());
    }

    private void carregaSituacao() {
        objBdyTela.cmbSituacao.clear();
        objBdyTela.cmbSituacao.additem("0", "0-Ativo");
        objBdyTela.cmbSituacao.additem("1", "1-Inativo");
    }

    private void carregaTipoOper() {

        objBdyTela.cmbTipoOperador.clear();
        objBdyTela.cmbTipoOperador.additem("0", "0-Normal");
        objBdyTela.cmbTipoOperador.additem("1", "1-Apoio");
        objBdyTela.cmbTipoOperador.additem("2", "2-M & D");

    }

    private void carregaCombo() {

        // Vendor type and price table options both come from static lists on Usuario.
        Funcoes.carregaCombo(objBdyTela.cmbTipoVendedor, Usuario.getAllTipoVenda(), true, true);
        Funcoes.carregaCombo(objBdyTela.cmbTabPreco, Usuario.getAllTabPreco(), true, true);
    }

    /**
     * Returns the trimmed NOME from CONVEMPRESAS for a code, or "" when no row matches or any
     * exception occurs. Both conveniada fields use it.
     */
    private String getNomeEmpresa(long codigo) {

        String retorno = "";
        try {

            SQLCreator objSqlCreator = new SQLCreator("CONVEMPRESAS");
            objSqlCreator.addCampo("NOME");
            objSqlCreator.addCampo("CODIGO", super.getConexao().toString(codigo), true);
            IRecordSet rst = super.getConexao().getRecordSet(objSqlCreator.getSelect());
            if (rst.next()) {
                retorno = rst.getString("NOME").trim();
            }
            rst.close();

        } catch (Exception e) {
            retorno = "";
        }
        return retorno;

    }

    public void alterouEmpresa() {

        objBdyTela.txtPesqEmpresaConveniada.label.setText(getNomeEmpresa(objBdyTela.txtPesqEmpresaConveniada.getInteger()));

    }

    /**
     * Ajax form of alterouEmpresa: takes the code from the first parameter, ignores values that
     * are not numbers, then sends the updated text box and its label back in the ajax response.
     */
    public void ajaxAlterouEmpresa(String[] parametros) {

        if (!Funcoes.isNumber(parametros[0])) {
            return;
        }

        objBdyTela.txtPesqEmpresaConveniada.setText(parametros[0]);
        objBdyTela.txtPesqEmpresaConveniada.label
                                   .setText(getNomeEmpresa(objBdyTela.txtPesqEmpresaConveniada.getInteger()));

        ajax.addTextBox(objBdyTela.txtPesqEmpresaConveniada);

    }

    public void alterouEstab() {

        objBdyTela.txtPesqEstabelecimentoConveniado.label
                                           .setText(getNomeEmpresa(objBdyTela.txtPesqEstabelecimentoConveniado.getInteger()));

    }

    /**
     * Same as ajaxAlterouEmpresa, for the estabelecimento field.
     */
    public void ajaxAlterouEstab(String[] parametros) {

        if (!Funcoes.isNumber(parametros[0])) {
            return;
        }

        objBdyTela.txtPesqEstabelecimentoConveniado.setText(parametros[0]);
        objBdyTela.txtPesqEstabelecimentoConveniado.label
                                           .setText(getNomeEmpresa(objBdyTela.txtPesqEstabelecimentoConveniado.getInteger()));

        ajax.addTextBox(objBdyTela.txtPesqEstabelecimentoConveniado);

    }

    /**
     * Makes the store grid follow the combo: only the line whose first column equals the chosen
     * store stays checked. Example: choosing 3 unchecks every line except the one showing 3. Other
     * granted stores are lost from the selection.
     */
    public void alterouLoja() {

        if (!Funcoes.isNumber(objBdyTela.cmbLoja.getValue())) {
            return;
        }

        int loja = Integer.parseInt(objBdyTela.cmbLoja.getValue());

        for (DataGrid.Line line :objBdyTela.dtgLojas.lines) {
            line.checked = false;
            if (Integer.parseInt(line.values[0]) == loja) {
                line.checked = true;
            }
        }
    }

    /**
     * Rebuilds the permission grid for the new level, which resets its checks from the record's
     * saved profiles. If the level maps to a profile (not -1), only that profile line ends up
     * checked.
     */
    public void alterouNivel() {

        if (!Funcoes.isNumber(objBdyTela.cmbNivel.getValue())) {
            return;
        }

        int codPerfil = GenericoAuxiliar.getPerfilPorNivelPDV(Integer.parseInt(objBdyTela.cmbNivel.getValue()));

        CarregaPermissoes(objBdyTela.cmbNivel.getValue());

        if (codPerfil != -1) {
            for (DataGrid.Line line :objBdyTela.dtgPermissao.lines) {
                line.checked = false;
                if (Integer.parseInt(line.values[0]) == codPerfil) {
                    line.checked = true;
                }
            }
        }
    }

    /**
     * -1 means no level, so no default profile is added to a non-admin's list.
     */
    public void CarregaPermissoes() {
        CarregaPermissoes("-1");
    }

    /**
     * Refills the permission grid from Acesso_Perfil ordered by code. Profile admins see every
     * profile. Other users see the level's default PDV profile plus their own granted profiles.
     * Example: a level mapping to 5 and grants 3 and 8 give "IN (5, 3, 8)".
     */
    private void CarregaPermissoes(String codNivel) {
        objBdyTela.dtgPermissao.lines.clear();

        try {
            SQLCreator sql = new SQLCreator("Acesso_Perfil");
            sql.addCampo("*");
            sql.addSort("codigo", true);

            if (!usuario.isPerfilAdmin()) {
                String in = "";
                //Irá trazer como padrão o perfil do PDV para cada nível
                if (!codNivel.equals("-1")) {
                    in += String.valueOf(GenericoAuxiliar.getPerfilPorNivelPDV(Integer.parseInt(codNivel)));
                }
                for (String liberacao : usuario.getLiberacoes()) {
                    if (!in.equals("")) {
                        in += ", ";
                    }
                    in += liberacao;
                }
                // An empty list becomes -1 so the IN clause is never empty.
                if (in.equals("")) {
                    in = "-1";
                }
                sql.addCampo("codigo", "(" + in + ")", true, " IN ");
            }


            IRecordSet rst = objnegocio.getRecordSet(sql.getSelect());

            // Each line keeps the profile code in its tag and first column; Salvar reads the tag
            // back.
            while (rst.next()) {
                objBdyTela.dtgPermissao.addline();
                objBdyTela.dtgPermissao.selectedline.setTag(rst.getString("codigo"));
                objBdyTela.dtgPermissao.selectedline.values[0] = rst.getString("codigo");
                objBdyTela.dtgPermissao.selectedline.values[1] = rst.getString("descricao");

                //Para exibir quando for editar!
                if (objnegocio.isLiberado(rst.getInt("codigo"))) {
                    objBdyTela.dtgPermissao.selectedline.checked = true;
                    objBdyTela.dtgPermissao.selectedline.values[2] = EKeyLanguage.YES.getKey();
                    objBdyTela.dtgPermissao.selectedline.visible = true;
                } else { //não mostrar quando for cadastro e for outro usuário que n seja Administrador
                    objBdyTela.dtgPermissao.selectedline.checked = false;
                    objBdyTela.dtgPermissao.selectedline.values[2] = EKeyLanguage.NO.getKey();
                    if (nivelUsuario == 2) { //exibir somente o perfil referente ao nível
                        objBdyTela.dtgPermissao.selectedline.visible = (rst.getInt("codigo") ==
                                GenericoAuxiliar.getPerfilPorNivelPDV(Integer.parseInt(codNivel)));
                    }
                }
            }
            rst.close();
            rst = null;

        } catch (Exception e) {
            objmsgbox.Mensagem(e.getMessage());
            objmsgbox.cmdOK.onclick.setServer("Encerrar");
            Show(objmsgbox);
        }
        Navegadores();
    }

    /**
     * Refills the store grid, restricted to the logged-in user's granted stores unless that user
     * is a store admin. Stores granted to the record are checked and marked YES. For a new record,
     * the logged-in user's store is also checked.
     */
    private void carregarLojas() {
        objBdyTela.dtgLojas.lines.clear();

        try {
            SQLCreator sql = new SQLCreator("Lojas");
            sql.addCampo("*");
            sql.addSort("codigo", true);
            String in = "";

            if (!(usuario.isLojaAdmin())) // não ler a lista de lojas caso isLojaAdmin=true
            {
                for (Integer loja : usuario.getLojasLiberado()) {
                    if (!in.equals("")) {
                        in += ", ";
                    }
                    in += loja;
                }
                // -1 keeps the IN clause valid when no store is granted.
                if (in.equals("")) {
                    in = "-1";
                }
                sql.addCampo("codigo", "(" + in + ")", true, " IN ");
            }

            IRecordSet rst = objnegocio.getRecordSet(sql.getSelect());
            int lojaUsuario = GenericoAuxiliar.getLojaUsuario(getUsuario());
            while (rst.next()) {
                objBdyTela.dtgLojas.addline();
                objBdyTela.dtgLojas.selectedline.setTag(rst.getString("codigo"));
                objBdyTela.dtgLojas.selectedline.values[0] = rst.getString("codigo");
                objBdyTela.dtgLojas.selectedline.values[1] = rst.getString("descricao");
                //Para exibir quando for editar!
                if (objnegocio.isLojaLiberado(rst.getInt("codigo"))) {
                    objBdyTela.dtgLojas.selectedline.checked = true;
                    objBdyTela.dtgLojas.selectedline.values[2] = EKeyLanguage.YES.getKey();
                } else {
                    objBdyTela.dtgLojas.selectedline.checked = false;
                    objBdyTela.dtgLojas.selectedline.values[2] = EKeyLanguage.NO.getKey();
                }
                //Definir a loja do usuário logado como a loja padrão
                if (objnegocio.data.isInclusao() && rst.getLong("CODIGO") == lojaUsuario) {
                    objBdyTela.dtgLojas.selectedline.checked = true;
                }
            }
            rst.close();

        } catch (Exception e) {
            objmsgbox.Mensagem(e.getMessage());
            objmsgbox.cmdOK.onclick.setServer("Encerrar");
            Show(objmsgbox);
        }

        lojaNavegadores();

    }

    /**
     * Deletes the loaded record. On failure the message box shows the errors and the form stays
     * open. On success OK ends the screen and it is flagged to close.
     */
    public void Excluir() {
        objnegocio.excluir();

        if (objnegocio.data.erros.getErro()) {
            objmsgbox.Mensagem(objnegocio.data.erros);
            Show(objmsgbox);
            return;
        }
        objmsgbox.Mensagem("Excluído com sucesso.");
        objmsgbox.cmdOK.onclick.setServer("Encerrar");
        Show(objmsgbox);
        setClose();
    }

    /**
     * Local checks are collected in objerro first. If any fail, everything is reported at once and
     * objnegocio.data is left untouched.
     */
    public void Salvar() {
        Erros objerro = new Erros();

        objerro.inicializar();
        objnegocio.data.erros.inicializar();

        // Users without profile-admin rights may not choose a level that objnegocio rejects
        // through nivelInvalido.
        if (!usuario.isPerfilAdmin() && objnegocio.nivelInvalido(Integer.parseInt(objBdyTela.cmbNivel.getValue()))) {
            objerro.gerarErro(objnegocio.data.getErros().getMensagem() +
                    "<br>Não é possível cadastrar um usuário de nível superior ao seu. ");
        }

        // Password and confirmation are compared after trimming.
        if (!objBdyTela.txtSenha.getText().trim().equals(objBdyTela.txtSenhaConf.getText().trim())) {
            objerro.gerarErro("Senhas não são iguais.");
        }
        if (objnegocio.isUsaSenhaNaoNumerica() && !objnegocio.isUsaSenhaPdvNaoNumerica()) {
            if (!(objBdyTela.txtSenhaPdv.getText().trim()).equals(objBdyTela.txtSenhaPdvConf.getText()
                                                                                            .trim())) {
                objerro.gerarErro("Senhas pdv não são iguais.");
            }
        }

        if (objerro.getErro()) {
            objBdyTela.setFoco(objBdyTela.txtNome.getFocusName());
            objmsgbox.Mensagem(objerro);
            Show(objmsgbox);
            return;
        }

        // The typed code is used only for new records when ids are not automatic. Otherwise the
        // record keeps its current code.
        if (objnegocio.data.isInclusao()) {
            if (!objnegocio.isIdAuto()) {
                objnegocio.data.setCodigo(objBdyTela.txtCodigo.getInteger());
            }
        }

        objnegocio.data.setNome(objBdyTela.txtNome.getText());
        objnegocio.data.setTelefone(objBdyTela.txtTelefone.getText());
        objnegocio.data.setLogin(objBdyTela.txtLogin.getText());

        // Alphanumeric mode stores the text as the md5 password and flags the change. Numeric mode
        // writes it to the plain password. An unchanged placeholder writes nothing.
        if (!SENHA_PADRAO.equals(objBdyTela.txtSenha.getText())) {
            if (objnegocio.isUsaSenhaNaoNumerica()) {
                objnegocio.setAlterouSenhaMD5(true);
                objnegocio.data.setSenhamd5(objBdyTela.txtSenha.getText());
            } else {
                objnegocio.data.setSenha(objBdyTela.txtSenha.getText());
            }
        }

        // In two-password mode the separate PDV password goes into senha and is flagged as
        // changed.
        if (objnegocio.isUsaSenhaNaoNumerica() && !objnegocio.isUsaSenhaPdvNaoNumerica() &&
                !SENHA_PADRAO.equals(objBdyTela.txtSenhaPdv.getText())) {
            objnegocio.setAlterouSenhaPDV(true);
            objnegocio.data.setSenha(objBdyTela.txtSenhaPdv.getText());
        }

        objnegocio.data.setEmpresaconveniada(objBdyTela.txtPesqEmpresaConveniada.getLong());
        objnegocio.data
                  .setEstabelecimentoconveniado(objBdyTela.txtPesqEstabelecimentoConveniado.getLong());
        objnegocio.data.setCodigointegracao(objBdyTela.txtCodigoIntegracao.getText());
        objnegocio.data.setIdentificacao(objBdyTela.txtIdentificacao.getLong());
        objnegocio.data.setForcagaveta(objBdyTela.chkForcaGaveta.isChecked());
        // Byte.valueOf throws NumberFormatException on an empty or non-numeric value, which is why
        // the validator requires these combos to have a selection.
        objnegocio.data.setNivel(Byte.valueOf(objBdyTela.cmbNivel.getValue()).byteValue());
        objnegocio.data.setTipooperador(Byte.valueOf(objBdyTela.cmbTipoOperador.getValue()).byteValue());
        objnegocio.data.setSituacao(Byte.valueOf(objBdyTela.cmbSituacao.getValue()).byteValue());
        objnegocio.data.setComissao(objBdyTela.txtComissao.getMoney());
        objnegocio.data.setCpf(objBdyTela.txtCpf.getLong());
        objnegocio.data.setRg(objBdyTela.txtRg.getLong());
        objnegocio.data.setVendedor(objBdyTela.chkVendedor.isChecked());
        objnegocio.data.setIgnoraDigital((byte) (objBdyTela.chkIgnoraDigital.isChecked() ? 1 : 0));

        // Non-vendors are stored with vendor type 0 and price table 1, whatever the combos show.
        if (objBdyTela.chkVendedor.isChecked()) {
            objnegocio.data.setTipoVendedor(Byte.valueOf(objBdyTela.cmbTipoVendedor.getValue())
                                                        .byteValue());
            objnegocio.data.setTabelaPreco(Byte.valueOf(objBdyTela.cmbTabPreco.getValue()).byteValue());
        } else {
            objnegocio.data.setTipoVendedor((short) 0);
            objnegocio.data.setTabelaPreco((short) 1);
        }

        objnegocio.data.setLoja(Integer.valueOf(objBdyTela.cmbLoja.getValue()));
        objnegocio.data.setEmail1(objBdyTela.txtEmail1.getText());
        objnegocio.data.setEmail2(objBdyTela.txtEmail2.getText());
        objnegocio.data.setEmail3(objBdyTela.txtEmail3.getText());
        objnegocio.data.setPercMaxDesconto(objBdyTela.txtPercMaxDesconto.getDouble());
        // The birth date is only replaced when the text is a valid dd/MM/yyyy date. Otherwise the
        // record keeps its previous value.
        if (UtilDate.isDate(objBdyTela.txtDataNascto.getText(),
                "dd/MM/yyyy")) {
            objnegocio.data.setDatanascto(objBdyTela.txtDataNascto.getDate());
        }

        //Perfil
        objnegocio.clearLiberacao();
        // Grants are rebuilt from every line of the grid, not just the visible page. getline(x)
        // moves selectedline to line x, and its tag holds the profile code.
        for (int x = 0; x < objBdyTela.dtgPermissao.lines.size(); x++) {
            objBdyTela.dtgPermissao.getline(x);
            if (objBdyTela.dtgPermissao.selectedline.checked) {
                objnegocio.addLiberacao(Integer.parseInt(objBdyTela.dtgPermissao.selectedline.getTag()));
            }
        }

        //Lojas
        objnegocio.clearLojaLiberacao();
        // Store grants are rebuilt the same way from the store grid tags.
        for (int x = 0; x < objBdyTela.dtgLojas.lines.size(); x++) {
            objBdyTela.dtgLojas.getline(x);
            if (objBdyTela.dtgLojas.selectedline.checked) {
                objnegocio.addLojaLiberacao(Integer.valueOf(objBdyTela.dtgLojas.selectedline.getTag()));
            }
        }
        objnegocio.data.setLanguageId(Byte.valueOf(objBdyTela.cmbLanguage.getValue()));

        // On failure the errors are shown and the form keeps the user's input.
        objnegocio.salvar();

        if (objnegocio.data.erros.getErro()) {
            objmsgbox.Mensagem(objnegocio.data.erros);
            Show(objmsgbox);
            return;
        }

        Editar(String.valueOf(objnegocio.data.getCodigo()));

        objmsgbox.Mensagem("Gravado com sucesso.");
        Show(objmsgbox);
    }

    /**
     * Shows the previous and next buttons only when the permission grid has a page in that
     * direction.
     */
    public void Navegadores() {

        objBdyTela.dtgPermissao.updatePageControl();
        objBdyTela.btnAnterior.setVisible(objBdyTela.dtgPermissao.isPreviousPageControl());
        objBdyTela.btnProximo.setVisible(objBdyTela.dtgPermissao.isNextPageControl());
    }

    /**
     * The clicked column comes from the event index, and multiplying sortorder by -1 reverses it.
     * Example: ascending 1 becomes -1.
     */
    public void Ordenar() {

        String indice = this.getEventIndex();
        objBdyTela.dtgPermissao.Sort(Integer.parseInt(indice), objBdyTela.dtgPermissao.sortorder * -1);
        Navegadores();
    }

    public void Proximo() {
        objBdyTela.dtgPermissao.nextPage();
        Navegadores();
    }

    public void Anterior() {
        objBdyTela.dtgPermissao.previousPage();
        Navegadores();
    }

    /**
     * Store-grid counterpart of Navegadores.
     */
    public void lojaNavegadores() {

        objBdyTela.dtgLojas.updatePageControl();
        objBdyTela.btnLojaAnterior.setVisible(objBdyTela.dtgLojas.isPreviousPageControl());
        objBdyTela.btnLojaProximo.setVisible(objBdyTela.dtgLojas.isNextPageControl());
    }

    public void lojaOrdenar() {

        String indice = this.getEventIndex();
        objBdyTela.dtgLojas.Sort(Integer.parseInt(indice), objBdyTela.dtgLojas.sortorder * -1);
        lojaNavegadores();
    }

    public void lojaProximo() {
        objBdyTela.dtgLojas.nextPage();
        lojaNavegadores();
    }

    public void lojaAnterior() {
        objBdyTela.dtgLojas.previousPage();
        lojaNavegadores();
    }

    /**
     * Closes the secondary connection, ignoring any error, and deletes this session's temporary
     * image file if it exists.
     */
    @Override
    public void terminate() {

        try {
            conmdb.close();
        } catch (Exception e) {
        }
        //Apaga imagem temporária da sessão!
        File f = new File(bdyTela.PATH_IMG + this.fileName + ".png");
        if (f.exists()) {
            f.delete();
        }
    }

    @Override
    public void finalize() {
        terminate();
    }

    /**
     * Removes the fingerprint data of the loaded user and hides the button, since nothing is left
     * to clear.
     */
    public void LimparDigital() {

        objdigital.excluir(objnegocio.data.getCodigo());
        objBdyTela.btnLimparDigital.setVisible(false);
    }

    /**
     * Maps each screen label to its log column. In alphanumeric mode the password row reads
     * SENHAMD5; in numeric mode it reads SENHA. Two-password mode adds a PDV row reading SENHA.
     */
    private void carregarListasHistorico() {
        listaCamposUsuario = new LinkedHashMap<>();
        listaCamposUsuario.put("Código", "CODIGO");
        listaCamposUsuario.put("Situação", "SITUACAO");
        listaCamposUsuario.put("Loja", "LOJA");
        listaCamposUsuario.put("Login Admin", "LOGIN");
        listaCamposUsuario.put("Login Pdv",
                "IDENTIFICACAO");
        listaCamposUsuario.put("Nome", "NOME");
        if (objnegocio.isUsaSenhaNaoNumerica()) {
            listaCamposUsuario.put("Senha (codificada)",
                    "SENHAMD5");
        } else {
            listaCamposUsuario.put("Senha (codificada)",
                    "SENHA");
        }
        if (objnegocio.isUsaSenhaNaoNumerica() && !objnegocio.isUsaSenhaPdvNaoNumerica()) {
            listaCamposUsuario.put("Senha Pdv (codificada)", "SENHA");
        }
        listaCamposUsuario.put("Nível Pdv", "NIVEL");
        listaCamposUsuario.put("Tipo Operador",
                "TIPOOPERADOR");
        listaCamposUsuario.put("Emp. Conveniada",
                "EMPRESACONVENIADA");
        listaCamposUsuario.put("Estab. Conveniado",
                "ESTABELECIMENTOCONVENIADO");
        listaCamposUsuario.put("E-mail 1", "EMAIL1");
        listaCamposUsuario.put("E-mail 2", "EMAIL2");
        listaCamposUsuario.put("E-mail 3", "EMAIL3");
        listaCamposUsuario.put("Telefone", "TELEFONE");
        listaCamposUsuario.put("Cód. Integração",
                "CODIGOINTEGRACAO");
        listaCamposUsuario.put("Data Nascimento", "DATANASCTO");
        listaCamposUsuario.put("CPF", "CPF");
        listaCamposUsuario.put("RG", "RG");
        listaCamposUsuario.put("Forçar Gaveta", "FORCAGAVETA");
        listaCamposUsuario.put("Vendedor", "VENDEDOR");
        listaCamposUsuario.put("Tipo Vendedor", "TIPOVENDEDOR");
        listaCamposUsuario.put("Tabela Preço", "TABELAPRECO");
        listaCamposUsuario.put("Comissão", "COMISSAO");
        listaCamposUsuario.put("Perc. Max Desconto", "PERCMAX_DESCONTO");

        // Name maps for the profile and store history grids, read once per Initialize.
        listaPerfisUsuario = objnegocio.getListaPerfis();
        listaLojasUsuario = objnegocio.getListaLojas();
    }

    private void carregarHistorico() {

        // Shows who made the last change to the record.
        objBdyTela.txtHistoricoUsuario.setText(objnegocio.getUltimoResponsavelAlteracao());
        carregarHistoricoUsuario();
        carregarHistoricoPerfilLoja(objBdyTela.dtgHistoricoPermissoes,
                EKeyLanguage.PROFILE.getKey(),
                "LOG_ACESSO_PERFIL_OPER",
                "OPERADOR",
                "PERFIL",
                listaPerfisUsuario,
                false);
        carregarHistoricoPerfilLoja(objBdyTela.dtgHistoricoLojas,
                EKeyLanguage.STORE.getKey(),
                "LOG_ACESSO_OPERADORES_LOJAS",
                "CODIGOOPERADOR",
                "CODIGO",
                listaLojasUsuario, true);

    }

    /**
     * Builds a pivot of LOG_ACESSO_OPERADORES for this user: one row per field, one column per log
     * record with the newest first. A cell whose value differs from the older record in the column
     * to its right is painted red.
     */
    private void carregarHistoricoUsuario() {

        objBdyTela.dtgHistoricoUsuario.clear();
        objBdyTela.dtgHistoricoUsuario.header.addcolumn(EkeyLanguageTelaUsuario.FIELD_HEADER.getKey());
        objBdyTela.dtgHistoricoUsuario.header.selectedcolumn.tag = "CAMPO";

        String sql = "SELECT ";
        for (String campoBase : listaCamposUsuario.values()) {
            sql += campoBase + ",";
        }
        // Cuts the trailing comma; "SELECT CODIGO,NOME," becomes "SELECT CODIGO,NOME".
        sql = sql.substring(0, sql.length() - 1);
        sql += ", LOG_DATA FROM LOG_ACESSO_OPERADORES " +
                " WHERE CODIGO = " + getConexao().toString(objnegocio.data.getCodigo()) +
                " ORDER BY LOG_DATA" + " DESC";

        // A scrollable result set is needed because the code later jumps to afterLast and walks
        // backwards.
        IRecordSet rst = getConexao().getRecordSet(sql, ResultSet.TYPE_SCROLL_INSENSITIVE,
                ResultSet.CONCUR_READ_ONLY, 10);

        // No log rows: one placeholder column instead of date columns.
        if (!rst.next()) { //não possui nenhum histórico
            objBdyTela.dtgHistoricoUsuario.header.addcolumn(EkeyLanguageTelaUsuario.NO_CHANGES_HEADER
                                                                            .getKey());
            objBdyTela.dtgHistoricoUsuario.header.selectedcolumn.tag = "NAO_ALTERADO";
            rst.close();
            return;
        }

        //uma coluna por registro de histórico
        do {
            // Headers follow the DESC order, and each header's tag keeps the raw LOG_DATA text.
            objBdyTela.dtgHistoricoUsuario.header
                    .addcolumn(
                            UtilDate.format(rst.getDate("LOG_DATA"), "dd/MM/yyyy HH:mm:ss")
                    );
            objBdyTela.dtgHistoricoUsuario.header.selectedcolumn.tag = rst.getString("LOG_DATA");
        } while (rst.next());

        // Includes the field column. Example: 3 log rows give 4 columns, with records in indexes 1
        // to 3.
        int qtdColunas = objBdyTela.dtgHistoricoUsuario.header.columns.size();

        for (String campoTela : listaCamposUsuario.keySet()) {
            objBdyTela.dtgHistoricoUsuario.addline();
            objBdyTela.dtgHistoricoUsuario.selectedline.setTag(campoTela);
            objBdyTela.dtgHistoricoUsuario.selectedline.values[0] = campoTela;
        }

        int i, colunaAtual, colunaTotal;
        // Filling starts from the oldest record in the last column and moves left, so each newer
        // cell can be compared with the older value already written beside it. Column 0 holds the
        // labels and is never overwritten.
        colunaAtual = colunaTotal = qtdColunas - 1;
        DataGrid.Line line;
        rst.afterLast();
        while (rst.previous() && colunaAtual > 0) {
            for (i = 0; i < objBdyTela.dtgHistoricoUsuario.lines.size(); i++) {
                line = objBdyTela.dtgHistoricoUsuario.lines.get(i);
                // The line index is used as the field position, so rows must still be in
                // listaCamposUsuario order, which matches the SELECT. Null values show as an empty
                // string.
                line.values[colunaAtual] = java.util.Objects.toString(rst.getString(rst.Fields(line.index).nome), "");
                // The last column has no older neighbour and is never marked. Example: NOME "Ana"
                // in column 2 and "Ane" in column 3 turns column 2 red.
                if (colunaAtual < colunaTotal &&
                        !(line.values[colunaAtual].equalsIgnoreCase(line.values[colunaAtual + 1]))) {
                    line.styles[colunaAtual] = "background-color:red; color:white;";
                    line.toolTip[colunaAtual] = "Houve alteração em relação ao registro anterior!";
                }
            }
            colunaAtual--;
        }
        rst.close();
        // Rows are sorted by label only after filling, because the fill relies on line index
        // order.
        objBdyTela.dtgHistoricoUsuario.Sort(0, 1); //Ordena crescentemente por campo
    }

    /**
     * Builds a grid with one row per known profile or store and one column per distinct inclusion
     * time, newest first. A cell shows the code when that code appears in the lot assigned to that
     * column. The loja flag adds the formatted store code to the row label.
     */
    private void carregarHistoricoPerfilLoja(DataGrid dtgHistorico,
                                             String colunaPrincipal, String tabelaLog,
                                             String colunaUsuario, String colunaHistorico,
                                             LinkedHashMap<Integer, String> listaDados, boolean loja) {

        dtgHistorico.clear();
        dtgHistorico.header.addcolumn(colunaPrincipal);
        dtgHistorico.header.selectedcolumn.tag = colunaPrincipal;

        String sql = "SELECT " + colunaUsuario + "," + colunaHistorico + ", DATAINCLUSAO, LOTE_ID" +
                " FROM " + tabelaLog + " WHERE " + colunaUsuario + " = " +
                getConexao().toString(objnegocio.data.getCodigo()) +
                " ORDER BY DATAINCLUSAO DESC";

        // A scrollable result set is required because the rows are read twice, rewinding with
        // beforeFirst.
        IRecordSet rst = getConexao().getRecordSet(sql,
                ResultSet.TYPE_SCROLL_SENSITIVE,
                ResultSet.CONCUR_READ_ONLY);

        if (!rst.next()) { //não possui nenhum histórico
            dtgHistorico.header.addcolumn(EkeyLanguageTelaUsuario.NO_CHANGES_HEADER.getKey());
            dtgHistorico.header.selectedcolumn.tag = "NAO_ALTERADO";
            rst.close();
            return;
        }
        // The first row is the newest because of the DESC sort; its LOTE_ID starts both counters.
        int loteMax, loteIdAtual, qtdColunas;
        //Lote máximo
        loteIdAtual = loteMax = rst.getInt("LOTE_ID");
        qtdColunas = 1;
        // Starting from the current time lets the first record open a column whenever its date
        // differs from now.
        Date dataAnterior = UtilDate.now();
        do {
            if (UtilDate.comparaDatas(rst.getDate("DATAINCLUSAO"), dataAnterior) != 0) {
                dataAnterior = rst.getDate("DATAINCLUSAO");
                dtgHistorico.header
                        .addcolumn(
                                UtilDate.format(dataAnterior, "dd/MM/yyyy HH:mm:ss"),
                                2);
                // The tag is the lot id tracked so far, set before this row's lot change is
                // counted below.
                dtgHistorico.header.selectedcolumn.tag = String.valueOf(loteIdAtual);
            }
            // Counting stops after 10 distinct lots. Example: lots 9, 9, 8 count 2 lots, and a
            // tenth new lot ends the loop.
            if (rst.getInt("LOTE_ID") != loteIdAtual) {
                loteIdAtual = rst.getInt("LOTE_ID");
                qtdColunas++;
            }
        } while (rst.next() && qtdColunas < 10);

        // Rows come from the name map, so codes in the log that are not in the map get no row.
        for (int codigo : listaDados.keySet()) {
            dtgHistorico.addline(); //Já está deletado o grid
            dtgHistorico.selectedline.setTag(String.valueOf(codigo));
            dtgHistorico.selectedline.values[0] = listaDados.get(codigo);
            //Se for loja, exibe o código formatado antes do nome
            if (loja) {
                dtgHistorico.selectedline.values[0] = Funcoes.format(codigo, "0000") +
                        " - " + listaDados.get(codigo);
            }
        }

        // Second pass: colunaAtual moves one column right each time a matched row's LOTE_ID
        // differs from the previous one. Example: lot 9 with codes 1 and 2, then lot 8 with code
        // 1, gives column 1 = 1 and 2, and column 2 = 1.
        int colunaAtual = 1;
        int colunaMax = dtgHistorico.header.columns.size() - 1;
        int codigo;
        int loteIdAnterior = loteMax;
        rst.beforeFirst();
        //Pois como está ordenado, então começará pela mais recente
        while (rst.next() && colunaAtual <= colunaMax) {
            codigo = rst.getInt(colunaHistorico);
            for (DataGrid.Line line : dtgHistorico.lines) {
                if (Integer.parseInt(line.getTag()) == codigo) {
                    // A lot change is only noticed on a row whose code has a grid line.
                    if (rst.getInt("LOTE_ID") != loteIdAnterior) {
                        loteIdAnterior = rst.getInt("LOTE_ID");
                        // The break leaves the inner loop, and the while condition then stops the
                        // outer loop.
                        if (++colunaAtual > colunaMax) {
                            break;
                        }
                    }
                    line.values[colunaAtual] = String.valueOf(codigo);
                }
            }
        }
        rst.close();
    }

    public void salvarImagem() {
    }

    //Carrega a imagem visualmente
    public void atualizarImagem() {

        // No picture has been received for this screen yet.
        if (fileName == null) {
            return;
        }
        // A file whose name ends in _prehandler is a pending picture. It replaces the shown file
        // of the same name without that suffix; for example abc_prehandler.png becomes abc.png.
        File f = new File(bdyTela.PATH_IMG + fileName + ".png");
        File fileViewed = new File(bdyTela.PATH_IMG + fileName.replace("_prehandler", "") + ".png");

        if (f.exists()) {
            if (fileViewed.exists()) {
                fileViewed.delete();
            }
            f.renameTo(fileViewed);
        }

        // The picture is shown whenever the final file exists, even when no pending file arrived
        // this time.
        if (fileViewed.exists()) {
            this.imageLoaded = true;
            objBdyTela.imgUser.setContext(null);
            objBdyTela.imgUser.setImagem("temp/" + fileName.replace("_prehandler", "") + ".png");
        }
    }

    /**
     * Shows the five separate PDV password controls; Initialize calls it only in two-password
     * mode.
     */
    public void ativarSenhaPdv() {

        objBdyTela.lblSenhaPdv.setVisible(true);
        objBdyTela.txtSenhaPdv.setVisible(true);
        objBdyTela.lblDataSenhaPdv.setVisible(true);
        objBdyTela.lblSenhaPdvConf.setVisible(true);
        objBdyTela.txtSenhaPdvConf.setVisible(true);
    }

    /**
     * Hides the same five controls; Initialize calls it first so the default is hidden.
     */
    public void desativarSenhaPdv() {

        objBdyTela.lblSenhaPdv.setVisible(false);
        objBdyTela.txtSenhaPdv.setVisible(false);
        objBdyTela.lblDataSenhaPdv.setVisible(false);
        objBdyTela.lblSenhaPdvConf.setVisible(false);
        objBdyTela.txtSenhaPdvConf.setVisible(false);
    }


}
