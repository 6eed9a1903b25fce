/*
 * Carries three double amounts, a long, an int and a string, and renders them as one
 * semicolon-separated line led by 3197. Each value goes through NfeFuncoes.format with its own
 * width arguments.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3197 implements ILinha{
	private double vBC = 0.0;
	private double vAliq = 0.0;
	private double vISSQN = 0.0;
	private long cMunFG = 0;
	private int cListServ = 0;
	/**
	 * Starts empty rather than null, so toStringNDD has a string to format when setCSitTrib is
	 * never called. The setter stores whatever it is given.
	 */
	private String cSitTrib = "";

	/**
	 * Uses the three-argument format for the doubles and the two-argument form for the long, int
	 * and string. Only vAliq gets the narrower 3,2 arguments. The order of this concatenation
	 * fixes each column's position.
	 */
	public String toStringNDD(){
		return "3197;" +
			   NfeFuncoes.format(vBC,13,2)+";" +
			   NfeFuncoes.format(vAliq,3,2)+";" +
			   NfeFuncoes.format(vISSQN,13,2)+";" +
			   NfeFuncoes.format(cMunFG,7)+";" +
			   NfeFuncoes.format(cListServ,4)+";" +
			   NfeFuncoes.format(cSitTrib,1);
	}

	public double getVBC() {
		return vBC;
	}

	public void setVBC(double vbc) {
		vBC = vbc;
	}

	public double getVAliq() {
		return vAliq;
	}

	public void setVAliq(double aliq) {
		vAliq = aliq;
	}

	public double getVISSQN() {
		return vISSQN;
	}

	public void setVISSQN(double vissqn) {
		vISSQN = vissqn;
	}

	public long getCMunFG() {
		return cMunFG;
	}

	public void setCMunFG(long munFG) {
		cMunFG = munFG;
	}

	public int getCListServ() {
		return cListServ;
	}

	public void setCListServ(int listServ) {
		cListServ = listServ;
	}

	public String getCSitTrib() {
		return cSitTrib;
	}

	public void setCSitTrib(String sitTrib) {
		cSitTrib = sitTrib;
	}
}
