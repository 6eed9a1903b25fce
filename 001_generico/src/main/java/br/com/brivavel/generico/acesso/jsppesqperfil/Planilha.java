/*
 * Produces the spreadsheet for the popup opened by Tela.Planilha: on a GET it gives BasePlanilha
 * the session Tela's current query and this response, then Gerar writes the output.
 */
package br.com.brivavel.generico.acesso.jsppesqperfil;

import br.com.brivavel.generico.relatorios.BasePlanilha;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class Planilha extends HttpServlet{

	private static final long serialVersionUID = 1L;
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException,IOException {

		BasePlanilha planilha;

		planilha = new BasePlanilha();
		HttpSession session = request.getSession();
		// Same session key as the print servlet; a missing Tela leaves tela null and the next line
		// throws NullPointerException.
		Tela tela = (Tela)session.getAttribute("br.com.brivavel.generico.acesso.jsppesqperfil.Tela") ;
		planilha.objConsulta = tela.objConsulta;
		planilha.response = response;
		planilha.Gerar();
		planilha = null;
		
		
	}
	
}
