/*
 * Keeps CST and three doubles and renders them as a 3330 line. Its columns and format arguments
 * match Linha3300 and Linha3230.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3330 implements ILinha{

	private int CST = 0;
	private double vBC = 0.0;
	private double pCOFINS = 0.0;
	private double vCOFINS = 0.0;

	/**
	 * Reads the fields at call time with no caching, so a later setter call changes the next
	 * rendering. With no setters called, it renders 3330 followed by four zero-valued fields.
	 */
	public String toStringNDD(){
		return  "3330;"+
				NfeFuncoes.format(CST,2)+";" +
				NfeFuncoes.format(vBC,13,2)+";" +
				NfeFuncoes.format(pCOFINS,3,2)+";" +
				NfeFuncoes.format(vCOFINS,13,2);
	}

	public int getCST() {
		return CST;
	}

	public void setCST(int cst) {
		CST = cst;
	}

	public double getVBC() {
		return vBC;
	}

	public void setVBC(double vbc) {
		vBC = vbc;
	}

	public double getPCOFINS() {
		return pCOFINS;
	}

	public void setPCOFINS(double pcofins) {
		pCOFINS = pcofins;
	}

	public double getVCOFINS() {
		return vCOFINS;
	}

	public void setVCOFINS(double vcofins) {
		vCOFINS = vcofins;
	}
					

}
