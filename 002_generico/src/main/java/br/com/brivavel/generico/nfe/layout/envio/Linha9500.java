/*
 * Holds two reference strings, three quantities and three amounts, and renders all eight as a
 * 9500-tagged, semicolon-separated line. Each field is set on its own: nothing here adds or
 * subtracts any of them, so any relation between the totals is up to the caller.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha9500 implements ILinha {
	private String safra = "";
	private String ref = "";
	private double qTotMes = 0;
	private double qTotAnt = 0;
	private double qTotGer = 0;
	private double vFor = 0;
	private double vTotDef = 0;
	private double vLiqFor = 0;

	/**
	 * The three quantities use 11 and 10, the three amounts use 13 and 2, and the two strings use
	 * 9 and 7. Each group must keep its own arguments when the layout changes.
	 */
	public String toStringNDD() {
		return "9500;"
		+NfeFuncoes.format(safra, 9)+";"
		+NfeFuncoes.format(ref, 7)+";"
		+NfeFuncoes.format(qTotMes, 11, 10)+";"
		+NfeFuncoes.format(qTotAnt, 11, 10)+";"
		+NfeFuncoes.format(qTotGer, 11, 10)+";"
		+NfeFuncoes.format(vFor, 13, 2)+";"
		+NfeFuncoes.format(vTotDef, 13, 2)+";"
		+NfeFuncoes.format(vLiqFor, 13, 2);
	}

	public String getSafra() {
		return safra;
	}

	public void setSafra(String safra) {
		this.safra = safra;
	}

	public String getRef() {
		return ref;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	public double getQTotMes() {
		return qTotMes;
	}

	public void setQTotMes(double totMes) {
		qTotMes = totMes;
	}

	public double getQTotAnt() {
		return qTotAnt;
	}

	public void setQTotAnt(double totAnt) {
		qTotAnt = totAnt;
	}

	public double getQTotGer() {
		return qTotGer;
	}

	public void setQTotGer(double totGer) {
		qTotGer = totGer;
	}

	public double getVFor() {
		return vFor;
	}

	public void setVFor(double vFor) {
		this.vFor = vFor;
	}

	public double getVTotDef() {
		return vTotDef;
	}

	public void setVTotDef(double totDef) {
		vTotDef = totDef;
	}

	public double getVLiqFor() {
		return vLiqFor;
	}

	public void setVLiqFor(double liqFor) {
		vLiqFor = liqFor;
	}
}
