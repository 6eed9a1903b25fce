/*
 * Builds the row tagged 2180 from a date and a justification text. The date starts null and is
 * written with format type 2: the date, T, the time and -03. The text uses width 256.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;

import java.util.Date;

import static br.com.brivavel.generico.nfe.layout.NfeFuncoes.format;

/**
 * Linha que contem dados do contingencia eletronico.
 *
 */
public class Linha2180 implements ILinha {

	private Date dhCont = null;
	private String xJust = "";

	public Date getDhCont() {
		return dhCont;
	}

	public void setDhCont(Date dhCont) {
		this.dhCont = dhCont;
	}

	public String getXJust() {
		return xJust;
	}

	public void setXJust(String just) {
		xJust = just;
	}

	@Override
	public String toStringNDD() {
		return "2180;" + format(dhCont, 2) + ";" + format(xJust, 256);
	}

}
