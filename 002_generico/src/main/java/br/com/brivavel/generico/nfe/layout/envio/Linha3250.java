/*
 * Holds three doubles without a CST and renders them as a 3250 line. Its columns are those of
 * Linha3231 with the CST column left out.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3250 implements ILinha{

	private double qBCProd = 0.0;
	private double vAliqProd = 0.0;
	private double vPIS = 0.0;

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

	/**
	 * qBCProd and vAliqProd pass four-decimal arguments (12,4 and 11,4) and vPIS passes 13,2.
	 * Linha3401 repeats this shape under 3401.
	 */
	public String toStringNDD(){
		return  "3250;"+
		NfeFuncoes.format(qBCProd,12,4)+";" +
		NfeFuncoes.format(vAliqProd,11,4)+";" +
		NfeFuncoes.format(vPIS,13,2);
	}
}
