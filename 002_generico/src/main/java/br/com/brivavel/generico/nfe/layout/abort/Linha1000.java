/*
 * Builds the abort row tagged 1000, which holds one identifier. The identifier starts empty and is
 * written as text of width 44 after a ';' separator.
 */
package br.com.brivavel.generico.nfe.layout.abort;

import br.com.brivavel.generico.nfe.layout.ILinha;

import static br.com.brivavel.generico.nfe.layout.NfeFuncoes.format;

/**
 * Linha que contem o ID da NFE.
 *
 */
public class Linha1000 implements ILinha {

	private String Id = "";

	@Override
	public String toStringNDD() {
		return "1000;" + format(Id, 44);
	}

	public void setId(String value){
		Id = value;
	}

	public String getId(){
		return Id;
	}

}
