/*
 * Tests the password and language change screen as a chosen operator. Each save opens the screen
 * with event "editar", then posts the fields with event "Salvar" in the same session. Operators
 * and profile links are upserted with MERGE, so reruns against the same database still succeed,
 * and every case checks both the page message and the stored column.
 */
package br.com.brivavel.generico.acesso.alteracaosenha;

import static br.com.brivavel.generico.Navegador.um;
import static org.junit.Assert.*;

import org.junit.Test;

import br.com.brivavel.generico.Navegador;
import br.com.maxicode.core.Conexao;

public class TelaTest {
	/**
	 * The class name serves as both the screen class and the bean name.
	 */
	static final String TELA = Tela.class.getName();

	/** Opens the screen as the operator and saves the posted fields; the page written. */
	static String salvar(int operador, String... campos) throws Exception {
		// A fresh logged-in navigator per call, so each save starts from a new session; the
		// operator then replaces user 1 on the session connection.
		Navegador n = Navegador.logado();
		((Conexao) n.sessao.get("conexaodasessao")).setUsuario(operador);
		n.abrir(TELA, TELA, null, "event", "editar");
		// Appends the save event to the caller's fields, e.g. ("txtSenha","1234") becomes
		// ("txtSenha","1234","event","Salvar").
		String[] post = java.util.Arrays.copyOf(campos, campos.length + 2);
		post[campos.length] = "event";
		post[campos.length + 1] = "Salvar";
		n.abrir(TELA, TELA, null, post);
		return n.html;
	}

	/** Operator 7601 (numeric password 1234) changes his password. */
	@Test
	public void alteraSenha() throws Exception {
		Conexao c = (Conexao) Navegador.logado().sessao.get("conexaodasessao");
		c.executeSQL("MERGE INTO ACESSO_OPERADORES (CODIGO, NOME, LOGIN, SENHA, LANGUAGEID) KEY (CODIGO) VALUES (7601, 'SENHA', 'op7601', '1234', 1)");
		// The order matters: the three refused saves (wrong current password, differing
		// confirmation, new equal to current) all leave 1234 stored, which the last save then
		// changes to 5555.
		assertTrue(salvar(7601, "txtSenha", "9999", "txtSenhaNova", "5555", "txtSenhaConf", "5555").contains("Senha atual inválida."));
		assertTrue(salvar(7601, "txtSenha", "1234", "txtSenhaNova", "5555", "txtSenhaConf", "6666").contains("Senhas informadas são diferentes."));
		assertTrue(salvar(7601, "txtSenha", "1234", "txtSenhaNova", "1234", "txtSenhaConf", "1234")
				.contains("Nova senha deve ser diferente da senha atual."));
		assertTrue(salvar(7601, "txtSenha", "1234", "txtSenhaNova", "5555", "txtSenhaConf", "5555").contains("Senha alterada com sucesso."));
		assertEquals("5555", um(c, "SELECT SENHA V FROM ACESSO_OPERADORES WHERE CODIGO = 7601"));
	}

	/** With the two seeded languages: 7602 (profile 1, point 9) changes language; 7603 (no point 9) is refused. */
	@Test
	public void alteraIdioma() throws Exception {
		Conexao c = (Conexao) Navegador.logado().sessao.get("conexaodasessao");
		c.executeSQL("MERGE INTO ACESSO_OPERADORES (CODIGO, NOME, LOGIN, SENHA, LANGUAGEID) KEY (CODIGO) VALUES (7602, 'IDIOMA', 'op7602', '1234', 1),"
				+ " (7603, 'SEM IDIOMA', 'op7603', '1234', 1)");
		c.executeSQL("MERGE INTO ACESSO_PERFIL_OPER (OPERADOR, PERFIL) KEY (OPERADOR, PERFIL) VALUES (7602, 1)");
		assertTrue(salvar(7602, "cmbLanguage", "2").contains("Idioma alterado com sucesso."));
		assertEquals("2", um(c, "SELECT LANGUAGEID V FROM ACESSO_OPERADORES WHERE CODIGO = 7602"));

		// 7603 is driven by hand instead of through salvar so that the same Tela can be inspected
		// after the refused save: its combo is back on language 1, and the stored value is still
		// 1.
		Navegador n = Navegador.logado();
		((Conexao) n.sessao.get("conexaodasessao")).setUsuario(7603);
		Tela t = (Tela) n.abrir(TELA, TELA, null, "event", "editar");
		// The edit page renders an option whose text is English.
		assertTrue(n.html.contains(">English<"));
		n.abrir(TELA, TELA, null, "cmbLanguage", "2", "event", "Salvar");
		assertTrue(n.html.contains("Sem permissão para alterar o idioma."));
		assertEquals("1", t.objBdyTela.cmbLanguage.getValue());
		assertEquals("1", um(c, "SELECT LANGUAGEID V FROM ACESSO_OPERADORES WHERE CODIGO = 7603"));
	}
}
