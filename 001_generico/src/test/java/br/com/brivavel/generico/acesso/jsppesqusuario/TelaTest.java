/*
 * Tests the user search screen opened with bean "jsppesqusuario" and param "true", as one scenario
 * on one session. It seeds twelve operators over JDBC, runs a "contains" search on the name, pages
 * and sorts the grid, and checks the edit and include redirects. It then calls the print and CSV
 * servlets directly, and ends with a search that finds nothing, so Editar has no selection.
 */
package br.com.brivavel.generico.acesso.jsppesqusuario;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

import br.com.brivavel.generico.Navegador;

/** User search (bean "jsppesqusuario", opened with store permissions on): operators 8201-8212, names running backwards. */
public class TelaTest {
	/**
	 * The bean name differs from the class name, unlike the profile search tests.
	 */
	static final String TELA = Tela.class.getName(), BEAN = "jsppesqusuario";
	static final String JSP = "/generico/br/com/brivavel/generico/acesso/jsptelausuario/Event.jsp?event=";

	@Test
	public void pesquisaPaginaOrdenaAbreOUsuarioEImprime() throws Exception {
		Navegador n = Navegador.logado();
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:generico;MODE=MSSQLServer;IGNORECASE=TRUE", "sa", "");
				PreparedStatement p = c.prepareStatement("MERGE INTO ACESSO_OPERADORES (CODIGO, NOME, LOGIN, LOJA, NIVEL) KEY (CODIGO) VALUES (?, ?, ?, 1, 1)")) {
			for (int i = 1; i <= 12; i++) {
				p.setInt(1, 8200 + i);
				// Names run from "L" for 8201 to "A" for 8212, while logins follow the code: u821
				// to u8212.
				p.setString(2, "USUARIO U82 " + (char) ('M' - i));
				p.setString(3, "u82" + i);
				p.executeUpdate();
			}
		}
		Tela t = (Tela) n.abrir(TELA, BEAN, null, "param", "true");
		n.abrir(TELA, BEAN, null, "event", "Pesquisar", "cmbCampos", "1VSEP1cstUsuario.NOME", "cmbOpcoes", "CONTEM", "txtValor", "U82");
		assertEquals(10, t.objBdyTela.dtgLista.lines.size());
		// Column 2 is the login, so the first line in code order is u821.
		assertEquals("u821", t.objBdyTela.dtgLista.lines.get(0).values[2]);
		n.abrir(TELA, BEAN, null, "event", "Proximo");
		assertEquals(2, t.objBdyTela.dtgLista.lines.size());
		n.abrir(TELA, BEAN, null, "event", "Anterior");
		assertEquals(10, t.objBdyTela.dtgLista.lines.size());
		n.abrir(TELA, BEAN, null, "event", "Ordenar", "index", "1");
		assertEquals("USUARIO U82 A", t.objBdyTela.dtgLista.lines.get(0).values[1]);
		n.abrir(TELA, BEAN, null, "event", "Editar", "index", "1");
		assertEquals(JSP + "Editar&index=&param=8211&param=1", n.redirect);
		n.abrir(TELA, BEAN, null, "event", "Incluir");
		assertEquals(JSP + "Incluir&index=&param=1", n.redirect);

		HttpServletRequest q = mock(HttpServletRequest.class);
		when(q.getSession()).thenReturn(n.session);
		HttpServletResponse r = mock(HttpServletResponse.class);
		StringWriter saida = new StringWriter();
		when(r.getWriter()).thenReturn(new PrintWriter(saida));
		// The servlets are called directly, and both write to the same response mock, so verify
		// sees the CSV header call.
		new Imprimir().doGet(q, r);
		assertTrue(saida.toString().contains("Pesquisa de usuários") && saida.toString().contains("USUARIO U82 L") && saida.toString().contains("u8212"));
		// Clears the printout so the CSV checks read only Planilha's output.
		saida.getBuffer().setLength(0);
		new Planilha().doGet(q, r);
		verify(r).addHeader("Content-Disposition", "filename=cstUsuario.csv;");
		assertTrue(saida.toString().startsWith("Código;Nome;Login;Loja;Nível;Situação;"));
		// Store and level match the seeded 1 and 1.
		assertTrue(saida.toString().contains("\n8201;USUARIO U82 L;u821;1;1;0;") && saida.toString().contains("\n8212;"));
		// An IGUAL search for "U82", which is the whole of no seeded name, comes before Editar
		// with no index, and the page reports no selected item.
		n.abrir(TELA, BEAN, null, "event", "Pesquisar", "cmbCampos", "1VSEP1cstUsuario.NOME", "cmbOpcoes", "IGUAL", "txtValor", "U82");
		n.abrir(TELA, BEAN, null, "event", "Editar");
		assertTrue(n.html.contains("Não Existe Item Selecionado"));
	}
}
