/*
 * Looks up request cookies by name and writes cookies to a response.
 */
package br.com.brivavel.generico.cookie;

import java.net.URLDecoder;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

public class ManagerCookie {

	public static final String SEP_ELEMENTS = "@@";
	public static final String SEP_SUB_ELEMENTS = "@#@";

	public static Cookie getCookie(String nameCookie, Cookie[] listCookie) {
		try {
			// Names match case-insensitively; the first match has its value URL-decoded in place
			// and is returned, and any exception, including one from a null array, gives null.
			for (Cookie cookie : listCookie) {
				if (nameCookie.toUpperCase().equals(cookie.getName().toUpperCase())) {
					cookie.setValue(URLDecoder.decode(cookie.getValue(), "UTF-8"));
					return cookie;
				}
			}
		} catch (Exception ignore) {
			return null;
		}
		return null;
	}

	public static void addCookies(HttpServletResponse response, Cookie[] cookies) {
		// 31536000 seconds is 365 days; each cookie gets the root path and this lifetime.
		final int maxAge = 31536000;

		for (int i = 0; i < cookies.length; i++) {
			cookies[i].setPath("/");
			cookies[i].setMaxAge(maxAge);
			response.addCookie(cookies[i]);
		}
	}

}
