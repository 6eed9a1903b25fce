/*
 * Carries four double amounts and renders them as one semicolon-separated line led by 3195. Each
 * amount goes through NfeFuncoes.format with the arguments 13 and 2.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3195 implements ILinha{
	private double vBC = 0.0;
	private double vDEspAdu = 0.0;
	private double vII = 0.0;
	private double vIOF = 0.0;

	/**
	 * Builds the text from the current fields on every call, so the setters must run first. Any
	 * amount left unset still appears from its 0.0 default, giving five fields counting the code.
	 */
	public String toStringNDD(){
		return "3195;" +
				   NfeFuncoes.format(vBC,13,2)+";" +
				   NfeFuncoes.format(vDEspAdu,13,2)+";" +
				   NfeFuncoes.format(vII,13,2)+";" +
				   NfeFuncoes.format(vIOF,13,2);
	}

	public double getVBC() {
		return vBC;
	}

	public void setVBC(double vbc) {
		vBC = vbc;
	}

	public double getVDEspAdu() {
		return vDEspAdu;
	}

	public void setVDEspAdu(double espAdu) {
		vDEspAdu = espAdu;
	}

	public double getVII() {
		return vII;
	}

	public void setVII(double vii) {
		vII = vii;
	}

	public double getVIOF() {
		return vIOF;
	}

	public void setVIOF(double viof) {
		vIOF = viof;
	}	
}
