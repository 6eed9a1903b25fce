// Stand-in for the absent maxicode framework: a sized block holding components.
package br.com.maxicode.html;

import java.util.ArrayList;
import java.util.List;

/** A block (div) of the given size around its components. */
public class Panel extends Base {
	private final List<Base> itens = new ArrayList<Base>();

	public Panel(Form form, int tipo) {
		super(form, "");
		setType((byte) tipo);
	}

	public void additem(Base item) {
		itens.add(adotar(item));
	}

	@Override
	public String getHtml() {
		if (!visible)
			return "";
		StringBuilder html = new StringBuilder("<div class=\"Panel\"" + estilo("display:inline-block;") + ">");
		for (Base item : itens)
			html.append(item.getHtml());
		return html.append("</div>").toString();
	}
}
