/*
 * Holds CST and three doubles and renders them as one semicolon-separated line led by 3200, in the
 * order CST, vBC, pPIS, vPIS.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3200 implements ILinha{
	private int CST = 0;
	private double vBC = 0.0;
	private double pPIS = 0.0;
	private double vPIS = 0.0;

	/**
	 * pPIS is formatted with the arguments 3,2 while the other two amounts use 13,2. Nothing here
	 * derives vPIS from vBC and pPIS, so callers must set all three.
	 */
	public String toStringNDD(){
		return "3200;"+
			   NfeFuncoes.format(CST,2)+";" +
			   NfeFuncoes.format(vBC,13,2)+";" +
			   NfeFuncoes.format(pPIS,3,2)+";" +
			   NfeFuncoes.format(vPIS,13,2);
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
	
	
}
