/*
 * Writes the rows of a Consulta into the PDF document as one outer single-column table. Its first
 * row is an inner table of translated column headings, and each query row becomes its own inner
 * table with the same column widths. Before looping with proximo() it sets the query's row count
 * to 0 and its page to 1. It puts the earlier row count back once the table has been added.
 * setConsulta must be called before loadDocument runs.
 */
package br.com.brivavel.generico.relatorios;

import br.com.maxicode.core.Consulta;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.Color;

public class RelTelaPesquisaPdf extends BaseRelPdf {

    private Consulta objConsulta;

    public void setConsulta(Consulta objCons) {
        objConsulta = objCons;
    }

    protected void loadDocument(Document document) {

        // Kept because setLinhas(0) below overwrites the query's row count, which is restored
        // after the loop.
        int linhasant = objConsulta.getLinhas();

        objConsulta.setLinhas(0);
        objConsulta.setPagina(1);

        PdfPTable datatable = new PdfPTable(objConsulta.getQtdeColunas());

        datatable.getDefaultCell().setPadding(2);
        datatable.getDefaultCell().setNoWrap(true);

        // Computed once and reused for the header table and every row table, so the columns of the
        // separate inner tables line up vertically.
        int headerwidths[] = new int[objConsulta.getQtdeColunas()];

        for (int x = 0; x < objConsulta.getQtdeColunas(); x++) {
            headerwidths[x] = objConsulta.colunas_tamanho(x);
        }

        try {
            datatable.setWidths(headerwidths);
        } catch (DocumentException e1) {
            e1.printStackTrace();
        }
        datatable.setWidthPercentage(100); //percentage
        datatable.getDefaultCell().setBorderWidth(1);
        datatable.getDefaultCell().setBackgroundColor(new Color(0, 0, 0));
        // The gray fill is applied after the black background, so it gives the default header
        // cells their light gray background.
        datatable.getDefaultCell().setGrayFill(0.9f);

        datatable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);

        //Colunas
        for (int x = 0; x < objConsulta.getQtdeColunas(); x++) {
            datatable.addCell(Traducao(objConsulta.colunas_descricao(x), objConsulta.colunas_descricao(x), getLanguageId()));
        }

        PdfPTable reltable;
        reltable = new PdfPTable(1);
        reltable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        reltable.getDefaultCell().setPadding(0);
        int relwidths[] = new int[1];
        relwidths[0] = 100;

        try {
            reltable.setWidths(relwidths);
        } catch (DocumentException e1) {
            e1.printStackTrace();
        }
        reltable.setWidthPercentage(100); //percentage

        // The heading table becomes the outer table's first row, and setHeaderRows(1) marks that
        // row to repeat at the top of each new page.
        reltable.addCell(datatable);
        reltable.setHeaderRows(1);

        while (objConsulta.proximo()) {

            // A new inner table per row, each a separate cell of the outer table; reusing the
            // header widths keeps it aligned with the headings.
            datatable = new PdfPTable(objConsulta.getQtdeColunas());

            try {
                datatable.setWidths(headerwidths);
            } catch (DocumentException e) {
                e.printStackTrace();
            }
            datatable.setWidthPercentage(100); //percentage

            for (int x = 0;
                 x < objConsulta.getQtdeColunas();
                 x++) {
                PdfPCell celula = new PdfPCell(new Paragraph(objConsulta.linhas_valor(x)));
                celula.setNoWrap(true);
                celula.setBorderWidth(1);
                celula.setGrayFill(1.0f);

                // Alignment codes map 0 to left, 1 to center and 2 to right; any other code, for
                // example 5, falls back to center.
                switch (objConsulta.colunas_alinhamento(x)) {
                    case 0:
                        celula.setHorizontalAlignment(Element.ALIGN_LEFT);
                        break;

                    case 1:
                        celula.setHorizontalAlignment(Element.ALIGN_CENTER);
                        break;

                    case 2:
                        celula.setHorizontalAlignment(Element.ALIGN_RIGHT);
                        break;

                    default:
                        celula.setHorizontalAlignment(Element.ALIGN_CENTER);
                }
                datatable.addCell(celula);
            }
            reltable.addCell(datatable);
        }
        try {
            document.add(reltable);

        } catch (DocumentException e1) {
            e1.printStackTrace();
        }
        // Puts back the row count saved before the loop; it runs only if nothing above throws an
        // uncaught exception.
        objConsulta.setLinhas(linhasant);
    }
}
