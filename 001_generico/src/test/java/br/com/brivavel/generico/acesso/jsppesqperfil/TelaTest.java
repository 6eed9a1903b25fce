/*
 * Tests the profile search screen's paging, sorting, edit and include redirects, printout and CSV
 * export. A class setup seeds twelve profiles over direct JDBC, and pesquisar opens the screen and
 * runs a "begins with" description search for them. The Tela returned by the first request is the
 * one whose grid is inspected after later requests in the same session. Pages hold ten lines, so
 * the twelve hits fill a first page and leave two for the second.
 */
package br.com.brivavel.generico.acesso.jsppesqperfil;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.BeforeClass;
import org.junit.Test;

import br.com.brivavel.generico.Navegador;

/** Profile search: profiles 8101-8112, whose descriptions run backwards ("PERFIL P81 L" .. "A"). */
public class TelaTest {
	static final String TELA = Tela.class.getName();
	static final String JSP = "/generico/br/com/brivavel/generico/acesso/jsptelaperfil/Event.jsp?event=";

	@BeforeClass
	public static void perfis() throws Exception {
		// Only its side effect is used: it takes a new connection from Application before the
		// direct JDBC connection opens the in-memory database by name.
		Navegador.logado();
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:generico;MODE=MSSQLServer;IGNORECASE=TRUE", "sa", "");
				PreparedStatement p = c.prepareStatement("MERGE INTO ACESSO_PERFIL (CODIGO, DESCRICAO) KEY (CODIGO) VALUES (?, ?)")) {
			for (int i = 1; i <= 12; i++) {
				p.setInt(1, 8100 + i);
				// 'M' - i runs from 'L' (i = 1, code 8101) down to 'A' (i = 12, code 8112), so
				// code order and description order are reversed.
				p.setString(2, "PERFIL P81 " + (char) ('M' - i));
				p.executeUpdate();
			}
		}
	}

	static Tela pesquisar(Navegador n) throws Exception {
		Tela t = (Tela) n.abrir(TELA, TELA, null);
		// The value posted for cmbCampos is the screen's option value, and txtValor is matched as
		// a description prefix.
		n.abrir(TELA, TELA, null, "event", "Pesquisar", "cmbCampos", "1VSEP1cstPerfil.DESCRICAO", "cmbOpcoes", "COMECA", "txtValor", "perfil p81");
		return t;
	}

	@Test
	public void pesquisaPaginaOrdenaEAbreOPerfil() throws Exception {
		Navegador n = Navegador.logado();
		Tela t = pesquisar(n);
		// The first page holds ten lines, starting at 8101, and shows a next button but no
		// previous one.
		assertEquals(10, t.objBdyTela.dtgLista.lines.size());
		assertEquals("CODIGO=8101;", t.objBdyTela.dtgLista.lines.get(0).getTag());
		assertTrue(n.html.contains("btnProximo") && !n.html.contains("btnAnterior"));
		n.abrir(TELA, TELA, null, "event", "Proximo");
		assertEquals(2, t.objBdyTela.dtgLista.lines.size());
		// The second page holds the remaining two lines, including "A", and shows only the
		// previous button.
		assertTrue(n.html.contains("PERFIL P81 A") && n.html.contains("btnAnterior") && !n.html.contains("btnProximo"));
		n.abrir(TELA, TELA, null, "event", "Anterior");
		assertEquals(10, t.objBdyTela.dtgLista.lines.size());
		n.abrir(TELA, TELA, null, "event", "Ordenar", "index", "1");
		// Sorting on column 1, the description, puts "A" first; that line is code 8112.
		assertEquals("PERFIL P81 A", t.objBdyTela.dtgLista.lines.get(0).values[1]);
		n.abrir(TELA, TELA, null, "event", "Editar", "index", "0");
		assertEquals(JSP + "Editar&index=&param=8112", n.redirect);
		n.abrir(TELA, TELA, null, "event", "Incluir");
		assertEquals(JSP + "Incluir&index=", n.redirect);
	}

	/** The print and spreadsheet servlets read the screen from the session and list every row of its last search. */
	@Test
	public void imprimeEPlanilhaComTodasAsLinhas() throws Exception {
		Navegador n = Navegador.logado();
		n.abrir(TELA, TELA, null);
		n.abrir(TELA, TELA, null, "event", "Imprimir");
		// Before any search, printing reports nothing to list.
		assertTrue(n.html.contains("Não Existem itens para listar"));
		n.abrir(TELA, TELA, null, "event", "nulo");
		assertTrue(n.html.contains("txtValor"));
		pesquisar(n);
		n.abrir(TELA, TELA, null, "event", "Planilha");
		// The popup URL is built from the server name, port and context path that the mock request
		// returns.
		assertTrue(n.html.contains("callPopUpUrl('http://localhost:8080/generico/servlet/" + Planilha.class.getName()));
		// The servlets take the screen from the session and list all twelve rows, not just the
		// current page of ten.
		String html = get(new Imprimir(), n, null);
		assertTrue(html.contains("Pesquisa de perfis") && html.contains(">8101<") && html.contains("PERFIL P81 A"));
		HttpServletResponse r = mock(HttpServletResponse.class);
		String csv = get(new Planilha(), n, r);
		verify(r).setContentType("application/csv");
		verify(r).addHeader("Content-Disposition", "filename=cstPerfil.csv;");
		// The CSV text is the assertion message, so a failure prints it; 8101 pairs with "L" and
		// 8112 with "A".
		assertTrue(csv, csv.startsWith("Código;Descrição;") && csv.contains("\n8101;PERFIL P81 L;") && csv.contains("\n8112;PERFIL P81 A;"));
	}

	/**
	 * Runs the servlet's own doGet through reflection, using a request whose session is the
	 * navigator's. A given response is reused so the caller can verify calls on it; otherwise a
	 * fresh mock is made. Exceptions from doGet arrive wrapped in InvocationTargetException.
	 */
	static String get(HttpServlet servlet, Navegador n, HttpServletResponse r) throws Exception {
		HttpServletRequest q = mock(HttpServletRequest.class);
		when(q.getSession()).thenReturn(n.session);
		r = r == null ? mock(HttpServletResponse.class) : r;
		StringWriter saida = new StringWriter();
		when(r.getWriter()).thenReturn(new PrintWriter(saida));
		servlet.getClass().getDeclaredMethod("doGet", HttpServletRequest.class, HttpServletResponse.class).invoke(servlet, q, r);
		return saida.toString();
	}
}
