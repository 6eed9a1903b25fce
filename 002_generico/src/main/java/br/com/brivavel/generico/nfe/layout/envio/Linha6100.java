/*
 * Holds an identifier, a java.util.Date and an amount, and renders them as a 6100-tagged line. The
 * date goes through the Date overload of format with the argument 0.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

import java.util.Date;

public class Linha6100 implements ILinha {
	private String nDup = "";
	/**
	 * This is the only field that starts as null. What the date column holds when it is never set
	 * depends on how format treats a null Date.
	 */
	private Date dVenc = null;
	private double vDup = 0;

	public String toStringNDD() {
		return "6100;"
		+NfeFuncoes.format(nDup, 60)+";"
		+NfeFuncoes.format(dVenc, 0)+";"
		+NfeFuncoes.format(vDup, 15, 2);
	}

	public String getNDup() {
		return nDup;
	}

	public void setNDup(String dup) {
		nDup = dup;
	}

	public Date getDVenc() {
		return dVenc;
	}

	public void setDVenc(Date venc) {
		dVenc = venc;
	}

	public double getVDup() {
		return vDup;
	}

	public void setVDup(double dup) {
		vDup = dup;
	}
}
