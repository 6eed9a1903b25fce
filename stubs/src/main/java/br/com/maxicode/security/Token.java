// Stand-in for the absent maxicode framework: login token (SHA-512 of the authentication text, 128 hex characters).
package br.com.maxicode.security;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Token {

	public static String getValue(String autenticacao) {
		try {
			byte[] hash = MessageDigest.getInstance("SHA-512")
					.digest(String.valueOf(autenticacao).getBytes(StandardCharsets.UTF_8));
			return String.format("%0128x", new BigInteger(1, hash));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public static boolean isValid(String token, String autenticacao) {
		return autenticacao != null && getValue(autenticacao).equalsIgnoreCase(token);
	}
}
