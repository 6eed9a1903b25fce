// Stand-in for the absent maxicode framework: data-holder base with errors and edit state.
package br.com.maxicode.core;

public class BaseData {

	private static final byte NONE = 0, INCLUSAO = 1, EDICAO = 2;

	public Erros erros = new Erros();

	private byte estado = NONE;

	public BaseData() {
	}

	public Erros getErros() {
		return erros;
	}

	public void setNone() {
		estado = NONE;
	}

	public void setInclusao() {
		estado = INCLUSAO;
	}

	public void setEdicao() {
		estado = EDICAO;
	}

	public boolean isNone() {
		return estado == NONE;
	}

	public boolean isInclusao() {
		return estado == INCLUSAO;
	}

	public boolean isEdicao() {
		return estado == EDICAO;
	}
}
