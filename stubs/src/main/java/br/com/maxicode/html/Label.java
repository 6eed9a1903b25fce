// Stand-in for the absent maxicode framework: a caption or text of a page.
package br.com.maxicode.html;

/** Text (a message key, translated when drawn); type 2 is drawn in bold. */
public class Label extends Base {
	private String text = "";

	public Label(Form form, String name, int tipo, String text) {
		super(form, name);
		setType((byte) tipo);
		setText(text);
	}

	public Label(Form form, String name, int tipo) {
		this(form, name, tipo, "");
	}

	public Label(Form form, String name, String text) {
		this(form, name, 1, text);
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	/** The text as set (the key, not the translation). */
	public String getText() {
		return text;
	}

	@Override
	public String getHtml() {
		if (!visible)
			return "";
		String conteudo = text.equals("") ? "&nbsp;" : translateComponent(text);
		if (type == 2)
			conteudo = "<b>" + conteudo + "</b>";
		return "<span class=\"Label\"" + (getNameId().equals("") ? "" : " id=\"" + esc(getNameId()) + "\"")
				+ estilo("display:inline-block;text-align:" + alinhar(alinhamento) + ";") + ">" + conteudo + "</span>";
	}
}
