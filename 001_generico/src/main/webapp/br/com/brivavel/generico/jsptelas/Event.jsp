<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true"
    import="br.com.maxicode.html.Folder, br.com.brivavel.generico.jsptelas.Telas" %><%
request.setCharacterEncoding("UTF-8");
if (session.getAttribute("conexaodasessao") == null) {
	response.sendRedirect(request.getContextPath() + "/");
	return;
}
Folder folder = Folder.handle(request, response, request.getParameter("tela"), request.getParameter("bean"), null);
Telas telas = (Telas) session.getAttribute("telas");
if (telas == null) {
	telas = new Telas();
	session.setAttribute("telas", telas);
}
telas.add(folder);
%>
