// Stand-in for the absent maxicode framework: a framed group with a legend.
package br.com.maxicode.html;

import java.util.ArrayList;
import java.util.List;

/** A frame with a legend (a message key) around layouts. */
public class FieldSet extends Base {
	private final List<Base> itens = new ArrayList<Base>();
	private final String legend;

	public FieldSet(Form form, String name, String legend) {
		super(form, name);
		this.legend = legend;
	}

	public void additem(Base item) {
		itens.add(adotar(item));
	}

	@Override
	public String getHtml() {
		if (!visible)
			return "";
		StringBuilder html = new StringBuilder("<fieldset id=\"" + esc(getNameId()) + "\"" + estilo("") + "><legend>" + translateComponent(legend) + "</legend>");
		for (Base item : itens)
			html.append(item.getHtml());
		return html.append("</fieldset>").toString();
	}
}
