// Stand-in for the absent maxicode framework: columns of LOG_<table> rows (the name is the column).
package br.com.maxicode.enums;

public enum EnmLogCampos {
	LOG_IDTIPO, LOG_DATAHORA, LOG_IDLOJA, LOG_CODUSUARIO, LOG_NOMEUSUARIO, LOG_IDEXE, LOG_NOMEEXE, LOG_VRSEXE,
	LOG_VRSBANCO;

	public String getNome() {
		return name();
	}
}
