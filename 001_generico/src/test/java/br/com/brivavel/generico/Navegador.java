/*
 * Simulates a browser for tests by backing a mocked HttpSession with a plain map and building a
 * mocked request and response for each call to abrir, which passes them to Folder.handle. The
 * session map and the cookie list outlive each request, so successive abrir calls on one Navegador
 * share whatever screens and objects are kept in the session. Each call replaces html with the
 * page written and resets redirect. logado seeds the session with a fresh application connection
 * acting as user 1, and um reads a single value back from the database.
 */
package br.com.brivavel.generico;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import br.com.brivavel.generico.conexao.Application;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.html.Folder;

/** Test support: a browser session that drives screens through the same entry the JSPs use. */
public class Navegador {
	/**
	 * Backs every session attribute, so tests can seed or read it directly, for example under
	 * "conexaodasessao" or "telas".
	 */
	public final Map<String, Object> sessao = new HashMap<>();
	/**
	 * Cookies set by responses, kept across requests; abrir replaces a cookie of the same name, so
	 * each name appears at most once.
	 */
	public final List<Cookie> cookies = new ArrayList<>();
	public final HttpSession session = mock(HttpSession.class);
	public String html = "";
	public String redirect;

	public Navegador() {
		// Routes the mocked session's get, set and remove calls to the map, and invalidate empties
		// it, so an ended session shows as an empty map.
		when(session.getAttribute(anyString())).thenAnswer(i -> sessao.get(i.getArgument(0)));
		doAnswer(i -> sessao.put(i.getArgument(0), i.getArgument(1))).when(session).setAttribute(anyString(), any());
		doAnswer(i -> sessao.remove(i.getArgument(0))).when(session).removeAttribute(anyString());
		doAnswer(i -> { sessao.clear(); return null; }).when(session).invalidate();
	}

	/** A navigator logged in as the seed administrator: the session holds its own connection. */
	public static Navegador logado() throws Exception {
		Navegador n = new Navegador();
		Conexao conexao = Application.getInstance().getNovaConexao();
		conexao.setUsuario(1);
		// Tests then pass a null connection to abrir because the session already holds this one.
		n.sessao.put("conexaodasessao", conexao);
		return n;
	}

	/** Column V of the first row the query returns, null when none. */
	public static String um(Conexao c, String sql) {
		// The query must name its column V; at most one row is read, and the record set is closed
		// before returning.
		IRecordSet rst = c.getRecordSet(sql);
		String v = rst.next() ? rst.getString("V") : null;
		rst.close();
		return v;
	}

	/** Requests the screen; campos are name/value pairs (event, index, param and the posted fields). */
	public Folder abrir(String classe, String bean, Conexao conexao, String... campos) throws Exception {
		Map<String, List<String>> valores = new LinkedHashMap<>();
		// Fields are read two at a time, so campos must have even length or the last name throws;
		// a repeated name collects values in order, e.g. "param","8211","param","1" gives param ->
		// [8211, 1].
		for (int i = 0; i < campos.length; i += 2)
			valores.computeIfAbsent(campos[i], k -> new ArrayList<>()).add(campos[i + 1]);
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getSession()).thenReturn(session);
		when(request.getSession(anyBoolean())).thenReturn(session);
		// Any field makes the request a POST; a call with no fields is a GET.
		when(request.getMethod()).thenReturn(campos.length > 0 ? "POST" : "GET");
		when(request.getContextPath()).thenReturn("/generico");
		when(request.getRequestURI()).thenReturn("/generico/br/com/brivavel/generico/jsptelas/Event.jsp");
		when(request.getServerName()).thenReturn("localhost");
		when(request.getServerPort()).thenReturn(8080);
		when(request.getRemoteAddr()).thenReturn("127.0.0.1");
		// No stored cookies yields null rather than an empty array, as the servlet API specifies
		// when a request carries none.
		when(request.getCookies()).thenAnswer(i -> cookies.isEmpty() ? null : cookies.toArray(new Cookie[0]));
		// getParameter returns only the first value posted for a name; getParameterValues returns
		// all of them in posted order.
		when(request.getParameter(anyString())).thenAnswer(i -> {
			List<String> v = valores.get(i.getArgument(0));
			return v == null ? null : v.get(0);
		});
		when(request.getParameterValues(anyString())).thenAnswer(i -> {
			List<String> v = valores.get(i.getArgument(0));
			return v == null ? null : v.toArray(new String[0]);
		});
		HttpServletResponse response = mock(HttpServletResponse.class);
		StringWriter saida = new StringWriter();
		when(response.getWriter()).thenReturn(new PrintWriter(saida));
		// Cleared first so a redirect from an earlier request is not read as this request's.
		redirect = null;
		doAnswer(i -> redirect = i.getArgument(0)).when(response).sendRedirect(anyString());
		doAnswer(i -> {
			Cookie c = i.getArgument(0);
			// The old cookie of the same name is dropped before the new one is added, so the
			// latest value wins.
			cookies.removeIf(x -> x.getName().equals(c.getName()));
			cookies.add(c);
			return null;
		}).when(response).addCookie(any(Cookie.class));
		// The returned Folder lets tests inspect screen fields after the request; html is captured
		// only after handle returns.
		Folder folder = Folder.handle(request, response, classe, bean, conexao);
		html = saida.toString();
		return folder;
	}
}
