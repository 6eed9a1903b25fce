/*
 * Keeps CST and three doubles and renders them as a 3231 line, with the same columns and format
 * arguments as Linha3210.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3231 implements ILinha{

	private int  CST = 0;
	private double   qBCProd = 0.0;
	/**
	 * The int literal 0 widens to 0.0, so this default matches the other double fields.
	 */
	private double   vAliqProd = 0;
	private double   vPIS = 0.0;

	public void setCST(int cST) {
		CST = cST;
	}

	public int getCST() {
		return CST;
	}

	public void setVAliqProd(double vAliqProd) {
		this.vAliqProd = vAliqProd;
	}

	public double getVAliqProd() {
		return vAliqProd;
	}

	public void setVPIS(double vPIS) {
		this.vPIS = vPIS;
	}

	public double getVPIS() {
		return vPIS;
	}

	public void setQBCProd(double qBCProd) {
		this.qBCProd = qBCProd;
	}

	public double getQBCProd() {
		return qBCProd;
	}

	/**
	 * Each call rebuilds the line from the current values, so all four fields should be set
	 * beforehand. The two four-decimal columns use the arguments 12,4 and 11,4.
	 */
	public String toStringNDD(){
		return  "3231;"+
		NfeFuncoes.format(CST,2)+";" +
		NfeFuncoes.format(qBCProd,12,4)+";" +
		NfeFuncoes.format(vAliqProd,11,4)+";" +
		NfeFuncoes.format(vPIS,13,2);
	}
}
