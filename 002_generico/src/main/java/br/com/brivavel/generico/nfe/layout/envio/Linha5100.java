/*
 * Holds a party's identifiers, name and location and renders them as one 5100-tagged,
 * semicolon-separated line. CNPJ and CPF are both longs and both are always written, so a caller
 * who fills only one leaves the other at 0 instead of dropping its column.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha5100 implements ILinha {
	/**
	 * Stored as numbers, so leading zeros are not kept here. The width passed to format, 14 for
	 * CNPJ and 11 for CPF, is the only place a fixed digit count appears.
	 */
	private long CNPJ = 0;
	private long CPF = 0;
	private String xNome = "";
	private String IE = "";
	private String xEnder = "";
	private String xMun = "";
	private String UF = "";

	/**
	 * The string fields start as empty strings, not null, so a record whose setters were never
	 * called still passes only non-null strings to format.
	 */
	public String toStringNDD() {
		return "5100;"
		+NfeFuncoes.format(CNPJ, 14)+";"
		+NfeFuncoes.format(CPF, 11)+";"
		+NfeFuncoes.format(xNome, 60)+";"
		+NfeFuncoes.format(IE, 14)+";"
		+NfeFuncoes.format(xEnder, 60)+";"
		+NfeFuncoes.format(xMun, 60)+";"
		+NfeFuncoes.format(UF, 2);
	}

	public long getCNPJ() {
		return CNPJ;
	}

	public void setCNPJ(long cnpj) {
		CNPJ = cnpj;
	}

	public long getCPF() {
		return CPF;
	}

	public void setCPF(long cpf) {
		CPF = cpf;
	}

	public String getXNome() {
		return xNome;
	}

	public void setXNome(String nome) {
		xNome = nome;
	}

	public String getIE() {
		return IE;
	}

	public void setIE(String ie) {
		IE = ie;
	}

	public String getXEnder() {
		return xEnder;
	}

	public void setXEnder(String ender) {
		xEnder = ender;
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
}
