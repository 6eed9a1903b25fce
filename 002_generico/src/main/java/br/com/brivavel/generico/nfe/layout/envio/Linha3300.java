/*
 * Keeps CST and three doubles and renders them as a 3300 line. The columns and format arguments
 * are the same as the 3200 line, with COFINS-named fields where that line has PIS-named ones.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3300 implements ILinha{

	private int CST = 0;
	private double vBC = 0.0;
	private double pCOFINS = 0.0;
	/**
	 * Has no initializer, but Java gives double fields 0.0, so an unset value renders the same as
	 * the explicitly zeroed fields.
	 */
	private double vCOFINS;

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

	public String toStringNDD(){
		return  "3300;"+
		NfeFuncoes.format(CST,2)+";" +
		NfeFuncoes.format(vBC,13,2)+";" +
		NfeFuncoes.format(pCOFINS,3,2)+";" +
		NfeFuncoes.format(vCOFINS,13,2);
	}
}
