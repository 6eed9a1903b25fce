/*
 * Covers two search-screen scenarios. One picks and reorders the listed columns, then checks the
 * next search and the reopened picker. The other fills some of the twenty-five filter rows and
 * reads the filtered list straight from the screen object kept in the session.
 */
package br.com.brivavel.generico.forms;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.Test;

import br.com.brivavel.generico.Navegador;
import br.com.maxicode.core.Conexao;

/** Column choice and the 25-row filter as the search screens use them. */
public class FiltroECamposTest {

	/** User 8499 picks Descrição then (after a blank combo) Código for the password-point search. */
	@Test
	public void proximaPesquisaMostraOsCamposEscolhidosNaOrdem() throws Exception {
		String tela = br.com.brivavel.generico.acesso.pontosenha.jsppesquisa.Tela.class.getName();
		Navegador n = Navegador.logado();
		((Conexao) n.sessao.get("conexaodasessao")).setUsuario(8499);
		// The session connection's user was set to 8499 just above, so the choices below are made
		// as that user.
		n.abrir(tela, tela, null);
		n.abrir(tela, tela, null, "event", "Campos_Chamar");
		assertTrue(n.html.contains("name=\"cmbCampos3\""));
		// The blank in combo 1 is skipped, so the saved order becomes field 2 then field 0, and
		// the reopened picker shows field 0 in combo 1.
		n.abrir(tela, tela, null, "event", "Campos_Salvar", "cmbCampos0", "2", "cmbCampos1", "", "cmbCampos2", "0", "cmbCampos3", "");
		n.abrir(tela, tela, null, "event", "Pesquisar", "dtsPesquisa_valor", "9");
		// In the result row the description comes before the code 9, which matches the saved
		// order.
		assertTrue(n.html.contains(">Alterar idioma</td><td nowrap align=\"right\">9</td></tr></table>"));
		n.abrir(tela, tela, null, "event", "Campos_Chamar");
		assertTrue(n.html.contains("name=\"cmbCampos1\" id=\"cmbCampos1\" style=\"width:200px;\"><option value=\"0\" selected>"));
	}

	/** Rows 1, 8 and 25 filled, row 4 with a field but no value: only profiles 8402-8404 pass. */
	@Test
	public void pesquisaFiltradaPorCadaLinhaPreenchida() throws Exception {
		String tela = br.com.brivavel.generico.acesso.jsppesqperfil.Tela.class.getName();
		Navegador n = Navegador.logado();
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:generico;MODE=MSSQLServer;IGNORECASE=TRUE", "sa", "");
				PreparedStatement p = c.prepareStatement("MERGE INTO ACESSO_PERFIL (CODIGO, DESCRICAO) KEY (CODIGO) VALUES (?, ?)")) {
			for (int i = 1; i <= 5; i++) {
				p.setInt(1, 8400 + i);
				p.setString(2, "PERFIL P84 " + i);
				p.executeUpdate();
			}
		}
		n.abrir(tela, tela, null);
		n.abrir(tela, tela, null, "event", "Filtro_Chamar");
		// Filter rows are indexed from 0. Row 3 has a field and an operator but no value, so it
		// adds no condition. That leaves CODIGO >= 8402, CODIGO < 8405 and a description
		// containing P84, which only 8402, 8403 and 8404 meet.
		n.abrir(tela, tela, null, "event", "Filtro_Pesquisar", "cmbCampos0", "0VSEP1cstPerfil.CODIGO", "cmbOpcoes0", "MAIOR_IGUAL", "txtValor0", "8402",
				"cmbCampos3", "0VSEP1cstPerfil.CODIGO", "cmbOpcoes3", "IGUAL",
				"cmbCampos7", "0VSEP1cstPerfil.CODIGO", "cmbOpcoes7", "MENOR", "txtValor7", "8405",
				"cmbCampos24", "1VSEP1cstPerfil.DESCRICAO", "cmbOpcoes24", "CONTEM", "txtValor24", "P84");
		br.com.brivavel.generico.acesso.jsppesqperfil.Tela t = (br.com.brivavel.generico.acesso.jsppesqperfil.Tela) n.sessao.get(tela);
		assertEquals(3, t.objBdyTela.dtgLista.lines.size());
		assertEquals("8402", t.objBdyTela.dtgLista.lines.get(0).values[0]);
		assertEquals("8404", t.objBdyTela.dtgLista.lines.get(2).values[0]);
	}
}
