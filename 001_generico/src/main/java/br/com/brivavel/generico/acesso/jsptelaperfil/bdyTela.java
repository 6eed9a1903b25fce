/*
 * Builds the widgets of the profile screen as public fields, which Tela reads and wires to server
 * events. The constructor first sets sizes, filter options and the user grid's columns, then
 * assembles the tree: a header with a close item, and a form holding a tab strip with profile,
 * permissions and users tabs plus a button row. The permission grid gets no columns here; Tela
 * builds them from its query. The main method only wraps a new instance in a ViewBody.
 */
package br.com.brivavel.generico.acesso.jsptelaperfil;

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
import br.com.maxicode.html.TabStrip;
import br.com.maxicode.html.TabStripItem;
import br.com.maxicode.html.TextBox;
import br.com.maxicode.i18n.messages.EKeyLanguage;
import br.com.brivavel.generico.utils.ViewBody;

public class bdyTela extends Body{	
	
	public Header header = new Header(EkeyLanguageTelaPerfil.TITLE.getKey());
	public Form frmTela = new Form("frmTela");
	public TabStrip tabTela = new TabStrip(frmTela, "tabTela");
	public TabStripItem tabPerfil = new TabStripItem("tabPerfil", EKeyLanguage.PROFILE.getKey());
	public TabStripItem tabPermissoes = new TabStripItem("tabPermissoes", EKeyLanguage.PERMISSION.getKey());
	public TabStripItem tabUsuarios = new TabStripItem("tabUsuarios", EKeyLanguage.USERS.getKey());
	public ItemMenu itmEncerrar = new ItemMenu("itmEncerrar", EKeyLanguage.CLOSE.getKey());
	public DataGrid dtgUsuarios = new DataGrid(frmTela, "dtgUsuarios");
	public DataGrid dtgPermissao = new DataGrid(frmTela, "dtgPermissao");
	public Label lblModulo = new Label(frmTela, "lblModulo", 1, EKeyLanguage.MODULE.getKey());
	public ComboBox cmbModulo = new ComboBox(frmTela, "cmbModulo");
	/**
	 * The permissions label is given the element name lblOrdem rather than one matching its field.
	 */
	public Label lblPermissoes = new Label(frmTela, "lblOrdem", 1, EKeyLanguage.PERMISSION.getKey());
	public ComboBox cmbPermissoes = new ComboBox(frmTela, "cmbPermissoes");
	public Label lblCodigo = new Label(frmTela, "lblCodigo", 1, EKeyLanguage.ID.getKey());
	public TextBox txtCodigo = new TextBox(frmTela, "txtCodigo");
	public Label lblDescricao = new Label(frmTela, "lblDescricao", 1, EKeyLanguage.DESCRIPTION.getKey());
	public TextBox txtDescricao = new TextBox(frmTela, "txtDescricao");
	/**
	 * One label with an empty name serves as a spacer and is added to several lines below.
	 */
	public Label lblBranco = new Label(frmTela, "", 1);
	public Button btnSalvar = new Button(frmTela, "btnSalvar", EKeyLanguage.SAVE.getKey());
	public Button btnExcluir = new Button(frmTela, "btnExcluir", EKeyLanguage.DELETE.getKey());
	public Button btnAnterior = new Button(frmTela, "btnAnterior", EKeyLanguage.PREVIOUS.getKey());	
	public Button btnProximo = new Button(frmTela, "btnProximo", EKeyLanguage.NEXT.getKey());
	
	public bdyTela(){		
		this.setAtributoObjetos();
		this.setObjetosBody();	
	}
	
	public void setAtributoObjetos(){		
		
		txtCodigo.setWidth("50px");
		// Up to eight characters for the code, shown in a read-only box.
		txtCodigo.setMaxLength("8");		
		txtDescricao.setWidth("400px");
		txtDescricao.setMaxLength("50");
		// Both grids are set to allow multiple selection, and Tela reads and sets the checked
		// state of their lines.
		dtgPermissao.setMultiSelection(true);
		dtgPermissao.setWidth("60%");
		dtgPermissao.setAlignment(1);
		dtgUsuarios.setMultiSelection(true);
		dtgUsuarios.setWidth("60%");
		dtgUsuarios.setAlignment(1);
		cmbModulo.setWidth("250px");
		lblModulo.setWidth("50");
		// The values "0", "1" and "2" must match what Tela.filtrar tests: all, released and not
		// released.
		cmbPermissoes.additem("0", EkeyLanguageTelaPerfil.ALL_PERMISSIONS.getKey());
		cmbPermissoes.additem("1", EkeyLanguageTelaPerfil.IS_PERMITTED.getKey());
		cmbPermissoes.additem("2", EkeyLanguageTelaPerfil.IS_NOT_PERMITTED.getKey());
		cmbPermissoes.selectValue("0");
		cmbPermissoes.setWidth("212px");
		// The three user columns fixed here match the value indexes 0, 1 and 2 that
		// Tela.carregaUsuarios fills.
		dtgUsuarios.clear();
		dtgUsuarios.header.addcolumn("Usuário");
		dtgUsuarios.header.addcolumn("Nome");
		dtgUsuarios.header.addcolumn("Liberado");
		
	}	
	
	public void setObjetosBody(){		
		
		Layout layout = new Layout(frmTela);
		Layout layoutPerfil = new Layout(frmTela);
		Layout layoutPermissoes = new Layout(frmTela);
		Layout layoutUsuarios = new Layout(frmTela);
		
		super.additem(header);
		super.additem(frmTela);
		header.additem(itmEncerrar);
		frmTela.additem(tabTela);
		// This layout is added to the form but receives no items in this method.
		frmTela.additem(layout);		
		tabTela.additem(this.tabPerfil);
		tabTela.additem(this.tabPermissoes);
		tabTela.additem(this.tabUsuarios);
		tabPerfil.additem(layoutPerfil);
		tabPermissoes.additem(layoutPermissoes);
		tabUsuarios.additem(layoutUsuarios);
		
		Line line = new Line(frmTela);
		layoutPerfil.additem(line);
		line.additem(lblBranco);
		
		line = new Line(frmTela);
		layoutPerfil.additem(line);
        line.additem(lblCodigo);
        line.additem(txtCodigo);
        
        line = new Line(frmTela);
		layoutPerfil.additem(line);
        line.additem(lblDescricao);
        line.additem(txtDescricao);
        
        // The save and delete row goes straight onto the form, outside the tabs, so the buttons
        // are shown whichever tab is active.
        line = new Line(frmTela, 1);
		frmTela.additem(line);
        line.additem(btnSalvar);
        line.additem(btnExcluir);
        
        line = new Line(frmTela);
		layoutPermissoes.additem(line);
		line.additem(lblBranco);
		
		line = new Line(frmTela);
		layoutPermissoes.additem(line);
		// The filter row starts with the shared spacer label, then puts the permission and module
		// combos side by side.
		line.additem(lblBranco);
        line.additem(lblPermissoes);
        line.additem(cmbPermissoes);
        line.additem(lblModulo);
        line.additem(cmbModulo);
        
        line = new Line(frmTela);
		layoutPermissoes.additem(line);
        line.additem(dtgPermissao);
        
        line = new Line(frmTela);
		layoutPermissoes.additem(line);
        line.additem(lblBranco);
        
        // The paging buttons sit below the permission grid; Tela shows or hides them by page
        // position.
        line = new Line(frmTela);
		layoutPermissoes.additem(line);
		line.setAlignment((byte) 1);
        line.additem(btnAnterior);
        line.additem(btnProximo);
        
        line = new Line(frmTela);
        layoutUsuarios.additem(line);
		line.additem(dtgUsuarios);
		
		line = new Line(frmTela);
		layoutUsuarios.additem(line);
		line.additem(lblBranco);
	}

	public static void main(String [] args){
		// Opens the body on its own through ViewBody, with no Tela, events or data.
		new ViewBody(new bdyTela());		
	}
	
}
