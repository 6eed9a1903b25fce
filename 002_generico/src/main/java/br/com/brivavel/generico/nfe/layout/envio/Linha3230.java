/*
 * Keeps CST and three doubles and renders them as a 3230 line. The field order and format
 * arguments are the same as Linha3200; only the leading code differs.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3230 implements ILinha{

	private int CST = 0;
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

	public void setCST(int cST) {
		CST = cST;
	}

	public int getCST() {
		return CST;
	}

	/**
	 * The field order comes from this concatenation, not from the order of the accessors above, so
	 * moving a term here moves its column in the output.
	 */
	public String toStringNDD(){
		return  "3230;"+
				NfeFuncoes.format(CST,2)+";" +
				NfeFuncoes.format(vBC,13,2)+";" +
				NfeFuncoes.format(pPIS,3,2)+";" +
		        NfeFuncoes.format(vPIS,13,2);
	}
}
