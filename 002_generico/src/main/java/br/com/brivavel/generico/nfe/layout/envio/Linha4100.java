/*
 * Holds five tax totals as doubles and renders them as one semicolon-separated text record tagged
 * 4100. Setters fill the fields in any order, and toStringNDD reads all of them at once.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha4100 implements ILinha {
	private double vServ = 0;
	private double vBC = 0;
	private double vISS = 0;
	private double vPIS = 0;
	private double vCOFINS = 0;

	/**
	 * Fields are written after the tag in a fixed order, with no trailing semicolon, so reordering
	 * them or inserting one shifts every later column. Any field never set is passed to format as
	 * 0.
	 */
	public String toStringNDD() {
		return "4100;"
		+NfeFuncoes.format(vServ, 13, 2)+";"
		+NfeFuncoes.format(vBC, 13, 2)+";"
		+NfeFuncoes.format(vISS, 13, 2)+";"
		+NfeFuncoes.format(vPIS, 13, 2)+";"
		+NfeFuncoes.format(vCOFINS, 13, 2);
	}

	public double getVServ() {
		return vServ;
	}

	public void setVServ(double serv) {
		vServ = serv;
	}

	public double getVBC() {
		return vBC;
	}

	public void setVBC(double vbc) {
		vBC = vbc;
	}

	public double getVISS() {
		return vISS;
	}

	public void setVISS(double viss) {
		vISS = viss;
	}

	public double getVPIS() {
		return vPIS;
	}

	public void setVPIS(double vpis) {
		vPIS = vpis;
	}

	public double getVCOFINS() {
		return vCOFINS;
	}

	public void setVCOFINS(double vcofins) {
		vCOFINS = vcofins;
	}
}
