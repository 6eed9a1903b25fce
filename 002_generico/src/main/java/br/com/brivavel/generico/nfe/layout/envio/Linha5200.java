/*
 * Holds service and withheld-tax figures plus a CFOP and a municipality code, and renders them as
 * a 5200-tagged line of six semicolon-separated values in the order shown in toStringNDD.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha5200 implements ILinha {
	private double vServ = 0;
	private double vBCRet = 0;
	/**
	 * Formatted with 3 and 2 instead of the 13 and 2 used by the money fields, so it is the one
	 * value here with different numeric arguments.
	 */
	private double pICMSRet = 0;
	private double vICMSRet = 0;
	/**
	 * The codes are Strings, not numbers, so any leading zeros a caller supplies are kept as
	 * given.
	 */
	private String CFOP = "";
	private String cMunFG = "";

	public String toStringNDD() {
		return "5200;"
		+NfeFuncoes.format(vServ, 13, 2)+";"
		+NfeFuncoes.format(vBCRet, 13, 2)+";"
		+NfeFuncoes.format(pICMSRet, 3, 2)+";"
		+NfeFuncoes.format(vICMSRet, 13, 2)+";"
		+NfeFuncoes.format(CFOP, 4)+";"
		+NfeFuncoes.format(cMunFG, 7);
	}

	public double getVServ() {
		return vServ;
	}

	public void setVServ(double serv) {
		vServ = serv;
	}

	public double getVBCRet() {
		return vBCRet;
	}

	public void setVBCRet(double ret) {
		vBCRet = ret;
	}

	public double getPICMSRet() {
		return pICMSRet;
	}

	public void setPICMSRet(double ret) {
		pICMSRet = ret;
	}

	public double getVICMSRet() {
		return vICMSRet;
	}

	public void setVICMSRet(double ret) {
		vICMSRet = ret;
	}

	public String getCFOP() {
		return CFOP;
	}

	public void setCFOP(String cfop) {
		CFOP = cfop;
	}

	public String getCMunFG() {
		return cMunFG;
	}

	public void setCMunFG(String munFG) {
		cMunFG = munFG;
	}
}
