// Stand-in for the absent maxicode framework: a file input.
package br.com.maxicode.html;

/** A file input with its caption. Files are not received by this stand-in. */
public class UploadFile extends Base {
	private final String caption;

	public UploadFile(Form form, String name, String caption) {
		super(form, name);
		this.caption = caption;
	}

	/** Folder the file is meant for; unused, as no file is received here. */
	public void setPath(String path) {
	}

	@Override
	public String getHtml() {
		if (!visible)
			return "";
		return "<span class=\"Label\">" + translateComponent(caption) + "</span> <input type=\"file\" name=\"" + esc(getNameId()) + "\" id=\""
				+ esc(getNameId()) + "\"" + estilo("") + ">";
	}
}
