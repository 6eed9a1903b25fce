/*
 * Wraps one byte, modFrete, and renders it as a two-column line tagged 5000.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha5000 implements ILinha {
	/**
	 * Has no initializer, so it holds Java's default of 0 until setModFrete is called.
	 */
	private byte modFrete;

	public String toStringNDD() {
		return "5000;"
		+NfeFuncoes.format(modFrete, 1);
	}

	public void setModFrete(byte modFrete) {
		this.modFrete = modFrete;
	}

	public byte getModFrete() {
		return modFrete;
	}
}
