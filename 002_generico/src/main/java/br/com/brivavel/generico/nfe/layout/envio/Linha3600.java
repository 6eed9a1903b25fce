/*
 * Holds one free-text string and renders it after 3600 as a two-field line, passing it to
 * NfeFuncoes.format with the argument 500.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3600 implements ILinha{

	/**
	 * Empty by default, so an unset line still has a string to format.
	 */
	private String infAdProd = "";

	public String toStringNDD(){
		return "3600;"+
			   NfeFuncoes.format(infAdProd,500);
	}

	public String getInfAdProd() {
		return infAdProd;
	}

	public void setInfAdProd(String infAdProd) {
		this.infAdProd = infAdProd;
	}
	
	
}
