/*
 * Holds the issuer address fields and renders them as the row tagged 2210. Text fields go through
 * the String overload of NfeFuncoes.format, and numeric fields go through the long or int
 * overload. toStringNDD joins them with ';' in declaration order, with no trailing separator.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;

import static br.com.brivavel.generico.nfe.layout.NfeFuncoes.format;

/**
 * Linha que contem dados do endereco do emitente
 *
 */
public class Linha2210 implements ILinha {

	/**
	 * The six text fields xLgr, nro, xCpl, xBairro, xMun and xPais each use width 60, and UF uses
	 * width 2.
	 */
	private String xLgr = "";
	private String nro = "";
	private String xCpl = "";
	private String xBairro = "";
	private long cMun = 0;
	private String xMun = "";
	private String UF = "";
	/**
	 * CEP and fone are stored as long, so a leading zero the caller had cannot be kept in the
	 * field itself. cMun uses width 7, CEP 8, cPais 4 and fone 14.
	 */
	private long CEP = 0;
	private int cPais = 0;
	private String xPais = "";
	private long fone = 0;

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
		return "2210;" + format(xLgr,60) + ";" + format(nro,60) + ";" + format(xCpl,60) + ";" + format(xBairro,60) + ";"
			+ format(cMun, 7) + ";" + format(xMun,60) + ";" + format(UF,2) + ";" + format(CEP, 8) + ";" + format(cPais, 4) + ";"
			+ format(xPais,60) + ";" + format(fone, 14);
	}

}
