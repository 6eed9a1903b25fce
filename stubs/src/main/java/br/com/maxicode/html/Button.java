// Stand-in for the absent maxicode framework: a push button.
package br.com.maxicode.html;

/** A button whose caption is a message key (the name when none is given). */
public class Button extends Base {
	public Event onclick = new Event(this);
	private final String caption;

	public Button(Form form, String name, String caption) {
		super(form, name);
		this.caption = caption;
	}

	public Button(Form form, String name) {
		this(form, name, name);
	}

	@Override
	public String getHtml() {
		if (!visible)
			return "";
		return "<input type=\"button\" name=\"" + esc(getNameId()) + "\" id=\"" + esc(getNameId()) + "\" value=\""
				+ esc(translateComponent(caption)) + "\"" + estilo("") + (enabled ? "" : " disabled") + " onclick=\""
				+ esc(onclick.script("")) + "\">";
	}
}
