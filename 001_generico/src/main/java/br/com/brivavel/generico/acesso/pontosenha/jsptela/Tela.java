/*
 * Controls the record-edit screen, holding the BdyTela body and a message box in one folder.
 * editar takes the id from the request parameter, loads it through the PontoSenha object and
 * copies its data into the fields. salvar writes back only the edited parameter text. initialize
 * must run before editar or salvar, because it creates that object from the connection. Errors
 * come from the object's error holder and are shown in the message box.
 */
package br.com.brivavel.generico.acesso.pontosenha.jsptela;

import br.com.maxicode.html.Folder;
import br.com.maxicode.html.Validator;
import br.com.maxicode.util.Funcoes;
import br.com.brivavel.generico.acesso.pontosenha.PontoSenha;
import br.com.brivavel.generico.acesso.pontosenha.PontoSenhaData;
import br.com.brivavel.generico.forms.frmMsgBox;

public class Tela extends Folder
{
	private BdyTela tela;
	private PontoSenha objNegocio;
	private frmMsgBox msgBox;

	public Tela()
	{
		tela = new BdyTela();
		msgBox = new frmMsgBox();
		setTitle(tela.header.getTitle());

		msgBox.header.setTitle(getTitle());
		additem(tela);
		additem(msgBox);
		// Events and the validator are wired only after the body has been added to the folder.
		setarEventos();
		criarValidator();
		ajax.setTipo(1);
		Show(0);
	}

	public void initialize()
	{
        objNegocio = new PontoSenha(this.getConexao());
	}

    public void editar()
    {
		// A non-numeric parameter never reaches the load. The message box shows it, and its OK
		// button fires the "Encerrar" server event.
		if(!Funcoes.isLong(this.getParameter()))
		{
			msgBox.Mensagem("Parametro invalido. "+this.getParameter() );
			msgBox.cmdOK.onclick.setServer("Encerrar" );
			Show(msgBox);
			return;
		}
        editar(Long.parseLong(this.getParameter()));
    }

    public void editar( long pId )
    {
        // The record is loaded into the business object. On error the message is shown and OK
        // closes the screen; otherwise the fields are filled.
        objNegocio.editar(pId);
        if(objNegocio.getErros().getErro())
        {
        	msgBox.Mensagem(objNegocio.getErros().getMensagem());
		    msgBox.cmdOK.onclick.setServer("Encerrar" );
        	Show(msgBox);
            return;
        }

        carregarTela();
    }

	private void setarEventos()
	{
		this.tela.itmEncerrar.onclick.setServer("encerrar" );
		this.tela.btnFechar.onclick.setServer("encerrar" );
		// The client call validar() runs before the server "salvar" event. It is the Validator
		// named "validar" built below, which requires the parameter box to be filled.
		this.tela.btnSalvar.onclick.setClient("validar()" );
		this.tela.btnSalvar.onclick.setServer("salvar" );
	}

	private void criarValidator()
	{
		Validator validator = new Validator("validar");
		tela.addvalidator(validator);
	  	validator.addIsFilled(tela.txtParametro,tela.lblParametro.getText());
	}

	public void salvar() 
	{
		// Only the parameter goes from the screen into the data. The id, module and description
		// stay as loaded, so salvar relies on editar having loaded a record first.
		PontoSenhaData data = objNegocio.getData();
		data.setParameter(tela.txtParametro.getText());

		objNegocio.salvar();
		if(objNegocio.getErros().getErro())
			msgBox.Mensagem(objNegocio.getErros());
		else
	   		msgBox.Mensagem("Salvo com sucesso.");
		// The message box is shown on both success and error, and the fields are then reloaded
		// from the object's current data.
		Show(msgBox);
		carregarTela();

	}

    private void carregarTela()
    {
    	tela.txtCodigo.setInteger(objNegocio.getData().getId() );
    	// The module is shown through getTranslated rather than as its raw value.
    	tela.txtModulo.setText(this.getTranslated(objNegocio.getData().getModule()));
    	tela.txtDescricao.setText(objNegocio.getData().getDescription());
    	tela.txtParametro.setText(objNegocio.getData().getParameter());
         
    }
}
