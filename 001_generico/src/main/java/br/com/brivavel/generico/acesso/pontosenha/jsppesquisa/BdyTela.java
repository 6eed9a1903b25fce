/*
 * Lays out a search screen: a header carrying edit, fields, filter, print, spreadsheet and close
 * menu items, and a form with the DataSearch grid on one row and a blank label on the row below.
 * Fields are protected so the Tela controller in this package can bind events and read the grid.
 */
package br.com.brivavel.generico.acesso.pontosenha.jsppesquisa;

import br.com.maxicode.html.Body;
import br.com.maxicode.html.DataSearch;
import br.com.maxicode.html.Form;
import br.com.maxicode.html.Header;
import br.com.maxicode.html.ItemMenu;
import br.com.maxicode.html.Label;
import br.com.maxicode.html.Layout;
import br.com.maxicode.html.Line;

public class BdyTela extends Body {
	protected Header header = new Header("Pesquisa Ponto de Senha");
	protected Form frmTela = new Form("frmTela");
	protected ItemMenu itmEditar = new ItemMenu(this.frmTela, "itmEditar", "Editar");
	protected ItemMenu itmCampos = new ItemMenu("itmCampos", "Campos");
	protected ItemMenu itmFiltro = new ItemMenu("itmFiltro", "Filtro");
	protected ItemMenu itmImprimir = new ItemMenu("itmImprimir", "Imprimir");
	protected ItemMenu itmPlanilha = new ItemMenu("itmPlanilha", "Planilha");
	protected ItemMenu itmEncerrar = new ItemMenu(this.frmTela, "itmEncerrar", "Encerrar");
	protected DataSearch dtsPesquisa = new DataSearch(this.frmTela, "dtsPesquisa");
	protected Label lblBranco = new Label(this.frmTela, "", 1);

	public BdyTela() {
		setAtributeObject();
		setObjectBody();
	}

	/**
	 * Sets the blank label's width before setObjectBody places it under the grid.
	 */
	private void setAtributeObject() {
		this.lblBranco.setWidth("150px");
	}

	private void setObjectBody() {
		Layout l = new Layout(this.frmTela);
		setTitle(this.header.getTitle());
		additem(this.header);
		additem(this.frmTela);

		this.header.additem(this.itmEditar);
		this.header.additem(this.itmCampos);
		this.header.additem(this.itmFiltro);
		this.header.additem(this.itmImprimir);
		this.header.additem(this.itmPlanilha);
		this.header.additem(this.itmEncerrar);
		this.frmTela.additem(l);

		Line linha = l.addLine();
		linha.additem(this.dtsPesquisa);

		linha = l.addLine();
		linha.additem(this.lblBranco);
	}
}
