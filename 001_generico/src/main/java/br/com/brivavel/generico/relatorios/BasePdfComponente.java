package br.com.brivavel.generico.relatorios;

import com.lowagie.text.pdf.PdfPCell;

/**
 * One component of a PdfLine: its size in points and the cell it renders to.
 */
public abstract class BasePdfComponente {
	private int width = 0;
	private int height = 0;

	public abstract PdfPCell getCell();

	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
}
