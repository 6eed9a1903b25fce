/*
 * Builds the query header row, tag 0000, from version and operation type text. toStringNDD writes
 * the version at width 4, then the operation type at width 12, separated by ';'. Both start empty.
 */
package br.com.brivavel.generico.nfe.layout.consulta;

import br.com.brivavel.generico.nfe.layout.ILinha;

import static br.com.brivavel.generico.nfe.layout.NfeFuncoes.format;

/**
 * Linha que contem o tipo de operacao.
 *
 */
public class Linha0000 implements ILinha {

	private String versao = "";
	private String tpOperacao = "";

	@Override
	public String toStringNDD() {
		return "0000;" + format(versao, 4) + ";" + format(tpOperacao, 12);
	}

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

}
