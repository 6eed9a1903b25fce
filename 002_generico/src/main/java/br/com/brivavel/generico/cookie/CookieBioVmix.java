/*
 * Reads the BIOVMIX cookie into a biometrics flag and a module, throwing if the cookie is absent
 * or has fewer than three SEP_ELEMENTS fields.
 */
package br.com.brivavel.generico.cookie;

import javax.servlet.http.Cookie;

public class CookieBioVmix {

	private boolean usaBio;
	private EnmModuloBiometria modulo;

	public CookieBioVmix(Cookie[] listCookie) throws Exception {

		Cookie cookie = ManagerCookie.getCookie(EnmCookieLogin.BIOVMIX.name(), listCookie);
		if (cookie == null) {
			throw new Exception("Cookie não encontrado");
		}
		String[] values = cookie.getValue().split(ManagerCookie.SEP_ELEMENTS);
		if (values.length < 3) {
			throw new Exception("Cookie com menos posições do que a esperada");
		}

		// Text starting with t or T means true; field 2 is an EnmModuloBiometria ordinal, so
		// non-numeric or out-of-range text throws.
		this.usaBio = values[0].toUpperCase().startsWith("T");
		this.modulo = EnmModuloBiometria.values()[Integer.parseInt(values[2])];

	}

	public boolean isUsaBio() {
		return usaBio;
	}

	public EnmModuloBiometria getModulo() {
		return modulo;
	}

}
