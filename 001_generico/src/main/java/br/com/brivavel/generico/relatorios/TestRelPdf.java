/*
 * Sample report built on BaseRelPdf that shows several ways to place content on pages. The
 * constructor picks the orientation and the title and turns off the printed header. loadDocument
 * starts a new page ten times and draws the same positioned text and lines demo through the
 * writer's direct content on each. Other methods show recordset-filled tables, manual tables with
 * page breaks, label rows and an image/label/barcode row. main sets the page size and margin and
 * prints to a file path.
 */
package br.com.brivavel.generico.relatorios;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.util.Funcoes;
import br.com.maxicode.util.UtilDate;
import br.com.brivavel.generico.conexao.Application;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public class TestRelPdf extends BaseRelPdf {

    public TestRelPdf() {

        // Uses the orientation constant declared in RelatorioModeloGenerico, whose value is 0.
        super.setPageOrientaton(RelatorioModeloGenerico.ORIENTACAO_RETRATO);
        super.setTitulo("Teste de Relatório");
        super.setPrintHeader(false);
    }
    
    protected void loadDocument(Document document) {
    	
    	// Each of the ten passes calls newPage before drawing. A failure there is only printed,
    	// and drawing still goes ahead.
    	for (int x =0; x < 10; x++) {
    		try {
				document.newPage();
			} catch (Exception e) {
				e.printStackTrace();
			}
    		exemploPosition(document);
    	}
        
    }
    
	protected void exemploPreenchimentoAutomatico() {
        try {
        	// The application must be initialized before its main connection can be obtained.
        	Application.initialize();
        	
        	Conexao conexao = Application.getInstance().getConexaoPrincipal();
        	
        	super.addFiltro("Relatório gerado com preenchimento automático");
        	super.printFiltros();
        	
        	PdfTable p = new PdfTable(this, 7);
            p.setHeader(0, "ID", 50, 1, "ID_CARTAO", "000000", PdfTable.TIPO_LONG);
            p.setHeader(1, "Número", 90, 1, "NUMERO", "0", PdfTable.TIPO_LONG);
            p.setHeader(2, "Data Criação", 90, 1, "DATA_CRIACAO", "dd/MM/yyyy", PdfTable.TIPO_DATE);
            p.setHeader(3, "Tipo Cartão", 90, 1, "TIPO_CARTAO", "0", PdfTable.TIPO_INT);
            p.setHeader(4, "Validade", 60, 1, "VALIDADE", "0", PdfTable.TIPO_INT);
            // This column also gets a count calculation labelled with a total caption.
            p.setHeader(5, "Nome Usuário", 150, 1, "NOMEUSUINCLUSAO", "", PdfTable.TIPO_STRING, Calculo.count("Total de Cartões: "));
            p.setHeader(6, "Valor", 50, 2, "VALOR", "###,##0.00", PdfTable.TIPO_DOUBLE);            
        	
            Map<Object, Object> tipo_cartao = new HashMap<>();
            tipo_cartao.put(1,"Cartão Compra");
            tipo_cartao.put(2,"Cartão Presente");
            
            // Maps the raw card-type values 1 and 2 in column 3 to descriptive text.
            p.addCorrespondente(3, tipo_cartao, "", PdfTable.TIPO_STRING);
            
        	p.addCalculo(6,Calculo.count("Total de Registros: "));        	            
        	
            // "top 30" limits the query to 30 rows. Any exception in this method is printed and
            // not rethrown.
            p.printRecordset(conexao.getRecordSet("select top 30 * from GiftCard"));            
            
        } catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    
    private void exemploPreenchimentoManualPaginacao() {
    	
    	super.clearFiltros();
    	super.addFiltro("Relatório gerado com preechimento manual");
    	super.printFiltros();
    	
    	PdfTable p = new PdfTable(this, 3);
        p.setHeader(0, "ID", 50, 1);
        p.setHeader(1, "Número", 90, 1);
        p.setHeader(2, "Data Criação", 90, 1);
        // The header is printed once before the 90 data rows, and then a totals row is filled
        // after setFooterLinha.
        p.printHeader();
        for (int i = 0; i < 90; i++) {
            p.setValor(0, String.valueOf(i));
            // The product stays small: for i = 89 it is 494840, well within int range.
            p.setValor(1, Funcoes.format(i * 5560, "000000000000"));
            p.setValor(2, UtilDate.format(UtilDate.addDiasData(UtilDate.now(), i), "dd/MM/yyyy"));
            p.printLine();
        }
        p.setFooterLinha();
        p.setValor(0, String.valueOf(500));
        p.setValor(1, "Total : 1250");
        p.setValor(2, "Total : 10 dias");
        p.printLine();
        p.printTable();
        p.printFooter("Teste: 500");
	}

    
	private void exemploPreenchimentoManualSemPaginacao() {
    	
    	super.newPage();
    	
    	super.clearFiltros();
    	super.addFiltro("Exemplo Geração Manual do Relatório e algumas propriedades e recursos extras0");    	
    	super.printFiltros();
    	
    	// Built without the report reference, unlike the other examples, so this method flushes
    	// the table into the page itself with addTable.
    	PdfTable p = new PdfTable(2);
        p.setHeader(0, "Codigo", 50, 2);
        p.setHeader(1, "Descricao do Produto ", 450, 0);                
        p.printHeader();
        p.setPrintOddColorLine(true);
        // x runs from 1 to 99, so 99 rows are written.
        for (int x = 1; x < 100; x++) {
            p.setValor(0, String.valueOf(x));
            p.setValor(1, "Descricao do item " + "Joao Carlos Pereira Souza Joao Carlos " + String.valueOf(x));
            
            // quebra a pagina quando a proxima linha nao cabe mais
            if (super.getCurry() + p.datatable.getTotalHeight() + p.getLineHeight() >= super.getHeight()) {
            	super.addTable(p.datatable, 0);            	
            	super.newPage();
            	p.inicializar();
            	p.printHeader();        	
            }
            
            p.printLine();
        }
        // Flushes the rows still held after the last page break.
        super.addTable(p.datatable, 0);
        
        PdfTable u = new PdfTable(1);
        u.setHeader(0, "Unico", 300, 2);
        u.setValor(0, "Total do Produto");        
        u.printLine();
        super.addTable(u.datatable, 0);        
	}
    
    

	private void exemploUtilizandoLabels() {
    	
       
        PdfLine line = new PdfLine();                
        PdfLabel lblCodigo = new PdfLabel();
        lblCodigo.setFont(new Font());
        lblCodigo.setWidth(50);
        lblCodigo.setText("Código");
        PdfLabel txtCodigo = new PdfLabel();
        txtCodigo.setWidth(100);
        txtCodigo.setText("0000001");
        line.add(lblCodigo);
        line.add(txtCodigo);
        
        PdfLine line2 = new PdfLine();
		PdfLabel lblNome = new PdfLabel();
		lblNome.setFont(new Font());
		lblNome.setWidth(50);
		lblNome.setText("Nome");
		PdfLabel txtNome = new PdfLabel();
		txtNome.setWidth(100);
		txtNome.setText("Joao Carlos");
		line2.add(lblNome);
		line2.add(txtNome);
        
        super.addTable(line.getLine(), 1);
        super.addTable(line2.getLine(), 1);
        
        // The same PdfLine object is added again after one of its labels changes text.
        txtCodigo.setText("outro");
        
        super.addTable(line.getLine());
        
    }
    
    /**
     * The row holds, in order, an image loaded from an absolute file path and sized 30 by 30, a
     * text label and a barcode. The barcode needs the report's PdfWriter.
     */
    private void exemploUtilizandoBarcode() {        
        
        PdfLabel label = new PdfLabel();
        label.setText("Hello World!");

        PdfLine line = new PdfLine();
        line.clear();

        PdfImage image = new PdfImage();
        image.setImage("c:/header.png");
        image.setWidth(30);
        image.setHeight(30);

        PdfBarcode barcode = new PdfBarcode(super.getPdfWriter());
        barcode.setCode("7891000100103");

        line.add(image);
        line.add(label);
        line.add(barcode);


        super.addTable(line.getLine());
    }
        
    
    
    /**
     * Draws straight on the page through PdfContentByte, with coordinates in points measured from
     * the page's bottom-left corner. Each text block must sit between beginText and endText, and
     * lines are drawn only when stroke is called.
     */
    public void exemploPosition(Document document) {
		 PdfContentByte cb = getPdfWriter().getDirectContent();        
	    	
	    	//	Estilo das Fontes
	        Font fontbold = FontFactory.getFont("Times-Roman", 12, 7);        
	        Color cor = new Color(160000);
	    	fontbold.setColor(255,0,0);
	    	// Overrides the red set on the line before, so the font ends up with cor, the same
	    	// color used for the text fill below.
	    	fontbold.setColor(cor);
	    	
	    	try {      
	            BaseFont bf = fontbold.getBaseFont();

	            cb.beginText();
	            cb.setColorFill(cor);

	            cb.setFontAndSize(bf, 12);
	            // This first text is placed at the page origin, whatever its wording says.
	            cb.setTextMatrix(0, 0);            
	            cb.showText("Text at position 100,400.");
	            cb.endText();

	            
	          // vertical lines
	          

	            cb.setLineWidth(0);
	            // The vertical line at x=150 marks the anchor point of the aligned texts below.
	            // The horizontal lines at y 760, 700 and 640 are their baselines, so center, right
	            // and left alignment can be compared.
	            cb.moveTo(150, 600);
	            cb.lineTo(150, 800);
	            cb.stroke();

	            // horizontal lines
	            cb.moveTo(50, 760);
	            cb.lineTo(250, 760);
	            cb.moveTo(50, 700);
	            cb.lineTo(250, 700);
	            cb.moveTo(50, 640); 
	            cb.lineTo(250, 640);
	            cb.stroke();

	            // text alignment: left, center, right; alignment is relative to the base point
	            

	            String text = "AWAY again ";
	            
	            cb.beginText();
	            cb.setFontAndSize(bf, 12);
	            cb.setTextMatrix(50, 800);                      
	            
	            cb.showText(text);
	            
	            cb.showTextAligned(Element.ALIGN_CENTER,text + " Center",      150, 760, 0);
	            cb.showTextAligned(Element.ALIGN_RIGHT, text + " Right",       150, 700, 0);
	            cb.showTextAligned(Element.ALIGN_LEFT,  text + " Left",        150, 640, 0);
	            // The kerned left-aligned version sits 12 points under the plain one at y 640.
	            cb.showTextAlignedKerned(Element.ALIGN_LEFT, text + " Left",   150, 628, 0);
	                       

	            // text rotation
	            cb.setTextMatrix(0, 1, -1, 0, 300, 600);
	            cb.showText("Position 300,600, rotated 90 degrees.");
	            // Twelve copies, at angles 0, 30, up to 330 degrees, fan out from the point
	            // 400,700.
	            for (int i = 0; i < 360; i += 30)
	                cb.showTextAligned(Element.ALIGN_LEFT, text, 400, 700, i);

	            cb.endText();

	            // rectangle
	            cb.setLineWidth(2);
	            // Takes x, y, width and height, so this box spans from 100,200 to 400,600.
	            cb.rectangle(100, 200, 300, 400);
	            cb.stroke();
	            
	        } catch(Exception e) {
	            e.printStackTrace();
	        }
	}
    

    public static void main(String[] args) {
        // main sets the page size and margin on the report before Imprimir, which writes to the
        // given file path.
        TestRelPdf t = new TestRelPdf();
       t.setPageSizeDefault();              
       t.setPageSizeCentimetros(5, 1.5);       
       t.setMargin(0);
       
        t.Imprimir("c:/drive/teste.pdf");

    }


}
