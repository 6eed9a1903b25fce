/*
 * Builds the row tagged 2140, which holds one referenced key as text. The key is empty by default
 * and formatted at width 44, with no trailing separator.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;

import static br.com.brivavel.generico.nfe.layout.NfeFuncoes.format;

/**
 * Linha que contem o chave de acesso CTe Referenciado.
 *
 */
public class Linha2140 implements ILinha {

	private String refCTe = "";

	public String getRefCTe() {
		return refCTe;
	}

	public void setRefCTe(String refCTe) {
		this.refCTe = refCTe;
	}

	@Override
	public String toStringNDD() {
		return "2140;" + format(refCTe, 44);
	}

}
