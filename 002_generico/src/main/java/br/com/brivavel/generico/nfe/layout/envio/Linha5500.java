/*
 * Holds one string and renders it as a two-column line tagged 5500, passing 20 to format; the
 * string starts empty.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha5500 implements ILinha {
	private String vagao = "";

	public void setVagao(String vagao) {
		this.vagao = vagao;
	}

	public String getVagao() {
		return vagao;
	}

	public String toStringNDD() {
		return "5500;"
		+NfeFuncoes.format(vagao, 20);
	}	
}
