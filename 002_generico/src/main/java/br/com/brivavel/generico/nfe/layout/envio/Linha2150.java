/*
 * Builds the row tagged 2150 from mod as text of width 2 and from the numbers nECF and nCOO at
 * widths 3 and 6. Here mod is a String, unlike the int mod in 2100 and 2120, so it uses the text
 * overload. The row ends with ';'.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;

import static br.com.brivavel.generico.nfe.layout.NfeFuncoes.format;

/**
 * Linha que contem dados do ECF referenciado.
 *
 */
public class Linha2150 implements ILinha {

	private String mod = "";
	private int nECF = 0;
	private long nCOO = 0;

	public String getMod() {
		return mod;
	}

	public void setMod(String mod) {
		this.mod = mod;
	}

	public int getNECF() {
		return nECF;
	}

	public void setNECF(int necf) {
		nECF = necf;
	}

	public long getNCOO() {
		return nCOO;
	}

	public void setNCOO(long ncoo) {
		nCOO = ncoo;
	}

	@Override
	public String toStringNDD() {
		return "2150;" + format(mod, 2) + ";" + format(nECF, 3) + ";" + format(nCOO, 6) + ";";
	}

}
