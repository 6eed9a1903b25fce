/*
 * Holds one integer and renders it after the code 3190 as a two-field semicolon-separated line,
 * passing it to NfeFuncoes.format with the width argument 2.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3190 implements ILinha{
	private int CST = 0;

	public String toStringNDD(){
		return "3190;"+NfeFuncoes.format(CST,2);
	}

	public void setCST(int cST) {
		CST = cST;
	}

	public int getCST() {
		return CST;
	}
}
