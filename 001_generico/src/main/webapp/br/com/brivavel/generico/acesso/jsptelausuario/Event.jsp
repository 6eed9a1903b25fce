<jsp:forward page="/br/com/brivavel/generico/jsptelas/Event.jsp"><jsp:param name="tela" value="br.com.brivavel.generico.acesso.jsptelausuario.Tela"/></jsp:forward>
