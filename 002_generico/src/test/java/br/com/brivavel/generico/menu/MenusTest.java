/*
 * Checks that the menu builder shows each operator only the entries that his profiles release.
 * linhas() runs once and merges operator 9601, whose single profile releases point 9601. It also
 * hangs a submenu T96 under MenuPadrao with four rows: an item needing 9601, an item needing
 * 999999, a class that cannot be loaded and a MenuItens class. Each test builds a Menus through
 * menu(int) and compares the JavaScript, HTML and keyboard texts it renders. MERGE keys on the
 * codes, so running the setup again over the same in-memory database keeps one row per key.
 */
package br.com.brivavel.generico.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.brivavel.generico.conexao.Application;
import br.com.maxicode.core.Conexao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * System menu over the seed (every item needs point 21012) plus rows of this class (96xx): submenu
 * T96 with an item of point 9601, an item of '999999', a class that does not load and a MenuItens
 * class. Operator 9601's profile releases only point 9601.
 */
public class MenusTest {
	/**
	 * Shared by every Menus built in menu(int). It is opened once in linhas() and never closed
	 * here.
	 */
	static Conexao con;

	/** TipoChamada 3: one entry naming the menu's user. */
	public static class Extras implements MenuItens {
		int usuario;
		public void setUsuario(int usuario) { this.usuario = usuario; }
		public void inicializar() { }
		public void finalizar() { }
		public int count() { return 1; }
		/**
		 * The index is ignored, so every index gives the same text. The text carries the user, so
		 * the expected "Extra 9601" shows that the menu passes its own user to setUsuario before
		 * reading the entries.
		 */
		public String getDescricao(int index) { return "Extra " + usuario; }
		public String getChamada(int index) { return "extra.jsp"; }
	}

	@BeforeClass
	public static void linhas() throws Exception {
		con = Application.getInstance().getNovaConexao();
		// This second JDBC connection must reach the same named in-memory H2 database that con
		// reads. DB_CLOSE_DELAY=-1 keeps the rows alive after this connection closes at the end of
		// the try.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:generico;DB_CLOSE_DELAY=-1;MODE=MSSQLServer;IGNORECASE=TRUE", "sa", "")) {
			executar(c, "MERGE INTO ACESSO_OPERADORES (CODIGO, NOME, LOGIN) KEY (CODIGO) VALUES (?, ?, ?)", 9601, "OPERADOR MENU", "menu96");
			executar(c, "MERGE INTO ACESSO_PERFIL (CODIGO, DESCRICAO) KEY (CODIGO) VALUES (?, ?)", 9601, "PERFIL MENU");
			// This profile-point link is operator 9601's only release. The join in
			// Conexao.permissao therefore finds point 9601 for him and nothing else, including the
			// seed's 21012.
			executar(c, "MERGE INTO ACESSO_LIBERACOES (PERFIL, PONTOSENHA) KEY (PERFIL, PONTOSENHA) VALUES (?, ?)", 9601, 9601);
			executar(c, "MERGE INTO ACESSO_PERFIL_OPER (OPERADOR, PERFIL) KEY (OPERADOR, PERFIL) VALUES (?, ?)", 9601, 9601);
			String menu = "MERGE INTO CONFIG_MENU (NOME, SEQUENCIAL, TIPOCHAMADA, PARAMETRO, TEXTO) KEY (NOME, SEQUENCIAL) VALUES (?, ?, ?, ?, ?)";
			// TIPOCHAMADA 1 with the parameter MenuT96 is what renders as the T96 heading calling
			// MenuPadrao_Menu1('MenuT96') in the expected HTML.
			executar(c, menu, "MenuPadrao", 9601, 1, "MenuT96", "T96");
			executar(c, menu, "MenuT96", 1, 2, "T96Item", "USERS");
			executar(c, menu, "MenuT96", 2, 2, "T96Nunca", "Nunca");
			// A class name that cannot be loaded; the expected menu for 9601 simply lacks it, so
			// the build goes on without that entry.
			executar(c, menu, "MenuT96", 3, 3, "br.com.nao.Existe", "");
			executar(c, menu, "MenuT96", 4, 3, Extras.class.getName(), "");
			String item = "MERGE INTO CONFIG_MENU_ITENS (NOME, CHAMADA, PERMISSOES) KEY (NOME) VALUES (?, ?, ?)";
			// Conexao.permissao(String, boolean) splits PERMISSOES on commas, semicolons or spaces
			// and accepts any one point held. Here that point is 9601, and the expected call also
			// gets &permissoes=9601 appended.
			executar(c, item, "T96Item", "t96.jsp?a=1", "9601");
			executar(c, item, "T96Nunca", "nunca.jsp", "999999");
		}
	}

	/**
	 * Binds the values in order to parameters 1..n, so their count must match the placeholders in
	 * sql.
	 */
	static void executar(Connection c, String sql, Object... valores) throws Exception {
		try (PreparedStatement p = c.prepareStatement(sql)) {
			for (int i = 0; i < valores.length; i++)
				p.setObject(i + 1, valores[i]);
			p.executeUpdate();
		}
	}

	/**
	 * Sets the user both on the Menus and on the shared connection, so whichever of the two
	 * answers a permission check sees the same operator.
	 */
	static Menus menu(int usuario) {
		Menus m = new Menus();
		m.setConexao(con);
		m.setUsuario(usuario);
		con.setUsuario(usuario);
		return m;
	}

	@Test
	public void operadorVeSoOQueSeuPerfilLibera() {
		Menus m = menu(9601);
		// Only T96 with its 9601 item and the Extras entry appear. The 999999 item, the unloadable
		// class and every seed item needing 21012 are absent.
		assertEquals("var MENU_ITEMS = [[\"T96\", null, null,[\"Usuários\",\"javascript:chamar('t96.jsp?a=1&permissoes=9601', 'desktop')\"],\n"
				+ "[\"Extra 9601\",\"javascript:chamar('extra.jsp', 'desktop')\"]]]; \n", m.getVarMenu());
		String html = m.getHtml();
		assertTrue(html.contains("<A class=Item1 HREF=\"javascript:MenuPadrao_Menu1('MenuT96')\">T96</A>"));
		assertTrue(html.contains("<A HREF=\"javascript:chamar('t96.jsp?a=1&permissoes=9601', 'desktop')\">Usuários</A>"));
		assertTrue(html.contains("<div id=\"MenuAcesso\" style=\"display:none\"></div>"));
		assertFalse(html.contains("permissoes=21012"));
		assertTrue(m.getScript().contains("MenuPadrao_Desabilitar('MenuT96')"));
		// The seed's "U - Usuários" shortcut needs 21012, so it is missing for 9601, while the
		// window-closing shortcut X is always listed.
		assertFalse(m.getVarControl().contains(" - Usuários"));
		assertTrue(m.getVarControl().contains("X - Encerrar Janela Atual"));
		assertFalse(m.getVarControlOpcoes().contains("'U'"));
	}

	@Test
	public void administradorVeOsItensDoPonto21012ENuncaOs999999() {
		// User 1 holds 21012 through seed profile 1, so the seed Acesso submenu leads the list and
		// the 9601-only T96 item is left out.
		Menus m = menu(1);
		String var = m.getVarMenu();
		String pesqUsuario = "chamar('br/com/brivavel/generico/jsptelas/Event.jsp?tela=br.com.brivavel.generico.acesso.jsppesqusuario.Tela";
		assertTrue(var.startsWith("var MENU_ITEMS = [[\"Acesso\", null, null,[\"Usuários\",\"javascript:" + pesqUsuario));
		assertTrue(var.contains("&permissoes=21012', 'desktop')\"],\n"));
		assertFalse(var.contains("t96.jsp"));
		assertTrue(m.getVarControl().contains("U - Usuários</div>"));
		assertTrue(m.getVarControlOpcoes().startsWith("if (opcao.toUpperCase() == 'U') {\t try {" + pesqUsuario));
		assertTrue(m.getVarControlOpcoes().contains("&permissoes=21012', 'desktop');\t} catch(e) {} \t   return;\t}if (opcao.toUpperCase() == 'P')"));
		// Conexao.permissao answers true for user 999999 on any point, which is why t96.jsp now
		// shows. The nunca.jsp item whose permission text is 999999 still stays out, so that
		// exclusion comes from Menus itself, not from the point check.
		m = menu(999999);
		assertTrue(m.getHtml().contains("t96.jsp"));
		assertFalse(m.getVarMenu().contains("nunca.jsp"));
	}
}
