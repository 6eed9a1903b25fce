/*
 * Holds one string, balsa, and renders it after the tag 5600, with the same argument of 20 and the
 * same empty default as the 5500 record.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha5600 implements ILinha {
	private String balsa = "";

	public String toStringNDD() {
		return "5600;"
		+NfeFuncoes.format(balsa, 20);
	}

	public void setBalsa(String balsa) {
		this.balsa = balsa;
	}

	public String getBalsa() {
		return balsa;
	}
}
