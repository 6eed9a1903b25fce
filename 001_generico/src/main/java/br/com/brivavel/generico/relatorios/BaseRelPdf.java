/*
 * Builds a PDF report with iText. A caller sets the title, company name, filters, logo, page size,
 * margins and orientation, then calls one of the Imprimir overloads, and all of them funnel into
 * Imprimir(OutputStream, String[]). That method creates a fresh Document and PdfWriter and lays
 * out a two-column header table plus a spacer table as the page header, with a numbered page
 * footer. It then opens the document, hands it to the loadDocument hook for a subclass to fill,
 * and closes it. Inside loadDocument the subclass calls addTable, printFiltros and newPage, which
 * write to the same document and keep curry up to date.
 */
package br.com.brivavel.generico.relatorios;

import br.com.maxicode.html.Base;
import br.com.maxicode.i18n.messages.EKeyLanguage;
import br.com.maxicode.util.Funcoes;
import br.com.maxicode.util.UtilDate;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.HeaderFooter;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;

public class BaseRelPdf extends Base
{
    /**
     * Holds the constructor argument, or the empty string from the no-argument constructor. In the
     * layout without a logo it wins over nomeempresa for the first header cell. It must not be
     * null there, because Imprimir calls equals on it.
     */
    private String nomedaempresaAux;
    /**
     * Static, so it is shared by every report instance. Each report copies it into nomeempresa at
     * construction.
     */
    public static String nomedaempresa="Empresa Exemplo";
    private String titulo=
        "Relatorio";
    /**
     * Filter lines that printFiltros prints, one row each, in the order they were added.
     * Duplicates are kept.
     */
    private Vector<String> filtros=new Vector<String>();
    /**
     * Created anew by each Imprimir call and null until the first one. Methods that use it
     * (addTable, newPage, setPageCount, getHeight, getWidth, getWidthDocument, printFiltros) only
     * work from loadDocument or after Imprimir has run.
     */
    private Document document;
    /**
     * The value 1 rotates the page to landscape when Imprimir builds the document. Any other value
     * keeps pagesize as given.
     */
    private int pageOrientaton=0;
    /**
     * This copies the static name at construction. The header prints it whenever
     * nomedaempresaAux is empty.
     */
    private String nomeempresa=nomedaempresa;
    /**
     * Running estimate of vertical space used on the current page. Imprimir and newPage reset it
     * to 0; the header estimate and the total heights of the tables from printFiltros and addTable
     * raise it.
     */
    private float curry=0;
    /**
     * Bound to the document inside Imprimir. getPdfWriter exposes it so components such as
     * PdfBarcode can draw on its direct content.
     */
    private PdfWriter writer;
    private String logoTipo;
    /**
     * setLogoTipo switches this on and nothing in this class clears it. It selects the logo header
     * layout, the 40/60 column split and the 110-point allowance in getHeight.
     */
    private boolean usaLogoTipo=false;
    private boolean printHeader=true;
    /**
     * Read only when Imprimir builds the document, so changing it (or the margins below) affects
     * the next Imprimir, not a document that is already open.
     */
    private Rectangle pagesize=PageSize.LETTER;
    /**
     * Margins in points, passed to the Document constructor in Imprimir.
     */
    private float marginLeft = 10;
    private float marginRight = 10;
    private float marginTop = 10;
    private float marginBottom = 10;

    public BaseRelPdf()
    {
        super();
        nomedaempresaAux= "";
    }

    /**
     * The argument replaces the company name in the first header cell of the layout without a
     * logo, unless it is empty.
     */
    public BaseRelPdf(String tituloGeral)
    {
        super();
        nomedaempresaAux= tituloGeral;
    }

    public boolean isPrintHeader()
    {
        return printHeader;
    }

    public void setPrintHeader(boolean printHeader)
    {
        this.printHeader = printHeader;
    }

    /**
     * The value is handed to PdfImage in Imprimir, which loads it with Image.getInstance. Setting
     * it also switches the header to the logo layout for every later Imprimir.
     */
    public void setLogoTipo(String logoTipo)
    {
        this.logoTipo = logoTipo;
        usaLogoTipo=true;
    }

    public String getLogoTipo()
    {
        return logoTipo;
    }

    public void clearFiltros()
    {
        filtros.clear();
    }

    public void addFiltro(String texto)
    {
        filtros.addElement(texto);
    }

    public int getQtdeFiltros()
    {
        return filtros.size();
    }

    public void setTitulo(String nome)
    {
        titulo = nome;
    }

    public String getTitulo()
    {
        return titulo;
    }

    public PdfWriter getPdfWriter()
    {
        return writer;
    }

    /**
     * Writes the report to the named file. Try-with-resources closes the stream after Imprimir has
     * closed the document. An IOException from opening or closing the file is printed, not thrown.
     */
    public void Imprimir(String Arquivo)
    {
        try (FileOutputStream saida = new FileOutputStream(Arquivo))
        {
            Imprimir(saida);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public void Imprimir(javax.servlet.http.HttpServletResponse response)
    {
        Imprimir(response, null);
    }

    public void Imprimir(javax.servlet.http.HttpServletResponse response,
                         String[] desc)
    {

        // reset drops buffered content and headers, so it must run before the response is
        // committed; the servlet API throws IllegalStateException otherwise.
        response.reset();
        response.setContentType("application/pdf");
        // An inline disposition asks the browser to display the PDF rather than save it.
        response.addHeader("Content-Disposition", "inline");

        try
        {
            // If getOutputStream fails, the exception is printed below and no PDF is written.
            Imprimir(response.getOutputStream(), desc);
        }
        catch (IOException e1)
        {
            e1.printStackTrace();
        }
    }

    public void Imprimir(OutputStream saida)
    {
        Imprimir(saida, null);
    }

    /**
     * When descri has at least three entries, its first three elements add company lines to the
     * header. A null or shorter array gives the plain date and hour header. Each call rebuilds
     * document and writer, so one instance can print again with new settings.
     */
    public void Imprimir(OutputStream saida, String[] descri)
    {

        // Resets the space estimate so a second print does not carry over the previous run's
        // total.
        curry=0;
        document = new Document(pagesize, 
            marginLeft, marginRight, marginTop, marginBottom);

        // Rotating swaps width and height; for example, LETTER at 612x792 points becomes 792x612.
        if (pageOrientaton == 1)
            document.setPageSize(pagesize.rotate());

        try
        {
            // If getInstance fails, the exception is printed and the method carries on with the
            // previous writer, which is null on a first call.
            writer = PdfWriter.getInstance(document, saida);
        }
        catch (DocumentException e)
        {
            e.printStackTrace();
        }

        //Imprime o cabecalho----------------------------------------------

        com.lowagie.text.Phrase cabecalho = new com.lowagie.text.Phrase();
        // Two-column header table. Cells fill left to right, so each pair of addCell calls below
        // forms one row, and the default-cell settings in force at each addCell decide that cell's
        // look.
        PdfPTable datatable = new PdfPTable(2);
        datatable.getDefaultCell().setPadding(3);

        // Relative column widths, 70/30, or 40/60 with a logo. On LETTER with 10-point margins the
        // table spans 592 points, so 70/30 gives 414.4 and 177.6. datatable2 reuses the same
        // array.
        int headerwidths[] =
        {
            70, 30
        }; // percentage

        if (usaLogoTipo)
        {
            headerwidths[0]=40;
            headerwidths[1]=60; // percentage
        }
        try
        {
            datatable.setWidths(headerwidths);
        }
        catch (DocumentException e)
        {
            e.printStackTrace();
        }
        datatable.setWidthPercentage(100); // percentage
        // Default cell: no borders except a 2-point top rule and a white fill. The rule draws a
        // line above the first header row.
        datatable.getDefaultCell().setBorderWidth(0);
        datatable.getDefaultCell().setBorderWidthTop(2);
        datatable.getDefaultCell().setGrayFill(1.0f);
        datatable.getDefaultCell().
            setBackgroundColor(new java.awt.Color(255, 255, 255));
        datatable.getDefaultCell().
                setHorizontalAlignment(com.lowagie.text.Element.ALIGN_LEFT);

        Font font;
        if (!usaLogoTipo)
        {
            font = new Font(Font.HELVETICA, 13, Font.BOLD,
                                        new Color(0, 0, 0));
            // An empty title from the constructor falls back to this report's company name.
            if (nomedaempresaAux.equals(""))    
            {
                datatable.addCell(new Phrase(translateComponent(nomeempresa, nomeempresa), font));
            }
            else
            {
                datatable.addCell(new Phrase(translateComponent(nomedaempresaAux, nomedaempresaAux), font));
            }
            // With descri the header has three rows: name and the ENI label with descri[0];
            // descri[1] plus descri[2] and the date with time; then the title and a blank cell.
            if ((descri != null) && (descri.length >= 3))
            {
                String cnpj=descri[0];
                String inscricaoEstadual=descri[1];
                String endereco=descri[2];
                
                datatable.getDefaultCell().
                    setHorizontalAlignment(com.lowagie.text.Element.
                                           ALIGN_RIGHT);
                datatable.getDefaultCell().setVerticalAlignment(com.lowagie.text.Element.ALIGN_BOTTOM);
                datatable.addCell(new Phrase(translateComponent(EKeyLanguage.ENI.getKey()) + ": " + cnpj,
                                             font));


                font = new Font(Font.HELVETICA, 10, Font.NORMAL,
                        new Color(0, 0, 0));
                // The top border is zeroed here so only the first row carries the rule.
                datatable.getDefaultCell().
                            setBorderWidthTop(0);
                datatable.getDefaultCell().
                                setBorderWidthBottom(0);
                datatable.getDefaultCell().
                    setPaddingBottom(5);
                datatable.getDefaultCell().
                        setHorizontalAlignment(com.lowagie.text.Element.
                                               ALIGN_LEFT);
                datatable.getDefaultCell().setVerticalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
                // The joined text goes through Funcoes.fill with width 69 and is then cut to its
                // first 69 characters. substring needs fill to return at least 69 characters or it
                // throws StringIndexOutOfBoundsException.
                datatable.addCell(new Phrase(Funcoes.fill(inscricaoEstadual +" "+ endereco, " ", 69, true).
                                             substring(0, 69),
                                             font));

                
                datatable.getDefaultCell().
                        setHorizontalAlignment(com.lowagie.text.Element.
                                               ALIGN_RIGHT);
                datatable.getDefaultCell().setVerticalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
                datatable.addCell(new Phrase(translateComponent(EKeyLanguage.DATE.getKey()) 
                        + ": " 
                        + getTranslateBusiness().formatDate(UtilDate.now()) + " "
                        + getTranslateBusiness().formatHour(UtilDate.now()),
                                             font));
                
                datatable.getDefaultCell().setVerticalAlignment(com.lowagie.text.Element.ALIGN_MIDDLE);

                datatable.getDefaultCell().setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
                datatable.getDefaultCell().setBorderWidthTop(0);
                datatable.getDefaultCell().setBorderWidthBottom(0);
                datatable.getDefaultCell().
                        setHorizontalAlignment(com.lowagie.text.Element.
                                               ALIGN_LEFT);
                font = new Font(Font.HELVETICA, 12, Font.NORMAL,
                        new Color(0, 0, 0));
                datatable.addCell(new Phrase(translateComponent(titulo), font));
                datatable.getDefaultCell().
                        setHorizontalAlignment(com.lowagie.text.Element.
                                               ALIGN_RIGHT);
                
                font = new Font(Font.HELVETICA, 10, Font.NORMAL,
                        new Color(0, 0, 0));
                datatable.addCell(new Phrase(" ", font));
                
            }
            else
            {
                
                // Without descri there are two rows: name and date, then title and hour.
                font = new Font(Font.HELVETICA, 10, Font.NORMAL,
                                               new Color(0, 0, 0));
                datatable.getDefaultCell().
                        setHorizontalAlignment(com.lowagie.text.Element.
                                               ALIGN_RIGHT);
                datatable.getDefaultCell().setVerticalAlignment(com.lowagie.text.Element.ALIGN_BOTTOM);
                datatable.addCell(new Phrase(translateComponent(EKeyLanguage.DATE.getKey()) 
                        + ": " 
                        + getTranslateBusiness().formatDate(UtilDate.now()),
                                             font));
                
                datatable.getDefaultCell().setVerticalAlignment(com.lowagie.text.Element.ALIGN_MIDDLE);
                datatable.getDefaultCell().setVerticalAlignment(com.lowagie.text.Element.ALIGN_TOP);
                datatable.getDefaultCell().setBorderWidthTop(0);
                datatable.getDefaultCell().
                        setHorizontalAlignment(com.lowagie.text.Element.
                                               ALIGN_LEFT);
                font = new Font(Font.HELVETICA, 12, Font.NORMAL,
                        new Color(0, 0, 0));
                datatable.addCell(new Phrase(translateComponent(titulo, titulo), font));
                datatable.getDefaultCell().
                        setHorizontalAlignment(com.lowagie.text.Element.
                                               ALIGN_RIGHT);
                font = new Font(Font.HELVETICA, 10, Font.NORMAL,
                                new Color(0, 0, 0));
                datatable.addCell(new Phrase(translateComponent(EKeyLanguage.HOUR.getKey()) +
                                             ": " + getTranslateBusiness().formatHour(UtilDate.now()), font));
                
            }
        }
        else
        {
            // Logo layout with three rows: a ruled row of two spacer cells, the logo image beside
            // a nested table holding title and date, then another spacer row.
            datatable.getDefaultCell().setBorderWidth(0);
            datatable.getDefaultCell().setBorderWidthTop(2);
            datatable.getDefaultCell().setBorderColor(new Color(0, 0, 0));

            font = new Font(Font.HELVETICA, 0, Font.NORMAL,
                            new Color(0, 0, 0));
            datatable.addCell(new Phrase(" ", font));
            datatable.addCell(new Phrase(" ", font));

            datatable.getDefaultCell().setBorderWidth(0);
            datatable.getDefaultCell().setBorderWidthTop(0);
            datatable.getDefaultCell().setBorderColor(new Color(0, 0, 0));

            // PdfImage scales the logo to 30 points high and 200 wide. If loading fails, its
            // getCell returns null.
            PdfImage imagem = new PdfImage();
            imagem.setHeight(30);
            imagem.setWidth(200);
            imagem.setImage(logoTipo);
            datatable.addCell(imagem.getCell());

            // A single-column nested table fills the right-hand header column, stacking the title
            // above the date.
            PdfPTable direita = new PdfPTable(1);

            direita.getDefaultCell().setBorderWidth(0);
            direita.getDefaultCell().setPadding(0);
            direita.setWidthPercentage(100);

            direita.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_RIGHT);
            direita.getDefaultCell().setHorizontalAlignment(com.lowagie.text.Element.ALIGN_RIGHT);
            direita.getDefaultCell().setVerticalAlignment(com.lowagie.text.Element.ALIGN_MIDDLE);

            int relwidths[] =
            {
                100
            }; // percentage

            try
            {
                direita.setWidths(relwidths);
            }
            catch (DocumentException e)
            {
                e.printStackTrace();
            }

            font = new Font(Font.HELVETICA, 12, Font.NORMAL,
                            new Color(0, 0, 0));
            direita.addCell(new Phrase(translateComponent(titulo, titulo), font));
            font = new Font(Font.HELVETICA, 10, Font.NORMAL, new Color(0, 0, 0));
            direita.addCell(new Phrase(translateComponent(EKeyLanguage.DATE.getKey()) + ": " +
                         getTranslateBusiness().formatDate( UtilDate.now()), font));

            datatable.addCell(direita);

            font = new Font(Font.HELVETICA, 0, Font.NORMAL,
                            new Color(0, 0, 0));
            datatable.addCell(new Phrase(" ", font));
            datatable.addCell(new Phrase(" ", font));
        }
        // Two closing rows of fixed height 5. The first draws a 2-point bottom rule under the
        // header and the second leaves a gap. The bottom width is reset so cells added after it do
        // not inherit the rule.
        datatable.getDefaultCell().setBorderWidthBottom(2);
        datatable.getDefaultCell().setFixedHeight(5.0f);
        datatable.addCell(" ");
        datatable.addCell(" ");
        datatable.getDefaultCell().setBorderWidthBottom(0);
        datatable.getDefaultCell().setFixedHeight(5.0f);
        datatable.addCell(" ");
        datatable.addCell(" ");
        cabecalho.add(datatable);
        // A second table with the same column widths adds one borderless blank row below the ruled
        // header.
        PdfPTable datatable2 = new PdfPTable(2);
        datatable2.getDefaultCell().setPadding(2);
        try
        {
            datatable2.setWidths(headerwidths);
        }
        catch (DocumentException e)
        {
            e.printStackTrace();
        }
        datatable2.setWidthPercentage(100); // percentage

        datatable2.getDefaultCell().setBorderWidth(0);
        datatable2.getDefaultCell().setGrayFill(1.0f);
        datatable2.getDefaultCell().
                setBackgroundColor(new java.awt.Color(255, 255, 255));
        font = new Font(Font.HELVETICA, 10, Font.NORMAL,
                        new Color(0, 0, 0));
        datatable2.getDefaultCell().
                setHorizontalAlignment(com.lowagie.text.Element.ALIGN_LEFT);

        datatable2.addCell(new Phrase(" ", font));
        datatable2.addCell(new Phrase(" ", font));
        cabecalho.add(datatable2);

        font = new Font(Font.HELVETICA, 7, Font.NORMAL, new Color(0, 0, 0));
        // The footer is built with numbered=true, so iText appends the current page number after
        // this text's trailing space.
        Phrase rodape = new Phrase(translateComponent("Página", "Página") + " ", font);

        // Both tables become one Phrase used as the page header. numbered=false keeps a page
        // number out of it.
        HeaderFooter header = new HeaderFooter(cabecalho, false);
        header.setBorderWidth(2);
        header.setBorderWidthBottom(2);
        header.setAlignment(Element.ALIGN_CENTER);

        // The header estimate counts 2.5 per table row. Without a logo or descri that is (4 + 1) *
        // 2.5 = 12.5; with descri or a logo it is (5 + 1) * 2.5 = 15.
        if (printHeader)
        {
            document.setHeader(header);
            curry += (datatable.getRows().size() +
                      datatable2.getRows().size()) * 2.5;
        }

        HeaderFooter footer = new HeaderFooter(rodape, true);

        footer.setAlignment(Element.ALIGN_CENTER);

        // Header and footer both hang on printHeader, so turning it off also removes the page
        // numbers.
        if (printHeader)
            document.setFooter(footer);

        // Header and footer are set before open so they apply from the first page on.
        document.open();

        document.getPageNumber();
        // A subclass writes the report body here using addTable, printFiltros and newPage. close
        // then finishes the PDF into saida.
        loadDocument(document);
        document.close();

    } //--Imprimir()

    ///---------metodos empresados nas classes herdadas.

    protected void loadDocument(Document document)
    {
    };

    /**
     * eventLine and eventPage are empty hooks, and nothing in this class calls either of them.
     */
    protected void eventLine(java.lang.Object e, String className)
    {
    };

    protected void eventPage(java.lang.Object e, String className)
    {
    };

    /**
     * Always false in this class; a subclass can override it.
     */
    public boolean isEmpty()
    {
        return false;
    }


    /**
     * Does nothing when no filters were added. Otherwise it adds a full-width single-column table
     * with one borderless row per filter, each prefixed by a space, followed by a 10-point row
     * with a 2-point bottom rule and a 5-point gap row. It then adds the table's total height to
     * curry. A DocumentException is printed and not rethrown.
     */
    protected void printFiltros()
    {

        if (filtros.size() > 0)
        {

            try
            {
                PdfPTable pdffiltros = new PdfPTable(1);

                pdffiltros.getDefaultCell().setPadding(0);
                pdffiltros.getDefaultCell().setBackgroundColor(new java.awt.Color(255,255,255));
                pdffiltros.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                pdffiltros.getDefaultCell().setPadding(0);
                int relwidths[] =
                {
                    100
                }; // percentage

                pdffiltros.setWidths(relwidths);
                pdffiltros.setWidthPercentage(100);

                Font font = new Font(Font.HELVETICA, 9, Font.NORMAL,
                            new Color(0, 0, 0));

                for (int c = 0; c < filtros.size(); c++)
                    pdffiltros.addCell(new Phrase(" "+filtros.get(c), font));

                pdffiltros.getDefaultCell().setBackgroundColor(new java.awt.Color(255,255,255));
                pdffiltros.getDefaultCell().setBorderWidthBottom(2);
                pdffiltros.getDefaultCell().setFixedHeight(10.0f);
                pdffiltros.addCell(" ");
                pdffiltros.getDefaultCell().setBorderWidthBottom(0);
                pdffiltros.getDefaultCell().setFixedHeight(5.0f);
                pdffiltros.addCell(" ");

                document.add(pdffiltros);
                curry += pdffiltros.getTotalHeight();

            }
            catch (DocumentException e)
            {
                e.printStackTrace();
            }

        }

    }
    /**
     * Centres the table, using alignment 1.
     */
    public void addTable(PdfPTable tabela)
    {

        addTable(tabela, 1);
    }
    /**
     * alinhamento 0 aligns left, 1 centres and 2 aligns right; any other value centres. The table
     * is nested in a borderless full-width wrapper, and both get the same alignment so it applies
     * across the page width.
     */
    public void addTable(PdfPTable tabela, int alinhamento)
    {
        PdfPTable reltable = new PdfPTable(1);
        reltable.getDefaultCell().setBorderWidth(0);
        reltable.getDefaultCell().setPadding(0);
        reltable.setWidthPercentage(100);
        int relwidths[] =
        {
            100
        }; // percentage
        try
        {
            reltable.setWidths(relwidths);
        }
        catch (DocumentException e)
        {
            e.printStackTrace();
        }

        switch (alinhamento)
        {
            case 0:
                reltable.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabela.setHorizontalAlignment(Element.ALIGN_LEFT);
                break;
            case 1:
                reltable.setHorizontalAlignment(Element.ALIGN_CENTER);
                tabela.setHorizontalAlignment(Element.ALIGN_CENTER);
                break;
            case 2:
                reltable.setHorizontalAlignment(Element.ALIGN_RIGHT);
                tabela.setHorizontalAlignment(Element.ALIGN_RIGHT);
                break;
            default:
                reltable.setHorizontalAlignment(Element.ALIGN_CENTER);
                tabela.setHorizontalAlignment(Element.ALIGN_CENTER);
                break;
        }

        reltable.addCell(tabela);
        try
        {
            document.add(reltable);
            // Keeps the space estimate in step with what was added to the page.
            curry += reltable.getTotalHeight();

        }
        catch (DocumentException e1)
        {
            e1.printStackTrace();
        }
    }

    /**
     * Starts a new page and resets curry. Any exception, including the NullPointerException from
     * calling this before Imprimir, is printed and swallowed.
     */
    public void newPage()
    {
        try
        {
            document.newPage();
            curry = 0;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sets the page number the document uses, which the numbered footer then shows.
     */
    public void setPageCount(int nro)
    {
        document.setPageCount(nro);
    }

    public int getPageOrientaton()
    {
        return pageOrientaton;
    }

    public void setPageOrientaton(int pageOrientaton)
    {
        this.pageOrientaton = pageOrientaton;
    }

    public String getNomeempresa()
    {
        return nomeempresa;
    }

    public void setNomeempresa(String nomeempresa)
    {
        this.nomeempresa = nomeempresa;
    }

    public float getCurry()
    {
        return curry;
    }

    /**
     * Usable height estimate: page height minus a fixed header allowance of 108 points, 110 with a
     * logo, or 0 when the header is off. For example, LETTER portrait with a logo gives 792 - 110
     * = 682. It reads the document's page size, so rotation is included.
     */
    public float getHeight()
    {
        int sizeHeader=108;
        if (usaLogoTipo)
            sizeHeader= 110;
        if (!printHeader)
            sizeHeader= 0;
        return document.getPageSize().getHeight()-sizeHeader;
    }

    /**
     * Returns the width as text, for example "612.0" for LETTER portrait.
     */
    public String getWidth()
    {
        return String.valueOf(document.getPageSize().getWidth());
    }

    public float getWidthDocument()
    {
        return document.getPageSize().getWidth();
    }

    /**
     * Converts centimetres to points at 0.035278 cm per point (1/72 inch); for example, 21 cm
     * becomes about 595.27 points. It takes effect at the next Imprimir.
     */
    public void setPageSizeCentimetros(double largura,double altura)
    {
        pagesize= new Rectangle(0,0,(float)(largura/ 0.035278),
                (float)(altura/ 0.035278));
    }
    public void setPageSize(Rectangle size)
    {
        pagesize= size;
    }

    public void setPageSizeDefault()
    {
        pagesize= PageSize.LETTER;
    }

    public Rectangle getPageSize()
    {
        return( pagesize);
    }
    public void setMargin(float marginLeft, float marginRight,
        float marginTop, float marginBottom)
    {
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
    }
    public void setMargin(float margin)
    {
        marginLeft = margin;
        marginRight = margin;
        marginTop = margin;
        marginBottom = margin;
    }
    public float getMarginLeft()
    {
        return marginLeft;
    }
    public void setMarginLeft(float marginLeft)
    {
        this.marginLeft = marginLeft;
    }
    public float getMarginRight()
    {
        return marginRight;
    }
    public void setMarginRight(float marginRight)
    {
        this.marginRight = marginRight;
    }
    public float getMarginTop()
    {
        return marginTop;
    }
    public void setMarginTop(float marginTop)
    {
        this.marginTop = marginTop;
    }
    public float getMarginBottom()
    {
        return marginBottom;
    }
    public void setMarginBottom(float marginBottom)
    {
        this.marginBottom = marginBottom;
    }

    public String getNomedaempresaAux() {
        return nomedaempresaAux;
    }

    public void setNomedaempresaAux(String nomedaempresaAux) {
        this.nomedaempresaAux = nomedaempresaAux;
    }

    public Rectangle getPagesize() {
        return pagesize;
    }

    public void setPagesize(Rectangle pagesize) {
        this.pagesize = pagesize;
    }
}
