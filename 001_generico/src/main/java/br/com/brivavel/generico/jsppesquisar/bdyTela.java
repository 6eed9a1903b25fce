/*
 * Lays out the search screen's widgets, all public, which Tela wires and fills. The layout has a
 * header with Campos, Filtro and Encerrar items, and a first line with the field combo, option
 * combo, value box and Ver button. Below that come the results grid, a blank line, and a line with
 * the paging, OK and Cancelar buttons. Clicking the grid header raises the server event ordenar,
 * and the Event fields are handlers that Tela pairs with keys and actions.
 */
package br.com.brivavel.generico.jsppesquisar;

import br.com.maxicode.html.Body;
import br.com.maxicode.html.Button;
import br.com.maxicode.html.ComboBox;
import br.com.maxicode.html.DataGrid;
import br.com.maxicode.html.Event;
import br.com.maxicode.html.Form;
import br.com.maxicode.html.Header;
import br.com.maxicode.html.ItemMenu;
import br.com.maxicode.html.Label;
import br.com.maxicode.html.Layout;
import br.com.maxicode.html.Line;
import br.com.maxicode.html.TextBox;
import br.com.brivavel.generico.utils.ViewBody;

public class bdyTela extends Body
{
	public Header       header         = new Header("Pesquisa");
	public Form         frmTela        = new Form("frmTela");

	public ItemMenu     itmCampos      = new ItemMenu("itmCampos","Campos");
	public ItemMenu     itmFiltro      = new ItemMenu("itmFiltro","Filtro");
	public ItemMenu     itmEncerrar    = new ItemMenu("itmEncerrar","Encerrar");

	public Label        lblPesquisar   = new Label(frmTela, "lblPesquisar", 1, "Pesquisar");
	public ComboBox     cmbCampos      = new ComboBox(frmTela, "cmbCampos");
	public ComboBox		cmbOpcoes	   = new ComboBox(frmTela, "cmbOpcoes");
	public TextBox      txtValor       = new TextBox(frmTela, "txtValor");
	public Button       cmdVer         = new Button(frmTela, "cmdVer", "Ver");

	public DataGrid     dtgLista       = new DataGrid(frmTela, "dtgLista");


	public Button       cmdAnterior    = new Button(frmTela, "cmdAnterior", "Anterior");
	public Button       cmdProximo     = new Button(frmTela, "cmdProximo", "Próximo");
	public Button       cmdOK          = new Button(frmTela, "cmdOK", "OK");
	public Button       cmdCancelar    = new Button(frmTela, "cmdCancelar", "Cancelar");

	public Label        lblBranco      = new Label(frmTela, "lblBranco", 1, "");

    /**
     * pressF2 is bound to the body itself and the other four to the grid; Tela assigns their keys
     * and actions.
     */
    public Event        pressF2 = new Event(this);
	public Event        dtgLista_pressEnter = new Event(dtgLista);
	public Event        dtgLista_pressPgDown = new Event(dtgLista);
	public Event        dtgLista_pressPgUp = new Event(dtgLista);
	public Event        dtgLista_pressHome = new Event(dtgLista);

	
	public bdyTela()
	{
		Layout objLayout = new Layout(frmTela);
		Line   objLine;

		super.additem(header);
		super.additem(frmTela);

		header.additem(itmCampos);
		header.additem(itmFiltro);
		header.additem(itmEncerrar);

		frmTela.additem(objLayout);
		objLine = new Line(frmTela);
		objLayout.additem(objLine);

		objLine.additem(lblPesquisar);
		objLine.additem(cmbCampos);
		objLine.additem(cmbOpcoes);
		objLine.additem(txtValor);
		objLine.additem(cmdVer);

		objLine = new Line(frmTela, 1);
		objLayout.additem(objLine);

		objLine.additem(dtgLista);
		// A header click carries the column position as event index, which Tela.ordenar parses as
		// an int.
		dtgLista.header.onclick.setServer("ordenar");
		dtgLista.setSelection(true);
		// Reads the tablet flag as it stands during construction and leaves the grid height empty;
		// setTablet later applies fixed heights either way.
		if(isTablet()) {
			dtgLista.widthtype = 0;
			dtgLista.heighttype = 0;
			dtgLista.setWidth("100%");
			dtgLista.setHeight("");
		}
		
		dtgLista.setSelection(true);

		objLine = new Line(frmTela, 1);
		objLayout.additem(objLine);
		objLine.additem(lblBranco);

		objLine = new Line(frmTela, 1);
		objLayout.additem(objLine);

		objLine.additem(cmdAnterior);

		objLine.additem(cmdProximo);
		objLine.additem(cmdOK); cmdOK.setWidth("80px");
		objLine.additem(cmdCancelar); cmdCancelar.setWidth("80px");
	}
	
	@Override
	public void setTablet(boolean tablet) {
		super.setTablet(tablet);
		// Tablet mode stretches the grid to full width at 250px high; otherwise it gets a fixed
		// 578 by 280 pixels with widthtype and heighttype set to 1.
		if(isTablet()) {
			dtgLista.widthtype = 0;
			dtgLista.heighttype = 0;
			dtgLista.setWidth("100%");
			dtgLista.setHeight("250px");
		} else {
			dtgLista.widthtype = 1;
			dtgLista.heighttype = 1;
			dtgLista.setWidth("578px");
			dtgLista.setHeight("280px");
		}
	}

	public static void main(String args[])
	{
		new ViewBody(new bdyTela());
	}
}
