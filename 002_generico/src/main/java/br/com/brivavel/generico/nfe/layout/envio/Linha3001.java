/*
 * Stores one 3001 record made of a long nDI, two Date values and three text fields, and turns it
 * into a six-field semicolon-separated line via NfeFuncoes.format. Unlike the text and number
 * fields, dDi and dDesemb start as null and stay null until their setters are called.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

import java.util.Date;

public class Linha3001 implements ILinha {
	private long nDI;
	private Date dDi;
	private String xLocDesemb;
	private String UFDesemb;
	private Date dDesemb;
	private String cExportador;
	
	/**
	 * Dates default to null rather than a placeholder, so toStringNDD passes null to format for
	 * any date left unset.
	 */
	public Linha3001(){
		nDI = 0;
		dDi = null;
		xLocDesemb = "";
		UFDesemb = "";
		dDesemb = null;
		cExportador = "";
	}

	public long getNDI() {
		return nDI;
	}

	public void setNDI(long ndi) {
		nDI = ndi;
	}

	public Date getDDi() {
		return dDi;
	}

	/**
	 * Stores the caller's Date reference directly, so mutating that Date afterwards changes what
	 * this record will format; the same holds for setDDesemb.
	 */
	public void setDDi(Date di) {
		dDi = di;
	}

	public String getXLocDesemb() {
		return xLocDesemb;
	}

	public void setXLocDesemb(String locDesemb) {
		xLocDesemb = locDesemb;
	}

	public String getUFDesemb() {
		return UFDesemb;
	}

	public void setUFDesemb(String desemb) {
		UFDesemb = desemb;
	}

	public Date getDDesemb() {
		return dDesemb;
	}

	public void setDDesemb(Date desemb) {
		dDesemb = desemb;
	}

	public String getCExportador() {
		return cExportador;
	}

	public void setCExportador(String exportador) {
		cExportador = exportador;
	}
	
	@Override
	public String toStringNDD() {
		String retorno = "";
		retorno += "3001;";
		retorno += NfeFuncoes.format(nDI,				12)				+ ";";
		// Both Date fields are formatted with a width argument of 0, unlike the positive widths
		// given to every other field here.
		retorno += NfeFuncoes.format(dDi,					0)				+ ";";
		retorno += NfeFuncoes.format(xLocDesemb,			60)				+ ";";
		retorno += NfeFuncoes.format(UFDesemb,			2)				+ ";";
		retorno += NfeFuncoes.format(dDesemb,				0)				+ ";";
		retorno += NfeFuncoes.format(cExportador,			60)				;		
		return retorno;
	}	
}
