// Stand-in for the absent maxicode framework: tabs, one shown at a time.
package br.com.maxicode.html;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Tabs drawn all at once, the selected one shown; switching happens in the browser and the tab
 * shown comes back with the post (hidden field named after the strip).
 */
public class TabStrip extends Base {
	private final List<TabStripItem> itens = new ArrayList<TabStripItem>();
	private int selecionado = 0;
	private boolean radio = false;

	public TabStrip(Form form, String name) {
		super(form, name);
	}

	public void additem(TabStripItem item) {
		itens.add(adotar(item));
	}

	public void selectItem(byte index) {
		selecionado = index;
	}

	/** Tabs drawn as radio buttons. */
	public void setRadioStyle(boolean radio) {
		this.radio = radio;
	}

	@Override
	void lerValor(HttpServletRequest request) {
		String valor = request.getParameter(getNameId());
		if (valor != null && valor.matches("[0-9]+"))
			selecionado = Integer.parseInt(valor);
	}

	@Override
	public String getHtml() {
		if (!visible)
			return "";
		registrar();
		String id = getNameId();
		StringBuilder html = new StringBuilder("<div class=\"TabStrip\"><input type=\"hidden\" name=\"" + esc(id) + "\" id=\"" + esc(id) + "\" value=\""
				+ selecionado + "\"><div class=\"TabStripAbas\">");
		for (int i = 0; i < itens.size(); i++) {
			TabStripItem item = itens.get(i);
			String clique = "mxAba('" + js(id) + "'," + i + "," + itens.size() + ");";
			String rotulo = translateComponent(item.caption);
			if (radio)
				html.append("<label><input type=\"radio\" name=\"").append(esc(id)).append("_radio\"").append(i == selecionado ? " checked" : "")
						.append(item.isEnabled() ? " onclick=\"" + esc(clique) + "\"" : " disabled").append(">").append(rotulo).append("</label> ");
			else
				html.append("<a class=\"").append(i == selecionado ? "AbaSelecionada" : "Aba").append("\"")
						.append(item.isEnabled() ? " href=\"javascript:void(0)\" onclick=\"" + esc(clique) + "return false;\"" : "")
						.append(">").append(rotulo).append("</a> ");
		}
		html.append("</div>");
		for (int i = 0; i < itens.size(); i++)
			html.append("<div id=\"").append(esc(id)).append("_aba").append(i).append("\"").append(i == selecionado ? "" : " style=\"display:none\"")
					.append(">").append(itens.get(i).getHtml()).append("</div>");
		return html.append("</div>").toString();
	}
}
