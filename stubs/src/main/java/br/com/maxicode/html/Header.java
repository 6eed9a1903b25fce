// Stand-in for the absent maxicode framework: title bar and menu of a body.
package br.com.maxicode.html;

import java.util.ArrayList;
import java.util.List;

/** Title (a message key), optional icon and the menu items of a body. */
public class Header extends Base {
	private final List<ItemMenu> itens = new ArrayList<ItemMenu>();
	private String title;
	private String icone = "";

	public Header(String title) {
		setTitle(title);
	}

	public void additem(ItemMenu item) {
		itens.add(adotar(item));
	}

	public void setTitle(String title) {
		this.title = title == null ? "" : title;
	}

	public String getTitle() {
		return title;
	}

	/** Icon file of the images folder. */
	public void setIcone(String icone) {
		this.icone = icone == null ? "" : icone;
	}

	@Override
	public String getHtml() {
		if (!visible)
			return "";
		StringBuilder html = new StringBuilder("<div class=\"Header\"><div class=\"HeaderTitulo\">");
		if (!icone.equals(""))
			html.append("<img src=\"").append(esc(contextPath() + "/resources/images/" + icone)).append("\" alt=\"\"> ");
		html.append(translateComponent(title)).append("</div><div class=\"HeaderMenu\">");
		for (ItemMenu item : itens)
			html.append(item.getHtml());
		return html.append("</div></div>").toString();
	}
}
