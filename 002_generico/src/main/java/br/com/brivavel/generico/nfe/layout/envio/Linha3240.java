/*
 * Holds three doubles, with no CST, and renders them as a 3240 line. vBC and vPIS use the format
 * arguments 13,2 and pPIS uses 3,2.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3240 implements ILinha{

	private double vBC = 0.0;
	private double pPIS = 0.0;
	private double vPIS = 0.0;

	public double getVBC() {
		return vBC;
	}

	public void setVBC(double vbc) {
		vBC = vbc;
	}

	public double getPPIS() {
		return pPIS;
	}

	public void setPPIS(double ppis) {
		pPIS = ppis;
	}

	public double getVPIS() {
		return vPIS;
	}

	public void setVPIS(double vpis) {
		vPIS = vpis;
	}

	/**
	 * Produces four semicolon-separated fields counting the leading code. Linha3400 builds the
	 * same shape under 3400.
	 */
	public String toStringNDD(){
		return  "3240;"+
		NfeFuncoes.format(vBC,13,2)+";" +
		NfeFuncoes.format(pPIS,3,2)+";" +
		NfeFuncoes.format(vPIS,13,2);
	}
}
