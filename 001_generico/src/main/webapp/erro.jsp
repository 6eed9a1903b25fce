<%@ page isErrorPage="true" contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true"
    import="br.com.maxicode.html.Folder, br.com.brivavel.generico.erro.jsptelaerro.TelaErro" %><%
if (exception != null) {
	session.removeAttribute(TelaErro.class.getName());
	session.setAttribute(TelaErro.ERRO_ID, exception);
}
Folder.handle(request, response, TelaErro.class.getName(), null, null);
%>
