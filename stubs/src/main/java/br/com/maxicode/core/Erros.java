// Stand-in for the absent maxicode framework: list of error messages.
package br.com.maxicode.core;

import java.util.ArrayList;
import java.util.List;

public class Erros {

	private final List<String> mensagens = new ArrayList<String>();

	public Erros() {
	}

	public void inicializar() {
		mensagens.clear();
	}

	public void gerarErro(String mensagem) {
		mensagens.add(mensagem);
	}

	/** An error on a field; kept like gerarErro. */
	public void gerarcampo(String mensagem) {
		gerarErro(mensagem);
	}

	public boolean getErro() {
		return !mensagens.isEmpty();
	}

	public int getQtdeErros() {
		return mensagens.size();
	}

	/** Message i, from 0. */
	public String getDescricaoErro(int i) {
		return mensagens.get(i);
	}

	/** Message i and its parameters (none here), for html translateMessage. */
	public String[] getParams(int i) {
		return new String[] { mensagens.get(i) };
	}

	/** All messages joined by "<br>". */
	public String getMensagem() {
		return getMensagem("<br>");
	}

	public String getMensagem(String separador) {
		return String.join(separador, mensagens);
	}
}
