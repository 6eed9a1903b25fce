// Stand-in for the absent maxicode framework: raw HTML around components.
package br.com.maxicode.html;

import java.util.ArrayList;
import java.util.List;

/** Writes the opening HTML, its components and the closing HTML. */
public class Html extends Base {
	private final List<Base> itens = new ArrayList<Base>();
	private String htmlInicial = "";
	private String htmlFinal = "";

	public Html(Form form) {
		super(form, "");
	}

	public void setHtmlInicial(String html) {
		htmlInicial = html == null ? "" : html;
	}

	public void setHtmlFinal(String html) {
		htmlFinal = html == null ? "" : html;
	}

	public void additem(Base item) {
		itens.add(adotar(item));
	}

	@Override
	public String getHtml() {
		if (!visible)
			return "";
		StringBuilder html = new StringBuilder(htmlInicial);
		for (Base item : itens)
			html.append(item.getHtml());
		return html.append(htmlFinal).toString();
	}
}
