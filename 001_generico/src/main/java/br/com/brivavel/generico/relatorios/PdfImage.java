/*
 * Turns the image named by setImage into a borderless table cell for PDF reports. getCell loads it
 * with iText's Image.getInstance, which accepts a file name or URL. It then scales the image to
 * the height and width held by the base class and wraps it in a Chunk inside a Phrase.
 */
package br.com.brivavel.generico.relatorios;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Chunk;
import com.lowagie.text.Image;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;

import java.io.IOException;
import java.net.MalformedURLException;

public class PdfImage extends BasePdfComponente
{
    private String image = "";

    @Override
    public PdfPCell getCell()
    {
        PdfPCell retorno = null;
        try
        {
            com.lowagie.text.Image image = 
                com.lowagie.text.Image.getInstance(this.image);
            // Height and width are scaled separately, so the aspect ratio is not kept; BaseRelPdf,
            // for example, forces its logo to 30 by 200.
            image.scaleAbsoluteHeight(super.getHeight());
            image.scaleAbsoluteWidth(super.getWidth());
            retorno = new PdfPCell(new Phrase(new Chunk(image, 0, 0)));
            retorno.setBorder(Rectangle.NO_BORDER);
            
        }
        catch (BadElementException e)
        {
            e.printStackTrace();
        }
        catch (MalformedURLException e)
        {    
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        // After a bad element, a malformed URL or a read error the stack trace is printed and null
        // is returned, so the caller gets no cell.
        return retorno;
    }

    public void setImage(String image)
    {
        this.image = image;
    }
}
