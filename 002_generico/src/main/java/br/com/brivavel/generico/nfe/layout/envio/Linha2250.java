/*
 * Holds the fields of the row tagged 2250 and renders them in declaration order, joined by ';'.
 * toStringNDD is the only reader. It uses four format overloads: long numbers, text at widths 60
 * or 2, dates with type 0, and one double with 13 whole digits and 2 decimals.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;

import java.util.Date;

import static br.com.brivavel.generico.nfe.layout.NfeFuncoes.format;

/**
 * Linha que contem dados do orgao emitente e do DAR.
 *
 */
public class Linha2250 implements ILinha {

	private long CNPJ = 0;
	private String xOrgao = "";
	private String matr = "";
	private String xAgente = "";
	private long fone = 0;
	private String UF = "";
	private String nDAR = "";
	/**
	 * dEmi and dPag start null and are written with format type 0, which is plain yyyy-MM-dd with
	 * no time part.
	 */
	private Date dEmi = null;
	private double vDAR = 0;
	private String repEmi = "";
	private Date dPag = null;

	public long getCNPJ() {
		return CNPJ;
	}

	public void setCNPJ(long cnpj) {
		CNPJ = cnpj;
	}

	public String getXOrgao() {
		return xOrgao;
	}

	public void setXOrgao(String orgao) {
		xOrgao = orgao;
	}

	public String getMatr() {
		return matr;
	}

	public void setMatr(String matr) {
		this.matr = matr;
	}

	public String getXAgente() {
		return xAgente;
	}

	public void setXAgente(String agente) {
		xAgente = agente;
	}

	public long getFone() {
		return fone;
	}

	public void setFone(long fone) {
		this.fone = fone;
	}

	public String getUF() {
		return UF;
	}

	public void setUF(String uf) {
		UF = uf;
	}

	public String getNDAR() {
		return nDAR;
	}

	public void setNDAR(String ndar) {
		nDAR = ndar;
	}

	public Date getDEmi() {
		return dEmi;
	}

	public void setDEmi(Date emi) {
		dEmi = emi;
	}

	public double getVDAR() {
		return vDAR;
	}

	public void setVDAR(double vdar) {
		vDAR = vdar;
	}

	public String getRepEmi() {
		return repEmi;
	}

	public void setRepEmi(String repEmi) {
		this.repEmi = repEmi;
	}

	public Date getDPag() {
		return dPag;
	}

	public void setDPag(Date pag) {
		dPag = pag;
	}

	@Override
	public String toStringNDD() {
		// vDAR goes through format(double, 13, 2). The pattern ends in two zero places after the
		// point, any comma becomes '.', and the text is cut to 13 + 1 + 2 = 16 characters. fone
		// uses width 11 here, not 14 as in 2210. The row has no trailing separator.
		return "2250;" + format(CNPJ, 14) + ";" + format(xOrgao,60) + ";" + format(matr,60) + ";" + format(xAgente,60) + ";"
			+ format(fone, 11) + ";" + format(UF,2) + ";" + format(nDAR,60) + ";" + format(dEmi, 0) + ";" + format(vDAR, 13, 2) + ";"
			+ format(repEmi,60) + ";" + format(dPag, 0);
	}

}
