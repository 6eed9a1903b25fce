// Stand-in for the absent maxicode framework: a screen kept in the HTTP session (life cycle, events, page).
package br.com.maxicode.html;

import br.com.maxicode.core.ClientInfo;
import br.com.maxicode.core.Conexao;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * A screen: a set of bodies, one of them shown. It lives in the session under its bean name and
 * answers each request through {@link #handle}. Server events run the public method of the same
 * name (case ignored); Encerrar is built in and closes the screen.
 */
public class Folder {
	/** The generic loader that opens any folder by class name. */
	static final String PAGINA_TELAS = "/br/com/brivavel/generico/jsptelas/Event.jsp";

	public HttpServletRequest request;
	public HttpServletResponse response;
	/** Set by an event that wrote the response itself: no page is drawn. */
	public boolean exit = false;
	public Ajax ajax = new Ajax();
	protected int usuario;

	private final List<Body> bodies = new ArrayList<Body>();
	private Body atual;
	private Body desenhado;
	private Conexao conexao;
	private byte languageId = Base.IDIOMA_PADRAO;
	private int logAcesso = 0;
	private String title = "";
	private final List<String> scripts = new ArrayList<String>();
	private final Map<String, Pesquisa> itensAjax = new HashMap<String, Pesquisa>();
	private String redirect;
	private boolean fechar = false;
	private boolean encerrado = false;
	private String[] parametros = new String[0];
	private String eventIndex = "";
	private String className;
	private String beanName;
	private String retorno;

	public Folder() {
	}

	/**
	 * Answers one request for the folder kept in the session under beanName (className when
	 * null), creating it the first time. The event comes in the parameter "event" (with "index"
	 * and any "param"); a request with "ajax" runs that method and answers only what was queued in
	 * ajax.
	 */
	public static Folder handle(HttpServletRequest request, HttpServletResponse response, String className, String beanName,
			Conexao conexao) throws IOException {
		if (request.getCharacterEncoding() == null)
			request.setCharacterEncoding("UTF-8");
		HttpSession session = request.getSession();
		String bean = (beanName == null || beanName.trim().equals("")) ? className : beanName;
		Folder folder = (Folder) session.getAttribute(bean);
		boolean novo = folder == null;
		if (novo) {
			try {
				folder = (Folder) Class.forName(className).getDeclaredConstructor().newInstance();
			} catch (InvocationTargetException e) {
				throw causa(e);
			} catch (ReflectiveOperationException e) {
				throw new IOException("Tela " + className + " não encontrada.", e);
			}
			folder.className = className;
			folder.beanName = bean;
			folder.retorno = request.getHeader("Referer");
			session.setAttribute(bean, folder);
		}
		Conexao con = conexao != null ? conexao : (Conexao) session.getAttribute("conexaodasessao");
		if (con != null) {
			folder.setConexao(con);
			if (con.getUsuario() > 0)
				folder.setUsuario(con.getUsuario());
		}
		if (request.getCookies() != null)
			for (Cookie cookie : request.getCookies())
				if (cookie.getName().equals("languageId") && cookie.getValue().matches("[0-9]{1,2}"))
					folder.setLanguageId(Byte.parseByte(cookie.getValue()));
		folder.response = response;
		folder.request = request;
		folder.setRequest(request);
		folder.exit = false;
		folder.redirect = null;
		if (novo) {
			folder.parametriza();
			folder.Initialize();
			try {
				Method initialize = folder.getClass().getMethod("initialize");
				folder.invocar(initialize, new Object[0]);
			} catch (NoSuchMethodException e) {
				// a tela não tem initialize
			}
		}
		String metodoAjax = request.getParameter("ajax");
		if (metodoAjax != null) {
			folder.ajax.clear();
			folder.executarAjax(metodoAjax);
			response.setContentType("text/javascript; charset=UTF-8");
			response.getWriter().write(folder.ajax.getScript());
			return folder;
		}
		if ("POST".equalsIgnoreCase(request.getMethod()) && folder.desenhado != null)
			folder.lerValores(request);
		String evento = request.getParameter("event");
		if (evento != null && !evento.trim().equals(""))
			folder.executarEvento(evento.trim());
		folder.startGetHtml();
		if (folder.redirect != null) {
			response.sendRedirect(folder.redirect);
		} else if (!folder.exit) {
			response.setContentType("text/html; charset=UTF-8");
			response.getWriter().write(folder.encerrado ? folder.paginaEncerrada() : folder.getHtml());
		}
		if (folder.fechar) {
			session.removeAttribute(bean);
			folder.terminate();
		}
		return folder;
	}

	/** The posted values of the inputs drawn in the last page. */
	void lerValores(HttpServletRequest request) {
		for (Base item : desenhado.itensDoBody())
			if (item instanceof Form)
				for (Base campo : new ArrayList<Base>(((Form) item).campos))
					campo.lerValor(request);
	}

	/**
	 * Runs the public method named by the event, case ignored: one without parameters first (a
	 * subclass's before Folder's), else one taking the call parameters as Strings. An unknown name
	 * (a message box's "nulo") runs nothing and shows the first body again.
	 */
	void executarEvento(String evento) {
		Method semParametros = null;
		Method comParametros = null;
		for (Method m : getClass().getMethods()) {
			if (!m.getName().equalsIgnoreCase(evento) || Modifier.isStatic(m.getModifiers()))
				continue;
			if (m.getParameterCount() == 0) {
				if (semParametros == null || semParametros.getDeclaringClass() == Folder.class)
					semParametros = m;
			} else if (m.getParameterCount() == parametros.length && soStrings(m)) {
				comParametros = m;
			}
		}
		if (semParametros != null)
			invocar(semParametros, new Object[0]);
		else if (comParametros != null)
			invocar(comParametros, (Object[]) parametros);
		else
			Show(0);
	}

	private static boolean soStrings(Method m) {
		for (Class<?> tipo : m.getParameterTypes())
			if (tipo != String.class)
				return false;
		return true;
	}

	/** A registered search field, or the folder's public method taking String[]. */
	void executarAjax(String metodo) {
		Pesquisa item = itensAjax.get(metodo);
		if (item != null) {
			item.ajaxCall(parametros);
			return;
		}
		for (Method m : getClass().getMethods())
			if (m.getName().equalsIgnoreCase(metodo) && m.getParameterCount() == 1 && m.getParameterTypes()[0] == String[].class) {
				invocar(m, new Object[] { parametros });
				return;
			}
	}

	private void invocar(Method m, Object[] argumentos) {
		try {
			m.invoke(this, argumentos);
		} catch (InvocationTargetException e) {
			RuntimeException erro = new RuntimeException(e.getCause());
			if (e.getCause() instanceof RuntimeException)
				erro = (RuntimeException) e.getCause();
			throw erro;
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static IOException causa(InvocationTargetException e) {
		if (e.getCause() instanceof RuntimeException)
			throw (RuntimeException) e.getCause();
		return new IOException(e.getCause());
	}

	public void additem(Body body) {
		bodies.add(body);
		body.folder = this;
	}

	public void Show(int index) {
		atual = bodies.get(index);
	}

	public void Show(Body body) {
		atual = body;
	}

	public void setConexao(Conexao conexao) {
		this.conexao = conexao;
	}

	public Conexao getConexao() {
		return conexao;
	}

	public int getUsuario() {
		return usuario;
	}

	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}

	public void setLanguageId(byte languageId) {
		this.languageId = languageId;
	}

	public byte getLanguageId() {
		return languageId;
	}

	public String getTranslated(String chave) {
		return Base.traduzir(getConexao(), getLanguageId(), chave, chave);
	}

	/** 1 writes an access-log row for each logocorrencias. */
	public void setLogAcesso(int logAcesso) {
		this.logAcesso = logAcesso;
	}

	/** Writes LOG_ACESSOS (user, client address, screen, occurrence) when the log is on. */
	public void logocorrencias(String ocorrencia) {
		if (logAcesso != 1 || getConexao() == null)
			return;
		try (PreparedStatement stm = getConexao().jdbc().prepareStatement(
				"INSERT INTO LOG_ACESSOS (DATAHORA, USUARIO, IP, TELA, OCORRENCIA) VALUES (CURRENT_TIMESTAMP, ?, ?, ?, ?)")) {
			stm.setInt(1, getUsuario());
			stm.setString(2, request == null ? "" : request.getRemoteAddr());
			stm.setString(3, getClassName());
			stm.setString(4, ocorrencia);
			stm.executeUpdate();
		} catch (SQLException e) {
			System.out.println(e.getMessage());
		}
	}

	/** Called on every request, before the event; keeps the call parameters and the event index. */
	public void setRequest(HttpServletRequest request) {
		this.request = request;
		String[] valores = request.getParameterValues("param");
		parametros = valores == null ? new String[0] : valores;
		String indice = request.getParameter("index");
		eventIndex = indice == null ? "" : indice;
		for (Body body : bodies) {
			body.setRequest(request);
			body.setBrowser(request);
		}
	}

	/** The first call parameter, "" when there is none. */
	public String getParameter() {
		return parametros.length > 0 ? parametros[0] : "";
	}

	public String[] getParameters() {
		return parametros;
	}

	/** Index sent with the event (grid line, header column), "" when there is none. */
	public String getEventIndex() {
		return eventIndex;
	}

	/** Hook: reads the call parameters when the screen is created. */
	public void parametriza() {
	}

	/** Hook: runs once, after creation, with connection and user set. */
	public void Initialize() {
	}

	/** Hook: runs before each page is drawn. */
	public void startGetHtml() {
	}

	/** Hook: the screen ends. */
	public void terminate() {
	}

	/** Built-in event: closes the screen. */
	public void Encerrar() {
		fechar = true;
		encerrado = true;
	}

	/** The screen leaves the session after this answer. */
	public void setClose() {
		fechar = true;
	}

	public void setTitle(String title) {
		this.title = title == null ? "" : title;
	}

	public String getTitle() {
		return title;
	}

	/** Script file of the js folder included in the page. */
	public void addScriptFile(String arquivo) {
		if (!scripts.contains(arquivo))
			scripts.add(arquivo);
	}

	public ClientInfo getClientInfo() {
		return new ClientInfo(getUsuario(), request == null ? "" : request.getRemoteAddr());
	}

	public Sistema getSistema() {
		return new Sistema(request.getSession());
	}

	/** The browser goes to url after this request. */
	public void setRedirect(String url) {
		redirect = url;
	}

	public String getCall(String jsp, String evento) {
		return getCall(jsp, evento, "", new String[0]);
	}

	public String getCall(String jsp, String evento, String index, String parametro) {
		return getCall(jsp, evento, index, new String[] { parametro });
	}

	/** Address of a screen page firing the event with the index and parameters. */
	public String getCall(String jsp, String evento, String index, String[] parametros) {
		return contextPath() + jsp + "?" + query(evento, index, parametros);
	}

	/** Opens another folder by class name through the generic loader. */
	public void callFolder(String className, String evento, String index, String parametro) {
		setRedirect(contextPath() + PAGINA_TELAS + "?tela=" + cod(className) + "&bean=" + cod(className) + "&"
				+ query(evento, index, new String[] { parametro }));
	}

	/** Address that fires the event on the folder "class;bean" of this session. */
	public String getFolder(String classeBean, String evento) {
		String[] partes = classeBean.split(";");
		String bean = partes.length > 1 ? partes[1] : partes[0];
		return contextPath() + PAGINA_TELAS + "?tela=" + cod(partes[0]) + "&bean=" + cod(bean) + "&" + query(evento, "", new String[0]);
	}

	public String getClassName() {
		return className != null ? className : getClass().getName();
	}

	public String getBeanName() {
		return beanName != null ? beanName : getClassName();
	}

	/** Address of the page that opened this screen, firing the event when there is one. */
	public String getReturn(String evento) {
		String url = retorno != null ? retorno : contextPath() + "/";
		if (evento == null || evento.equals(""))
			return url;
		return url + (url.contains("?") ? "&" : "?") + "event=" + cod(evento);
	}

	/** Script that calls the folder's method(String[]) by ajax with the value of the component. */
	public String ajaxCall(String metodo, String componente) {
		return "mxAjax('" + Base.js(metodo) + "',[mxValor('" + Base.js(componente) + "')])";
	}

	/** Script that calls a registered search field by ajax with its value and two more texts. */
	public String ajaxCall(String itemAjax, String nameId, String parametro1, String parametro2) {
		return "mxAjax('" + Base.js(itemAjax) + "',[mxValor('" + Base.js(nameId) + "'),'" + Base.js(parametro1) + "','"
				+ Base.js(parametro2) + "'])";
	}

	/** Registers a search field for ajax calls; the same field is kept once. */
	public void additemAjax(Pesquisa item) {
		item.itemAjax = "item:" + item.getNameId();
		itensAjax.put(item.itemAjax, item);
	}

	/** The page of the body shown. */
	public String getHtml() {
		desenhado = atual;
		String ctx = contextPath();
		StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"UTF-8\">");
		html.append("<title>").append(Base.esc(getTranslated(title))).append("</title>");
		html.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"").append(ctx).append("/resources/css/estilo.css\">");
		html.append("<script type=\"text/javascript\" src=\"").append(ctx).append("/js/generico.js\"></script>");
		for (String arquivo : scripts)
			html.append("<script type=\"text/javascript\" src=\"").append(ctx).append("/js/").append(arquivo).append("\"></script>");
		html.append("<script type=\"text/javascript\">var mxUrl='").append(Base.js(urlAcao())).append("';").append(SCRIPT).append("</script>");
		html.append("</head><body>").append(atual == null ? "" : atual.getHtml()).append("</body></html>");
		return html.toString();
	}

	private String paginaEncerrada() {
		return "<!DOCTYPE html><html><head><script type=\"text/javascript\" src=\"" + contextPath()
				+ "/js/generico.js\"></script></head><body><script type=\"text/javascript\">fechar();</script></body></html>";
	}

	String contextPath() {
		return request == null ? "" : request.getContextPath();
	}

	/** Address the form posts to: this page, keeping the loader's tela and bean. */
	String urlAcao() {
		if (request == null)
			return "";
		String url = request.getRequestURI();
		if (request.getParameter("tela") != null)
			url += "?tela=" + cod(request.getParameter("tela")) + "&bean=" + cod(getBeanName());
		return url;
	}

	private static String query(String evento, String index, String[] parametros) {
		StringBuilder q = new StringBuilder("event=" + cod(evento) + "&index=" + cod(index));
		for (String parametro : parametros)
			q.append("&param=").append(cod(parametro));
		return q.toString();
	}

	private static String cod(String valor) {
		try {
			return URLEncoder.encode(valor == null ? "" : valor, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Client functions of the page model. */
	private static final String SCRIPT = "function mxForm(f){return f?document.forms[f]:document.forms[0];}"
			+ "function mxEvento(f,e,i,q,c){if(c&&c(i)===false)return;if(!e)return;if(q&&!confirm(q))return;"
			+ "var m=mxForm(f);m.elements['event'].value=e;m.elements['index'].value=i;m.submit();}"
			+ "function mxValor(id){var e=document.getElementById(id);return e?e.value:'';}"
			+ "function mxTroca(id,h){var e=document.getElementById(id);if(e)e.outerHTML=h;}"
			+ "function mxAjax(m,p){var x=new XMLHttpRequest();x.open('POST',mxUrl,true);"
			+ "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
			+ "x.onreadystatechange=function(){if(x.readyState==4&&x.status==200)eval(x.responseText);};"
			+ "var b='ajax='+encodeURIComponent(m);for(var k=0;k<p.length;k++)b+='&param='+encodeURIComponent(p[k]);x.send(b);}"
			+ "function mxLinha(g,i){var s=document.getElementById(g+'_sel');var a=document.getElementById(g+'_indice'+s.value);"
			+ "if(a)a.className=a.getAttribute('data-classe');s.value=i;a=document.getElementById(g+'_indice'+i);if(a)a.className='ListaSelecionada';}"
			+ "function mxAba(t,i,n){for(var k=0;k<n;k++){var d=document.getElementById(t+'_aba'+k);if(d)d.style.display=(k==i?'':'none');}"
			+ "document.getElementById(t).value=i;}";
}
