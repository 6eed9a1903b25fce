// Stand-in for the absent maxicode framework: general vmix.conf keys.
package br.com.maxicode.enums;

public enum EnmVmixConf {
	GERAL_CONTEXTPATH("GERAL.CONTEXTPATH"),
	GERAL_PAGELOAD("GERAL.PAGELOAD");

	private final String parametro;

	EnmVmixConf(String parametro) {
		this.parametro = parametro;
	}

	public String getParametro() {
		return parametro;
	}
}
