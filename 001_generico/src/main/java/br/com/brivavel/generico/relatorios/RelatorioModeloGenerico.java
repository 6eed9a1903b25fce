package br.com.brivavel.generico.relatorios;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.util.UtilDate;

import com.lowagie.text.Document;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

public abstract class RelatorioModeloGenerico extends BaseRelPdf {

	public static final byte ORIENTACAO_RETRATO  = 0;
	public static final byte ORIENTACAO_PAISAGEM = 1;
	
	public PdfTable p;
	public String linha = "";
	public PrintWriter saida = null;
	
	
	/**
	 * @param conexao			Conexao
	 * @param titulo			Titulo
	 * @param tipoOrientacao	Tipo de orientacao do relatorio
	 */
	public RelatorioModeloGenerico(Conexao conexao, String titulo, byte tipoOrientacao) {
		super();
		super.setConexao(conexao);
		this.setTitulo(titulo);
		this.setPageOrientaton(tipoOrientacao);
	}

	/**
	 * Runs the subclass steps in a fixed order: header, then table, then output. Any exception
	 * from them becomes a RuntimeException carrying only this message.
	 */
	protected void loadDocument(Document document) {
		
		try {
			
			gerarCabecalho();
			
			gerarPdfTable();
			
			gerarPdf();
			
		} catch (Exception e) {
			throw new RuntimeException("Erro ao gerar o relatório.");
		}
		
	}
	
	
	/**
	 * Metodo responsavel por gerar a table em si 
	 */
	public abstract void gerarPdfTable();
	
	
	public abstract void gerarPdf();
	
	
	/**
	 * Metodo responsavel por gerar o cabecalho do relatorio conforme as conf necessarias ex: setFiltro
	 */
	public abstract void gerarCabecalho();
	
	
	public abstract IRecordSet getRstPrincipal();
	
	public void gerarExcel(HttpServletResponse response){
		
		addHeaderExcel(response);
		
		try {
			this.saida = response.getWriter() ;
		} catch (IOException e) {
			 e.printStackTrace();
			 // Without a writer nothing is written and imprimeExcel is skipped.
			 return;
		}
		
		imprimeExcel(response);

	}

	/**
	 * @return Nome do arquivo
	 */
	public abstract String getFileNameCSV();
	
	public void addHeaderExcel(HttpServletResponse response) {
		// reset must come before getWriter and any output. It clears headers and buffered content
		// set earlier.
		response.reset();
    	response.setContentType      ("application/csv");
    	// The name is getFileNameCSV(), an underscore, a 14-digit yyyyMMddHHmmss timestamp and
    	// ".csv".
    	response.addHeader ("Content-Disposition", "filename="+ getFileNameCSV()+"_" + UtilDate.format (UtilDate.now(), "yyyyMMddHHmmss")  + ".csv;");
	}
	
	public abstract void imprimeExcel(HttpServletResponse response);
	

}
