/*
 * Exports the user search results as a spreadsheet. The servlet takes the search screen stored in
 * the session under "jsppesqusuario", hands its current query and the response to a BasePlanilha,
 * and calls Gerar to write the output.
 */
package br.com.brivavel.generico.acesso.jsppesqusuario;

import br.com.brivavel.generico.relatorios.BasePlanilha;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class Planilha extends HttpServlet{
  private static final long serialVersionUID = 1L;
  protected void doGet(HttpServletRequest request,HttpServletResponse response) throws ServletException,IOException{
    BasePlanilha planilha = new BasePlanilha();
    HttpSession session = request.getSession();
    Tela tela = (Tela) session.getAttribute("jsppesqusuario");
    planilha.objConsulta = tela.objConsulta;
    planilha.response = response;
    planilha.Gerar();
    planilha = null;
  }
}
