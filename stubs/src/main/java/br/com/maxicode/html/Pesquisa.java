// Stand-in for the absent maxicode framework: a lookup field (code, description label and search popup).
package br.com.maxicode.html;

/**
 * A code field with the description beside it and a button that opens the search screen over the
 * view. The whole field is drawn inside a span named after it, which ajax answers replace.
 */
public class Pesquisa extends TextBox {
	/** Popup search screen over a view (the project's generic search). */
	static final String TELA_PESQUISA = "br.com.brivavel.generico.jsppesquisar.Tela";

	public Label label;
	public Event onchange = new Event(this);
	/** Handle of this field among the folder's ajax items (set by Folder.additemAjax). */
	public String itemAjax = "";
	private String view = "";
	private String campoChave = "";
	private String titulo = "";

	public Pesquisa(Form form, String name) {
		this(form, name, "");
	}

	public Pesquisa(Form form, String name, String titulo) {
		super(form, name);
		this.titulo = titulo == null ? "" : titulo;
		label = new Label(form, "", 1, "");
	}

	/** View searched by the popup and its key field. */
	public void setView(String view, String campoChave) {
		this.view = view;
		this.campoChave = campoChave;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo == null ? "" : titulo;
	}

	/** Answer to an ajax call registered with Folder.additemAjax; does nothing here. */
	public void ajaxCall(String[] parametros) {
	}

	@Override
	String idHtml() {
		return getNameId() + "_pesq";
	}

	@Override
	String atributosExtras() {
		return onchange.isEnabled() ? " onchange=\"" + esc(onchange.script("")) + "\"" : "";
	}

	@Override
	public String getHtml() {
		if (!visible)
			return "";
		label.setName(getNameId() + "_desc");
		StringBuilder html = new StringBuilder("<span id=\"" + esc(idHtml()) + "\">").append(super.getHtml());
		if (!view.equals("") && enabled) {
			String url = contextPath() + Folder.PAGINA_TELAS + "?tela=" + TELA_PESQUISA + "&bean=jsppesquisar&event=Executar&param="
					+ view + "&param=&param=&param=10";
			html.append(" <input type=\"button\" value=\"...\" title=\"").append(esc(translateComponent(titulo))).append("\" onclick=\"")
					.append(esc("mxCampoPesquisa='" + js(getNameId()) + "';mxChavePesquisa='" + js(campoChave) + "';callPopUpUrl('" + js(url) + "');"))
					.append("\">");
		}
		return html.append(" ").append(label.getHtml()).append("</span>").toString();
	}
}
