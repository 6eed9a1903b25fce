<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" trimDirectiveWhitespaces="true"
    import="br.com.maxicode.core.Conexao, br.com.brivavel.generico.menu.Menus" %><%
Conexao conexao = (Conexao) session.getAttribute("conexaodasessao");
if (conexao == null) {
	response.sendRedirect(request.getContextPath() + "/");
	return;
}
Menus menu = new Menus();
menu.setConexao(conexao);
menu.setUsuario(conexao.getUsuario());
%>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>Menu</title>
<link rel="stylesheet" type="text/css" href="resources/css/estilo.css">
<script type="text/javascript" src="js/generico.js"></script>
<script type="text/javascript"><%= menu.getScript() %>
var mxOpcoes = <%= menu.getVarControl() %>;
function callopcao(opcao) { <%= menu.getVarControlOpcoes() %> }
</script></head>
<body class="Menu">
<div id="menu" class="Menu"><%= menu.getHtml() %>
<div class="Item1N"><a class="Item1" href="javascript:abriropcoes()">Acesso rápido (F9)</a></div>
<div class="Item1N"><a class="Item1" href="logout.jsp">Sair</a></div></div>
<div id="opcoes" class="Opcoes" style="display:none"></div>
<iframe name="desktop" class="Desktop"></iframe>
</body></html>
