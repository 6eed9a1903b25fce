/*
 * Assembles the report screen body: a header holding the close menu item, and a form whose layout
 * has a separator row, then the caller's central layout, then a row with a separator and the PDF
 * and CSV buttons. The constructor builds nothing visible, so setObjetosBody must run before the
 * body is shown, and the fields exist beforehand so event wiring can reach them.
 */
package br.com.brivavel.generico.relatorios.tela;

import br.com.maxicode.html.Body;
import br.com.maxicode.html.Button;
import br.com.maxicode.html.Form;
import br.com.maxicode.html.Header;
import br.com.maxicode.html.ItemMenu;
import br.com.maxicode.html.Layout;
import br.com.maxicode.html.Line;
import br.com.maxicode.html.LineSep;

public class BdyTelaRelatorioGenerico extends Body {

	public Header header = new Header("");
	protected Form frmTela = new Form("frmTela");
	protected ItemMenu itmEncerrar = new ItemMenu(frmTela,"itmEncerrar","Encerrar");
	public Button btnGerar = new Button(frmTela,"btnGerar","PDF");
	public Button btnPlanilha = new Button(frmTela,"btnPlanilha","CSV");
	
	public BdyTelaRelatorioGenerico(){
		setAtributoObjetos();
	}

	private void setAtributoObjetos() {
	}

	/**
	 * The same lineSep instance is added to both the first and the last row, framing layoutCentral
	 * between two spaced rows.
	 */
	public void setObjetosBody(Layout layoutCentral){
	    Layout layout = new Layout(frmTela);
	    Line line = new Line(frmTela);
	    LineSep lineSep = new LineSep(frmTela,"lineSep",10);
	    additem(header);
	    additem(frmTela);

	    header.additem(itmEncerrar);
	    
	    frmTela.additem(layout);
		line = layout.addLine(1);
		line.additem(lineSep);
		
		line = layout.addLine();
		line.additem(layoutCentral);
		line = layout.addLine(1);
		line.additem(lineSep);
		line.additem(btnGerar);
		line.additem(btnPlanilha);
	}
}
