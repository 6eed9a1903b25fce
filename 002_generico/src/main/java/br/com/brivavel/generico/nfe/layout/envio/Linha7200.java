/*
 * Has the same two strings and output layout as the 7100 record but is tagged 7200. The classes
 * are separate, so a change to one layout does not carry over to the other.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha7200 implements ILinha {
	private String xCampo = "";
	private String xTexto = "";

	public String toStringNDD() {
		return "7200;"
		+NfeFuncoes.format(xCampo, 20)+";"
		+NfeFuncoes.format(xTexto, 60);
	}

	public String getXCampo() {
		return xCampo;
	}

	public void setXCampo(String campo) {
		xCampo = campo;
	}

	public String getXTexto() {
		return xTexto;
	}

	public void setXTexto(String texto) {
		xTexto = texto;
	}
}
