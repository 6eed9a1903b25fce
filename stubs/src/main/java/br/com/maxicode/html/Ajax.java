// Stand-in for the absent maxicode framework: the answer to an ajax call (what the page redraws).
package br.com.maxicode.html;

import java.util.ArrayList;
import java.util.List;

/**
 * What an ajax call sends back: components drawn again (each replaces the element of the same
 * id) and server events fired after it. The answer is a script the page runs.
 */
public class Ajax {
	private final List<String> comandos = new ArrayList<String>();
	/** Transport; there is only one here (1, a post answered with a script). */
	public void setTipo(int tipo) {
	}

	public void clear() {
		comandos.clear();
	}

	public void addLabel(Label label) {
		adicionar(label);
	}

	/** The box (a search field with its description). */
	public void addTextBox(TextBox textBox) {
		adicionar(textBox);
	}

	public void addAjaxPanel(AjaxPanel panel) {
		adicionar(panel);
	}

	/** The page fires this server event after the answer. */
	public void addEventServer(String evento, String index) {
		comandos.add("mxEvento('','" + Base.js(evento) + "','" + Base.js(index) + "','',null);");
	}

	void adicionar(Base componente) {
		comandos.add("mxTroca('" + Base.js(componente.idHtml()) + "','" + Base.js(componente.getHtml()) + "');");
	}

	String getScript() {
		StringBuilder script = new StringBuilder();
		for (String comando : comandos)
			script.append(comando);
		return script.toString();
	}
}
