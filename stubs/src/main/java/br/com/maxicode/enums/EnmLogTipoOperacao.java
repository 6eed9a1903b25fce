// Stand-in for the absent maxicode framework: kind of a logged change as stored in LOG_IDTIPO.
package br.com.maxicode.enums;

public enum EnmLogTipoOperacao {
	INCLUIR((byte) 1), EDITAR((byte) 2), EXCLUIR((byte) 3);

	private final byte tipoBancoDados;

	EnmLogTipoOperacao(byte tipoBancoDados) {
		this.tipoBancoDados = tipoBancoDados;
	}

	public byte getTipoBancoDados() {
		return tipoBancoDados;
	}
}
