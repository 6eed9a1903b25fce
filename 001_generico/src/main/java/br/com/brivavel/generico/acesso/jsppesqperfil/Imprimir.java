/*
 * Produces the report for the print popup opened by Tela.Imprimir: on a GET it hands the session
 * Tela's user, language, connection, current query and header title to RelTelaPesquisa, which
 * writes into the response.
 */
package br.com.brivavel.generico.acesso.jsppesqperfil;

import br.com.brivavel.generico.relatorios.RelTelaPesquisa;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class Imprimir extends HttpServlet{

	private static final long serialVersionUID = 1L;
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,IOException {

		HttpSession session = request.getSession();
		
		// Keyed by Tela's full class name; with no such attribute tela is null and the next call
		// throws NullPointerException.
		Tela tela = (Tela)session.getAttribute("br.com.brivavel.generico.acesso.jsppesqperfil.Tela") ;

		RelTelaPesquisa objImpressao = new RelTelaPesquisa();
		objImpressao.setUsuario(tela.getUsuario());	
		objImpressao.setLanguageId(tela.getLanguageId());
		objImpressao.setConexao(tela.getConexao());
		objImpressao.setConsulta(tela.objConsulta);
		objImpressao.setTitulo(tela.objBdyTela.header.getTitle());
		objImpressao.Imprimir(response);
		objImpressao = null;
		
	}
	
}
