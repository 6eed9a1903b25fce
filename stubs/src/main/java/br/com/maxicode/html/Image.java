// Stand-in for the absent maxicode framework: an image.
package br.com.maxicode.html;

/**
 * An image file. Its address is the context followed by the file; the default context is the
 * images folder of the application, and a null context uses the file as given.
 */
public class Image extends Base {
	private String imagem = "";
	private String context = "";
	private boolean contextPadrao = true;

	public Image(Form form, String name) {
		super(form, name);
	}

	public void setImagem(String imagem) {
		this.imagem = imagem == null ? "" : imagem;
	}

	public void setContext(String context) {
		this.context = context;
		contextPadrao = false;
	}

	@Override
	public String getHtml() {
		if (!visible)
			return "";
		String prefixo = contextPadrao ? contextPath() + "/resources/images/" : (context == null ? "" : context);
		return "<img id=\"" + esc(getNameId()) + "\" src=\"" + esc(prefixo + imagem) + "\" alt=\"\"" + estilo("") + ">";
	}
}
