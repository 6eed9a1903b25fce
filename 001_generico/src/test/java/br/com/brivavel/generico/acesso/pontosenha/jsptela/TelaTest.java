/*
 * Opens the point-registration screen in edit mode for a merged point and checks that the
 * client-side empty-parameter check is rendered. It then posts a save and reads the stored
 * PARAMETRO back through the session connection.
 */
package br.com.brivavel.generico.acesso.pontosenha.jsptela;

import static org.junit.Assert.*;

import org.junit.Test;

import br.com.brivavel.generico.Navegador;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.db.IRecordSet;

public class TelaTest {
	static final String TELA = Tela.class.getName();

	/** Opened with a point code, the parameter saves; the page checks an empty parameter before posting. */
	@Test
	public void parametroDoPonto() throws Exception {
		Navegador n = Navegador.logado();
		Conexao c = (Conexao) n.sessao.get("conexaodasessao");
		// The row goes in with an empty PARAMETRO, so reading ABC afterwards shows that the save
		// wrote it.
		c.executeSQL("MERGE INTO ACESSO_PONTOSSENHA KEY (CODIGO) VALUES (7501, 'Usuários', 'Ponto de teste', '')");
		n.abrir(TELA, TELA, null, "event", "editar", "param", "7501");
		assertTrue(n.html.contains("value=\"Ponto de teste\""));
		assertTrue(n.html.contains("e=document.getElementById('txtParametro');if(e&&!e.disabled&&e.value.replace(/ /g,'')==''"));
		assertTrue(n.html.contains("validar()"));
		n.abrir(TELA, TELA, null, "txtParametro", "ABC", "event", "salvar");
		assertTrue(n.html.contains("Salvo com sucesso."));
		IRecordSet rst = c.getRecordSet("SELECT PARAMETRO FROM ACESSO_PONTOSSENHA WHERE CODIGO = 7501");
		assertTrue(rst.next());
		assertEquals("ABC", rst.getString("PARAMETRO"));
		rst.close();
	}
}
