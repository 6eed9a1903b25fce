/*
 * Builds the page body for editing one "ponto de senha" record. It has a header with an "Encerrar"
 * menu item, and a form laid out in rows: code and module, then description, then parameter, then
 * the Salvar and Fechar buttons. Only the parameter box is left editable. The fields are public so
 * the controlling screen can fill them, read the parameter back and attach events.
 */
package br.com.brivavel.generico.acesso.pontosenha.jsptela;

import br.com.maxicode.html.Body;
import br.com.maxicode.html.Button;
import br.com.maxicode.html.Form;
import br.com.maxicode.html.Header;
import br.com.maxicode.html.ItemMenu;
import br.com.maxicode.html.Label;
import br.com.maxicode.html.Layout;
import br.com.maxicode.html.Line;
import br.com.maxicode.html.TextBox;

public class BdyTela extends Body
{
	public Header          	 header   		= new Header("Manutenção Ponto de Senha");
	public Form    			 frmTela  	 	= new Form("frmTela");
	public ItemMenu          itmEncerrar    = new ItemMenu("itmEncerrar", "Encerrar");

	public Label             lblCodigo      = new Label(frmTela,"lblCodigo",1,"Codigo");
	public TextBox           txtCodigo      = new TextBox(frmTela,"txtCodigo");

	public Label             lblModulo       = new Label(frmTela,"lblModulo",1,"Modulo");
	public TextBox           txtModulo      = new TextBox(frmTela,"txtModulo");
	
	public Label             lblDescricao      = new Label(frmTela,"lblDescricao",1,"Descrição");
	public TextBox           txtDescricao      = new TextBox(frmTela,"txtDescricao");
	
	public Label             lblParametro      = new Label(frmTela,"lblParametro",1,"Parametro");
	public TextBox           txtParametro      = new TextBox(frmTela,"txtParametro");

	public Button 		     btnSalvar        = new Button(frmTela,"Salvar");
	public Button 		     btnFechar        = new Button(frmTela,"Fechar");
	public Label             lblBranco      = new Label(frmTela,"",1);
	
	public BdyTela()
	{
		// Widths and enabled flags are set on the components first, and only then are the
		// components placed into the header and form.
		setAtributeObject();
		setObjectBody();
	}
	private void setAtributeObject()
	{
		// Code, module and description are disabled, so they only display the loaded record. The
		// parameter box stays enabled as the one value a user changes.
		this.txtCodigo.setEnabled(false);
		this.txtModulo.setEnabled(false);
		this.txtDescricao.setEnabled(false);
		this.txtModulo.setWidth("405px");
		this.lblModulo.setWidth("50px");
		this.txtDescricao.setWidth("563px");
		this.txtParametro.setWidth("563px");
		
	}	
	private void setObjectBody() 
	{
		// The layout is bound to frmTela here and added to the form further down. Each addLine
		// call then appends one visual row to it.
		Layout layout = new Layout(this.frmTela);
		// The page title reuses the header text, so both show the same caption.
		super.setTitle(this.header.getTitle());

		super.additem(this.header);
		super.additem(this.frmTela);
		
		this.header.additem(this.itmEncerrar);
		this.frmTela.additem(layout);
		Line linha = layout.addLine();
		// The same blank label instance is added in several places as a spacer. The first row
		// holds only two of them.
		linha.additem(this.lblBranco);
		linha.additem(this.lblBranco);
		linha = layout.addLine();
		linha.additem(this.lblCodigo);
		linha.additem(this.txtCodigo);
		linha.additem(this.lblModulo);
		linha.additem(this.txtModulo);
		linha.additem(this.lblBranco);
		linha = layout.addLine();
		linha.additem(this.lblDescricao);
		linha.additem(this.txtDescricao);
		linha.additem(this.lblBranco);
		linha = layout.addLine();
		linha.additem(this.lblParametro);
		linha.additem(this.txtParametro);
		// A blank row separates the parameter row from the button row.
		linha = layout.addLine();
		linha.additem(this.lblBranco);
		linha = layout.addLine(1);
		linha.additem(this.btnSalvar);
		linha.additem(this.btnFechar);


	}
}
