/*
 * Holds two strings and renders them after the tag 8000, passing 2 for the first and 60 for the
 * second to format.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha8000 implements ILinha {
	/**
	 * Both strings start empty, so each column is always written even if its setter is never
	 * called.
	 */
	private String UFEmbarq = "";
	private String xLocEmbarq = "";

	public String getUFEmbarq() {
		return UFEmbarq;
	}

	public void setUFEmbarq(String embarq) {
		UFEmbarq = embarq;
	}

	public String getXLocembarq() {
		return xLocEmbarq;
	}

	public void setXLocembarq(String xLocEmbarq) {
		this.xLocEmbarq = xLocEmbarq;
	}

	public String toStringNDD() {
		return "8000;"
		+NfeFuncoes.format(UFEmbarq, 2)+";"
		+NfeFuncoes.format(xLocEmbarq, 60);
	}
}
