/*
 * Holds a CNPJ string, an int code and an authorization string, and renders them as a 6550-tagged,
 * semicolon-separated line.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha6550 implements ILinha {
	/**
	 * A String here, unlike the long CNPJ of the 5100 record, so format receives the text exactly
	 * as set, with any leading zeros kept.
	 */
	private String CNPJ = "";
	private int tBand = 0;
	private String cAut = "";

	public String toStringNDD() {
		return "6550;"
		+NfeFuncoes.format(CNPJ, 14)+";"
		+NfeFuncoes.format(tBand, 2)+";"
		+NfeFuncoes.format(cAut, 20);
	}

	public String getCNPJ() {
		return CNPJ;
	}

	public void setCNPJ(String cnpj) {
		CNPJ = cnpj;
	}

	public int getTBand() {
		return tBand;
	}

	public void setTBand(int band) {
		tBand = band;
	}

	public String getCAut() {
		return cAut;
	}

	public void setCAut(String aut) {
		cAut = aut;
	}
}
