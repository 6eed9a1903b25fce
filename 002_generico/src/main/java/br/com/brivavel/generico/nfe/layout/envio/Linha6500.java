/*
 * Holds an int code and an amount and renders them as a 6500-tagged line. The code is passed with
 * 2, the amount with 15 and 2, and both start at 0.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha6500 implements ILinha {
	private int tPag = 0;
	private double vPag = 0;

	public String toStringNDD() {
		return "6500;"
		+NfeFuncoes.format(tPag, 2)+";"
		+NfeFuncoes.format(vPag, 15, 2);
	}

	public int getTPag() {
		return tPag;
	}

	public void setTPag(int pag) {
		tPag = pag;
	}

	public double getVPag() {
		return vPag;
	}

	public void setVPag(double pag) {
		vPag = pag;
	}
}
