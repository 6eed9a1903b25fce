/*
 * Checks that CookieBioVmix finds the biometric cookie in the array, here named in lower case
 * among other cookies, and reads use-biometrics and the module from it. A short value or a missing
 * cookie makes the constructor throw an exception whose message starts with "Cookie".
 */
package br.com.brivavel.generico.cookie;

import static org.junit.Assert.*;

import javax.servlet.http.Cookie;

import org.junit.Test;

public class CookieBioVmixTest {

	@Test
	public void lerCookieBiometria() throws Exception {
		Cookie[] cookies = { new Cookie("USUARIOS", "1"), new Cookie("biovmix", "true%40%40x%40%401") };
		CookieBioVmix bio = new CookieBioVmix(cookies);
		assertTrue(bio.isUsaBio());
		assertEquals(EnmModuloBiometria.BIOMETRIA_SEM_USUARIO, bio.getModulo());
	}

	@Test
	public void cookieCurtoOuAusenteRecusado() {
		for (Cookie[] cookies : new Cookie[][] { { new Cookie("BIOVMIX", "F@@1") }, { new Cookie("OUTRO", "x") } }) {
			try {
				new CookieBioVmix(cookies);
				fail();
			} catch (Exception e) {
				assertTrue(e.getMessage().startsWith("Cookie"));
			}
		}
	}
}
