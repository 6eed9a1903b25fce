/*
 * Checks that event "logout" calls terminate on each screen held by the session's Telas,
 * disconnects the session connection and leaves the session map empty.
 */
package br.com.brivavel.generico.acesso.jsplogin;

import static org.junit.Assert.*;

import org.junit.Test;

import br.com.brivavel.generico.Navegador;
import br.com.brivavel.generico.jsptelas.Telas;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.html.Folder;

public class TelaTest {

	@Test
	public void logoutEncerraTelasFechaConexaoETerminaSessao() throws Exception {
		Navegador n = Navegador.logado();
		Conexao conexao = (Conexao) n.sessao.get("conexaodasessao");
		// A one-element array gives the anonymous Folder a counter it can change.
		int[] terminadas = { 0 };
		Telas telas = new Telas();
		telas.add(new Folder() {
			@Override
			public void terminate() {
				terminadas[0]++;
			}
		});
		n.sessao.put("telas", telas);
		n.abrir(Tela.class.getName(), null, null, "event", "logout");
		assertEquals(1, terminadas[0]);
		assertFalse(conexao.isConnected());
		assertTrue(n.sessao.isEmpty());
	}
}
