/*
 * Builds the send header row, tag 0000, from version and operation type text. Both start empty.
 * The version uses width 4, and the operation type uses width 5 here, not the 12 of the query
 * header.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;

import static br.com.brivavel.generico.nfe.layout.NfeFuncoes.format;

/**
 * Linha que contem o tipo de operacao
 *
 */
public class Linha0000 implements ILinha {

	private String versao = "";
	private String tpOperacao = "";

	public String getVersao() {
		return versao;
	}

	public void setVersao(String versao) {
		this.versao = versao;
	}

	public String getTpOperacao() {
		return tpOperacao;
	}

	public void setTpOperacao(String tpOperacao) {
		this.tpOperacao = tpOperacao;
	}

	@Override
	public String toStringNDD() {
		return "0000;" + format(versao, 4) + ";" + format(tpOperacao, 5);
	}

}
