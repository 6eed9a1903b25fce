/*
 * Holds one identifier string and three amounts and renders them as a 6000-tagged,
 * semicolon-separated line.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha6000 implements ILinha {
	private String nFat = "";
	private double vOrig = 0;
	private double vDesc = 0;
	/**
	 * Stored as given: nothing here derives vLiq from vOrig and vDesc, so the caller must keep the
	 * three consistent, for example 100.00 less 10.00 giving 90.00.
	 */
	private double vLiq = 0;

	public String toStringNDD() {
		return "6000;"
		+NfeFuncoes.format(nFat, 60)+";"
		+NfeFuncoes.format(vOrig, 13, 2)+";"
		+NfeFuncoes.format(vDesc, 13, 2)+";"
		+NfeFuncoes.format(vLiq, 13, 2);
	}

	public String getNFat() {
		return nFat;
	}

	public void setNFat(String fat) {
		nFat = fat;
	}

	public double getVOrig() {
		return vOrig;
	}

	public void setVOrig(double orig) {
		vOrig = orig;
	}

	public double getVDesc() {
		return vDesc;
	}

	public void setVDesc(double desc) {
		vDesc = desc;
	}

	public double getVLiq() {
		return vLiq;
	}

	public void setVLiq(double liq) {
		vLiq = liq;
	}	
}
