/*
 * Holds CST and three doubles and writes them as a 3210 line of semicolon-separated fields.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3210 implements ILinha{
	private int CST = 0;
	private double qBCProd = 0.0;
	private double vAliqProd = 0.0;
	private double vPIS = 0.0;

	/**
	 * qBCProd and vAliqProd get four-decimal arguments (12,4 and 11,4) while vPIS keeps 13,2.
	 * Linha3231, Linha3310 and Linha3331 share this layout and differ only in the leading code and
	 * the last field's name.
	 */
	public String toStringNDD(){
		return "3210;"+
			   NfeFuncoes.format(CST,2)+";" +
			   NfeFuncoes.format(qBCProd,12,4)+";" +
			   NfeFuncoes.format(vAliqProd,11,4)+";" +
			   NfeFuncoes.format(vPIS,13,2);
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

	public double getVPIS() {
		return vPIS;
	}

	public void setVPIS(double vpis) {
		vPIS = vpis;
	}
	
	
}
