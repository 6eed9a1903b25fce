// Stand-in for the absent maxicode framework: a row of a layout.
package br.com.maxicode.html;

import java.util.ArrayList;
import java.util.List;

/** A row of components side by side, or a row of text (a message key or HTML). */
public class Line extends Base {
	private final List<Base> itens = new ArrayList<Base>();
	private String text = "";

	public Line(Form form) {
		this(form, 0);
	}

	public Line(Form form, int alinhamento) {
		this(form, alinhamento, "");
	}

	public Line(Form form, int alinhamento, String html) {
		super(form, "");
		setAlignment(alinhamento);
		setText(html);
	}

	public void additem(Base item) {
		itens.add(adotar(item));
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	@Override
	public String getHtml() {
		if (!visible)
			return "";
		StringBuilder html = new StringBuilder("<div class=\"Line\"" + estilo("text-align:" + alinhar(alinhamento) + ";") + ">");
		html.append(translateComponent(text));
		for (Base item : itens)
			html.append(item.getHtml()).append(" ");
		return html.append("</div>").toString();
	}
}
