/*
 * Ordered row of report components that becomes one PdfPTable with one column per component, each
 * column as wide as that component's getWidth(). The table is rebuilt from the current list on
 * every getLine call.
 */
package br.com.brivavel.generico.relatorios;

import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPTable;

import java.util.Vector;

@SuppressWarnings("deprecation")
public class PdfLine {
	private Vector<BasePdfComponente> objetos = new Vector<BasePdfComponente>();
	
	public void clear(){
		objetos.clear();
	}
	public int size(){
		return objetos.size();
	}
	
	public void add(BasePdfComponente base){
		objetos.add(base);
	}
	
	/**
	 * Widths are set twice, as absolute floats with the width locked and as relative ints.
	 * Example: widths 100 and 50 give a 150-point table split two to one. A DocumentException is
	 * only printed, and the table is still filled and returned.
	 */
	public PdfPTable getLine(){
		PdfPTable datatable = new PdfPTable(size());
		int[] tamanho = new int[size()];
        float[] tamanhof = new float[size()];
        for (int x = 0; x < objetos.size(); x++) {
        	BasePdfComponente base = objetos.get(x);
            tamanho[x] = base.getWidth();
            tamanhof[x] = base.getWidth();
        }    
        try {
            datatable.setTotalWidth(tamanhof);
            datatable.setLockedWidth(true);
            datatable.setWidths(tamanho);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        
        for (int i = 0; i < objetos.size(); i++) {
            datatable.addCell(objetos.get(i).getCell());
        }
        return datatable;
	}
	
	/**
	 * Utilize add(BasePDfComponente). Este método vai ser Removido
	 */
	@Deprecated
	public void addLabel(PdfLabel label){
		add(label);
	}
	
	/**
	 * Utilize add(BasePDfComponente). Este método vai ser Removido
	 */
	@Deprecated
	public void addBarcode(PdfBarcode barcode){
		add(barcode);
	}
}
