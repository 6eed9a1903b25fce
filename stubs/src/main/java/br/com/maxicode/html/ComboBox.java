// Stand-in for the absent maxicode framework: a drop-down list.
package br.com.maxicode.html;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * A list of (value, text) items, texts being message keys. With no item selected (index -1) a
 * blank choice is drawn first, and posting it leaves the list unselected.
 */
public class ComboBox extends Base {
	public Event onchange = new Event(this);
	private final List<String[]> itens = new ArrayList<String[]>();
	private int selecionado = -1;

	public ComboBox(Form form, String name) {
		super(form, name);
	}

	public void additem(String value, String text) {
		itens.add(new String[] { value, text });
	}

	public void clear() {
		itens.clear();
		selecionado = -1;
	}

	/** Selects by position; out of range leaves nothing selected. */
	public void selectitem(int index) {
		selecionado = (index >= 0 && index < itens.size()) ? index : -1;
	}

	/** Selects by value; an unknown value leaves nothing selected. */
	public void selectitem(String value) {
		selecionado = -1;
		for (int i = 0; i < itens.size(); i++)
			if (itens.get(i)[0].equals(value)) {
				selecionado = i;
				return;
			}
	}

	public void selectValue(String value) {
		selectitem(value);
	}

	public void selectValue(int value) {
		selectitem(String.valueOf(value));
	}

	/** Value of the selected item, null when none is. */
	public String getValue() {
		return selecionado >= 0 ? itens.get(selecionado)[0] : null;
	}

	public int getListIndex() {
		return selecionado;
	}

	@Override
	void lerValor(HttpServletRequest request) {
		String valor = request.getParameter(getNameId());
		if (valor != null)
			selectitem(valor);
	}

	@Override
	public String getHtml() {
		if (!visible)
			return "";
		if (enabled)
			registrar();
		StringBuilder html = new StringBuilder("<select name=\"" + esc(getNameId()) + "\" id=\"" + esc(getNameId()) + "\"" + estilo("")
				+ (enabled ? "" : " disabled") + (onchange.isEnabled() ? " onchange=\"" + esc(onchange.script("")) + "\"" : "") + ">");
		if (selecionado < 0)
			html.append("<option value=\"\" selected></option>");
		for (int i = 0; i < itens.size(); i++)
			html.append("<option value=\"").append(esc(itens.get(i)[0])).append("\"").append(i == selecionado ? " selected" : "").append(">")
					.append(esc(translateComponent(itens.get(i)[1]))).append("</option>");
		return html.append("</select>").toString();
	}
}
