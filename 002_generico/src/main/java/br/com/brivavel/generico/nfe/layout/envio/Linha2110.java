/*
 * Builds the row tagged 2110, which holds one referenced access key as text. The key is empty by
 * default and formatted at width 44, with no trailing separator.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;

import static br.com.brivavel.generico.nfe.layout.NfeFuncoes.format;

/**
 * Linha que contem o chave de acesso NFe Referenciada.
 *
 */
public class Linha2110 implements ILinha {

	private String refNFe = "";

	public void setRefNFe(String value){
		refNFe = value;
	}

	public String getRefNFe(){
		return refNFe;
	}


	@Override
	public String toStringNDD() {
		return "2110;" + format(refNFe, 44);
	}

}
