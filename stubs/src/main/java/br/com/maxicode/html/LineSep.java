// Stand-in for the absent maxicode framework: a blank separator of a given height.
package br.com.maxicode.html;

/** Empty space of size pixels. */
public class LineSep extends Base {
	private final int size;

	public LineSep(Form form, String name, int size) {
		super(form, name);
		this.size = size;
	}

	@Override
	public String getHtml() {
		return visible ? "<div class=\"LineSep\" style=\"height:" + size + "px\"></div>" : "";
	}
}
