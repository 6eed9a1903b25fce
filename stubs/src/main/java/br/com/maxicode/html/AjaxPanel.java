// Stand-in for the absent maxicode framework: a region an ajax answer draws again.
package br.com.maxicode.html;

import java.util.ArrayList;
import java.util.List;

/** A region (div with the panel's name as id) that Ajax.addAjaxPanel sends drawn again. */
public class AjaxPanel extends Base {
	private final List<Base> itens = new ArrayList<Base>();

	public AjaxPanel(Form form, String name) {
		super(form, name);
	}

	public void additem(Base item) {
		itens.add(adotar(item));
	}

	@Override
	public String getHtml() {
		StringBuilder html = new StringBuilder("<div id=\"" + esc(getNameId()) + "\">");
		if (visible)
			for (Base item : itens)
				html.append(item.getHtml());
		return html.append("</div>").toString();
	}
}
