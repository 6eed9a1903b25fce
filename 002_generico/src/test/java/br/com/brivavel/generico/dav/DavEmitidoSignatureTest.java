/*
 * Checks that DAV signatures validate only against the values they were made from, since changing
 * a single value makes validation fail. The 001 variant takes three extra values and gives a
 * different signature for the same leading ones. An item signature from DavEmitidoSignature still
 * validates through DavEmitidoSignature001 after lower-casing.
 */
package br.com.brivavel.generico.dav;

import org.junit.Test;

import java.util.Date;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class DavEmitidoSignatureTest {

	/**
	 * A fixed instant keeps the signed date the same on every run.
	 */
	private static final Date DATA = new Date(1709658429000L);

	@Test
	public void assinaturaValidaSoParaOsMesmosValores() {
		String dav = DavEmitidoSignature.generate(21.5, DATA, 15, 321);
		assertTrue(DavEmitidoSignature.valid(dav, 21.5, DATA, 15, 321));
		assertFalse(DavEmitidoSignature.valid(dav, 21.6, DATA, 15, 321));

		String dav001 = DavEmitidoSignature001.generate(21.5, DATA, 15, 321, 4, 123L, "ANA");
		assertNotEquals(dav, dav001);
		assertTrue(DavEmitidoSignature001.valid(dav001, 21.5, DATA, 15, 321, 4, 123L, "ANA"));
		assertFalse(DavEmitidoSignature001.valid(dav001, 21.5, DATA, 15, 321, 4, 123L, "BIA"));

		String item = DavEmitidoSignature.produto_generate(1, 2, DATA, 1, 789, "ARROZ", 1.5, "UN", 10, 0, 0, 15, "T18", 18, 0);
		assertTrue(DavEmitidoSignature001.produto_valid(item.toLowerCase(), 1, 2, DATA, 1, 789, "ARROZ", 1.5, "UN", 10, 0, 0, 15, "T18", 18, 0));
		assertFalse(DavEmitidoSignature.produto_valid(item, 1, 2, DATA, 1, 789, "ARROZ", 2, "UN", 10, 0, 0, 15, "T18", 18, 0));
	}
}
