// Stand-in for the absent maxicode framework: a client/server event of a page component.
package br.com.maxicode.html;

/**
 * What happens on a click, a key or a change: the client script runs first (false stops), then
 * the confirmation is asked, then the form is posted with the event name and index, which runs
 * the folder's public method of that name.
 */
public class Event {
	private final Base owner;
	private String server = "";
	private String client = "";
	private String confirm = "";

	public Event(Base owner) {
		this.owner = owner;
	}

	/** Event posted to the server; "" posts nothing. */
	public void setServer(String evento) {
		server = evento == null ? "" : evento;
	}

	/** Client script; it may read the event's index as mxIndice. */
	public void setClient(String js) {
		client = js == null ? "" : js;
	}

	public void setServerConfirm(String mensagem) {
		confirm = mensagem == null ? "" : mensagem;
	}

	public boolean isEnabled() {
		return !server.equals("") || !client.equals("");
	}

	/** Script that fires this event with the index, posting the form formNameId. */
	public String getCall(String formNameId, int index) {
		return script(formNameId, String.valueOf(index));
	}

	String script(String index) {
		return script(owner == null ? "" : owner.nomeForm(), index);
	}

	String script(String form, String index) {
		return "mxEvento('" + Base.js(form) + "','" + Base.js(server) + "','" + Base.js(index) + "','" + Base.js(confirm) + "',"
				+ (client.equals("") ? "null" : "function(mxIndice){return " + client + ";}") + ")";
	}
}
