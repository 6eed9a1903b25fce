/*
 * Holds three strings and renders them as a 5300-tagged, semicolon-separated line. Every field
 * starts as an empty string, so an untouched record still yields all three columns.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha5300 implements ILinha {
	private String placa = "";
	private String UF = "";
	private String RNTC = "";

	public String toStringNDD() {
		return "5300;"
		+NfeFuncoes.format(placa, 7)+";"
		+NfeFuncoes.format(UF, 2)+";"
		+NfeFuncoes.format(RNTC, 20);
	}

	public String getPlaca() {
		return placa;
	}

	public void setPlaca(String placa) {
		this.placa = placa;
	}

	public String getUF() {
		return UF;
	}

	public void setUF(String uf) {
		UF = uf;
	}

	public String getRNTC() {
		return RNTC;
	}

	public void setRNTC(String RNTC) {
		this.RNTC = RNTC;
	}
}
