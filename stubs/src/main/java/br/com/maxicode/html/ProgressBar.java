// Stand-in for the absent maxicode framework: a progress bar.
package br.com.maxicode.html;

/** A bar showing value of max. */
public class ProgressBar extends Base {
	private int max = 100;
	private int value = 0;

	public ProgressBar(Form form, String name) {
		super(form, name);
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public String getHtml() {
		if (!visible)
			return "";
		return "<progress id=\"" + esc(getNameId()) + "\" max=\"" + max + "\" value=\"" + value + "\"" + estilo("") + "></progress>";
	}
}
