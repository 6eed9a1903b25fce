/*
 * Collects two numeric identifiers and seven address-like text and code values and serializes them
 * as one semicolon-separated record tagged 2500. Fields start at "" or 0 and change only through
 * the setters, which store values unchecked. toStringNDD then passes each field with its width to
 * NfeFuncoes.format in a fixed order.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha2500 implements ILinha {
	/**
	 * CNPJ and CPF are longs, so leading zeros are not part of the stored value.
	 */
	private long CNPJ;
	private long CPF;
	private String xLgr;
	private String nro;
	private String xCpl;
	private String xBairro;
	private long cMun;
	private String xMun;
	private String UF;

	/**
	 * Starts CNPJ and CPF at 0 and the text fields at "", so both identifier slots are always
	 * present in the output even when only one is set.
	 */
	public Linha2500(){
		CNPJ = 0;
		CPF = 0;
		xLgr = "";
		nro = "";
		xCpl = "";
		xBairro = "";
		cMun = 0;
		xMun = "";
		UF = "";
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

	public void setXLgr(String xLgr) {
		this.xLgr = xLgr;
	}

	public String getXLgr() {
		return xLgr;
	}

	public String getNro() {
		return nro;
	}

	public void setNro(String nro) {
		this.nro = nro;
	}
	
	public void setXCpl(String xCpl) {
		this.xCpl = xCpl;
	}
	
	public String getXCpl(){
		return xCpl;		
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

	@Override
	public String toStringNDD() {
		// Emits the 2500 tag and nine fields, with nine semicolons in total and none trailing.
		// Fields and widths match Linha2400 exactly, so only the tag tells the two records apart.
		String retorno = "";
		retorno += "2500;";
		retorno += NfeFuncoes.format(CNPJ,      14)         + ";";
		retorno += NfeFuncoes.format(CPF,               11)         + ";";
		retorno += NfeFuncoes.format(xLgr,                60)         + ";";
		retorno += NfeFuncoes.format(nro,                60)         + ";";
		retorno += NfeFuncoes.format(xCpl,                60)         + ";";
		retorno += NfeFuncoes.format(xBairro,                60)         + ";";
		retorno += NfeFuncoes.format(cMun,                7)         + ";";
		retorno += NfeFuncoes.format(xMun,                60)         + ";";
		retorno += NfeFuncoes.format(UF,               2)            ;
		return retorno;
	}
}
