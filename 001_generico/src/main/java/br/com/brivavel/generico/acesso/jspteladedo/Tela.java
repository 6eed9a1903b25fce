/*
 * Controls the biometric registration screen: it shows the BdyTela form and a message box in one
 * folder, routes keys and buttons to server actions, loads finger records 1 to 10 into the form
 * and writes them back on save. One Dedo object is shared by every step; editar loads each code
 * into its data and copies the fields out, while salvarDedo fills that same data per code and
 * saves. initialize must run before salvar or editar, because it creates that object from
 * getConexao().
 */
package br.com.brivavel.generico.acesso.jspteladedo;

import br.com.maxicode.html.ComboBox;
import br.com.maxicode.html.Folder;
import br.com.maxicode.html.TextBox;
import br.com.brivavel.generico.acesso.dedo.Dedo;
import br.com.brivavel.generico.forms.frmMsgBox;

/**
 * Folder whose first item is the form and second the message box; Show(0) opens on the form and
 * each save switches to the message box.
 */
public class Tela extends Folder {

    private BdyTela tela = new BdyTela();
    private frmMsgBox msgBox = new frmMsgBox();
    /**
     * Null until initialize; its data holds one record at a time, so every load or save overwrites
     * what the previous code left.
     */
    private Dedo objNegocio ;

    /**
     * Copies the form header title to the folder, then the folder title to the message box header,
     * so both show the same caption.
     */
    public Tela() {
        setTitle( tela.header.getTitle());
        msgBox.header.setTitle( getTitle());

        additem(tela);
        additem(msgBox);
        Show(0);
        setarEventos();
    }


    /**
     * Esc and the exit menu item both call the server action "encerrar"; Enter and the save button
     * both call "salvar", so keyboard and mouse reach the same method.
     */
    private void setarEventos() {
        tela.pressEsc.setServer("encerrar");
        tela.itmEncerrar.onclick.setServer("encerrar");

        tela.pressEnter.setServer("salvar");
        tela.btnSalvar.onclick.setServer("salvar");
    }

    public void initialize() {
        objNegocio = new Dedo(getConexao());
        objNegocio.data.setEdicao(); 
        editar(); 
    }

    public void salvar() {
         // One save per finger, each with its own message; the first failure stops the rest.
         objNegocio.getErros().inicializar();
         // Each selector value is "0" or "1" as set in BdyTela, so parseInt yields status 0 or 1;
         // the text box content goes in unchanged as the description.
         salvarDedo( 1L, tela.txtDedo1.getText(), Integer.parseInt(tela.cmbSitDedo1.getValue() ));
         salvarDedo( 2L, tela.txtDedo2.getText(), Integer.parseInt(tela.cmbSitDedo2.getValue() ));
         salvarDedo( 3L, tela.txtDedo3.getText(), Integer.parseInt(tela.cmbSitDedo3.getValue() ));
         salvarDedo( 4L, tela.txtDedo4.getText(), Integer.parseInt(tela.cmbSitDedo4.getValue() ));
         salvarDedo( 5L, tela.txtDedo5.getText(), Integer.parseInt(tela.cmbSitDedo5.getValue() ));
         salvarDedo( 6L, tela.txtDedo6.getText(), Integer.parseInt(tela.cmbSitDedo6.getValue() ));
         salvarDedo( 7L, tela.txtDedo7.getText(), Integer.parseInt(tela.cmbSitDedo7.getValue() ));
         salvarDedo( 8L, tela.txtDedo8.getText(), Integer.parseInt(tela.cmbSitDedo8.getValue() ));
         salvarDedo( 9L, tela.txtDedo9.getText(), Integer.parseInt(tela.cmbSitDedo9.getValue() ));
         salvarDedo( 10L, tela.txtDedo10.getText(), Integer.parseInt(tela.cmbSitDedo10.getValue() ));
    }

     /**
      * Saves one finger: code Dedo, description Nome, status Sit. It skips entirely if an earlier
      * finger left an error, switches data to inclusion mode and fills it, then saves. The message
      * box shows the error list or a success text; for example, saving finger 3 when code 3
      * already exists shows "Atualizado com Sucesso!".
      */
     public void salvarDedo(long Dedo, String Nome, int Sit) {

        if (objNegocio.getErros().getErro()) {
            return;
        }
        objNegocio.data.setInclusao();

         objNegocio.data.setCodigo(Dedo);
         objNegocio.data.setDescricao( Nome);
         objNegocio.data.setSituacao(Sit);
        // Read before salvar() so the message reflects whether the code was present before this
        // save.
        boolean inclusao = !objNegocio.existe();
        objNegocio.salvar();

        if (objNegocio.getErros().getErro()) {
            msgBox.Mensagem(objNegocio.getErros());

        } else {
            if (inclusao) {
                msgBox.Mensagem("Cadastrado com Sucesso!");
            } else {
                msgBox.Mensagem("Atualizado com Sucesso!");
            }
        }
        Show(msgBox);
    }


    /**
     * Loads codes 1 to 10 one at a time; each editar call replaces objNegocio.data, so editarDedo
     * must run right after it, before the next code is loaded.
     */
    public void editar() {
        objNegocio.data.setEdicao(); 

    objNegocio.editar(1L);
    editarDedo( tela.txtDedo1, tela.cmbSitDedo1);

    objNegocio.editar(2L);
    editarDedo( tela.txtDedo2, tela.cmbSitDedo2);

    objNegocio.editar(3L);
    editarDedo( tela.txtDedo3, tela.cmbSitDedo3);

    objNegocio.editar(4L);
    editarDedo( tela.txtDedo4, tela.cmbSitDedo4);

    objNegocio.editar(5L);
    editarDedo( tela.txtDedo5, tela.cmbSitDedo5);

    objNegocio.editar(6L);
    editarDedo( tela.txtDedo6, tela.cmbSitDedo6);

    objNegocio.editar(7L);
    editarDedo( tela.txtDedo7, tela.cmbSitDedo7);

    objNegocio.editar(8L);
    editarDedo( tela.txtDedo8, tela.cmbSitDedo8);

    objNegocio.editar(9L);
    editarDedo( tela.txtDedo9, tela.cmbSitDedo9);

    objNegocio.editar(10L);
    editarDedo( tela.txtDedo10, tela.cmbSitDedo10);

        
    }

    /**
     * Copies the currently loaded record's description into the given text box and selects the
     * status option by the record's situation value.
     */
    public void editarDedo(TextBox txtDedo, ComboBox cmbSit  ) {
        txtDedo.setText(objNegocio.data.getDescricao());
        cmbSit.selectValue( objNegocio.data.getSituacao());
    }


}
