// Stand-in for the absent maxicode framework: the html form of a page (posts the values and the events).
package br.com.maxicode.html;

import br.com.maxicode.core.Conexao;

import java.util.ArrayList;
import java.util.List;

/**
 * The one form of a body. Components are created with it; it draws the pieces added to it and the
 * hidden fields "event" and "index" that carry a server event back.
 */
public class Form extends Base {
	private final List<Base> itens = new ArrayList<Base>();
	Body body;
	/** Inputs drawn by the last getHtml, whose posted values are read back. */
	final List<Base> campos = new ArrayList<Base>();

	public Form(String name) {
		setName(name);
	}

	public void additem(Base item) {
		itens.add(item);
	}

	public void clear() {
		itens.clear();
	}

	/** The folder of the body this form is in; null when there is none. */
	public Folder getFolder() {
		return body == null ? null : body.folder;
	}

	@Override
	Conexao conexaoHerdada() {
		return body == null ? null : body.getConexao();
	}

	@Override
	byte idiomaHerdado() {
		return body == null ? IDIOMA_PADRAO : body.getLanguageId();
	}

	@Override
	String nomeForm() {
		return getNameId();
	}

	@Override
	String contextPath() {
		Folder folder = getFolder();
		return folder == null ? "" : folder.contextPath();
	}

	@Override
	public String getHtml() {
		campos.clear();
		Folder folder = getFolder();
		StringBuilder html = new StringBuilder();
		html.append("<form name=\"").append(esc(getNameId())).append("\" id=\"").append(esc(getNameId()))
				.append("\" method=\"post\" action=\"").append(esc(folder == null ? "" : folder.urlAcao())).append("\">");
		html.append("<input type=\"hidden\" name=\"event\" value=\"\"><input type=\"hidden\" name=\"index\" value=\"\">");
		for (Base item : itens)
			html.append(item.getHtml());
		html.append("</form>");
		return html.toString();
	}
}
