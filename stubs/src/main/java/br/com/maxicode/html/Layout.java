// Stand-in for the absent maxicode framework: pieces stacked one below the other.
package br.com.maxicode.html;

import java.util.ArrayList;
import java.util.List;

/** Stacks lines, separators, fieldsets and other layouts vertically. */
public class Layout extends Base {
	private final List<Base> itens = new ArrayList<Base>();

	public Layout(Form form) {
		super(form, "");
	}

	public void additem(Base item) {
		itens.add(adotar(item));
	}

	public Line addLine() {
		return addLine(0);
	}

	/** A new line with the alignment (0 left, 1 center, 2 right), added at the end. */
	public Line addLine(int alinhamento) {
		Line line = new Line(formulario, alinhamento);
		additem(line);
		return line;
	}

	@Override
	public String getHtml() {
		if (!visible)
			return "";
		StringBuilder html = new StringBuilder("<div class=\"Layout\"" + estilo("") + ">");
		for (Base item : itens)
			html.append(item.getHtml());
		return html.append("</div>").toString();
	}
}
