/*
 * Prints the user search results. The servlet takes the search screen stored in the session under
 * "jsppesqusuario", copies its user, language, connection, query and header title into a
 * RelTelaPesquisa, and has that report write itself to the response.
 */
package br.com.brivavel.generico.acesso.jsppesqusuario;

import br.com.brivavel.generico.relatorios.RelTelaPesquisa;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class Imprimir extends HttpServlet{
  private static final long serialVersionUID = 1L;
  protected void doGet(HttpServletRequest request,HttpServletResponse response) throws ServletException,IOException{
    HttpSession session = request.getSession();
    Tela tela = (Tela) session.getAttribute("jsppesqusuario");
    RelTelaPesquisa objImpressao = new RelTelaPesquisa();
    objImpressao.setUsuario(tela.getUsuario());
    objImpressao.setLanguageId(tela.getLanguageId());
    objImpressao.setConexao(tela.getConexao());
    // The report gets the screen's own query object, so it reflects the last search and sort run
    // on the screen.
    objImpressao.setConsulta(tela.objConsulta);
    objImpressao.setTitulo(tela.objBdyTela.header.getTitle());
    objImpressao.Imprimir(response);
    objImpressao = null;
  }
}
