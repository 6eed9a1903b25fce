/*
 * Text component for the PDF reports: it holds text, font, colors, alignment and wrapping, and
 * turns them into a borderless PdfPCell that a PdfLine lays out at the component's width. The
 * static addLabel helpers wrap one label in a one-cell line nearly as wide as the document and
 * hand the resulting table to the report container.
 */
package br.com.brivavel.generico.relatorios;

import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Color;

@SuppressWarnings("deprecation")
public class PdfLabel extends BasePdfComponente {
	private String text = "";
	private com.lowagie.text.Font font = new Font(Font.HELVETICA, 9, Font.NORMAL);
	private Color color = new Color(0,0,0);
	private Color backgroundColor = new Color(255,255,255);
	/**
	 * Passed straight to PdfPCell.setHorizontalAlignment, so it takes iText Element alignment
	 * codes; 0 is left.
	 */
	private int align = 0;
	private boolean noWrap=true;
	
	/**
	 * Creates a new cell on each call from text, font, color, background, no-wrap and alignment.
	 */
	public PdfPCell getCell() {
		// The font is copied before it is colored, so the font object given to setFont is never
		// changed by building a cell.
		Font fonte = new Font(font);
		fonte.setColor(color);
		PdfPCell retorno = new PdfPCell(new Phrase(text,fonte));
		retorno.setBackgroundColor(backgroundColor);
		retorno.setBorder(Rectangle.NO_BORDER);
		retorno.setNoWrap(noWrap);
		retorno.setHorizontalAlignment(align);
		return retorno;
		
	}
	
	public static void addLabel(BaseRelPdf container,String texto){
	  addLabel(container, texto, 0);
	}
	
	public static void addLabel(BaseRelPdf container,String texto,int alinhamento){
		PdfLine line = new PdfLine();
        PdfLabel lbl = new PdfLabel();
        // The label is the document width less 10 points, cut to int; the alignment argument
        // places the table in addTable and does not align the label text.
        lbl.setWidth((int) container.getWidthDocument() - 10);
        lbl.setText(texto);
        line.add(lbl);
        container.addTable(line.getLine(),alinhamento);
	}
	
	public Color getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(Color backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public boolean isNoWrap() {
		return noWrap;
	}

	public void setNoWrap(boolean noWrap) {
		this.noWrap = noWrap;
	}

	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public com.lowagie.text.Font getFont() {
		return font;
	}
	public void setFont(com.lowagie.text.Font font) {
		this.font = font;
	}
	public Color getColor() {
		return color;
	}
	public void setColor(Color color) {
		this.color = color;
	}
	public void setColor(int r,int g,int b) {
		this.color = new Color(r,g,b);
	}

	public int getAlign() {
		return align;
	}

	public void setAlign(int align) {
		this.align = align;
	}
}
