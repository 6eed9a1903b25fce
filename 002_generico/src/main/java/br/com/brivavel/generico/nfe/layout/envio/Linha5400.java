/*
 * Has the same three fields and output layout as the 5300 record and differs only in its tag,
 * 5400. Each string starts empty, so all columns are always present.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha5400 implements ILinha {
	private String placa = "";
	private String UF = "";
	private String RNTC = "";

	public String toStringNDD() {
		return "5400;"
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

	public void setRNTC(String rntc) {
		RNTC = rntc;
	}
}
