// Stand-in for the absent maxicode framework: an item of a body's header menu.
package br.com.maxicode.html;

/** A link of the header menu; its caption is a message key. */
public class ItemMenu extends Base {
	public Event onclick = new Event(this);
	private final String caption;

	public ItemMenu(String name, String caption) {
		this(null, name, caption);
	}

	public ItemMenu(Form form, String name, String caption) {
		super(form, name);
		this.caption = caption;
	}

	@Override
	public String getHtml() {
		if (!visible)
			return "";
		return "<a class=\"ItemMenu\" id=\"" + esc(getNameId()) + "\" href=\"javascript:void(0)\" onclick=\"" + esc(onclick.script("")) + ";return false;\">"
				+ translateComponent(caption) + "</a> ";
	}
}
