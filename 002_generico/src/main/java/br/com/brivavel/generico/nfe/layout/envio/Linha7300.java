/*
 * Holds a string and a byte, both with non-null defaults, and renders them as a 7300-tagged line:
 * the string first, formatted with 60, then the byte, formatted with 1.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha7300 implements ILinha {
	private String nProc = "";
	private byte indProc = 0;

	public String getNProc() {
		return nProc;
	}

	public void setNProc(String proc) {
		nProc = proc;
	}

	public byte getIndProc() {
		return indProc;
	}

	public void setIndProc(byte indProc) {
		this.indProc = indProc;
	}

	public String toStringNDD() {
		return "7300;"
		+NfeFuncoes.format(nProc, 60)+";"
		+NfeFuncoes.format(indProc, 1);
	}
}
