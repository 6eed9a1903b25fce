/*
 * Drives the operator-levels screen through the logged-in test browser. A profile is merged
 * through the session's own connection, and the profile field's ajax lookup must return its
 * description. Two saves are posted, the stored levels are read back with um, and a fresh session
 * reopens the screen and must still show the saved code.
 */
package br.com.brivavel.generico.acesso.niveisoper.jsptela;

import static br.com.brivavel.generico.Navegador.um;
import static org.junit.Assert.*;

import org.junit.Test;

import br.com.brivavel.generico.Navegador;
import br.com.maxicode.core.Conexao;

public class TelaTest {
	static final String TELA = Tela.class.getName();

	/** The lookup names the typed profile; two saves in one visit each rewrite the nine levels. */
	@Test
	public void perfilPorNivel() throws Exception {
		Navegador n = Navegador.logado();
		Conexao c = (Conexao) n.sessao.get("conexaodasessao");
		c.executeSQL("MERGE INTO ACESSO_PERFIL KEY (CODIGO) VALUES (7301, 'PERFIL PDV 7301')");
		n.abrir(TELA, TELA, null);
		n.abrir(TELA, TELA, null, "ajax", "item:txtPerfil0", "param", "7301", "param", "", "param", "");
		assertTrue(n.html.contains("PERFIL PDV 7301"));
		// txtPerfil0 is stored as NIVEL 1 and txtPerfil1 as NIVEL 2, as the queries below check.
		n.abrir(TELA, TELA, null, "txtPerfil0", "7301", "txtPerfil1", "1", "event", "salvar");
		assertTrue(n.html.contains("Salvo com sucesso."));
		n.abrir(TELA, TELA, null, "event", "salvar");
		assertTrue(n.html.contains("Salvo com sucesso."));
		assertEquals("9", um(c, "SELECT COUNT(*) V FROM NIVEIS_OPER_PERFIL"));
		assertEquals("7301", um(c, "SELECT PERFIL V FROM NIVEIS_OPER_PERFIL WHERE NIVEL = 1"));
		assertEquals("1", um(c, "SELECT PERFIL V FROM NIVEIS_OPER_PERFIL WHERE NIVEL = 2"));
		n = Navegador.logado();
		n.abrir(TELA, TELA, null);
		assertTrue(n.html.contains("value=\"7301\"") && n.html.contains("PERFIL PDV 7301"));
	}
}
