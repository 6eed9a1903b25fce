/*
 * Builds an "I" record from non-empty lines: adding A and then B gives "I|A|B|".
 */
package br.com.brivavel.generico.dav;

public class DavComprovante implements DavInterface {

	private String linhas = "";

	public void clear() {
		linhas = "";
	}

	public void addLine(String line) {
		if (line.equals("")) {
			return;
		}
		linhas += line + "|";
	}

	public String getString() {
		return "I|" + linhas;
	}

}
