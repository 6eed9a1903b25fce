/*
 * Keeps CST and three doubles and renders them as a 3310 line. It matches Linha3210 column for
 * column, apart from the leading code and the last field's name.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3310 implements ILinha{

	private int CST = 0;
	private double qBCProd = 0.0;
	private double vAliqProd = 0.0;
	private double vCOFINS = 0.0;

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

	/**
	 * The column order is CST, qBCProd, vAliqProd, vCOFINS. The middle two use four-decimal format
	 * arguments (12,4 and 11,4) and the last uses 13,2.
	 */
	public String toStringNDD(){
		return  "3310;"+
		NfeFuncoes.format(CST,2)+";" +
		NfeFuncoes.format(qBCProd,12,4)+";" +
		NfeFuncoes.format(vAliqProd,11,4)+";" +
		NfeFuncoes.format(vCOFINS,13,2);
	}
}
