/*
 * Keeps CST and three doubles and renders them as a 3331 line, matching the 3310 columns under a
 * different code.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3331 implements ILinha{

	private int CST = 0;
	private double qBCProd = 0.0;
	private double vAliqProd = 0.0;
	private double vCOFINS = 0.0;

	/**
	 * The format arguments are 2 for CST, 12,4 for qBCProd, 11,4 for vAliqProd and 13,2 for
	 * vCOFINS. Each class makes its own format calls, so changing a pair here affects only this
	 * line type.
	 */
	public String toStringNDD(){
		return  "3331;"+
				NfeFuncoes.format(CST,2)+";" +
				NfeFuncoes.format(qBCProd,12,4)+";" +
				NfeFuncoes.format(vAliqProd,11,4)+";" +
				NfeFuncoes.format(vCOFINS,13,2);
	}

	public int getCST() {
		return CST;
	}

	public void setCST(int cst) {
		CST = cst;
	}

	public double getQBCProd() {
		return qBCProd;
	}

	public void setQBCProd(double prod) {
		qBCProd = prod;
	}

	public double getVAliqProd() {
		return vAliqProd;
	}

	public void setVAliqProd(double aliqProd) {
		vAliqProd = aliqProd;
	}

	public double getVCOFINS() {
		return vCOFINS;
	}

	public void setVCOFINS(double vcofins) {
		vCOFINS = vcofins;
	}
	
	
}
