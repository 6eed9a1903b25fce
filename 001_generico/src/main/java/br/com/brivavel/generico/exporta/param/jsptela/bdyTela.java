/*
 * Builds the export screen body. It has a header with an "Encerrar" item, and a form with a
 * radio-style tab strip holding a Loja tab and a Grupo tab. Each tab has a combo, a Gerar button
 * and an ajax panel holding a description label and a progress bar. The panels are the parts Tela
 * refreshes on each poll. The components are public so Tela can load, enable, hide and update
 * them. main renders the body alone through ViewBody.
 */
package br.com.brivavel.generico.exporta.param.jsptela;

import br.com.maxicode.html.AjaxPanel;
import br.com.maxicode.html.Body;
import br.com.maxicode.html.Button;
import br.com.maxicode.html.ComboBox;
import br.com.maxicode.html.Form;
import br.com.maxicode.html.Header;
import br.com.maxicode.html.ItemMenu;
import br.com.maxicode.html.Label;
import br.com.maxicode.html.Layout;
import br.com.maxicode.html.Line;
import br.com.maxicode.html.ProgressBar;
import br.com.maxicode.html.TabStrip;
import br.com.maxicode.html.TabStripItem;
import br.com.brivavel.generico.utils.ViewBody;

public class bdyTela extends Body
{
	public Header header                    = new Header("Exportação de parâmetros");
	public Form   frmTela                   = new Form("frmTela");
	public TabStrip tabTela					= new TabStrip(frmTela,"tabTela");
	public TabStripItem tabLoja				= new TabStripItem("tabLoja","Loja");
	public TabStripItem tabGrupo			= new TabStripItem("tabGrupo","Grupo");
	public ItemMenu itmEncerrar             = new ItemMenu("itmEncerrar","Encerrar");
	
	public Label lblLoja					= new Label(frmTela,"lblLoja",1,"Loja");
	public ComboBox cmbLoja					= new ComboBox(frmTela,"cmbLoja");
	public AjaxPanel ajaxLoja				= new AjaxPanel(frmTela,"ajaxLoja");
	public Label lblLojaDesc				= new Label(frmTela,"lblLojaDesc",1,"");
	public ProgressBar progressLoja		    = new ProgressBar(frmTela, "progressLoja");
	
	public Label lblGrupo					= new Label(frmTela,"lblGrupo",1,"Grupo");
	public ComboBox cmbGrupo				= new ComboBox(frmTela,"cmbGrupo");
	public AjaxPanel ajaxGrupo				= new AjaxPanel(frmTela,"ajaxGrupo");
	public Label lblGrupoDesc				= new Label(frmTela,"lblGrupoDesc",1,"");
	public ProgressBar progressGrupo	    = new ProgressBar(frmTela, "progressGrupo");
	
	
	public Label lblBranco                  = new Label(frmTela,"",1);
	public Button btnLojaGerar				= new Button(frmTela,"btnLojaGerar","Gerar");
	public Button btnGrupoGerar				= new Button(frmTela,"btnGrupoGerar","Gerar");

	/**
	 * layout2, the store tab's layout, is a field, while the group tab's layout3 is created
	 * locally in setObjetosBody. Both are filled the same way.
	 */
	public Layout layout2					= new Layout(frmTela);
 
	public bdyTela()
	{
		setAtributoObjetos();
		setObjetosBody();
	}

	public void setAtributoObjetos()
	{
		this.lblLojaDesc.setWidth("300px");
		this.lblLojaDesc.setAlignment(1);
		this.cmbLoja.setWidth("300px");
		// A maximum of 30 matches the scale Tela uses when it sets bar values.
		this.progressLoja.setMax(30);
		this.progressLoja.setWidth("300px");
		this.lblGrupoDesc.setWidth("300px");
		this.lblGrupoDesc.setAlignment(1);
		this.cmbGrupo.setWidth("300px");
		this.progressGrupo.setMax(30);
		this.progressGrupo.setWidth("300px");
		// Both bars start hidden. Tela makes them visible only while it polls a run that is in
		// use.
		this.progressGrupo.setVisible(false);
		this.progressLoja.setVisible(false);
		this.tabTela.setRadioStyle(true);
	}

	public void setObjetosBody()
	{
		Layout layout3 = new Layout(frmTela);
		super.additem(header);
		super.additem(frmTela);
		
		header.additem(itmEncerrar);
		
		
		
		frmTela.additem(tabTela);
		
		tabTela.additem(this.tabLoja);
		tabTela.additem(this.tabGrupo);
		
		tabLoja.additem(layout2);
		tabGrupo.additem(layout3);
		
		// Each Line is created for the form and then appended to the tab's layout. The single
		// lblBranco instance is reused throughout as a spacer.
		Line line = new Line(frmTela);
		layout2.additem(line);
		line.additem(lblBranco);
		
		line = new Line(frmTela);
		layout2.additem(line);
		line.additem(lblLoja);
		line.additem(cmbLoja);
		line = new Line(frmTela);
		layout2.additem(line);
		line.additem(lblBranco);
		line = new Line(frmTela);
		layout2.additem(line);
		line.additem(ajaxLoja);
		{
			// This nested layout places the description and the progress bar inside ajaxLoja,
			// which is the unit the ajax response redraws.
			Layout lLoja = new Layout(frmTela);
			this.ajaxLoja.additem(lLoja);
			line = new Line(frmTela);
			lLoja.additem(line);
			line.additem(lblBranco);
			line.additem(lblLojaDesc);
			line = new Line(frmTela);
			lLoja.additem(line);
			line.additem(lblBranco);
			line.additem(progressLoja);
		}
		line = new Line(frmTela);
		layout2.additem(line);
		line.additem(lblBranco);
		
		// The final line of the store tab holds only its Gerar button.
		line = new Line(frmTela,1);
		layout2.additem(line);
		line.additem(btnLojaGerar);

		line = new Line(frmTela);
		layout3.additem(line);
		line.additem(lblBranco);
		
		line = new Line(frmTela);
		layout3.additem(line);
		line.additem(lblGrupo);
		line.additem(cmbGrupo);
		line = new Line(frmTela);
		layout3.additem(line);
		line.additem(lblBranco);
		{
			// Here the line holding ajaxGrupo is added to layout3 inside the block. The result
			// matches the store tab: description and bar sit inside the panel.
			Layout lGrupo = new Layout(frmTela);
			this.ajaxGrupo.additem(lGrupo);
			line = new Line(frmTela);
			layout3.additem(line);
			line.additem(ajaxGrupo);
			line = new Line(frmTela);
			lGrupo.additem(line);
			line.additem(lblBranco);
			line.additem(lblGrupoDesc);
			line = new Line(frmTela);
			lGrupo.additem(line);
			line.additem(lblBranco);
			line.additem(progressGrupo);
		}
		line = new Line(frmTela);
		layout3.additem(line);
		line.additem(lblBranco);
		
		// The final line of the group tab holds only its Gerar button.
		line = new Line(frmTela,1);
		layout3.additem(line);
		line.additem(btnGrupoGerar);
		
	}
	/**
	 * Shows this body by itself through ViewBody, with no Tela controller.
	 */
	public static void main(String[] args) {
		new ViewBody(new bdyTela());
	}
}
