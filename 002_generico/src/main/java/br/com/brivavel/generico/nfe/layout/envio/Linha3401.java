/*
 * Holds three doubles without a CST and renders them as a 3401 line with the same shape as
 * Linha3250.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3401 implements ILinha{
	private double qBCProd = 0.0;
	private double vAliqProd = 0.0;
	private double vCOFINS = 0.0;

	/**
	 * Emits qBCProd and vAliqProd with four-decimal arguments (12,4 and 11,4) and vCOFINS with
	 * 13,2. The order is fixed, and the values are whatever the fields hold at the time of the
	 * call.
	 */
	public String toStringNDD(){
		return "3401;" +
			   NfeFuncoes.format(qBCProd,12,4)+";" +
			   NfeFuncoes.format(vAliqProd,11,4)+";" +
			   NfeFuncoes.format(vCOFINS,13,2);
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
