/*
 * Holds one string, nLacre, and renders it after the tag 5710 with the argument 60. It starts
 * empty, so the column is always present.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha5710 implements ILinha {
	private String nLacre = "";

	public String toStringNDD() {
		return "5710;"
		+NfeFuncoes.format(nLacre, 60);
	}

	public void setNLacre(String nLacre) {
		this.nLacre = nLacre;
	}

	public String getNLacre() {
		return nLacre;
	}
}
