/*
 * Builds the cancellation header row, tag 0000, which carries an operation type, a key and two
 * justification texts. Each field starts empty and is set through its setter. toStringNDD joins
 * them with ';' in a fixed order, and each goes through NfeFuncoes.format with its own width.
 */
package br.com.brivavel.generico.nfe.layout.cancelamento;

import br.com.brivavel.generico.nfe.layout.ILinha;

import static br.com.brivavel.generico.nfe.layout.NfeFuncoes.format;

/**
 * Linha que contem o tipo de operacao e informações complementares do cancelamento.
 *
 */
public class Linha0000 implements ILinha {

	private String tpOperacao = "";
	private String chave = "";
	private String justificativa = "";
	private String justificativa2 = "";

	/**
	 * Field widths in output order are 8, 44, 255 and 255. The row has no trailing separator.
	 */
	@Override
	public String toStringNDD() {
		return "0000;" + format(tpOperacao, 8) + ";" + format(chave, 44) + ";" + format(justificativa, 255) + ";" + format(justificativa2, 255);
	}

	public String getTpOperacao() {
		return tpOperacao;
	}

	public void setTpOperacao(String tpOperacao) {
		this.tpOperacao = tpOperacao;
	}

	public String getChave() {
		return chave;
	}

	public void setChave(String chave) {
		this.chave = chave;
	}

	public String getJustificativa() {
		return justificativa;
	}

	public void setJustificativa(String justificativa) {
		this.justificativa = justificativa;
	}

	public String getJustificativa2() {
		return justificativa2;
	}

	public void setJustificativa2(String justificativa2) {
		this.justificativa2 = justificativa2;
	}

}
