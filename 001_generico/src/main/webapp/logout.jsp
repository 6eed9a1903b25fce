<%@ page trimDirectiveWhitespaces="true" import="br.com.brivavel.generico.acesso.jsplogin.Tela" %><%
Tela tela = new Tela();
tela.request = request;
tela.logout();
response.sendRedirect(request.getContextPath() + "/");
%>
