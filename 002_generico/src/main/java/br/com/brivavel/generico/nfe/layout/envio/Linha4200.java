/*
 * Holds seven withheld-tax amounts and bases, each a double that starts at 0, and renders them as
 * one 4200-tagged line with semicolons between the values. Nothing here computes or checks a
 * value: callers set what they need through the setters and then call toStringNDD, which reads
 * every field.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha4200 implements ILinha {
	private double vRetPIS = 0;
	private double vRetCOFINS = 0;
	private double vRetCSLL = 0;
	private double vBCIRRF = 0;
	private double vIRRF = 0;
	private double vBCRetPrev = 0;
	private double vRetPrev = 0;

	/**
	 * All seven values go through format with the same arguments, 13 and 2. The order here, not
	 * the order of the fields or accessors, sets the column positions; for example, vIRRF is the
	 * fifth value after the tag.
	 */
	public String toStringNDD() {
		return "4200;"
		+NfeFuncoes.format(vRetPIS, 13, 2)+";"
		+NfeFuncoes.format(vRetCOFINS, 13, 2)+";"
		+NfeFuncoes.format(vRetCSLL, 13, 2)+";"
		+NfeFuncoes.format(vBCIRRF, 13, 2)+";"
		+NfeFuncoes.format(vIRRF, 13, 2)+";"
		+NfeFuncoes.format(vBCRetPrev, 13, 2)+";"
		+NfeFuncoes.format(vRetPrev, 13, 2);
	}

	public double getVRetPIS() {
		return vRetPIS;
	}

	public void setVRetPIS(double retPIS) {
		vRetPIS = retPIS;
	}

	public double getVRetCOFINS() {
		return vRetCOFINS;
	}

	public void setVRetCOFINS(double retCOFINS) {
		vRetCOFINS = retCOFINS;
	}

	public double getVRetCSLL() {
		return vRetCSLL;
	}

	public void setVRetCSLL(double retCSLL) {
		vRetCSLL = retCSLL;
	}

	public double getVBCIRRF() {
		return vBCIRRF;
	}

	public void setVBCIRRF(double vbcirrf) {
		vBCIRRF = vbcirrf;
	}

	public void setVIRRF(double vIRRF) {
		this.vIRRF = vIRRF;
	}

	public double getVIRRF() {
		return vIRRF;
	}

	public double getVBCRetPrev() {
		return vBCRetPrev;
	}

	public void setVBCRetPrev(double retPrev) {
		vBCRetPrev = retPrev;
	}

	public double getVRetPrev() {
		return vRetPrev;
	}

	public void setVRetPrev(double retPrev) {
		vRetPrev = retPrev;
	}
}
