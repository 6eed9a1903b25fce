/*
 * Seeds twelve password points through a direct H2 connection, then walks the search screen
 * through searching, paging, sorting, editing, report and spreadsheet, checking the html each
 * posted step returns. Each n.abrir keeps the screen's state, so the current page, sort order and
 * list carry from one step to the next.
 */
package br.com.brivavel.generico.acesso.pontosenha.jsppesquisa;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.Test;

import br.com.brivavel.generico.Navegador;

/** Password-point search: points 8301-8312 of module "MODULE", descriptions running backwards. */
public class TelaTest {
	static final String TELA = Tela.class.getName();

	@Test
	public void pesquisaComAjaxEditaImprimeEGeraPlanilha() throws Exception {
		Navegador n = Navegador.logado();
		// This is the same named in-memory database the screen reads, so the merged rows are
		// visible to it. MERGE keyed on CODIGO makes a rerun overwrite the rows instead of adding
		// duplicates.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:generico;MODE=MSSQLServer;IGNORECASE=TRUE", "sa", "");
				PreparedStatement p = c.prepareStatement("MERGE INTO ACESSO_PONTOSSENHA (CODIGO, MODULO, DESCRICAO, PARAMETRO) KEY (CODIGO) VALUES (?, 'MODULE', ?, '')")) {
			for (int i = 1; i <= 12; i++) {
				p.setInt(1, 8300 + i);
				// Descriptions count down from 'M': i = 1 gives 'L' for 8301 and i = 12 gives 'A'
				// for 8312, so ordering by description reverses the code order.
				p.setString(2, "PONTO P83 " + (char) ('M' - i));
				p.executeUpdate();
			}
		}
		n.abrir(TELA, TELA, null);
		n.abrir(TELA, TELA, null, "event", "Pesquisar", "dtsPesquisa_campos", "1VSEP1CSTPONTOSSENHA.DESCRICAO", "dtsPesquisa_opcoes", "COMECA", "dtsPesquisa_valor", "ponto p83");
		// The first page ends at 8310 and does not reach 8311, so paging forward must bring in the
		// remaining codes.
		assertTrue(n.html.contains("data-tag=\"CODIGO=8310;\"") && !n.html.contains("8311"));
		n.abrir(TELA, TELA, null, "ajax", "dtsPesquisaProximo");
		assertTrue(n.html.startsWith("mxTroca('dtsPesquisa',") && n.html.contains("CODIGO=8312;") && !n.html.contains("CODIGO=8310;"));
		n.abrir(TELA, TELA, null, "ajax", "dtsPesquisaAnterior");
		assertTrue(n.html.contains("CODIGO=8301;") && !n.html.contains("CODIGO=8311;"));
		n.abrir(TELA, TELA, null, "ajax", "dtsPesquisaOrdenar", "param", "2");
		// After sorting on the second column, 8312 (description A) comes first.
		assertTrue(n.html.contains("dtsPesquisa_lista_indice0\" tabindex=\"0\" data-tag=\"CODIGO=8312;\""));
		// In the sorted list, index 1 is 8311 (description B), and the redirect passes it on as
		// param.
		n.abrir(TELA, TELA, null, "event", "editar", "index", "1");
		assertEquals("/generico/br/com/brivavel/generico/jsptelas/Event.jsp?tela=br.com.brivavel.generico.acesso.pontosenha.jsptela.Tela"
				+ "&bean=br.com.brivavel.generico.acesso.pontosenha.jsptela.Tela&event=editar&index=&param=8311", n.redirect);

		n.abrir(TELA, TELA, null, "event", "Planilha");
		assertTrue(n.html.contains("callPopUpUrl('/generico/br/com/brivavel/generico/jsptelas/Event.jsp?tela=" + TELA + "&bean=" + TELA + "&event=GerarPlanilha"));
		n.abrir(TELA, TELA, null, "event", "GerarRelatorio");
		assertTrue(n.html.contains("<b>Pesquisa Ponto de Senha</b>") && n.html.contains(">PONTO P83 A<") && n.html.contains(">PONTO P83 L<"));
		assertTrue(n.html.contains(">Módulo</TD>"));
		n.abrir(TELA, TELA, null, "event", "GerarPlanilha");
		// The sheet starts with a semicolon-separated header, and each data row starts on a new
		// line with its code.
		assertTrue(n.html.startsWith("Código;Módulo;Descrição;Parâmetro;") && n.html.contains("\n8312;MODULE;PONTO P83 A;;") && n.html.contains("\n8301;"));

		// a word on the numeric field clears value and list; printing the empty list is refused
		n.abrir(TELA, TELA, null, "event", "Pesquisar", "dtsPesquisa_campos", "0VSEP1CSTPONTOSSENHA.CODIGO", "dtsPesquisa_valor", "abc");
		assertTrue(n.html.contains("id=\"dtsPesquisa_valor\" value=\"\"") && !n.html.contains("CODIGO=8"));
		n.abrir(TELA, TELA, null, "event", "Imprimir");
		assertTrue(n.html.contains("Não existem itens para listar."));
	}
}
