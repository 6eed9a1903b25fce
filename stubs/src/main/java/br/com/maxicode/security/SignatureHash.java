// Stand-in for the absent maxicode framework: deterministic signature (SHA-256 hex) of an ordered list of values.
package br.com.maxicode.security;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.List;

public class SignatureHash {

	/** Hashes the version and each value (a date by its instant) in order. */
	public String generate(byte versao, List<Object> valores) {
		StringBuilder texto = new StringBuilder(String.valueOf(versao));
		for (Object valor : valores) {
			texto.append('|').append(valor instanceof Date ? String.valueOf(((Date) valor).getTime()) : String.valueOf(valor));
		}
		try {
			byte[] hash = MessageDigest.getInstance("SHA-256").digest(texto.toString().getBytes(StandardCharsets.UTF_8));
			return String.format("%064X", new BigInteger(1, hash));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
