/*
 * Holds one 3020 record with a lot identifier, a quantity, two Dates and a value, and renders it
 * as a five-field semicolon-separated line via NfeFuncoes.format. dFab and dVal start as null,
 * while the other fields start at "" or 0.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

import java.util.Date;

public class Linha3020 implements ILinha {
	private String nLote;
	private double qLote;
	private Date dFab;
	private Date dVal;
	private double vPMC;

	public Linha3020(){
		nLote = "";
		qLote = 0;
		dFab = null;	
		dVal = null;
		vPMC = 0;
	}

	public String getNLote() {
		return nLote;
	}

	public void setNLote(String lote) {
		nLote = lote;
	}

	public double getQLote() {
		return qLote;
	}

	public void setQLote(double lote) {
		qLote = lote;
	}

	public Date getDFab() {
		return dFab;
	}

	/**
	 * Stores the caller's Date reference directly, so mutating that Date afterwards changes what
	 * this record will format; setDVal behaves the same way.
	 */
	public void setDFab(Date fab) {
		dFab = fab;
	}

	public Date getDVal() {
		return dVal;
	}

	public void setDVal(Date val) {
		dVal = val;
	}

	public double getVPMC() {
		return vPMC;
	}

	public void setVPMC(double vpmc) {
		vPMC = vpmc;
	}

	@Override
	public String toStringNDD() {
		String retorno = "";
		retorno += "3020;";
		retorno += NfeFuncoes.format(nLote,				20)				+ ";";
		// qLote uses the two-number overload with 8,3 and vPMC uses 13,2. The two dates take a
		// width of 0, as in Linha3001.
		retorno += NfeFuncoes.format(qLote,				8,3)			+ ";";
		retorno += NfeFuncoes.format(dFab,				0)				+ ";";
		retorno += NfeFuncoes.format(dVal,				0)				+ ";";
		retorno += NfeFuncoes.format(vPMC,				13,2)			;		
		return retorno;
	}
}
