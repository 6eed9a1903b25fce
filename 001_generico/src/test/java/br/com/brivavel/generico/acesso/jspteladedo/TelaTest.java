package br.com.brivavel.generico.acesso.jspteladedo;

import static org.junit.Assert.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import br.com.brivavel.generico.Navegador;

public class TelaTest {
	static final String TELA = Tela.class.getName();

	/** Value of the option selected in the situation combo of the finger. */
	static String situacao(String html, int dedo) {
		Matcher m = Pattern.compile("name=\"cmbSitDedo" + dedo + "\".*?<option value=\"(.)\" selected").matcher(html);
		return m.find() ? m.group(1) : null;
	}

	/**
	 * The ten finger names are saved and load back; a name too long for the column shows the
	 * failure, also when a later finger saves; saving existing fingers says they were updated.
	 */
	@Test
	public void dedos() throws Exception {
		Navegador n = Navegador.logado();
		n.abrir(TELA, TELA, null);
		String[] post = new String[42];
		for (int d = 1; d <= 10; d++) {
			post[4 * d - 4] = "txtDedo" + d;
			post[4 * d - 3] = "DEDO " + d;
			post[4 * d - 2] = "cmbSitDedo" + d;
			post[4 * d - 1] = d % 2 == 0 ? "1" : "0";
		}
		post[40] = "event";
		post[41] = "salvar";
		n.abrir(TELA, TELA, null, post);
		assertTrue(n.html.contains("Sucesso!"));

		n = Navegador.logado();
		n.abrir(TELA, TELA, null);
		assertTrue(n.html.contains("id=\"txtDedo1\" value=\"DEDO 1\"") && n.html.contains("id=\"txtDedo10\" value=\"DEDO 10\""));
		assertEquals("0", situacao(n.html, 1));
		assertEquals("1", situacao(n.html, 10));
		n.abrir(TELA, TELA, null, "txtDedo10", "DEDO COM UM NOME LONGO DEMAIS PARA A COLUNA DE QUARENTA", "event", "salvar");
		assertTrue(n.html.contains("Erro de atualização"));
		n = Navegador.logado();
		n.abrir(TELA, TELA, null);
		n.abrir(TELA, TELA, null, "txtDedo1", "DEDO COM UM NOME LONGO DEMAIS PARA A COLUNA DE QUARENTA", "event", "salvar");
		assertTrue(n.html.contains("Erro de atualização"));
		n = Navegador.logado();
		n.abrir(TELA, TELA, null);
		n.abrir(TELA, TELA, null, "event", "salvar");
		assertTrue(n.html.contains("Atualizado com Sucesso!"));
	}
}
