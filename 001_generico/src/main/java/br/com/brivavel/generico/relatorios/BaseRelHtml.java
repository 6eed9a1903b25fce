/*
 * Writes a printable HTML report page. Imprimir(response) resets the response, marks it inline and
 * passes its writer to Imprimir(PrintWriter), which prints open(), then whatever loadDocument
 * writes, then close(). open() builds the head, a print link hidden on paper, and a header with
 * nomedaempresa, the title, date, time and one table per filter. loadDocument writes nothing here
 * and is the hook that subclasses fill.
 */
package br.com.brivavel.generico.relatorios;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.html.Base;
import br.com.maxicode.util.UtilDate;
import br.com.brivavel.generico.conexao.Application;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.servlet.http.HttpServletResponse;

public class BaseRelHtml extends Base {

	/**
	 * Static, so setNomeSistema changes the name printed by every instance from then on, not just
	 * this one.
	 */
	public static String nomedaempresa = "Exemplo Sistemas Ltda.";

	private String titulo = "RelatorioPesquisa";

	/**
	 * Filters print in the order they were added, each in its own one-row table; clearFiltros
	 * empties them so the object can be reused.
	 */
	private Vector<String> filtros = new Vector<String>();

	/**
	 * Helper used only for translation. It receives this object's objConexao before each call, so
	 * translations follow the current connection.
	 */
	private Base base = new Base();

	public void clearFiltros(){
		filtros.clear();
	}

	public void addFiltro(String texto){
		filtros.addElement(texto);
	}

	public int getQtdeFiltros(){
		return filtros.size();
	}

	public void setTitulo(String nome){
		titulo = getTranslated(nome);
	}

	public String getTitulo(){
		return titulo;
	}

	public void setNomeSistema(String nome){
		nomedaempresa = nome;
	}

	public void Imprimir(HttpServletResponse response){
		// reset drops buffered content and headers, and throws IllegalStateException if the
		// response is already committed.
		response.reset();
		response.addHeader("Content-Disposition","inline");

		try {
			Imprimir(response.getWriter());
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	public void Imprimir(PrintWriter out){
		Conexao conexao = new Conexao();
		conexao.getConexao();
		conexao = null;

		out.print(open());
		loadDocument(out);
		out.print(close());
	}

	@Override
	public String getTranslated(String valor){
		base.setConexao(this.objConexao);
		return base.translateComponent(valor);
	}

	public String getTranslated(String valor,String padrao){
		base.setConexao(this.objConexao);
		return base.translateComponent(valor,padrao);
	}

	private String open(){
		Application app = Application.getInstance();
		String absolutePath = app.getContextPath();
		String Data = UtilDate.format(UtilDate.now(),"dd/MM/yy");
		String Hora = UtilDate.format(UtilDate.now(),"HH:mm:ss");
		String retorno = "";
		retorno += "<html><head>\r\n ";
		// Uses the translation of NomeSistema as the page title when it is not empty, otherwise a
		// fixed fallback.
		retorno += " <title>"+(!getTranslated("NomeSistema").equals("")?getTranslated("NomeSistema"):"EXEMPLO SISTEMAS")+"</title>";
		retorno += " <meta http-equiv=\"Cache-Control\" content=\"no-cache, no-store\" />\r\n";
		retorno += " <meta http-equiv=\"Pragma\" content=\"no-cache, no-store\" />\r\n";
		retorno += " <meta http-equiv=\"Expires\" content=\"Wed, 09 Aug 2000 08:21:57 GMT\" />\r\n";
		retorno += " <meta http-equiv=\"Content-type\" content=\"text/html; charset=iso-8859-1\" />\r\n";
		retorno += " <style type='text/css'>";
		// The noprint class is hidden by this print rule, so both print links stay off paper.
		retorno += " @media print {";
		retorno += "    .noprint { display: none; }";
		retorno += " }";
		retorno += " </style>";
		retorno += " <LINK REL='STYLESHEET' HREF='"+absolutePath+"/resources/css/estilo.css' TYPE='Text/css'>\r\n";
		retorno += " <script>";
		retorno += " function imprimir() {";
		retorno += "    window.print();";
		retorno += " }</script>";
		retorno += " </head>";
		retorno += "<body marginheight=\"0\" marginwidth=\"0\" leftmargin=\"0\" bottommargin=\"0\" rightmargin=\"0\" topmargin=\"0\" onload='loadpage()' >";

		retorno += "<center><div id='divprint1' class='noprint' ><A HREF='javascript:imprimir()'>Clique aqui para Imprimir</A></div></center>";


		retorno += "<table 'width=100%'><tr><td 'width=80%'><b>"+nomedaempresa+"</b></td><td align='right' 'width=20%'>Data: "+Data+"</td></tr>";

		retorno += "<tr><td 'width=80%'><b>"+titulo+"</b></td><td align='right' 'width=20%'>Hora: "+Hora+"</td></tr></table>";
		for (String filtro : filtros) retorno += "<table 'width=100%'><tr><td 'width=80%'>"+filtro+"</td></tr></table>";
		return retorno;
	}

	private String close(){
		String retorno = "<div>&nbsp;</div><div>&nbsp;</div><center><div class='noprint' id='divprint2' style='clear: both; position: relative;'><A HREF='javascript:imprimir()'>Clique aqui para Imprimir</A></div></center>";
		retorno += "</body></html>\r\n";
		return retorno;
	}

	protected void loadDocument(PrintWriter out){}

	/**
	 * Reports false for every instance of this class.
	 */
	public boolean isEmpty(){
		return false;
	}

}
