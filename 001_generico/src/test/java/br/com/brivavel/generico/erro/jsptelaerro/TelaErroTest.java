/*
 * Puts an exception in the session under ERRO_ID and opens the error page. The page must print the
 * time down to milliseconds and the message, then remove the exception from the session.
 */
package br.com.brivavel.generico.erro.jsptelaerro;

import static org.junit.Assert.*;

import org.junit.Test;

import br.com.brivavel.generico.Navegador;

public class TelaErroTest {

	@Test
	public void mostraHorarioEMensagemDoErroGuardadoPelaPagina() throws Exception {
		Navegador n = Navegador.logado();
		n.sessao.put(TelaErro.ERRO_ID, new IllegalStateException("Falha na tela de teste"));
		n.abrir(TelaErro.class.getName(), null, null);
		assertTrue(n.html.matches("(?s).*Horário do erro: \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d \\d{3}.*"));
		assertTrue(n.html.contains("Mensagem do Erro: Falha na tela de teste"));
		assertNull(n.sessao.get(TelaErro.ERRO_ID));
	}
}
