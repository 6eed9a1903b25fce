/*
 * Lets the logged-in user change their own login password, or instead a separate numeric PDV
 * password, and optionally their language. The constructor assembles the folder from the body and
 * the message box. initialize reads system parameters to pick numeric or alphanumeric rules, then
 * wires events and the validator. editar loads the user and fills the fields through carregarTela.
 * Salvar runs criticar for empty or badly formatted fields, falls back to a language-only save
 * when both new-password fields are empty, and otherwise checks the current password, the
 * confirmation and the change before saving through Usuario. Most checks branch on chkAltSenhaPdv,
 * which selects the active password block.
 */
package br.com.brivavel.generico.acesso.alteracaosenha;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.core.Erros;
import br.com.maxicode.html.Folder;
import br.com.maxicode.html.TextBox;
import br.com.maxicode.html.Validator;
import br.com.maxicode.util.Funcoes;
import br.com.maxicode.util.Language;
import br.com.maxicode.util.LanguageDAO;
import br.com.brivavel.generico.acesso.Usuario;
import br.com.brivavel.generico.conexao.Application;
import br.com.brivavel.generico.forms.frmMsgBox;

import java.util.ArrayList;

public class Tela extends Folder {

    /**
     * Static, so it is shared by every instance in the JVM; initialize sets it to false on first
     * use, so the parameter summary below prints once per process.
     */
    public static boolean primeiravez = true;

    private Erros objErro;
    public bdyTela objBdyTela = new bdyTela();
    public frmMsgBox objmsgbox = new frmMsgBox();
    public Usuario objnegocio;

    /**
     * Set to true by criticar when both the new and confirmation fields of the active block are
     * empty. Salvar resets it before calling criticar and reads it afterwards to switch to a
     * language-only save.
     */
    private boolean saveOnlyLanguage = false;

    private LanguageDAO languageDAO;

    /**
     * Snapshots of the stored password values, taken in carregarTela. Salvar compares the typed
     * current password against them, so editar must run before Salvar.
     */
    private String senhaatual = "";
    private String senhamd5atual = "";

    public Tela() {
        super();
        super.setTitle(objBdyTela.header.getTitle());  // Titulo da tela
        super.additem(objBdyTela);
        super.additem(objmsgbox);
        objErro = new Erros();
        super.Show(0);
        // Uses the application's main connection, not the connection set on this screen, for the
        // language lookups.
        languageDAO = new LanguageDAO(Application.getInstance().getConexaoPrincipal());
    }

    /**
     * Standalone check: loads the configuration, sets user 1 on the main connection and prints
     * whether permission 9 is granted, without opening the screen.
     */
    public static void main(String[] args) {
        Application.ArquivoConf = "VM_VisualStore_Adm.conf";
        Application.initialize();
        Conexao con = Application.getInstance().getConexaoPrincipal();
        con.setUsuario(1);
        System.out.println("UserId: 1 ['usuario.exemplo']");
        System.out.println("PermissionId: 9 ['change language']");
        System.out.println("canChangeLanguage: " + con.permissao(9L));
    }

    public void initialize() {
        // Bound to the screen connection and the current user id. editar and carregarTela both
        // read objnegocio, so initialize has to run first.
        objnegocio = new Usuario(super.getConexao(), getConexao().getUsuario());
        objnegocio.setClientInfo(getClientInfo());
        objBdyTela.txtCodigo.setEnabled(false);

        objmsgbox.header.setTitle(objBdyTela.header.getTitle());
        objmsgbox.setConexao(objnegocio.getConexao());

        boolean usaSenhaNaoNumerica = false; //define a senha login 
        try {
            // Defaults to "NAO" when the parameter is absent; if reading it throws, the value
            // already held by Usuario is kept.
            usaSenhaNaoNumerica = Funcoes.getParametro("GERAL.SENHA_ALFANUMERICA", "NAO").equalsIgnoreCase("SIM");
        } catch (Exception ex) {

            usaSenhaNaoNumerica = objnegocio.isUsaSenhaNaoNumerica();
        }
        objnegocio.setUsaSenhaNaoNumerica(usaSenhaNaoNumerica);

        boolean usaSenhaPdvNaoNumerica = false;  //define a senha pdv
        try {
            // No default here, and any value containing "S" (for example "SIM" or "S") enables it.
            // An exception falls back to Usuario's current setting.
            usaSenhaPdvNaoNumerica = Funcoes.getParametro("GERAL.SENHAPDV_ALFANUMERICA").toUpperCase().contains("S");
        } catch (Exception ex) {
            usaSenhaPdvNaoNumerica = objnegocio.isUsaSenhaPdvNaoNumerica();
        }
        objnegocio.setUsaSenhaPdvNaoNumerica(usaSenhaPdvNaoNumerica);

        // The PDV block starts hidden and is shown again only when login passwords are
        // alphanumeric and PDV passwords are not.
        desativarSenhaPdv();

        if (usaSenhaNaoNumerica) {

            // The 12-character limit applies to the three login fields only in alphanumeric mode.
            objBdyTela.txtSenha.setMaxLength("12");
            objBdyTela.txtSenhaNova.setMaxLength("12");
            objBdyTela.txtSenhaConf.setMaxLength("12");
            System.out.println("GERAL.SENHA_ALFANUMERICA=SIM");

            if (!usaSenhaPdvNaoNumerica) {
                System.out.println("GERAL.SENHAPDV_ALFANUMERICA=NAO");
                ativarSenhaPdv();
                // Applies the enabled/disabled state for the checkbox's initial value and rebuilds
                // the validator to match.
                alteraSenhaPdv();
            } else {
                System.out.println("GERAL.SENHAPDV_ALFANUMERICA=SIM");
            }

        } else {
            System.out.println("GERAL.SENHA_ALFANUMERICA=NAO");

        }

        try {
            // Any exception, including a missing parameter, turns the unique-CPF rule off.
            objnegocio.setUsaCPFUnico(br.com.maxicode.util.Funcoes.getParametro("GERAL.CPFUNICOPORUSUARIO").toUpperCase().contains("S"));
        } catch (Exception e) {
            objnegocio.setUsaCPFUnico(false);
        }

        if (primeiravez) {

            primeiravez = false;

            if (usaSenhaNaoNumerica) {
                System.out.println("GERAL.SENHA_ALFANUMERICA=SIM");
            } else {
                System.out.println("GERAL.SENHA_ALFANUMERICA=NAO");
            }

            if (objnegocio.isUsaCPFUnico()) {
                System.out.println("GERAL.CPFUNICOPORUSUARIO=SIM");
            } else {
                System.out.println("GERAL.CPFUNICOPORUSUARIO=NAO");
            }
        }

        // Runs last because defineValidator reads the alphanumeric flag set above and the checkbox
        // state.
        defineEvents();
        defineValidator();
    }

    private void carregarTela() {
        objBdyTela.txtCodigo.setText(String.valueOf(objnegocio.data.getCodigo()));
        objBdyTela.txtLogin.setText(objnegocio.data.getLogin());
        objBdyTela.txtNome.setText(objnegocio.data.getNome());
        objBdyTela.txtSenha.setText("");
        objBdyTela.txtSenhaNova.setText("");
        objBdyTela.txtSenhaConf.setText("");

        objBdyTela.txtSenhaPdv.setText("");
        objBdyTela.txtSenhaNovaPdv.setText("");
        objBdyTela.txtSenhaConfPdv.setText("");

        senhaatual = objnegocio.data.getSenha();
        senhamd5atual = objnegocio.data.getSenhamd5();

        objBdyTela.txtCodigo.setEnabled(false);
        objBdyTela.txtLogin.setEnabled(false);
        objBdyTela.txtNome.setEnabled(false);

        populateCmbLanguage();

        // The selector is shown only when there is more than one active language. With one or none
        // there is nothing to choose, so the label and combo are hidden.
        if (languageDAO.findLanguagesIsActive().size() > 1) {
            objBdyTela.lblLanguage.setVisible(true);
            objBdyTela.cmbLanguage.setVisible(true);
        } else {
            objBdyTela.lblLanguage.setVisible(false);
            objBdyTela.cmbLanguage.setVisible(false);
        }
    }

    private void populateCmbLanguage() {
        objBdyTela.cmbLanguage.clear();
        for (Language language : languageDAO.findLanguagesIsActive()) {
            objBdyTela.cmbLanguage.additem(String.valueOf(language.getId()), language.getName());
        }
        // Preselects the stored language; changeUserLanguage compares the submitted value against
        // this same stored id.
        objBdyTela.cmbLanguage.selectValue(objnegocio.data.getLanguageId());
    }

    /**
     * Rules by case: alphanumeric mode with the PDV box checked requires numbers in the PDV
     * fields; alphanumeric mode unchecked only requires the login fields to be filled; numeric
     * mode requires numbers in the login fields whatever the checkbox shows. Called from
     * initialize and alteraSenhaPdv, each call adding a validator named "validar".
     */
    private void defineValidator() {

        Validator validator = new Validator("validar");

        if (objnegocio.isUsaSenhaNaoNumerica()) {
            if (objBdyTela.chkAltSenhaPdv.isChecked()) {

                validator.addIsNumber(objBdyTela.txtSenhaPdv, objBdyTela.lblSenhaPdv.getText());
                validator.addIsNumber(objBdyTela.txtSenhaNovaPdv, objBdyTela.lblSenhaNovaPdv.getText());
                validator.addIsNumber(objBdyTela.txtSenhaConfPdv, objBdyTela.lblSenhaConfPdv.getText());

            } else {
                validator.addIsFilled(objBdyTela.txtSenha, objBdyTela.lblSenha.getText());
                validator.addIsFilled(objBdyTela.txtSenhaNova, objBdyTela.lblSenhaNova.getText());
                validator.addIsFilled(objBdyTela.txtSenhaConf, objBdyTela.lblSenhaConf.getText());
            }
        } else {
            validator.addIsNumber(objBdyTela.txtSenha, objBdyTela.lblSenha.getText());
            validator.addIsNumber(objBdyTela.txtSenhaNova, objBdyTela.lblSenhaNova.getText());
            validator.addIsNumber(objBdyTela.txtSenhaConf, objBdyTela.lblSenhaConf.getText());
        }

        objBdyTela.addvalidator(validator);
    }

    /**
     * *********************************** definir eventos
     * ************************************
     */
    private void defineEvents() {
        objBdyTela.setScriptFooter(true);

        // Enter and the Salvar button both post to the server method Salvar after a confirmation
        // prompt. Enter also runs the client function validar() produced by the validator named in
        // defineValidator.
        objBdyTela.pressEnter.setServerConfirm("Confirmar gravação?");
        objBdyTela.pressEnter.setServer("Salvar");
        objBdyTela.pressEnter.setClient("validar()");

        objBdyTela.pressEsc.setServer("Encerrar");

        objBdyTela.itmEncerrar.onclick.setServer("Encerrar");
        objBdyTela.btnSalvar.onclick.setServerConfirm("Confirmar gravação?");
        objBdyTela.btnSalvar.onclick.setServer("Salvar");

        // Each toggle of the checkbox posts to alteraSenhaPdv, which switches the active block.
        objBdyTela.chkAltSenhaPdv.onclick.setServer("alteraSenhaPdv");
    }

    public void editar() {
        // With no argument, edits the user logged into the connection.
        editar(getUsuario());
    }

    public void editar(long codigo) {

        // On a load error, the message box's OK button runs Encerrar and the screen is closed,
        // skipping carregarTela.
        objnegocio.editar(codigo);
        if (objnegocio.data.erros.getErro()) {
            objmsgbox.Mensagem(objnegocio.data.erros);
            objmsgbox.cmdOK.onclick.setServer("Encerrar");
            Show(objmsgbox);
            this.setClose();
            return;
        }
        carregarTela();
    }

    private void changeUserLanguage() {
        // The combo values are the language ids written with String.valueOf in
        // populateCmbLanguage, so they parse back to int. Example: a user on language 1 who picks
        // 2 triggers saveLanguage(user, 2), while picking 1 again does nothing and shows no
        // message.
        int languageId = Integer.parseInt(objBdyTela.cmbLanguage.getValue());
        if (objnegocio.data.getLanguageId() != languageId) {
            Erros erros = objnegocio.saveLanguage(getUsuario(), languageId);
            if (erros.getErro()) {
                objmsgbox.Mensagem(erros.getMensagem());
                // On failure the combo reverts to the stored language, so the screen does not show
                // a choice that was not saved.
                objBdyTela.cmbLanguage.selectValue(objnegocio.data.getLanguageId());
                Show(objmsgbox);
            } else {
                objmsgbox.Mensagem("Idioma alterado com sucesso.");
                Show(objmsgbox);
            }
        }
    }

    public void Salvar() {
        saveOnlyLanguage = false;
        // criticar returns true on the first failing field, and its message is taken from objErro.
        if (criticar()) {
            objmsgbox.Mensagem(objErro.getMensagem());
            Show(objmsgbox);
            return;
        }

        // When both new-password fields are empty, all password checks are skipped, including the
        // current-password check, and only the language is handled.
        if (saveOnlyLanguage) {
            changeUserLanguage();
            return;
        }
        Erros objerro = new Erros();
        objerro.inicializar();
        // Current-password check. In alphanumeric mode with PDV checked, the typed PDV integer is
        // compared with senha. In alphanumeric mode unchecked, the MD5 of the typed text is
        // compared with senhamd5. In numeric mode the text must be an integer equal to senha.
        if (objnegocio.isUsaSenhaNaoNumerica()) {
            if (objBdyTela.chkAltSenhaPdv.isChecked()) {
                if (objBdyTela.txtSenhaPdv.getInteger() != Integer.valueOf(senhaatual)) {
                    objerro.gerarErro("Senha pdv atual inválida.");
                }
            } else {
                if (!br.com.maxicode.util.Funcoes.getMd5(objBdyTela.txtSenha.getText()).equals(senhamd5atual)) {
                    objerro.gerarErro("Senha atual inválida.");

                }

            }
        } else if (!objBdyTela.txtSenha.isInteger()) {
            objerro.gerarErro("Senha atual inválida.");
        } else {
            if (objBdyTela.txtSenha.getInteger() != Integer.valueOf(senhaatual)) {
                objerro.gerarErro("Senha atual inválida.");
            }
        }

        // New and confirmation values are compared after trim, so "abc " and "abc" match. Then
        // alterouSenha or alterouSenhaPdv must return true, otherwise the "must differ from
        // current" error is added.
        if (objBdyTela.chkAltSenhaPdv.isChecked()) {

            if (!objBdyTela.txtSenhaNovaPdv.getText().trim().equals(objBdyTela.txtSenhaConfPdv.getText().trim())) {
                objerro.gerarErro("Senhas pdv informadas são diferentes.");

            } else if (!objnegocio.alterouSenhaPdv(objBdyTela.txtSenhaNovaPdv.getText())) {
                objerro.gerarErro("Nova senha pdv deve ser diferente da senha atual.");

            }

        } else if (!objBdyTela.txtSenhaNova.getText().trim().equals(objBdyTela.txtSenhaConf.getText().trim())) {
            objerro.gerarErro("Senhas informadas são diferentes.");

        } else if (!objnegocio.alterouSenha(objBdyTela.txtSenhaNova.getText())) {
            objerro.gerarErro("Nova senha deve ser diferente da senha atual.");
        }

        // Errors accumulate in objerro and are shown together, and focus returns to the
        // current-password field of the active block.
        if (objerro.getErro()) {
            if (objBdyTela.chkAltSenhaPdv.isChecked()) {
                objBdyTela.setFoco(objBdyTela.txtSenhaPdv.getFocusName());
            } else {
                objBdyTela.setFoco(objBdyTela.txtSenha.getFocusName());
            }
            objmsgbox.Mensagem(objerro);
            Show(objmsgbox);
        } else {
            //GRAVAR OBJETO COM NOVA SENHA
            if (objnegocio.isUsaSenhaNaoNumerica()) {
                if (objBdyTela.chkAltSenhaPdv.isChecked()) {
                    objnegocio.setAlterouSenhaPDV(true);
                    objnegocio.data.setSenha(objBdyTela.txtSenhaNovaPdv.getText());
                } else {
                    objnegocio.setAlterouSenhaMD5(true);
                    objnegocio.data.setSenhamd5(objBdyTela.txtSenhaNova.getText());
                }
            } else {
                objnegocio.data.setSenha(objBdyTela.txtSenhaNova.getText());
            }
            // Marks the save as a password change for Usuario.salvar; errors from the save come
            // back in data.erros.
            objnegocio.alteracaoSenha = true;
            objnegocio.salvar();

            if (objnegocio.data.erros.getErro()) {
                objmsgbox.Mensagem(objnegocio.data.erros);
                Show(objmsgbox);
            } else {
                if (objBdyTela.chkAltSenhaPdv.isChecked()) {
                    objmsgbox.Mensagem("Senha pdv alterada com sucesso.");
                } else {
                    objmsgbox.Mensagem("Senha alterada com sucesso.");
                }

                Show(objmsgbox);

                // After a successful save, closing the message box runs Encerrar and ends the
                // screen.
                objmsgbox.setEvents("Encerrar");

            }
        }

    }

    private boolean criticar() {
        // Both lists are built, but only the one for the active block, chosen by the checkbox, is
        // validated.
        ArrayList<TextBox> txtBoxArray = getTxtBoxArrayList();
        ArrayList<TextBox> txtBoxArrayPdv = getTxtBoxArrayListPdv();

        //verifica campos vazios
        boolean retorno = false;
        if (objBdyTela.chkAltSenhaPdv.isChecked()) {
            if (objBdyTela.txtSenhaConfPdv.getText().isEmpty() && objBdyTela.txtSenhaNovaPdv.getText().isEmpty()) {
                saveOnlyLanguage = true;
                retorno = false;
            } else {
                retorno = validarSenhaNumerica(txtBoxArrayPdv);
            }
        } else {
            if (objBdyTela.txtSenhaConf.getText().isEmpty() && objBdyTela.txtSenhaNova.getText().isEmpty()) {
                saveOnlyLanguage = true;
                retorno = false;
            } else if (objnegocio.isUsaSenhaNaoNumerica()) {
                retorno = validarSenhaNaoNumerica(txtBoxArray);
            } else {
                retorno = validarSenhaNumerica(txtBoxArray);
            }
        }
        return retorno;
    }

    /**
     * Each field must parse to an integer of at least 1. A value such as "0" reports that the
     * field is empty, while text that fails to parse, such as "ab", reports that only digits are
     * allowed. Stops at the first failing field.
     */
    private boolean validarSenhaNumerica(ArrayList<TextBox> txtBoxArray) {
        for (TextBox txtBox : txtBoxArray) {
            try {
                if (!(txtBox.getInteger() >= 1)) {
                    objErro.gerarErro("Campo " + txtBox.getName() + " não pode estar vazio!");
                    return true;
                }
            } catch (Exception e) {
                objErro.gerarErro("Senha informada deve conter apenas números");
                return true;
            }
        }
        return false;
    }

    /**
     * Only checks that each field has at least one character; content is not restricted.
     */
    private boolean validarSenhaNaoNumerica(ArrayList<TextBox> txtBoxArray) {
        for (TextBox txtBox : txtBoxArray) {
            if (txtBox.getText().length() < 1) {

                objErro.gerarErro("Campo " + txtBox.getName() + " não pode estar vazio!");
                return true;
            }
        }
        return false;
    }

    private ArrayList<TextBox> getTxtBoxArrayList() {

        // The order is current, confirmation, new, so the first failing field in that order is the
        // one named in the error.
        ArrayList<TextBox> txtBoxArray = new ArrayList<>();
        txtBoxArray.add(objBdyTela.txtSenha);
        txtBoxArray.add(objBdyTela.txtSenhaConf);
        txtBoxArray.add(objBdyTela.txtSenhaNova);

        return txtBoxArray;

    }

    private ArrayList<TextBox> getTxtBoxArrayListPdv() {

        ArrayList<TextBox> txtBoxArrayPdv = new ArrayList<>();
        txtBoxArrayPdv.add(objBdyTela.txtSenhaPdv);
        txtBoxArrayPdv.add(objBdyTela.txtSenhaConfPdv);
        txtBoxArrayPdv.add(objBdyTela.txtSenhaNovaPdv);

        return txtBoxArrayPdv;

    }

    @Override
    public void finalize() {
        // Calls terminate when the object is finalized.
        this.terminate();
    }

    /**
     * Shows the PDV label, checkbox and three PDV fields. initialize calls it only for
     * alphanumeric login with numeric PDV.
     */
    public void ativarSenhaPdv() {

        objBdyTela.lblAltSenhaPdv.setVisible(true);
        objBdyTela.chkAltSenhaPdv.setVisible(true);

        objBdyTela.lblSenhaPdv.setVisible(true);
        objBdyTela.txtSenhaPdv.setVisible(true);

        objBdyTela.lblSenhaConfPdv.setVisible(true);
        objBdyTela.txtSenhaConfPdv.setVisible(true);

        objBdyTela.lblSenhaNovaPdv.setVisible(true);
        objBdyTela.txtSenhaNovaPdv.setVisible(true);

    }

    public void desativarSenhaPdv() {
        objBdyTela.lblAltSenhaPdv.setVisible(false);
        objBdyTela.chkAltSenhaPdv.setVisible(false);

        objBdyTela.lblSenhaPdv.setVisible(false);
        objBdyTela.txtSenhaPdv.setVisible(false);

        objBdyTela.lblSenhaConfPdv.setVisible(false);
        objBdyTela.txtSenhaConfPdv.setVisible(false);

        objBdyTela.lblSenhaNovaPdv.setVisible(false);
        objBdyTela.txtSenhaNovaPdv.setVisible(false);

    }

    public void habilitarSenha() {
        objBdyTela.txtSenha.setEnabled(true);
        objBdyTela.txtSenhaConf.setEnabled(true);
        objBdyTela.txtSenhaNova.setEnabled(true);
        // Puts the cursor in the current-password field once the block is enabled.
        objBdyTela.setFoco(objBdyTela.txtSenha.getFocusName());
    }

    public void desabilitarSenha() {
        // Clears the fields before disabling them, so no typed values remain in the inactive
        // block.
        objBdyTela.txtSenha.setText("");
        objBdyTela.txtSenhaNova.setText("");
        objBdyTela.txtSenhaConf.setText("");
        objBdyTela.txtSenha.setEnabled(false);
        objBdyTela.txtSenhaConf.setEnabled(false);
        objBdyTela.txtSenhaNova.setEnabled(false);
    }

    public void habilitarSenhaPdv() {
        objBdyTela.txtSenhaPdv.setEnabled(true);
        objBdyTela.txtSenhaConfPdv.setEnabled(true);
        objBdyTela.txtSenhaNovaPdv.setEnabled(true);
        objBdyTela.setFoco(objBdyTela.txtSenhaPdv.getFocusName());
    }

    public void desabilitarSenhaPdv() {
        // Same clearing for the PDV block, so leaving PDV mode does not keep old PDV input.
        objBdyTela.txtSenhaPdv.setText("");
        objBdyTela.txtSenhaNovaPdv.setText("");
        objBdyTela.txtSenhaConfPdv.setText("");
        objBdyTela.txtSenhaPdv.setEnabled(false);
        objBdyTela.txtSenhaConfPdv.setEnabled(false);
        objBdyTela.txtSenhaNovaPdv.setEnabled(false);
    }

    public void alteraSenhaPdv() {

        // Checked enables only the PDV block and unchecked only the login block. The validator is
        // then rebuilt so the client-side rules follow the active block.
        if (objBdyTela.chkAltSenhaPdv.isChecked()) {
            desabilitarSenha();
            habilitarSenhaPdv();
        } else {
            habilitarSenha();
            desabilitarSenhaPdv();
        }
        defineValidator();
    }

}
