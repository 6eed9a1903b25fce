package br.com.brivavel.generico.utils;

import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

/**
 * Fake request for ViewBody: it answers only the User-Agent header. The wrapper needs a non-null
 * inner request, so it wraps an empty one whose every call returns null, false or 0.
 */
public class HttpServletRequestViewBrowser extends HttpServletRequestWrapper {

	public String UserAgent = "";

	public HttpServletRequestViewBrowser() {
		super((HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
				new Class<?>[] { HttpServletRequest.class }, (proxy, metodo, args) -> {
					Class<?> tipo = metodo.getReturnType();
					if (tipo == boolean.class)
						return false;
					if (tipo == int.class)
						return 0;
					if (tipo == long.class)
						return 0L;
					return null;
				}));
	}

	@Override
	public String getHeader(String nome) {
		return "User-Agent".equalsIgnoreCase(nome) ? UserAgent : null;
	}
}
