// Stand-in for the absent maxicode framework: audit columns of a record (the name is the column).
package br.com.maxicode.enums;

public enum EnmInfoLogCampos {
	DATAINCLUSAO, IDLOJAINCLUSAO, CODUSUINCLUSAO, NOMEUSUINCLUSAO, IDEXEINCLUSAO, NOMEEXEINCLUSAO,
	VRSEXEINCLUSAO, VRSBANCOINCLUSAO;

	public String getNome() {
		return name();
	}
}
