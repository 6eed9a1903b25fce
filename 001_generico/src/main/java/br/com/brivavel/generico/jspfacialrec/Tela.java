/*
 * Folder holding the capture body; it binds the Encerrar item and confirm button to client
 * functions encerrou() and selecionou_foto(), then shows it.
 */
package br.com.brivavel.generico.jspfacialrec;

import br.com.maxicode.html.Folder;

public class Tela extends Folder
{
	public BdyTela objBdyTela = new BdyTela();
	
	public Tela()
	{
		super.additem(objBdyTela);
		
		setarEventos();
		
		super.Show(0);
	}
	
	public void setarEventos()
	{
		objBdyTela.itmEncerrar.onclick.setClient("encerrou()");
		objBdyTela.btnConfirmarCaptura.onclick.setClient("selecionou_foto()");
	}
}
