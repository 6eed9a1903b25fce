/*
 * Holds a single integer, CST, and renders it after 3220 as a two-field semicolon-separated line.
 * A CST that is never set renders from its 0 default.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3220 implements ILinha{

	private int CST = 0;

	public void setCST(int cST) {
		CST = cST;
	}

	public int getCST() {
		return CST;
	}

	public String toStringNDD(){
		return  "3220;"+
		NfeFuncoes.format(CST,2);
	}
	
	
}
