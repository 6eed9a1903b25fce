/*
 * Pairs an int nItem with the text infAdProd and renders them as a two-field record tagged 2600,
 * formatting nItem with width 4 and infAdProd with width 500.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha2600 implements ILinha {
	
	private int nItem;
	private String infAdProd;
	
	public Linha2600() {
		nItem = 0;
		infAdProd = "";
	}
	
	public int getNItem() {
		return nItem;
	}
	public void setNItem(int item) {
		nItem = item;
	}
	public String getInfAdProd() {
		return infAdProd;
	}
	public void setInfAdProd(String infAdProd) {
		this.infAdProd = infAdProd;
	}
	
	@Override
	public String toStringNDD() {
		// The result has exactly two semicolons: one after the tag and one between the two fields.
		String retorno = "";
		retorno += "2600;";
		retorno += NfeFuncoes.format(nItem,             4)         + ";";
		retorno += NfeFuncoes.format(infAdProd,        500)            ;
		return retorno;
	}
}
