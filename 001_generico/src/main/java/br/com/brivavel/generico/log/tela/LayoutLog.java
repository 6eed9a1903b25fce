/*
 * Builds a read-only panel that shows a record's inclusion and alteration log in two fieldsets,
 * each with Data, Loja, Usuário and Nome boxes. The constructor creates every component on
 * frmTela, then setAtributoObjetos sizes them and disables the boxes, and setObjetosBody nests
 * them into layouts. The carregaCampos overloads then fill the boxes from one of three log types,
 * relying on the components the constructor already created.
 */
package br.com.brivavel.generico.log.tela;

import br.com.maxicode.html.FieldSet;
import br.com.maxicode.html.Form;
import br.com.maxicode.html.Label;
import br.com.maxicode.html.Layout;
import br.com.maxicode.html.Line;
import br.com.maxicode.html.TextBox;
import br.com.maxicode.util.UtilDate;
import br.com.brivavel.generico.log.InfoLog;
import br.com.brivavel.generico.validator.InfoLog01;
import br.com.brivavel.generico.validator.InfoLog02;

public class LayoutLog extends Layout{
	
	/**
	 * Form on which every label, text box, fieldset and inner layout is created; it is also the
	 * form handed to the superclass.
	 */
	public Form frmTela;

	/**
	 * The two fieldsets are package-private, unlike the public labels and boxes.
	 */
	FieldSet fdsLogInclusao;
	public Label lblLogDataInclusao;
	public TextBox txtLogDataInclusao;
	public Label lblLojaInclusao;
	public TextBox txtLojaInclusao;
	public Label lblCodUsuInclusao;
	public TextBox txtCodUsuInclusao;
	public Label lblNomeUsuInclusao;
	public TextBox txtNomeUsuInclusao;

	FieldSet fdsLogAlteracao;
	public Label lblLogDataAlteracao;
	public TextBox txtLogDataAlteracao;
	public Label lblLojaAlteracao;
	public TextBox txtLojaAlteracao;
	public Label lblCodUsuAlteracao;
	public TextBox txtCodUsuAlteracao;
	public Label lblNomeUsuAlteracao;
	public TextBox txtNomeUsuAlteracao;

	
	/**
	 * A single empty label reused as the left spacer in the top layout and at the start of every
	 * fieldset line.
	 */
	public Label lblBranco;

	public LayoutLog(Form form){
		
		super(form);
		
		this.frmTela = form;

		fdsLogInclusao = new FieldSet(this.frmTela,"fdsLogInclusao","Log de Inclusão");
		lblLogDataInclusao = new Label(this.frmTela,"lblLogDataInclusao",1,"Data");
		txtLogDataInclusao = new TextBox(this.frmTela,"txtLogDataInclusao");
		lblLojaInclusao = new Label(this.frmTela,"lblLojaInclusao",1,"Loja");
		txtLojaInclusao = new TextBox(this.frmTela,"txtLojaInclusao");
		
		lblCodUsuInclusao = new Label(this.frmTela,"lblCodUsuInclusao",1,"Usuário");
		txtCodUsuInclusao = new TextBox(this.frmTela,"txtCodUsuInclusao");
		lblNomeUsuInclusao = new Label(this.frmTela,"lblNomeUsuInclusao",1,"Nome");
		txtNomeUsuInclusao = new TextBox(this.frmTela,"txtNomeUsuInclusao");

		fdsLogAlteracao = new FieldSet(this.frmTela,"fdsLogAlteracao","Log de Alteração");
		lblLogDataAlteracao = new Label(this.frmTela,"lblLogDataAlteracao",1,"Data");
		txtLogDataAlteracao = new TextBox(this.frmTela,"txtLogDataAlteracao");
		lblLojaAlteracao = new Label(this.frmTela,"lblLojaAlteracao",1,"Loja");
		txtLojaAlteracao = new TextBox(this.frmTela,"txtLojaAlteracao");
	
		lblCodUsuAlteracao = new Label(this.frmTela,"lblCodUsuAlteracao",1,"Usuário");
		txtCodUsuAlteracao = new TextBox(this.frmTela,"txtCodUsuAlteracao");
		lblNomeUsuAlteracao = new Label(this.frmTela,"lblNomeUsuAlteracao",1,"Nome");
		txtNomeUsuAlteracao = new TextBox(this.frmTela,"txtNomeUsuAlteracao");

		lblBranco = new Label(this.frmTela,"",1);

		setAtributoObjetos();
		setObjetosBody();

	}
	
	
	/**
	 * Sets the spacer to 30px, the Nome and Loja labels to 50px and their boxes to 300px, and both
	 * fieldsets to 650px; the Data and Usuário code boxes keep their default width. All eight
	 * boxes are disabled, so the panel only displays values loaded by carregaCampos.
	 */
	public void setAtributoObjetos(){
		
		lblBranco.setWidth("30px");

		lblNomeUsuInclusao.setWidth("50px");
		txtNomeUsuInclusao.setWidth("300px");

		lblNomeUsuAlteracao.setWidth("50px");
		txtNomeUsuAlteracao.setWidth("300px");

		lblLojaInclusao.setWidth("50px");		
		lblLojaAlteracao.setWidth("50px");		
		
		txtLojaInclusao.setWidth("300px");
		txtLojaAlteracao.setWidth("300px");
		
		fdsLogInclusao.setWidth("650px");
		fdsLogAlteracao.setWidth("650px");

		txtLogDataInclusao.setEnabled(false);
		txtLojaInclusao.setEnabled(false);
		txtCodUsuInclusao.setEnabled(false);
		txtNomeUsuInclusao.setEnabled(false);
		txtLogDataAlteracao.setEnabled(false);
		txtLojaAlteracao.setEnabled(false);
		txtCodUsuAlteracao.setEnabled(false);
		txtNomeUsuAlteracao.setEnabled(false);
		

	}
	
	
	public void setObjetosBody(){

		// Top-level arrangement: a spacer line, the inclusion fieldset, the same spacer layout
		// again, then the alteration fieldset.
		Layout linha = new Layout(frmTela);
		Line line = linha.addLine(); 
		line.additem(lblBranco);
		
		super.additem(linha);
		super.additem(fdsLogInclusao);
		super.additem(linha);
		super.additem(fdsLogAlteracao);
		

		
		// Each fieldset gets its own inner layout with three lines: a spacer alone, then Data and
		// Loja, then Usuário code and Nome, each line led by lblBranco.
		Layout LfdsLogInclusao = new Layout(this.frmTela);
		this.fdsLogInclusao.additem(LfdsLogInclusao);
		
		Layout LfdsLogAlteracao = new Layout(this.frmTela);
		this.fdsLogAlteracao.additem(LfdsLogAlteracao);
		
		line = LfdsLogInclusao.addLine(); 
		line.additem(lblBranco);

		line = LfdsLogInclusao.addLine(); 
		line.additem(lblBranco);
		line.additem(lblLogDataInclusao);
		line.additem(txtLogDataInclusao);
		line.additem(lblLojaInclusao);
		line.additem(txtLojaInclusao);
		
		line = LfdsLogInclusao.addLine(); 
		line.additem(lblBranco);
		line.additem(lblCodUsuInclusao);
		line.additem(txtCodUsuInclusao);
		line.additem(lblNomeUsuInclusao);
		line.additem(txtNomeUsuInclusao);

		line = LfdsLogAlteracao.addLine(); 
		line.additem(lblBranco);

		line = LfdsLogAlteracao.addLine(); 
		line.additem(lblBranco);
		line.additem(lblLogDataAlteracao);
		line.additem(txtLogDataAlteracao);
		line.additem(lblLojaAlteracao);
		line.additem(txtLojaAlteracao);

		line = LfdsLogAlteracao.addLine(); 
		line.additem(lblBranco);
		line.additem(lblCodUsuAlteracao);
		line.additem(txtCodUsuAlteracao);
		line.additem(lblNomeUsuAlteracao);
		line.additem(txtNomeUsuAlteracao);
		
		
	}	
	
	/**
	 * Fills both groups from InfoLog02. The two dates are formatted as dd/MM/yyyy with UtilDate,
	 * and the other values are turned into text with String.valueOf.
	 */
	public void carregaCampos(InfoLog02 log) {
		
		txtLogDataInclusao.setText(UtilDate.format(log.getDataInclusao(),"dd/MM/yyyy"));
		txtLojaInclusao.setText(String.valueOf(log.getLojaInclusao()));
		txtCodUsuInclusao.setText(String.valueOf(log.getCodUsuInclusao()));
		txtNomeUsuInclusao.setText(String.valueOf(log.getNomeUsuInclusao()));
		
		txtLogDataAlteracao.setText(UtilDate.format(log.getDataAlteracao(),"dd/MM/yyyy"));
		txtLojaAlteracao.setText(String.valueOf(log.getLojaAlteracao()));
		txtCodUsuAlteracao.setText(String.valueOf(log.getCodUsuAlteracao()));
		txtNomeUsuAlteracao.setText(String.valueOf(log.getNomeUsuAlteracao()));
	}

	
	/**
	 * InfoLog01 supplies only inclusion data, read through getData_Inclusao and getIdLojaInclusao.
	 * The alteration boxes are cleared so values from an earlier load do not remain.
	 */
	public void carregaCampos(InfoLog01 log) {
		
		txtLogDataInclusao.setText(UtilDate.format(log.getData_Inclusao(),"dd/MM/yyyy"));
		txtLojaInclusao.setText(String.valueOf(log.getIdLojaInclusao()));
		txtCodUsuInclusao.setText(String.valueOf(log.getCodUsuInclusao()));
		txtNomeUsuInclusao.setText(String.valueOf(log.getNomeUsuInclusao()));
		
		txtLogDataAlteracao.setText("");
		txtLojaAlteracao.setText("");
		txtCodUsuAlteracao.setText("");
		txtNomeUsuAlteracao.setText("");
		
	}
	
	
	/**
	 * Follows the InfoLog02 overload, except that the user-code boxes take getUsuarioInclShow and
	 * getUsuarioAltShow as they are instead of passing a code through String.valueOf.
	 */
	public void carregaCampos(InfoLog log) {
		
		txtLogDataInclusao.setText(UtilDate.format(log.getDataInclusao(),"dd/MM/yyyy"));
		txtLojaInclusao.setText(String.valueOf(log.getLojaInclusao()));
		txtCodUsuInclusao.setText(log.getUsuarioInclShow());
		txtNomeUsuInclusao.setText(String.valueOf(log.getNomeUsuInclusao()));
		
		txtLogDataAlteracao.setText(UtilDate.format(log.getDataAlteracao(),"dd/MM/yyyy"));
		txtLojaAlteracao.setText(String.valueOf(log.getLojaAlteracao()));
		txtCodUsuAlteracao.setText(log.getUsuarioAltShow());
		txtNomeUsuAlteracao.setText(String.valueOf(log.getNomeUsuAlteracao()));
	}

}
