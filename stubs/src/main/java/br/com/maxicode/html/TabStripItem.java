// Stand-in for the absent maxicode framework: one tab of a TabStrip.
package br.com.maxicode.html;

import java.util.ArrayList;
import java.util.List;

/** A tab: caption (a message key) and content; a disabled tab cannot be chosen. */
public class TabStripItem extends Base {
	private final List<Base> itens = new ArrayList<Base>();
	final String caption;

	public TabStripItem(String name, String caption) {
		setName(name);
		this.caption = caption;
	}

	public void additem(Base item) {
		itens.add(adotar(item));
	}

	@Override
	public String getHtml() {
		StringBuilder html = new StringBuilder();
		for (Base item : itens)
			html.append(item.getHtml());
		return html.toString();
	}
}
