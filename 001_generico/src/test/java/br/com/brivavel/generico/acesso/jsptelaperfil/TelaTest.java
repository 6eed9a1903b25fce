/*
 * Tests the profile maintenance screen on one profile, from include to delete. The profile is
 * included with two permission points and one operator checked, reopened for edit, filtered,
 * refused with a blank description, and deleted. Check boxes are posted under names that linha and
 * chk build from the grid's id and the position of the line carrying a tag. So a name is only
 * valid while the grid keeps the line order it had when the name was built.
 */
package br.com.brivavel.generico.acesso.jsptelaperfil;

import static br.com.brivavel.generico.Navegador.um;
import static org.junit.Assert.*;

import org.junit.Test;

import br.com.brivavel.generico.Navegador;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.html.DataGrid;

public class TelaTest {
	static final String TELA = Tela.class.getName();

	static DataGrid.Line linha(DataGrid grid, String tag) {
		for (DataGrid.Line l : grid.lines)
			if (l.getTag().equals(tag))
				return l;
		return null;
	}

	/** Posted name of the check box of the line with the tag. */
	static String chk(DataGrid grid, String tag) {
		// e.g. a grid whose id is G, with the line tagged "9" at position 4, gives "G_chk4".
		return grid.getNameId() + "_chk" + grid.lines.indexOf(linha(grid, tag));
	}

	/** Include a profile with two points and an operator, edit it back, filter, then delete it. */
	@Test
	public void incluiEditaFiltraExclui() throws Exception {
		Navegador n = Navegador.logado();
		Conexao c = (Conexao) n.sessao.get("conexaodasessao");
		// Upserted so reruns find the same operator 7101 to link.
		c.executeSQL("MERGE INTO ACESSO_OPERADORES (CODIGO, NOME, LOGIN) KEY (CODIGO) VALUES (7101, 'OPER PERFIL', 'oper7101')");
		Tela t = (Tela) n.abrir(TELA, TELA, null, "event", "Incluir");
		DataGrid p = t.objBdyTela.dtgPermissao, u = t.objBdyTela.dtgUsuarios;
		n.abrir(TELA, TELA, null, "txtDescricao", "PERFIL H9", chk(p, "21013"), "1", chk(p, "9"), "1", chk(u, "7101"), "1",
				"event", "Salvar");
		assertTrue(n.html, n.html.contains("Gravado com sucesso."));
		// The new profile's code is assigned by the screen and read back from objNegocio.
		String cod = String.valueOf(t.objNegocio.getCodigo());
		assertEquals("PERFIL H9", um(c, "SELECT DESCRICAO V FROM ACESSO_PERFIL WHERE CODIGO = " + cod));
		assertEquals("2", um(c, "SELECT COUNT(*) V FROM ACESSO_LIBERACOES WHERE PERFIL = " + cod + " AND PONTOSENHA IN (9, 21013)"));
		// The operator link is also written to the log table under the new code.
		assertEquals(cod, um(c, "SELECT PERFIL V FROM LOG_ACESSO_PERFIL_OPER WHERE OPERADOR = 7101"));

		// A fresh session, so the edit loads the saved profile instead of reusing the screen that
		// included it.
		n = Navegador.logado();
		t = (Tela) n.abrir(TELA, TELA, null, "event", "Editar", "param", cod);
		p = t.objBdyTela.dtgPermissao;
		assertEquals("PERFIL H9", t.objBdyTela.txtDescricao.getText());
		assertTrue(linha(p, "21013").checked && linha(p, "9").checked && !linha(p, "21012").checked);
		assertTrue(linha(t.objBdyTela.dtgUsuarios, "7101").checked);
		// released points of one module, then the points not released of every module
		n.abrir(TELA, TELA, null, chk(p, "21013"), "1", chk(p, "9"), "1", "cmbPermissoes", "1", "cmbModulo", "Usuários",
				"event", "filtrar");
		assertTrue(linha(p, "21013").visible && !linha(p, "9").visible && !linha(p, "21012").visible);
		// With filter 2 and module 0, unchecked 21012 is visible while 9 and 21013 are hidden.
		n.abrir(TELA, TELA, null, chk(p, "21013"), "1", "cmbPermissoes", "2", "cmbModulo", "0", "event", "filtrar");
		assertTrue(linha(p, "21012").visible && !linha(p, "9").visible && !linha(p, "21013").visible);

		// A blank description is refused; Excluir then removes both the profile and its operator
		// link.
		n.abrir(TELA, TELA, null, "txtDescricao", " ", "event", "Salvar");
		assertTrue(n.html.contains("Descrição inválida."));
		n.abrir(TELA, TELA, null, "event", "Excluir");
		assertTrue(n.html.contains("Excluído com sucesso."));
		assertNull(um(c, "SELECT DESCRICAO V FROM ACESSO_PERFIL WHERE CODIGO = " + cod));
		assertNull(um(c, "SELECT PERFIL V FROM ACESSO_PERFIL_OPER WHERE OPERADOR = 7101"));
	}
}
