/*
 * Holds three doubles without a CST and renders them as a 3400 line, the COFINS-named twin of
 * Linha3240.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3400 implements ILinha {
	private double vBC = 0.0;
	private double pCOFINS = 0.0;
	private double vCOFINS = 0.0;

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

	/**
	 * vBC and vCOFINS use the format arguments 13,2 and pCOFINS uses 3,2. The result has four
	 * semicolon-separated fields, including the code.
	 */
	public String toStringNDD(){
		return "3400;" +
			   NfeFuncoes.format(vBC,13,2)+";" +
			   NfeFuncoes.format(pCOFINS,3,2)+";" +
			   NfeFuncoes.format(vCOFINS,13,2);
	}
}
