/*
 * Tabular report body that fills an iText PdfPTable row by row and hands it to a BaseRelPdf
 * container, starting a new page and repeating the header when the next row would not fit. Columns
 * are declared with setHeader: title, width and alignment, plus optionally a recordset field,
 * mask, type and total. printRecordset reads each record, maps values through optional lookup maps
 * and lets the container skip or edit the row through eventLine. It then formats the text, feeds
 * the totals and closes with a footer row. Rows can also be built by hand with setValor and
 * printLine, then printTable.
 */
package br.com.brivavel.generico.relatorios;

import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.util.Funcoes;
import br.com.maxicode.util.UtilDate;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.Color;
import java.util.Date;
import java.util.Map;
import java.util.Vector;

@SuppressWarnings("deprecation")
public class PdfTable {
    public BaseRelPdf container = null;
    public PdfPTable datatable = null;

    private boolean noWrap = false;
    private int alinhamentoTabela = 0;
	private boolean printThisLine = true;
    /**
     * Raw value of each column for the current record, after lookup mapping; eventLine can read
     * and change it through getValorLinha and setValorLinha before it is formatted.
     */
    private Object[] valor = null;
    /**
     * Text printed for each column by the next printLine; printRecordset clears it to "" per
     * record and fills only columns still empty, so text set in eventLine wins.
     */
    private String[] valores = null;
    private String[] titulo = null;
    private String[] campo  = null;
    private String[] mascara = null;
    private Vector<Calculo> calculo = null;
    private Vector<Correspondente> correspondente = null;
    private int[] tipo = null;
    /**
     * Widths are kept twice: tamanho as relative widths for setWidths, tamanhof as absolute widths
     * for setTotalWidth with the width locked.
     */
    private int[] tamanho = null;
    private float[] tamanhof = null;
    private int[] alinhamento = null;
    private Color[] cor = null;
    public Color backgroundLineColor;
    public Color backgroundOddLineColor;
    private boolean printGrid = false;
    private boolean printOddColorLine = true;
    /**
     * Zebra flag flipped by every printLine, footer rows included; it starts false, so the first
     * row gets backgroundLineColor.
     */
    private boolean oddColorLine = false;
    int linha = 0;
    public com.lowagie.text.Font fonte = new com.lowagie.text.Font(com.lowagie.text.Font.HELVETICA, 9, com.lowagie.text.Font.NORMAL, new Color(0, 0, 0));
    private boolean printHeader = true;
    /**
     * Type codes read by castValorToTipo and formataValor, which both throw "Tipo do campo
     * inválido." for any other code; the -1 that setHeader passes for untyped columns is never
     * read, because those columns have an empty field.
     */
    public static final byte TIPO_BOOLEAN = 0;
    public static final byte TIPO_BYTE = 1;
    public static final byte TIPO_INT = 2;
    public static final byte TIPO_DOUBLE = 3;
    public static final byte TIPO_LONG = 4;
    public static final byte TIPO_DATE = 5;
    public static final byte TIPO_STRING = 6;

    /**
     * Without a container, rows can still be built, but printTable adds nothing, the page-fit
     * checks are skipped and printRecordset throws.
     */
    public PdfTable(int colunas) {
        container = null;
        datatable = new PdfPTable(colunas);
        valor = new Object[colunas];
        valores = new String[colunas];
        titulo = new String[colunas];
        tamanho = new int[colunas];
        tamanhof = new float[colunas];
        alinhamento = new int[colunas];
        cor = new Color[colunas];  
        campo = new String[colunas];
        mascara = new String[colunas];
        tipo = new int[colunas];
        calculo = new Vector<Calculo>();
        // The capacity creates no slots. setHeader inserts one slot at the column index, which
        // Vector allows only up to its current size, so columns must be declared in order from 0.
        correspondente = new Vector<Correspondente>(colunas);
        setLinhaDefault();
    }

    public PdfTable(BaseRelPdf container, int colunas) {
        this.container = container;
        datatable = new PdfPTable(colunas);
        valor = new Object[colunas];
        valores = new String[colunas];
        titulo = new String[colunas];
        tamanho = new int[colunas];
        tamanhof = new float[colunas];
        alinhamento = new int[colunas];
        cor = new Color[colunas];        
        campo = new String[colunas];
        mascara = new String[colunas];
        tipo = new int[colunas];
        calculo = new Vector<Calculo>();
        correspondente = new Vector<Correspondente>(colunas);
        setLinhaDefault();
    }
    
    /**
     * Replaces the table with an empty one of the same column count and resets the colors,
     * dropping rows already added; printLine calls printTable first, so those rows stay on the
     * previous page.
     */
    public void inicializar(){
    	datatable = new PdfPTable(titulo.length);
    	setLinhaDefault();
    }

    /**
     * Every column must go through setHeader first, because campo starts null and is compared on
     * each record. Columns with an empty field are never read and show only the text that
     * eventLine sets.
     */
    public void printRecordset(IRecordSet rst) throws Exception {
        if (container == null) {
            throw new Exception("Valor nulo para o container.");
        }
        printHeader();
        while (rst.next()) {
        	String[] valorFormatado = new String[titulo.length];
        	setValores("");
            for (int x = 0; x < titulo.length; x++) {
            	valor[x] = null;
            	valorFormatado[x] = "";
                if (!campo[x].equals("")) {
                	valor[x] = castValorToTipo(x, rst);
                    // The mapped value replaces the raw one. Formatting then uses the lookup's own
                    // type and mask, since a map can return a value of another type.
                    Correspondente correspondente = getCorrespondente(x);
                    if(correspondente != null){
                        valor[x] = correspondente.getValorCorrespondente(valor[x]);
                    }	
                }
            }
            // Reset before each callback so that only a veto for this record skips it; a skipped
            // record feeds no totals and does not flip the zebra color.
            printThisLine = true;
            container.eventLine(this,PdfTable.class.getName());
            if (!printThisLine){
            	continue;
            }
            for (int x = 0; x < titulo.length; x++) {
                if (!campo[x].equals("")) {
                    Correspondente correspondente = getCorrespondente(x);
                    if(correspondente != null){
                        valorFormatado[x] = formataValor(valor[x], (byte) correspondente.tipo, correspondente.mascara);
                        setValorCalculo(x, valor[x], correspondente.mascara);
                    }else{
                        valorFormatado[x] = formataValor(valor[x], (byte) tipo[x], mascara[x]);
                        setValorCalculo(x, valor[x], mascara[x]);
                    }
                    // Text already set by eventLine for this column is kept, while the totals
                    // still receive the raw value.
                    if (valores[x].equals("")){
                    	setValor(x, valorFormatado[x]);
                    }
                }
            }
            printLine();
        }
        // The closing row uses footer styling and shows, under each column, the result of its
        // in-row total (registered through setHeader); other cells stay blank.
        setFooterLinha();
        for (int x = 0; x < titulo.length; x++) {
            Calculo cal = getCalculoLinha(x);
            if(cal != null){
                setValor(x, String.valueOf(cal.getCalculo()));
            }
        }
        printLine();
        // Styles return to defaults before the table is added; totals registered through
        // addCalculo then print as separate right-aligned rows below it.
        setLinhaDefault();
        printTable();
        printCalculoLista();
    }
    
    /**
     * Turns off the zebra, sets the dark footer background and white text, and blanks every cell,
     * so only columns given a value show text.
     */
    public void setFooterLinha(){
    	this.setPrintOddColorLine(false);
        backgroundLineColor = Color.decode("#3f6788");
        for (int x = 0; x < titulo.length; x++) {
    		setColor(x, Color.WHITE);
    		setValor(x, " ");
    	}
    }
    
    /**
     * Black text for every column, with white rows alternating with a light tint; the constructors
     * call it after the arrays exist.
     */
    public void setLinhaDefault(){
        this.setPrintOddColorLine(true);
        backgroundLineColor = Color.white;
        backgroundOddLineColor = Color.decode("#eeeef5");
        for (int x = 0; x < titulo.length; x++) {
    		setColor(x, new Color(0, 0, 0));
    	}
    }

    private void printCalculoLista() {
        for(Calculo cal : calculo){
            if(cal.isVisible() && cal.isPrintLinha()){
                printFooter(cal.getCalculo());
            }
        }
    }

    /**
     * Returns the first visible total for the column that belongs in the footer row (printLinha
     * false); null leaves that footer cell blank.
     */
    private Calculo getCalculoLinha(int coluna) {
        for(Calculo cal : calculo){
            if(cal.getColuna() == coluna && cal.isVisible() && !cal.isPrintLinha()){
                return cal;
            }
        }
        return null;
    }

    /**
     * Vector.get throws if no slot was inserted for the column; a null slot means the column has
     * no lookup.
     */
    private Correspondente getCorrespondente(int coluna) {
        Correspondente valorCorrespondente = correspondente.get(coluna);
        if(valorCorrespondente != null){
            return valorCorrespondente;
        }
        return null;
    }

    /**
     * Every total on the column, in-row or separate, receives the raw value and the mask once per
     * printed record.
     */
    private void setValorCalculo(int coluna, Object value, String mascara) {
        for(Calculo cal : calculo){
            if(cal.getColuna() == coluna){
                cal.setMascara(mascara);
                cal.setValue(value);
            }
        }
    }

    /**
     * The value is cast to the wrapper of the declared type, so it must match that type; a null
     * value for byte, int, double or long throws NullPointerException on unboxing.
     */
    private String formataValor(Object valor, byte tipo, String mascara) throws Exception {
        String valorFormatado = "";
        switch (tipo) {
            case PdfTable.TIPO_BOOLEAN:
                valorFormatado = String.valueOf((Boolean) valor);
                break;

            case PdfTable.TIPO_BYTE:
                valorFormatado = Funcoes.format(((Byte) valor).byteValue(), mascara);
                break;

            case PdfTable.TIPO_INT:
                valorFormatado = Funcoes.format(((Integer) valor).intValue(), mascara);
                break;

            case PdfTable.TIPO_DOUBLE:
                valorFormatado = Funcoes.format(((Double) valor).doubleValue(), mascara);
                break;

            case PdfTable.TIPO_LONG:
                // A mask starting with @ first formats the long as plain digits with mask "0",
                // then applies the rest of the mask, with every @ removed, through the String
                // overload.
                if(Funcoes.mid(mascara, 0, 1).equals("@")){
                    valorFormatado = Funcoes.format(Funcoes.format(((Long) valor).longValue(), "0"), mascara.replace("@", ""));
                }else{
                    valorFormatado = Funcoes.format(((Long) valor).longValue(), mascara);
                }
                break;

            case PdfTable.TIPO_DATE:
                valorFormatado = UtilDate.format((Date) valor, mascara);
                break;

            case PdfTable.TIPO_STRING:
                // An empty mask prints the string unchanged.
                if(mascara.equals("")){
                    valorFormatado = (String) valor;
                }else{
                    valorFormatado = Funcoes.format((String) valor, mascara);
                }
                break;

            default:
                throw new Exception("Tipo do campo inválido.");
        }
        return valorFormatado;
    }

    /**
     * Reads the column's field by name with the recordset getter matching its declared type.
     */
    private Object castValorToTipo(int coluna, IRecordSet rst) throws Exception {
    	Object retorno = null;
    	int tipo = this.tipo[coluna];
    	String campo = this.campo[coluna];
        switch (tipo) {
            case PdfTable.TIPO_BOOLEAN:            	
                retorno = rst.getBoolean(campo);
                break;
            case PdfTable.TIPO_BYTE:
                retorno = rst.getByte(campo);
                break;
            case PdfTable.TIPO_INT:
                retorno = rst.getInt(campo);
                break;
            case PdfTable.TIPO_DOUBLE:
                retorno = rst.getDouble(campo);
                break;
            case PdfTable.TIPO_LONG:
                retorno = rst.getLong(campo);
                break;
            case PdfTable.TIPO_DATE:
                retorno = rst.getDate(campo);
                break;

            case PdfTable.TIPO_STRING:
                retorno = rst.getString(campo);
                break;
            default:
                throw new Exception("Tipo do campo inválido.");
        }
        return retorno;
    }

    public void setHeader(int coluna, String titulo, int tamanho, int alinhamento) {
        setHeader(coluna, titulo, tamanho, alinhamento, "", "", (byte)-1, null);
    }

    public void setHeader(int coluna, String titulo, int tamanho, int alinhamento, String campo, String mascara, byte tipo) {
    	setHeader(coluna, titulo, tamanho, alinhamento, campo, mascara, tipo, null);
    }

    /**
     * A non-null calculo is marked as in-row, shown in the footer row under this column, while
     * addCalculo marks totals that print as separate lines; each call also inserts an empty lookup
     * slot at this index.
     */
    public void setHeader(int coluna, String titulo, int tamanho, int alinhamento, String campo, String mascara, byte tipo, Calculo calculo) {
        this.titulo[coluna] = titulo;
        this.tamanho[coluna] = tamanho;
        tamanhof[coluna] = tamanho;
        this.alinhamento[coluna] = alinhamento;
        this.campo[coluna] = campo;
        this.mascara[coluna] = mascara;
        this.tipo[coluna] = tipo;
        addCalculo(coluna,calculo,false);
        addCorrespondente(coluna, null, null, (byte)-1);
    }
    
    /**
     * Values found as keys in the map are replaced by the mapped values. Every value of the
     * column, found or not, is then formatted with this type and mask.
     */
    public void addCorrespondente(int coluna, Map<?, ?> correspondente, String mascara, byte tipo){
        if(correspondente != null){
            Correspondente obj = this.new Correspondente();
            obj.mascara = mascara;
            obj.tipo = tipo;
            obj.valor = correspondente;
            this.correspondente.add(coluna, obj);
        }else{
            this.correspondente.add(coluna, null);
        }
    }

    public void addCalculo(int coluna, Calculo calculo){
        addCalculo(coluna, calculo, true);
    }

    /**
     * Column and print mode are stored on the given Calculo itself, so registering one instance
     * twice leaves it with the last column and mode.
     */
    private void addCalculo(int coluna, Calculo calculo, boolean printLinha) {
        if (calculo != null) {
            calculo.setPrintLinha(printLinha);
            calculo.setColuna(coluna);
            this.calculo.add(calculo);
        }
    }

    public String getValores(int coluna) {
        return valores[coluna];
    }

    public void setValores(String valor) {
    	for (int x = 0; x < titulo.length; x++) {
    		valores[x] = valor;
        }
    }
    
    public void setValor(int coluna,String valor) {
        valores[coluna] = valor;
    }
    
    public void setColor(int coluna,Color valor) {
        cor[coluna] = valor;
    }
    
    public void setColor(int coluna,int r,int g,int b) {
        cor[coluna] = new Color(r,g,b);
    }
    
    public Color getColor(int coluna) {
        return cor[coluna];
    }
    
    public void setColor(Color cor){
    	for(int x=0;x<titulo.length;x++){
    		this.cor[x] = cor;
    	}
    }
    
    /**
     * Header cells take the default-cell style set here: dark background, centered, white text.
     * The shared fonte is recolored white in place, which is why the row methods copy it first. If
     * the header alone reaches the page height, a new page starts before the table is added.
     */
    public void printHeader() {
    	if(printHeader){
	        datatable.getDefaultCell().setBorderWidth(0); // grossura do Header
	        datatable.getDefaultCell().setBorderColor(new Color(125, 125, 125));
	        datatable.getDefaultCell().setBackgroundColor(Color.decode("#3f6788"));
	        datatable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
	        datatable.getDefaultCell().setVerticalAlignment(Element.ALIGN_MIDDLE);
	        datatable.getDefaultCell().setNoWrap(false);
	        datatable.getDefaultCell().setPaddingTop(1f);
	        datatable.getDefaultCell().setPaddingBottom(3f);
	        try {
	            datatable.setTotalWidth(tamanhof);
	            datatable.setLockedWidth(true);
	            datatable.setWidths(tamanho);
	        } catch (DocumentException e) {
	            e.printStackTrace();
	        }
	        for (int x = 0; x < titulo.length; x++) {
	        	fonte.setColor(Color.WHITE);
	            datatable.addCell(new Phrase(titulo[x], fonte));
	        }
	        if(container!=null && (container.getCurry() + datatable.getTotalHeight()) >= container.getHeight()) {
	        	container.newPage();
	        }
    	}
    }
    
    /**
     * Measures the next row by laying out the current texts in a throwaway table with the same
     * widths, padding, borders and wrapping as printLine, leaving the real table untouched.
     */
    public float getLineHeight(){
        PdfPTable datatable = new PdfPTable(titulo.length);
        datatable.getDefaultCell().setNoWrap(noWrap);
    	if(printGrid){
    		datatable.getDefaultCell().setBorderWidth(1);
    	}else{
    		datatable.getDefaultCell().setBorderWidth(0);
    	}
    	datatable.getDefaultCell().setPaddingTop(1f);
    	datatable.getDefaultCell().setPaddingBottom(3f);
    	// inicializa a tabela de dados
        try {
            datatable.setTotalWidth(tamanhof);
            datatable.setLockedWidth(true);
            datatable.setWidths(tamanho);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
        for (int x = 0; x < titulo.length; x++) {
        	Font fontex = new Font(fonte);
        	datatable.addCell(new Phrase(valores[x],fontex));
        }
        return datatable.getTotalHeight();
    }
     
    public void printLine() {
    	// If y plus the table's height so far plus the next row reaches the page height, pending
    	// rows are flushed, a new page begins, and the table restarts with eventPage and a fresh
    	// header. Example: y 700, table 60, row 15, height 770 gives 775, so the row moves.
    	if (container!=null && (container.getCurry() + datatable.getTotalHeight() + getLineHeight()) >= container.getHeight()) {
    		printTable();
    		container.newPage();
    		inicializar();
        	container.eventPage(this, PdfTable.class.getName());
        	printHeader();
        }
        datatable.getDefaultCell().setNoWrap(noWrap);
    	if(printGrid){
    		datatable.getDefaultCell().setBorderWidth(1);
    	}else{
    		datatable.getDefaultCell().setBorderWidth(0);
    	}
        datatable.getDefaultCell().setBorderColor(new Color(125, 125, 125));
        datatable.getDefaultCell().setPaddingTop(1f);
        datatable.getDefaultCell().setPaddingBottom(3f);
        // The tinted color applies only while printOddColorLine is on; the flag flips on every row
        // either way.
        if (oddColorLine & printOddColorLine) {
            datatable.getDefaultCell().setBackgroundColor(backgroundOddLineColor);
        } else {
            datatable.getDefaultCell().setBackgroundColor(backgroundLineColor);
        }
        oddColorLine = !oddColorLine;

        try {
            datatable.setTotalWidth(tamanhof);
            datatable.setLockedWidth(true);
            datatable.setWidths(tamanho);
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        for (int x = 0; x < titulo.length; x++) {
            switch (alinhamento[x]) {
                case 0:
                    datatable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT); // esquerda = 0;
                    break;
                case 1:
                    datatable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER); // centro = 1;
                    break;
                case 2:
                    datatable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT); // direita = 2;
                    break;
                default:
                    datatable.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER); // centro = 1;
                    break;
            }
            // Each cell gets its own copy of the font, so a column's color does not change the
            // shared fonte.
            Font fontex = new Font(fonte);
            fontex.setColor(cor[x]);
            datatable.addCell(new Phrase(valores[x],fontex));
        }
    }
    
    /**
     * Prints the label as a one-cell, headerless, right-aligned table as wide as this one and with
     * the same placement; this table's rows are not touched.
     */
    public void printFooter(String label){
    	PdfTable u = new PdfTable(container,1);
    	u.setHeader(0,"Unico",(int) datatable.getTotalWidth(),2);
    	u.setAlinhamento(getAlinhamento());
    	u.setValor(0, label);
    	u.setPrintHeader(false);
    	u.printLine();
    	u.printTable();
    }

    /**
     * Rows stay in datatable after this call; only inicializar empties it.
     */
    public void printTable() {
    	if(container!=null){
        	container.addTable(datatable,alinhamentoTabela);
    	}
    }

    public boolean isPrintGrid() {
        return printGrid;
    }

    public void setPrintGrid(boolean printGrid) {
        this.printGrid = printGrid;
    }

    public boolean isPrintOddColorLine() {
        return printOddColorLine;
    }
    
    public void setPrintOddColorLine(boolean printOddColorLine) {
        this.printOddColorLine = printOddColorLine;
    }
   
    public boolean isNoWrap() {
		return noWrap;
	}

	public void setNoWrap(boolean noWrap) {
		this.noWrap = noWrap;
	}
	
	public int getAlinhamento() {
		return alinhamentoTabela;
	}

	public void setAlinhamento(int alinhamentoTabela) {
		this.alinhamentoTabela = alinhamentoTabela;
	}

	public boolean isPrintThisLine() {
		return printThisLine;
	}

	public void setPrintThisLine(boolean printThisLine) {
		this.printThisLine = printThisLine;
	}

	public Object getValorLinha(int coluna) {
		return valor[coluna];
	}

	public void setValorLinha(int coluna, Object valor) {
		this.valor[coluna] = valor;
	}
	
	public boolean isPrintHeader() {
		return printHeader;
	}

	public void setPrintHeader(boolean printHeader) {
		this.printHeader = printHeader;
	}

    //<editor-fold defaultstate="collapsed" desc="Correspondente">
    private class Correspondente {

        int tipo;
        String mascara;
        Map<?, ?> valor;

        public Correspondente() {
        }

        /**
         * Returns the mapped value when the key exists; otherwise, or with a null map, the input
         * comes back unchanged.
         */
        public Object getValorCorrespondente(Object valorCorres) {
            if (valor != null && valor.containsKey(valorCorres)) {
                return valor.get(valorCorres);
            } else {
                return valorCorres;
            }
        }
    }
    //</editor-fold>	
}
