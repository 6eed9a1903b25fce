/*
 * Holds one set of address-like values for a 2310 record and renders them as a single
 * semicolon-delimited line. Callers fill the fields through the setters in any order, then call
 * toStringNDD. That method reads every field once and hands it, with a fixed width, to
 * NfeFuncoes.format. The setters do no checking, so whatever was stored is exactly what gets
 * formatted.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha2310 implements ILinha {
	private String xLgr;
	private String nro;
	private String xCpl;
	private String xBairro;
	private long cMun;
	private String xMun;
	private String UF;
	/**
	 * CEP and fone, like cMun, are longs, so any leading zeros in a caller's source value are not
	 * kept in the stored number.
	 */
	private long CEP;
	private int cPais;
	private String xPais;
	private long fone;

	/**
	 * Defaults every String to "" and every number to 0, so an object that is never filled still
	 * renders all eleven fields without any String field being null.
	 */
	public Linha2310(){
		xLgr = "";
		nro = "";
		xCpl = "";
		xBairro = "";
		cMun = 0;
		xMun = "";
		UF = "";
		CEP = 0;
		cPais = 0;
		xPais = "";
		fone = 0;
	}
	
	public String getXLgr() {
		return xLgr;
	}

	public void setXLgr(String lgr) {
		xLgr = lgr;
	}

	public String getNro() {
		return nro;
	}

	public void setNro(String nro) {
		this.nro = nro;
	}

	public String getXCpl() {
		return xCpl;
	}

	public void setXCpl(String cpl) {
		xCpl = cpl;
	}

	public String getXBairro() {
		return xBairro;
	}

	public void setXBairro(String bairro) {
		xBairro = bairro;
	}

	public long getCMun() {
		return cMun;
	}

	public void setCMun(long mun) {
		cMun = mun;
	}

	public String getXMun() {
		return xMun;
	}

	public void setXMun(String mun) {
		xMun = mun;
	}

	public String getUF() {
		return UF;
	}

	public void setUF(String uf) {
		UF = uf;
	}

	public long getCEP() {
		return CEP;
	}

	public void setCEP(long cep) {
		CEP = cep;
	}

	public int getCPais() {
		return cPais;
	}

	public void setCPais(int pais) {
		cPais = pais;
	}

	public String getXPais() {
		return xPais;
	}

	public void setXPais(String pais) {
		xPais = pais;
	}

	public long getFone() {
		return fone;
	}

	public void setFone(long fone) {
		this.fone = fone;
	}

	@Override
	public String toStringNDD() {
		// Builds the record as the tag followed by eleven fields in a fixed order, with a
		// semicolon after the tag and between fields but none after fone, giving eleven semicolons
		// in total. Each value is identified only by its position, so reordering these lines
		// changes the record's meaning.
		String retorno = "";
		retorno += "2310;";
		retorno += NfeFuncoes.format(xLgr,              60)         + ";";
		retorno += NfeFuncoes.format(nro,               60)         + ";";
		retorno += NfeFuncoes.format(xCpl,              60)         + ";";
		retorno += NfeFuncoes.format(xBairro,           60)         + ";";
		retorno += NfeFuncoes.format(cMun,              7)         + ";";
		retorno += NfeFuncoes.format(xMun,              60)         + ";";
		retorno += NfeFuncoes.format(UF,               2)         + ";";
		retorno += NfeFuncoes.format(CEP,               8)         + ";";
		retorno += NfeFuncoes.format(cPais,            4)            + ";";
		retorno += NfeFuncoes.format(xPais,             60)         + ";";
		retorno += NfeFuncoes.format(fone,             14)             ;
		return retorno;
	}
}
