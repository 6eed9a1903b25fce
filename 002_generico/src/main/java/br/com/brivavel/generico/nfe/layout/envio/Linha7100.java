/*
 * Pairs a field name and a text value, both strings that start empty, and renders them after the
 * tag 7100 with the arguments 20 and 60.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha7100 implements ILinha {
	private String xCampo = "";
	private String xTexto = "";

	public String toStringNDD() {
		return "7100;"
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

	public void setXTexto(String xTexto) {
		this.xTexto = xTexto;
	}
}
