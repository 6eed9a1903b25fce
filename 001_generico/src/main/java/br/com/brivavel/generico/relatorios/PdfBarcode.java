/*
 * Wraps an iText EAN barcode, EAN-13 unless setCodeType changes it, as a borderless table cell.
 * getCell draws the barcode image on the direct content of the writer given to the constructor, so
 * that writer must already exist; for a report that is getPdfWriter after Imprimir has begun. The
 * code set by setCode is read when getCell runs.
 */
package br.com.brivavel.generico.relatorios;

import com.lowagie.text.Chunk;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BarcodeEAN;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfWriter;

public class PdfBarcode extends BasePdfComponente
{
    private BarcodeEAN ean = new BarcodeEAN();
    private PdfWriter writer = null;

    public PdfBarcode(PdfWriter writer)
    {
        this.writer = writer;
        ean.setCodeType(BarcodeEAN.EAN13);
    }
    @Override
    public PdfPCell getCell()
    {
        PdfPCell retorno = new PdfPCell(new Phrase(new Chunk(ean.createImageWithBarcode(writer.getDirectContent(),
                null, null), 0, 0)));
        retorno.setBorder(Rectangle.NO_BORDER);
        return retorno;
    }
    public void setCode(String code)
    {
        ean.setCode(code);
    }
    public void setCodeType(int codeType)
    {
        ean.setCodeType(codeType);
    }
}
