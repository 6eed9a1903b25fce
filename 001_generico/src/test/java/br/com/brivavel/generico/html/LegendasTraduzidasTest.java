/*
 * Opens the user-registration screen and checks that the header, tabs, labels, buttons, grid
 * header and a numeric-field alert all show translated captions.
 */
package br.com.brivavel.generico.html;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.brivavel.generico.Navegador;

import org.junit.Test;

/** The user screen's bdyTela, opened as the loader opens it, draws each caption from IDIOMAS_TEXTOS (language 1). */
public class LegendasTraduzidasTest {

	@Test
	public void bdyTelaDoUsuarioMostraAsLegendasTraduzidas() throws Exception {
		Navegador n = Navegador.logado();
		// Every check below runs on the html from this single open, with no event posted.
		n.abrir("br.com.brivavel.generico.acesso.jsptelausuario.Tela", null, null);
		String html = n.html;
		assertTrue(html.contains("<div class=\"HeaderTitulo\">Cadastro de usuários</div>"));
		assertTrue(html.contains("return false;\">Fechar</a>"));
		assertTrue(html.contains("return false;\">Permissões</a> "));
		assertTrue(html.contains("<a class=\"Aba\">Histórico</a>"));
		assertTrue(html.contains("\">Login PDV</span> <input type=\"text\" name=\"txtIdentificacao\""));
		assertTrue(html.contains("\">Forçar gaveta</span> <input type=\"checkbox\" name=\"chkForcaGaveta\""));
		assertTrue(html.contains("name=\"btnSalvar\" id=\"btnSalvar\" value=\"Salvar\""));
		assertTrue(html.contains("return false;\">Descrição</a></td>"));
		assertTrue(html.contains("alert('O campo Desconto máximo (%) deve conter somente números.')"));
		// Fails if any raw caption key or untranslated uppercase caption shows up in the page.
		assertFalse(html.matches("(?s).*(user\\.(title|lbl|tab)|>(SAVE|CLOSE|PERMISSION|DESCRIPTION)<).*"));
	}
}
