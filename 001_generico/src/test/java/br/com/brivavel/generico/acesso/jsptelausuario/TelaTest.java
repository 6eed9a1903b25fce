/*
 * Tests the user maintenance screen: which access points let an operator include or edit users,
 * and the life of user 7210 from creation to deletion. A class setup upserts profiles, point
 * releases, operators and store links, and como gives a logged-in navigator acting as a chosen
 * operator. Each screen is opened with event Incluir or Editar plus trailing params, then saved by
 * posting fields with event Salvar. Results are checked in the page and with SQL through um.
 */
package br.com.brivavel.generico.acesso.jsptelausuario;

import static br.com.brivavel.generico.Navegador.um;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import br.com.brivavel.generico.Navegador;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.html.DataGrid;

public class TelaTest {
	static final String TELA = Tela.class.getName();

	/** Operators 7201 (profile releasing 21013: own store), 7202 (21014: include only), 7203 (none), 7204 at store 2. */
	@BeforeClass
	public static void operadores() throws Exception {
		Conexao c = (Conexao) Navegador.logado().sessao.get("conexaodasessao");
		c.executeSQL("MERGE INTO ACESSO_PERFIL KEY (CODIGO) VALUES (7201, 'SO LOJA'), (7202, 'SO INCLUSAO')");
		c.executeSQL("MERGE INTO ACESSO_LIBERACOES (PERFIL, PONTOSENHA) KEY (PERFIL, PONTOSENHA) VALUES (7201, 21013), (7202, 21014)");
		c.executeSQL("MERGE INTO ACESSO_OPERADORES (CODIGO, NOME, LOGIN, LOJA, NIVEL) KEY (CODIGO) VALUES (7201, 'LOJA', 'op7201', 1, 5),"
				+ " (7202, 'INCLUI', 'op7202', 1, 5), (7203, 'NADA', 'op7203', 1, 5), (7204, 'OUTRA LOJA', 'op7204', 2, 1)");
		c.executeSQL("MERGE INTO ACESSO_PERFIL_OPER (OPERADOR, PERFIL) KEY (OPERADOR, PERFIL) VALUES (7201, 7201), (7202, 7202)");
		c.executeSQL("MERGE INTO ACESSO_OPERADORES_LOJAS (CODIGOOPERADOR, CODIGO) KEY (CODIGOOPERADOR, CODIGO) VALUES (7201, 1)");
	}

	/**
	 * Each call starts a new session, so an earlier refusal does not carry over.
	 */
	static Navegador como(int operador) throws Exception {
		Navegador n = Navegador.logado();
		((Conexao) n.sessao.get("conexaodasessao")).setUsuario(operador);
		return n;
	}

	/**
	 * Returns null when no line carries the tag.
	 */
	static String chk(DataGrid grid, String tag) {
		for (DataGrid.Line l : grid.lines)
			if (l.getTag().equals(tag))
				return grid.getNameId() + "_chk" + grid.lines.indexOf(l);
		return null;
	}

	/** Points 21012-21015 give full, own-store or no access. */
	@Test
	public void pontosDeAcesso() throws Exception {
		Navegador n = como(7203);
		n.abrir(TELA, TELA, null, "event", "Incluir", "param", "0");
		// 7203 has no profile, so the page lists the points that would allow include.
		assertTrue(n.html.contains("Usuário sem permissão de acesso - 21012 ou 21013 ou 21014"));

		n = como(7202);
		Tela t = (Tela) n.abrir(TELA, TELA, null, "event", "Incluir", "param", "0");
		assertTrue(n.html.contains("name=\"txtLogin\""));
		// With 21014 alone, include opens and the store combo stays selectable.
		assertTrue(t.objBdyTela.cmbLoja.isEnabled());
		n = como(7202);
		n.abrir(TELA, TELA, null, "event", "Editar", "param", "7204", "param", "0");
		// Editing needs 21012, 21013 or 21015, so 21014 alone is refused.
		assertTrue(n.html.contains("Usuário sem permissão de acesso - 21012 ou 21013 ou 21015"));

		n = como(7201);
		n.abrir(TELA, TELA, null, "event", "Editar", "param", "7204", "param", "0");
		// 7201 has own-store access, so editing 7204 at store 2 is refused.
		assertTrue(n.html.contains("Loja divergente da loja do usuário."));
		n = como(7201);
		t = (Tela) n.abrir(TELA, TELA, null, "event", "Incluir", "param", "0");
		// On include, 7201's store combo is locked to store 1, and the store grid lists only the
		// one store seeded for it.
		assertFalse(t.objBdyTela.cmbLoja.isEnabled());
		assertEquals("1", t.objBdyTela.cmbLoja.getValue());
		assertEquals(1, t.objBdyTela.dtgLojas.lines.size());
	}

	/** Create a user with a profile and two stores, edit it, read its history, clear its fingerprint, delete it. */
	@Test
	public void incluiEditaHistoricoDigitalExclui() throws Exception {
		Navegador n = Navegador.logado();
		Conexao c = (Conexao) n.sessao.get("conexaodasessao");
		Tela t = (Tela) n.abrir(TELA, TELA, null, "event", "Incluir", "param", "0");
		// The check-box names come from t's grids before the post, so they assume the same line
		// positions when saved.
		n.abrir(TELA, TELA, null, "txtCodigo", "7210", "txtLogin", "novo7210", "txtNome", "NOVO", "txtSenha", "4321",
				"txtSenhaConf", "4321", "cmbNivel", "3", "cmbSituacao", "0", "cmbTipoOperador", "0", "cmbLoja", "1",
				"txtCodigoIntegracao", "I7210", chk(t.objBdyTela.dtgPermissao, "7201"), "1", chk(t.objBdyTela.dtgLojas, "1"), "1",
				chk(t.objBdyTela.dtgLojas, "2"), "1", "event", "Salvar");
		assertTrue(n.html, n.html.contains("Gravado com sucesso."));
		// || concatenates in the SQL, so the expected value is "NOVO 4321 3": name, password and
		// level.
		assertEquals("NOVO 4321 3", um(c, "SELECT NOME || ' ' || SENHA || ' ' || NIVEL V FROM ACESSO_OPERADORES WHERE CODIGO = 7210"));
		assertEquals("7201", um(c, "SELECT LISTAGG(PERFIL) V FROM ACESSO_PERFIL_OPER WHERE OPERADOR = 7210"));
		// Ordering within the group makes the aggregate deterministic: stores 1 and 2 give "1,2".
		assertEquals("1,2", um(c, "SELECT LISTAGG(CODIGO) WITHIN GROUP (ORDER BY CODIGO) V FROM ACESSO_OPERADORES_LOJAS WHERE CODIGOOPERADOR = 7210"));

		// the first save a minute earlier, so the history orders the two saves
		c.executeSQL("UPDATE LOG_ACESSO_OPERADORES SET LOG_DATA = DATEADD(MINUTE, -1, LOG_DATA) WHERE CODIGO = 7210");
		// Seeds a fingerprint row for 7210 so the clear button shows on edit.
		c.executeSQL("MERGE INTO ACESSO_OPERADORES_DIGIT KEY (OPERADOR, DEDO, ORDEM) VALUES (7210, 1, 1, 'ABC')");
		n = Navegador.logado();
		t = (Tela) n.abrir(TELA, TELA, null, "event", "Editar", "param", "7210", "param", "0");
		assertEquals("novo7210", t.objBdyTela.txtLogin.getText());
		assertTrue(t.objBdyTela.btnLimparDigital.isVisible());
		// viewing the picture when none was received leaves the screen as it is
		n.abrir(TELA, TELA, null, "event", "atualizarImagem");
		assertTrue(n.html.contains("name=\"txtLogin\""));
		n.abrir(TELA, TELA, null, "event", "LimparDigital");
		// LimparDigital deletes the user's fingerprint rows.
		assertNull(um(c, "SELECT OPERADOR V FROM ACESSO_OPERADORES_DIGIT WHERE OPERADOR = 7210"));
		n.abrir(TELA, TELA, null, "txtSenha", "1111", "txtSenhaConf", "2222", "event", "Salvar");
		// A differing confirmation is refused before anything is saved.
		assertTrue(n.html.contains("Senhas não são iguais."));

		n = Navegador.logado();
		t = (Tela) n.abrir(TELA, TELA, null, "event", "Editar", "param", "7210", "param", "0");
		// Only store 1 is checked this time, so the save drops the link to store 2.
		n.abrir(TELA, TELA, null, "txtNome", "NOVO NOME", chk(t.objBdyTela.dtgPermissao, "7201"), "1",
				chk(t.objBdyTela.dtgLojas, "1"), "1", "event", "Salvar");
		assertTrue(n.html.contains("Gravado com sucesso."));
		assertEquals("1", um(c, "SELECT LISTAGG(CODIGO) V FROM ACESSO_OPERADORES_LOJAS WHERE CODIGOOPERADOR = 7210"));
		// the history lists both saves, newest first, the changed name marked
		DataGrid h = t.objBdyTela.dtgHistoricoUsuario;
		// Lines are tagged by field name; column 1 holds the newest save and column 2 the earlier
		// one.
		assertEquals(3, h.header.columns.size());
		DataGrid.Line nome = h.lines.stream().filter(l -> l.getTag().equals("Nome")).findFirst().get();
		assertEquals("NOVO NOME", nome.values[1]);
		assertEquals("NOVO", nome.values[2]);
		assertTrue(nome.styles[1].contains("red"));
		// Deleting removes the operator row itself.
		n.abrir(TELA, TELA, null, "event", "Excluir");
		assertTrue(n.html.contains("Excluído com sucesso."));
		assertNull(um(c, "SELECT NOME V FROM ACESSO_OPERADORES WHERE CODIGO = 7210"));
	}
}
