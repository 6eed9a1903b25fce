/*
 * Builds the abort header row: tag 0000, then the operation type, which starts empty and goes
 * through NfeFuncoes.format with width 5.
 */
package br.com.brivavel.generico.nfe.layout.abort;

import br.com.brivavel.generico.nfe.layout.ILinha;

import static br.com.brivavel.generico.nfe.layout.NfeFuncoes.format;

/**
 * Linha que contem o tipo de operacao
 *
 */
public class Linha0000 implements ILinha {

	private String tpOperacao = "";

	@Override
	public String toStringNDD() {
		return "0000;" + format(tpOperacao, 5);
	}

	public void setTpOperacao(String value){
		tpOperacao = value;
	}

	public String getTpOperacao(){
		return tpOperacao;
	}

}
