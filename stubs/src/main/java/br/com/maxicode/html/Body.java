// Stand-in for the absent maxicode framework: one page of a screen (header, form, keys, validators, scripts).
package br.com.maxicode.html;

import br.com.maxicode.core.Conexao;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * A page of a screen. Besides its pieces it draws a script with the validators, the Enter, Esc
 * and other keys, the timer, the focus and the one-time onload code.
 */
public class Body extends Base {
	private final List<Base> itens = new ArrayList<Base>();
	Folder folder;

	public Event pressEnter = new Event(this);
	public Event pressEsc = new Event(this);
	public Event onInterval = new Event(this);
	public KeyEvent onkeypress = new KeyEvent();

	private final List<Validator> validators = new ArrayList<Validator>();
	private int intervalo = 0;
	private boolean scriptFooter = false;
	private String onLoad = "";
	private String foco = "";
	private String title = "";
	private boolean tablet = false;
	HttpServletRequest request;

	public Body() {
	}

	public void additem(Base item) {
		itens.add(adotar(item));
		if (item instanceof Form)
			((Form) item).body = this;
	}

	List<Base> itensDoBody() {
		return itens;
	}

	@Override
	Conexao conexaoHerdada() {
		return folder == null ? null : folder.getConexao();
	}

	@Override
	byte idiomaHerdado() {
		return folder == null ? IDIOMA_PADRAO : folder.getLanguageId();
	}

	@Override
	String contextPath() {
		return folder == null ? "" : folder.contextPath();
	}

	@Override
	String nomeForm() {
		for (Base item : itens)
			if (item instanceof Form)
				return item.getNameId();
		return "";
	}

	/** Timer in milliseconds that runs onInterval; 0 stops it. */
	public void setInterval(int ms) {
		intervalo = ms;
	}

	public void setScriptFooter(boolean scriptFooter) {
		this.scriptFooter = scriptFooter;
	}

	/** Script run once, when the page is next shown. */
	public void setOnLoad(String js) {
		onLoad = js == null ? "" : js;
	}

	/** Focus target as an expression on document, e.g. getElementById("txtNome"). */
	public void setFoco(String expressao) {
		foco = expressao == null ? "" : expressao;
	}

	public void setFoco(Base componente) {
		foco = "getElementById(\"" + componente.getNameId() + "\")";
	}

	/** A validator with the name of one already added replaces it. */
	public void addvalidator(Validator validator) {
		for (int i = 0; i < validators.size(); i++)
			if (validators.get(i).nome.equals(validator.nome)) {
				validators.set(i, validator);
				return;
			}
		validators.add(validator);
	}

	public void setTitle(String title) {
		this.title = title == null ? "" : title;
	}

	public String getTitle() {
		return title;
	}

	/** Text of an error: the first value is the message key, the others fill {0}, {1}... */
	public String translateMessage(String[] params) {
		String texto = translateComponent(params[0]);
		for (int i = 1; i < params.length; i++)
			texto = texto.replace("{" + (i - 1) + "}", String.valueOf(params[i]));
		return texto;
	}

	public boolean isTablet() {
		return tablet;
	}

	public void setTablet(boolean tablet) {
		this.tablet = tablet;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	/** Tablet mode when the browser says it is a tablet or a phone. */
	public void setBrowser(HttpServletRequest request) {
		String agente = request.getHeader("User-Agent");
		setTablet(agente != null && agente.matches("(?i).*(ipad|tablet|android|mobile).*"));
	}

	@Override
	public String getHtml() {
		StringBuilder html = new StringBuilder();
		for (Base item : itens)
			html.append(item.getHtml());
		StringBuilder validar = new StringBuilder();
		for (Validator validator : validators)
			validar.append(validator.getScript(this));
		String script = "<script type=\"text/javascript\">" + validar + (scriptFooter ? script() : "window.addEventListener('load',function(){" + script() + "});") + "</script>";
		return scriptFooter ? html + script : script + html;
	}

	public void getHtml(Writer out) throws IOException {
		out.write(getHtml());
	}

	private String script() {
		StringBuilder s = new StringBuilder();
		s.append("document.onkeydown=function(e){e=e||window.event;var k=e.keyCode;var t=(e.target||e.srcElement).type;");
		if (pressEnter.isEnabled())
			s.append("if(k==13&&t!='button'&&t!='textarea'){").append(pressEnter.script("")).append(";return false;}");
		if (pressEsc.isEnabled())
			s.append("if(k==27){").append(pressEsc.script("")).append(";return false;}");
		s.append(onkeypress.script("")).append("};");
		if (intervalo > 0 && onInterval.isEnabled())
			s.append("setInterval(function(){").append(onInterval.script("")).append(";},").append(intervalo).append(");");
		if (!foco.equals(""))
			s.append("try{document.").append(foco).append(".focus();}catch(x){}");
		s.append(onLoad);
		onLoad = "";
		return s.toString();
	}
}
