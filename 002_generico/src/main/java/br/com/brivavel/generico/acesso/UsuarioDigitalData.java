/*
 * Holds one operator's fingerprint data: ten template strings with ten descriptions, plus an MD5
 * string and a saved flag. The constructor fills both arrays with empty text, so no slot is null
 * until a caller stores one.
 */
package br.com.brivavel.generico.acesso;

import br.com.maxicode.core.BaseData;

public class UsuarioDigitalData extends BaseData {

	private long operador = 0;
	private String[] digital = new String[10];
	private String MD5 = "";
	private String[] descricao = new String[10];
	private boolean bioSaved;

	public UsuarioDigitalData() {
		this(0);
	}

	public UsuarioDigitalData(long operador) {
		this.operador = operador;

		this.digital[0] = "";
		this.digital[1] = "";
		this.digital[2] = "";
		this.digital[3] = "";
		this.digital[4] = "";
		this.digital[5] = "";
		this.digital[6] = "";
		this.digital[7] = "";
		this.digital[8] = "";
		this.digital[9] = "";
		this.descricao[0] = "";
		this.descricao[1] = "";
		this.descricao[2] = "";
		this.descricao[3] = "";
		this.descricao[4] = "";
		this.descricao[5] = "";
		this.descricao[6] = "";
		this.descricao[7] = "";
		this.descricao[8] = "";
		this.descricao[9] = "";
	}

	public boolean isBioSaved() {
		return bioSaved;
	}

	public void setBioSaved(boolean bioSaved) {
		this.bioSaved = bioSaved;
	}

	public long getOperador() {
		return operador;
	}

	public void setOperador(long operador) {
		this.operador = operador;
	}

	/**
	 * Returns the backing array itself, so writes through it change this object.
	 */
	public String[] getDigitais() {
		return digital;
	}

	/**
	 * Fingers are numbered 1 to 10: finger 1 reads index 0, finger 10 reads index 9, and any other
	 * number returns null instead of throwing.
	 */
	public String getDigital(int dedo) {
		if (dedo < 1) {
			return null;
		} else if (dedo > 10) {
			return null;
		}
		return digital[dedo - 1];
	}

	/**
	 * Finger numbers outside 1 to 10 are ignored silently.
	 */
	public void setDigital(int dedo, String digital) {
		if (dedo < 1) {
			return;
		} else if (dedo > 10) {
			return;
		}
		this.digital[dedo - 1] = digital;
	}

	public String getMD5() {
		return MD5;
	}

	public void setMD5(String MD5) {
		this.MD5 = MD5;
	}

	/**
	 * Takes a zero-based index, 0 to 9, unlike the finger numbers of setDigital.
	 */
	public void setDescricao(int i, String descricao) {
		this.descricao[i] = descricao;
	}

	public String[] getDescricao() {
		return descricao;
	}
}
