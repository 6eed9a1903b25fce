/*
 * Holds one integer, CST, and renders it after 3320 as a two-field semicolon-separated line, in
 * the same way as Linha3190 and Linha3220.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3320 implements ILinha{

	private int CST = 0;

	public String toStringNDD(){
		return  "3320;"+
		NfeFuncoes.format(CST,2);
	}

	public int getCST() {
		return CST;
	}

	public void setCST(int cst) {
		CST = cst;
	}
}
