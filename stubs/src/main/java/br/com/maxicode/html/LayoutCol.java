// Stand-in for the absent maxicode framework: layouts side by side.
package br.com.maxicode.html;

import java.util.ArrayList;
import java.util.List;

/** Places its layouts in columns. */
public class LayoutCol extends Base {
	private final List<Base> itens = new ArrayList<Base>();

	public LayoutCol() {
	}

	public void additem(Base item) {
		itens.add(adotar(item));
	}

	@Override
	public String getHtml() {
		if (!visible)
			return "";
		StringBuilder html = new StringBuilder("<table class=\"LayoutCol\"><tr>");
		for (Base item : itens)
			html.append("<td valign=\"top\">").append(item.getHtml()).append("</td>");
		return html.append("</tr></table>").toString();
	}
}
