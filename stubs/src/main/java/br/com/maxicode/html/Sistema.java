// Stand-in for the absent maxicode framework: the HTTP session as seen by a screen.
package br.com.maxicode.html;

import javax.servlet.http.HttpSession;

/** The session of the screen's request. */
public class Sistema {
	private final HttpSession session;

	Sistema(HttpSession session) {
		this.session = session;
	}

	public HttpSession getSession() {
		return session;
	}

	/** Ends the session (logout). */
	public void exit() {
		session.invalidate();
	}

	public Object getObject(String nome) {
		return session.getAttribute(nome);
	}

	public void setObject(String nome, Object valor) {
		session.setAttribute(nome, valor);
	}
}
