/*
 * Builds the send row tagged 1000 for the batch id. The id is a long that defaults to 0 and is
 * written as a number of width 15.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;

import static br.com.brivavel.generico.nfe.layout.NfeFuncoes.format;

/**
 * Linha que contem o ID do Lote.
 *
 */
public class Linha1000 implements ILinha {

	private long idLote = 0;

	public void setIdLote(long value){
		idLote = value;
	}

	public long getIdLote(){
		return idLote;
	}


	@Override
	public String toStringNDD() {
		return "1000;" + format(idLote, 15);
	}

}
