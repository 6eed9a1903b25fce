/*
 * Builds the search screen's body: a header with the title and seven menu items, and a form whose
 * layout has four lines holding the search controls, the result grid, an empty label and the
 * previous/next buttons. Controls are public fields so Tela can bind their events and read their
 * values.
 */
package br.com.brivavel.generico.acesso.jsppesqperfil;

import br.com.maxicode.html.Body;
import br.com.maxicode.html.Button;
import br.com.maxicode.html.ComboBox;
import br.com.maxicode.html.DataGrid;
import br.com.maxicode.html.Form;
import br.com.maxicode.html.Header;
import br.com.maxicode.html.ItemMenu;
import br.com.maxicode.html.Label;
import br.com.maxicode.html.Layout;
import br.com.maxicode.html.Line;
import br.com.maxicode.html.TextBox;
import br.com.maxicode.i18n.messages.EKeyLanguage;

public class bdyTela extends Body {
	
	/**
	 * The print servlet uses this header's title as the report title.
	 */
	public Header  header = new Header(EkeyLanguagePesqPefil.TITLE.getKey());
	public  Form     frmTela    = new Form("frmTela");
	
	public ItemMenu itmIncluir   = new ItemMenu(frmTela,"itmIncluir",EKeyLanguage.INCLUDE.getKey());
	public ItemMenu itmEditar    = new ItemMenu(frmTela,"itmEditar",EKeyLanguage.EDIT.getKey());
	public ItemMenu itmCampos    = new ItemMenu(frmTela,"itmCampos",EKeyLanguage.FIELDS.getKey());
	public ItemMenu itmFiltro    = new ItemMenu(frmTela,"itmFiltro",EKeyLanguage.FILTER.getKey());
	public ItemMenu itmImprimir  = new ItemMenu(frmTela,"itmImprimir",EKeyLanguage.PRINT.getKey());
	public ItemMenu itmPlanilha  = new ItemMenu(frmTela,"itmPlanilha",EKeyLanguage.SPREADSHEET.getKey());
	public ItemMenu itmEncerrar  = new ItemMenu(frmTela,"itmEncerrar",EKeyLanguage.CLOSE.getKey());
	
	public Label lblPesquisar = new Label(frmTela,"lblPesquisar",1,EKeyLanguage.SEARCH.getKey());
	/**
	 * Filled by Tela with filter clauses as values and descriptions as text; cmbOpcoes is filled
	 * by Funcoes.carregaopcoes.
	 */
	public ComboBox cmbCampos   = new ComboBox(frmTela,"cmbCampos");
	public ComboBox cmbOpcoes  = new ComboBox(frmTela,"cmbOpcoes");
	
	public TextBox txtValor     = new TextBox(frmTela,"txtValor");
	public Button cmdVer       = new Button(frmTela,"cmdVer",EKeyLanguage.GO.getKey());
	
	public Label lblBranco    = new Label(frmTela,"lblBranco",1,"");
	/**
	 * Each row's tag keeps the record key; header column tags keep the field names used for
	 * sorting.
	 */
	public DataGrid dtgLista     = new   DataGrid(frmTela,"dtgLista");
	
	/**
	 * Tela hides both buttons until a loaded page shows whether earlier or later pages exist.
	 */
	public Button btnAnterior = new Button(frmTela,"btnAnterior",EKeyLanguage.PREVIOUS.getKey());
	public Button btnProximo = new Button(frmTela,"btnProximo",EKeyLanguage.NEXT.getKey());
	
	public bdyTela(){
		setAtributoObjetos();
		setObjetosBody();
	}

	public void setAtributoObjetos(){
		txtValor.setWidth("150px");
	}
		
	public void setObjetosBody(){
		// The Layout is bound to frmTela and added to it below, so every Line sits inside the
		// form.
		Layout layout	= new Layout(frmTela);
		
		super.additem(header);
		super.additem(frmTela);
		
		header.additem(itmIncluir);
		header.additem(itmEditar);
		header.additem(itmCampos);
		header.additem(itmFiltro);
		header.additem(itmImprimir);
		header.additem(itmPlanilha);
		header.additem(itmEncerrar);
		frmTela.additem(layout);
		
		// First line: label, field combo, operator combo, value box and go button, the controls
		// Pesquisar reads.
		Line line = new Line(frmTela);
		layout.additem(line);
		line.additem(lblPesquisar);
		line.additem(cmbCampos);
		line.additem(cmbOpcoes);
		line.additem(txtValor);
		line.additem(cmdVer);

		line = new Line(frmTela,1);
		layout.additem(line);
		line.additem(dtgLista);

		line = new Line(frmTela,1);
		layout.additem(line);
		line.additem(lblBranco);
		
		line = new Line(frmTela,1);
		layout.additem(line);
		line.additem(btnAnterior);
		line.additem(btnProximo);
	}
}
