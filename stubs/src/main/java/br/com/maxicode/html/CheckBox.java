// Stand-in for the absent maxicode framework: a check box.
package br.com.maxicode.html;

import javax.servlet.http.HttpServletRequest;

/** A check box; its state comes back with the post. */
public class CheckBox extends Base {
	public Event onclick = new Event(this);
	private boolean checked = false;

	public CheckBox(Form form, String name) {
		super(form, name);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	@Override
	void lerValor(HttpServletRequest request) {
		checked = request.getParameter(getNameId()) != null;
	}

	@Override
	public String getHtml() {
		if (!visible)
			return "";
		if (enabled)
			registrar();
		return "<input type=\"checkbox\" name=\"" + esc(getNameId()) + "\" id=\"" + esc(getNameId()) + "\" value=\"1\"" + (checked ? " checked" : "")
				+ estilo("") + (enabled ? "" : " disabled") + (onclick.isEnabled() ? " onclick=\"" + esc(onclick.script("")) + "\"" : "") + ">";
	}
}
