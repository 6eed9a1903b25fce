/*
 * Holds recipient identity and contact fields and renders them as the row tagged 2300. Unlike 2120
 * and 2250, CNPJ here is a String, as are CPF, idEstrangeiro, xNome, IE and email. Only ISUF is
 * numeric. toStringNDD writes the fields in declaration order, joined by ';'.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;

import static br.com.brivavel.generico.nfe.layout.NfeFuncoes.format;

/**
 * Linha que contem dados do Destinatário
 *
 */
public class Linha2300 implements ILinha {

	private String CNPJ = "";
	private String CPF = "";
	private String idEstrangeiro = "";
	private String xNome = "";
	private String IE = "";
	private long ISUF = 0;
	private String email = "";

	public String getCNPJ() {
		return CNPJ;
	}

	public void setCNPJ(String cnpj) {
		CNPJ = cnpj;
	}

	public String getCPF() {
		return CPF;
	}
	
	public void setCPF(String cpf) {
		CPF = cpf;
	}

	public String getIdEstrangeiro() {
		return idEstrangeiro;
	}
	
	public void setIdEstrangeiro(String idEstrangeiro) {
		this.idEstrangeiro = idEstrangeiro;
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
	
	public long getISUF() {
		return ISUF;
	}
	
	public void setISUF(long isuf) {
		ISUF = isuf;
	}
	
	public String getEmail() {
		return email;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	/**
	 * Widths are CNPJ 14, CPF 11, idEstrangeiro 20, xNome 60, IE 14, ISUF 9 and email 60. Text
	 * fields default to empty and ISUF to 0, and the row has no trailing separator.
	 */
	@Override
	public String toStringNDD() {
		return "2300;" + format(CNPJ, 14) + ";" + format(CPF, 11) + ";" + format(idEstrangeiro, 20) + ";" + format(xNome, 60) + ";"
			+ format(IE, 14) + ";" + format(ISUF, 9) + ";" + format(email, 60);
	}

}
