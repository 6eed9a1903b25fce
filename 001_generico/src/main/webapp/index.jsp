<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true"
    import="br.com.maxicode.core.Conexao, br.com.maxicode.html.Folder, br.com.brivavel.generico.acesso.jsplogin.Login, br.com.brivavel.generico.conexao.Application" %><%
request.setCharacterEncoding("UTF-8");
Login login = (Login) Folder.handle(request, response, Login.class.getName(), null, Application.getInstance().getConexaoPrincipal());
if (login.objLogin.getUsuario() > 0) {
	Conexao conexao = Application.getInstance().getNovaConexao();
	conexao.setUsuario(login.objLogin.getUsuario());
	session.setAttribute("conexaodasessao", conexao);
	session.removeAttribute(Login.class.getName());
	response.resetBuffer();
	response.sendRedirect(request.getContextPath() + "/menu.jsp");
}
%>
