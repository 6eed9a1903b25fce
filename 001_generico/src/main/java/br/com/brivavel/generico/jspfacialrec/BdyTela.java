/*
 * Builds the capture screen: a header with an Encerrar item, and a form whose layout holds a line
 * with the camera panel (carrying a placeholder label) beside the capture image, then an empty
 * line, a line with the "Usar imagem" button and one more empty line. setAtributosBody runs last
 * in the constructor and gives the panel and the image the same 640 by 360 pixel size, showing
 * camerasemfoto.jpg in the image.
 */
package br.com.brivavel.generico.jspfacialrec;

import br.com.maxicode.html.Body;
import br.com.maxicode.html.Button;
import br.com.maxicode.html.Form;
import br.com.maxicode.html.Header;
import br.com.maxicode.html.Image;
import br.com.maxicode.html.ItemMenu;
import br.com.maxicode.html.Label;
import br.com.maxicode.html.Layout;
import br.com.maxicode.html.Line;
import br.com.maxicode.html.Panel;

public class BdyTela extends Body
{
	public Header          header           = new Header("Pesquisa");
	public Form            frmTela          = new Form("frmTela");
	
	public ItemMenu        itmEncerrar      = new ItemMenu("itmEncerrar","Encerrar");
	
	public Panel           painelCamera     = new Panel(frmTela,0);
	public Image           imgCaptura       = new Image(frmTela,"imgCaptura");
	public Label           lblCamera        = new Label(frmTela,"btnTest","Here goes the camera");
	public Label           lblCaptura       = new Label(frmTela,"btnTest","Here goes the image");
	public Label           lblBranco        = new Label(frmTela,"btnTest"," ");
	
	public Button          btnConfirmarCaptura = new Button(frmTela,"btnConfirmarCaptura", "Usar imagem");			

	
	public BdyTela()
	{
		Layout objLayout    = new Layout(frmTela);
		Line   objLine      = null;
		
		super.additem(header);
		super.additem(frmTela);

		header.additem(itmEncerrar);

		// objLine is reassigned for each row, and rows appear in the order they are added to
		// objLayout.
		objLine = new Line(frmTela);
		painelCamera.additem(lblCamera);
		objLine.additem(painelCamera);
		objLine.additem(imgCaptura);
		frmTela.additem(objLayout);
		objLayout.additem(objLine);

		
		objLine = new Line(frmTela,1);    
		objLayout.additem(objLine);

		objLine = new Line(frmTela,1);    
		objLine.additem(btnConfirmarCaptura);
	    objLayout.additem(objLine);
		
		objLine = new Line(frmTela,1);
		objLayout.additem(objLine);
		
		
		setAtributosBody();
	}
	
	public void setAtributosBody(){
		painelCamera.setWidth("640px");
		painelCamera.setHeight("360px");
		imgCaptura.setHeight("360px");
		imgCaptura.setWidth("640px");
		imgCaptura.setImagem("camerasemfoto.jpg");
		painelCamera.setVisible(true);
		imgCaptura.setVisible(true);
	}
}
