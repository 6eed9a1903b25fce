/*
 * Builds a user's system menu from the config_menu tables in several forms: nested HTML divs, a
 * JavaScript toggle script, a JavaScript MENU_ITEMS array, tablet panels and a quick-access key
 * panel. Each builder reads the config_menu rows for one menu name in sequencial order and
 * branches on TipoChamada. Type 1 recurses into the submenu named by parametro. Type 2 shows the
 * config_menu_itens row only if objConexao.permissao accepts its Permissoes. Type 3 (array and
 * tablet builders only) loads a MenuItens class by name. The quick-access list is built once into
 * the rapido field and shared by getVarControl and getVarControlOpcoes.
 */
package br.com.brivavel.generico.menu;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.html.Base;
import br.com.maxicode.util.Funcoes;
import br.com.brivavel.generico.conexao.Application;

import java.util.Vector;

public class Menus extends Base {
	/**
	 * One quick-access entry: the key the user types, the label shown for it, and the JavaScript
	 * run when it is chosen; an empty key marks a spacer line.
	 */
	private class Rapido {
		public String opcao = "";
		public String descricao = "";
		public String chamada = "";
	}

	/**
	 * Lazily filled cache of quick-access entries; it stays null until getRapido first runs and is
	 * never cleared, so this instance keeps the list it first read.
	 */
	private Vector<Rapido> rapido = null;

	/**
	 * Only TipoChamada 2 rows of config_menu_rapido become entries, and each needs a permitted
	 * config_menu_itens row. A spacer and the fixed M, T and X entries are then always appended,
	 * so the list is never empty even when every query fails.
	 */
	private Vector<Rapido> getRapido() {
		if (rapido != null)
			return rapido;

		// Assigned before any query so that a database failure still leaves a non-null list
		// holding the fixed entries.
		rapido = new Vector<>();

		Rapido opcao = null;
		IRecordSet rst;
		String strsql = "";

		// MENU DE ACESSO RÁPIDO
		strsql = "select * from config_menu_rapido where nome = "
				+ objConexao.toString(getNomeRapido()) + " order by sequencial";

		try {
			rst = objConexao.getRecordSet(strsql);

			while (rst.next()) {

				if (rst.getInt("TipoChamada") == 2) {
					strsql = "select * from config_menu_itens where permissoes <> "
							+ objConexao.toString("999999")
							+ " and nome = "
							+ objConexao.toString(rst.getString("parametro"))
							+ " ";

					try {
						IRecordSet rstitem = objConexao
								.getRecordSet(strsql);

						// Only the first matching item row is used; items whose Permissoes equal
						// '999999' are excluded by the query itself.
						if (rstitem.next()) {
							if (objConexao.permissao(rstitem
									.getString("Permissoes"), false)) {

								opcao = new Rapido();
								opcao.opcao = rst.getString("TECLA");
								opcao.descricao = rst.getString("TEXTO");
								// For a chamada of "tela.jsp" with permissions "12" this yields
								// chamar('tela.jsp?permissoes=12', 'desktop');.
								opcao.chamada = "chamar('"
										+ getChamada(rstitem)
										+ "', 'desktop');";
								rapido.add(opcao);

							}
						}

						rstitem.close();
						rstitem = null;
					} catch (Exception e) {
						// A failure on one item is printed and the loop goes on with the next
						// quick-access row.
						e.printStackTrace();
					}
				}

			}

			rst.close();
			rst = null;
		} catch (Exception e) {
			// A failure on the outer query stops reading rows, but execution still falls through
			// to append the fixed entries below.
			e.printStackTrace();
		}

		// FIM DO MENU DE MENU RAPIDO

		opcao = new Rapido();
		opcao.opcao = "";
		opcao.descricao = "";
		opcao.chamada = "";
		// Spacer: getVarControl renders it as a line break and getVarControlOpcoes skips it.
		rapido.add(opcao);

		opcao = new Rapido();
		opcao.opcao = "M";
		opcao.descricao = "Menu de Opções do Sistema";
		opcao.chamada = " menucall();";
		rapido.add(opcao);

		opcao = new Rapido();
		opcao.opcao = "T";
		opcao.descricao = "Menu de Opções da Tela";
		opcao.chamada = " menutelacall();";
		rapido.add(opcao);

		opcao = new Rapido();
		opcao.opcao = "X";
		opcao.descricao = "Encerrar Janela Atual";
		opcao.chamada = " window.top.frames['desktop'].fecharjanela();";
		rapido.add(opcao);

		return rapido;
	}

	/**
	 * Reads the quick-access menu name from GERAL.MENURAPIDO, falling back to the main menu name
	 * when reading the parameter throws.
	 */
	public String getNomeRapido() {
		String nome = "";

		try {
			nome = Funcoes.getParametro("GERAL.MENURAPIDO");
		} catch (Exception e) {
			nome = getNome();
		}

		return nome;
	}

	/**
	 * Reads the main menu name from GERAL.MENU, or uses "MenuPadrao" when reading throws; each
	 * call reads the parameter again, and the builders call it repeatedly.
	 */
	public String getNome() {
		String nome = "";

		try {
			nome = Funcoes.getParametro("GERAL.MENU");
		} catch (Exception e) {
			nome = "MenuPadrao";
		}

		return nome;
	}

	@Override
	public void setConexao(Conexao pConexao) {
		super.setConexao(pConexao);
	}

	public String getHtml() {
		// Starts at level 0 so that top-level submenus and items are both rendered.
		return getMenu(getNome(), 0);
	}

	/**
	 * Depth is limited to two levels: the submenu branch requires Nivel 0, so level 1 renders only
	 * items, and anything deeper returns an empty string. Each submenu becomes a header whose link
	 * calls <menu name>_Menu1(parametro), which toggles a hidden div whose id is parametro and
	 * which holds the submenu's items.
	 */
	private String getMenu(String Nome, int Nivel) {
		if (Nivel > 1) {
			return "";
		}

		String retorno = "";
		IRecordSet rst;
		String strsql = "";
		String items = "";

		strsql = "select * from config_menu where nome = "
				+ objConexao.toString(Nome) + " order by sequencial";

		try {
			rst = objConexao.getRecordSet(strsql);

			while (rst.next()) {
				if ((rst.getInt("TipoChamada") == 1) && (Nivel == 0)) {

					items = getMenu(rst.getString("parametro"), 1);

					// A submenu with no permitted items gets no header, only an empty hidden div,
					// so getElementById in the generated script still finds an element for it.
					if (!items.equals("")) {

						retorno = retorno + "<div class=Item1 "
								+ "onMouseOver=\"this.className='item1on'\" "
								+ "onMouseOut=\"this.className='item1'\">";
						retorno = retorno
								+ "<A class=Item1 HREF=\"javascript:" + getNome()
								+ "_Menu1('" + rst.getString("parametro")
								+ "')\">"
								+ translateComponent(rst.getString("texto"), rst.getString("texto"))
								+ "</A></div>";

						retorno = retorno + "<div id=\""
								+ rst.getString("parametro")
								+ "\" style=\"display:none\">";

						retorno = retorno + items;

						retorno = retorno
								+ "<div class=Item><br></div></div>";
					} else {
						retorno = retorno + "<div id=\""
								+ rst.getString("parametro")
								+ "\" style=\"display:none\"></div>";
					}

				}

				if (rst.getInt("TipoChamada") == 2) {

					strsql = "select * from config_menu_itens where permissoes <> "
							+ objConexao.toString("999999")
							+ " and nome = "
							+ objConexao.toString(rst.getString("parametro"))
							+ " ";

					try {
						IRecordSet rstitem = objConexao
								.getRecordSet(strsql);

						if (rstitem.next()) {
							if (objConexao.permissao(rstitem
									.getString("Permissoes"), false)) {

								// Top-level items use the Item1N style directly; items inside a
								// submenu use the Item style with an icon before the link.
								if (Nivel == 0) {
									retorno = retorno
											+ "<div class=Item1N "
											+ "onMouseOver=\"this.className='item1Non'\" "
											+ "onMouseOut=\"this.className='item1N'\">";
									retorno = retorno
											+ "<A class=Item1 HREF=\"javascript:chamar('"
											+ getChamada(rstitem)
											+ "', 'desktop')\">"
											+ translateComponent(rst.getString("texto"), rst.getString("texto"))
											+ "</A></div> \r\n";
								} else {
									retorno = retorno
											+ "<div class=Item "
											+ "onMouseOver=\"this.className='itemon'\" "
											+ "onMouseOut=\"this.className='item'\">";
									retorno = retorno
											+ "&nbsp;<IMG SRC=\"imagens/menu_item.jpg\" align=\"middle\" >"
											+ "&nbsp;<A HREF=\"javascript:chamar('"
											+ getChamada(rstitem)
											+ "', 'desktop')\">"
											+ translateComponent(rst.getString("texto"), rst.getString("texto"))
											+ "</A></div>";
								}

							}
						}

						rstitem.close();
						rstitem = null;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}

			rst.close();
			rst = null;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return retorno;

	}

	/**
	 * Emits two JavaScript functions named after the menu. _Menu1 first computes the clicked
	 * element's new display, then hides every div listed in config_menu for this menu through
	 * _Desabilitar, and then applies the computed value. Opening one submenu therefore closes the
	 * others, and clicking an open one closes it.
	 */
	public String getScript() {

		String retorno = "";
		IRecordSet rst;
		String strsql = "";

		retorno = retorno + "function " + getNome()
				+ "_Menu1(Elemento) { \r\n";
		retorno = retorno + "	  var el = document.getElementById(Elemento) \r\n";
		retorno = retorno + "	  if (null!=el) disp = 'none' == el.style.display ? '' : 'none' \r\n";
		strsql = "select * from config_menu where nome = "
				+ objConexao.toString(getNome()) + "order by sequencial";

		try {
			rst = objConexao.getRecordSet(strsql);

			// One _Desabilitar call is written per config_menu row, so the generated function
			// hides each submenu div by its parametro id.
			while (rst.next()) {
				retorno = retorno + "	  " + getNome()
						+ "_Desabilitar('" + rst.getString("parametro")
						+ "') \r\n";
			}

			rst.close();
			rst = null;
		} catch (Exception e) {
			e.printStackTrace();
		}

		retorno = retorno + "	  el.style.display = disp \r\n";
		retorno = retorno + "	} \r\n";
		retorno = retorno + "	function " + getNome()
				+ "_Desabilitar(Elemento){ \r\n";
		retorno = retorno + "	  var el = document.getElementById(Elemento) \r\n";
		retorno = retorno + "	  if (null!=el) { \r\n";
		retorno = retorno + "	     document.getElementById(Elemento).style.display = 'none' \r\n";
		retorno = retorno + "	  } \r\n";
		retorno = retorno + "	} \r\n";

		return retorno;
	}

	/**
	 * Passes the user to the connection first, so that the permissao checks run for this menu's
	 * user. The entries are then wrapped in a JavaScript array literal such as var MENU_ITEMS =
	 * [[...],\n[...]];.
	 */
	public String getVarMenu() {
		objConexao.setUsuario(getUsuario());

		return "var MENU_ITEMS = [" + getVarMenu(getNome(), 0) + "]; \n";
	}


	/**
	 * Appends the item's Permissoes to its URL as a query parameter, using & when the URL already
	 * contains '?'. For example, "tela.jsp?id=1" with "12" becomes "tela.jsp?id=1&permissoes=12".
	 * The record set must already be positioned on a row.
	 */
	public String getChamada(IRecordSet rst) {
		String chamada = rst.getString("chamada");

		if (chamada.contains("?"))
			chamada += "&permissoes=" + rst.getString("Permissoes");
		else
			chamada += "?permissoes=" + rst.getString("Permissoes");

		return chamada;
	}

	/**
	 * Builds the quick-access panel as one HTML string. Each entry with a key is listed as "K -
	 * description" and each spacer becomes a line break, followed by an input whose keyup calls
	 * callopcao.
	 */
	public String getVarControl() {
		String retorno;

		getRapido();

		if (rapido.size() < 1)
			return "''";

		retorno = "<div style=\"text-align:right;width=100%;\"><a href=\"javascript:fecharopcao()\">[Fechar]</a>&nbsp;</div><div style=\"text-align: center;width=100%;\">Opções de Acesso Rápido</div>";
		retorno += "<div style=\"text-align: center;width=100%;\">--------------------------------------------</div><br>";

		for (int i = 0; i < rapido.size(); i++) {
			if (!rapido.get(i).opcao.equals(""))
				retorno += "<div style=\"text-align: left;width=100%;\">&nbsp;&nbsp;&nbsp;" + rapido.get(i).opcao + " - " + rapido.get(i).descricao + "</div>";
			else
				retorno += "<br>";
		}

		retorno = retorno + "<br><br><form name=\"frmopcao\">Informe a opção desejada:&nbsp;<input style=\"width:30px\" type=\"text\" name=\"txtopcao\" onkeyup=\"callopcao(this.value)\" /></form>";

		// Wrapped in single quotes so that the caller can place it directly into a script as a
		// string literal.
		return "'" + retorno + "'";
	}

	/**
	 * Builds the body of a JavaScript key dispatcher. For key "M" it emits if (opcao.toUpperCase()
	 * == 'M') { try { menucall(); } catch(e) {} return; }, so the first matching key runs its call
	 * and stops. Spacers are skipped.
	 */
	public String getVarControlOpcoes() {
		String retorno = "";

		getRapido();

		for (int i = 0; i < rapido.size(); i++) {
			if (!rapido.get(i).opcao.equals(""))
				retorno += "if (opcao.toUpperCase() == '" + rapido.get(i).opcao.toUpperCase() + "') {"
				+ "\t try {"
				+ rapido.get(i).chamada
				+ "\t} catch(e) {} \t   return;\t}";
		}

		return retorno;
	}

	// TipoChamada: 1 = submenu, 2 = item de config_menu_itens, 3 = classe que implementa MenuItens
	private String getVarMenu(String Nome, int Nivel) {
		String retorno = "";
		IRecordSet rst;
		String strsql = "";
		String items = "";
		String quebra = "";
		MenuItens mitens = null;

		strsql = "select * from config_menu where nome = "
				+ objConexao.toString(Nome) + " order by sequencial";

		try {
			rst = objConexao.getRecordSet(strsql);

			while (rst.next()) {
				if (rst.getInt("TipoChamada") == 1) {

					items = getVarMenu(rst.getString("parametro"), Nivel + 1);

					if (!items.trim().equals("")) {
						retorno = retorno
								+ quebra
								+ "[\""
								+ translateComponent(rst.getString("texto"), rst.getString("texto")) + "\", null, null,"
								+ items + "]";
						quebra = ",\n";
					}
				}

				if (rst.getInt("TipoChamada") == 2) {

					strsql = "select * from config_menu_itens where permissoes <> "
							+ objConexao.toString("999999")
							+ " and nome = "
							+ objConexao.toString(rst.getString("parametro"));

					try {
						IRecordSet rstitem = objConexao
								.getRecordSet(strsql);

						if (rstitem.next()) {
							if (objConexao.permissao(rstitem
									.getString("Permissoes"), false)) {
								retorno = retorno
										+ quebra
										+ "[\""
										+ translateComponent(rst.getString("texto"), rst.getString("texto"))
										+ "\",\"javascript:chamar('"
										+ getChamada(rstitem)
										+ "', 'desktop')\"]";
								quebra = ",\n";

							}
						}

						rstitem.close();
						rstitem = null;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				if (rst.getInt("TipoChamada") == 3) {

					try {
						Class<?> classDefinition = null;
						// parametro must hold a fully qualified class name with a no-argument
						// constructor that implements MenuItens; otherwise the exception is
						// printed and the row adds nothing.
						classDefinition = Class.forName(rst.getString("parametro"));
						mitens = (MenuItens)classDefinition.newInstance();
					} catch (Exception e) {
						mitens = null;
						System.out.println(e);
					}

					if (mitens != null) {
						// Call order is setUsuario, inicializar, then count with getDescricao and
						// getChamada per index, and finalizar last. Descriptions are not passed
						// through translateComponent, unlike rows read from the database.
						mitens.setUsuario(getUsuario());
						mitens.inicializar();
						for (int i = 0; i < mitens.count(); i++) {
							retorno = retorno
									+ quebra
									+ "[\""
									+ mitens.getDescricao(i)
									+ "\",\"javascript:chamar('"
									+ mitens.getChamada(i)
									+ "', 'desktop')\"]";
							quebra = ",\n";
						}
						mitens.finalizar();
					}
				}

			}

			rst.close();
			rst = null;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return retorno;
	}

	public String getVarMenuTablet() {
		objConexao.setUsuario(getUsuario());

		// Passes the user to the connection, as getVarMenu does, before the permissao checks run.
		return getVarMenuTablet(getNome(), 0);
	}

	/**
	 * Each menu name yields its own div with id Nome, visible at level 0 and hidden below that.
	 * Child panels are not nested: their markup accumulates in items and is appended after this
	 * panel closes, giving a flat run of sibling divs. Submenu entries call
	 * callmenutablet(current, child) to switch panels, and items call parent.calldesktop(url).
	 */
	private String getVarMenuTablet(String Nome, int Nivel) {
		String retorno = "<div id=\"" + Nome + "\" ";
		if (Nivel > 0)
			retorno = retorno + "style='display:none;'>\r";
		else
			retorno = retorno + "style='display:block;'>\r";
		IRecordSet rst;
		String strsql = "";
		String items = "";
		String quebra = "";
		MenuItens mitens = null;
		String tipo = "1";


		strsql = "select * from config_menu where nome = "
				+ objConexao.toString(Nome) + " order by sequencial";

		try {
			rst = objConexao.getRecordSet(strsql);

			while (rst.next()) {
				if (rst.getInt("TipoChamada") == 1) {

					String itemretorno = getVarMenuTablet(rst.getString("parametro"), Nivel + 1);
					items += itemretorno;



					if (!itemretorno.trim().equals("")) {
						retorno = retorno + "<div class='menutablet" + tipo + "' onclick=\"javascript:callmenutablet('" + Nome + "','"+ rst.getString("parametro")+  "')\" >"
								+ translateComponent(rst.getString("texto"), rst.getString("texto"))
								+ "...</div>\r";
						// tipo alternates between 1 and 2 after each submenu or item, giving
						// alternating menutablet1 and menutablet2 rows.
						if (tipo.equals("1")) tipo = "2"; else tipo = "1";
					}

				}

				if (rst.getInt("TipoChamada") == 2) {

					strsql = "select * from config_menu_itens where permissoes <> "
							+ objConexao.toString("999999")
							+ " and nome = "
							+ objConexao.toString(rst.getString("parametro"));

					try {
						IRecordSet rstitem = objConexao
								.getRecordSet(strsql);

						if (rstitem.next()) {
							if (objConexao.permissao(rstitem
									.getString("Permissoes"), false)) {
								retorno = retorno
										+ "<div class='menutablet" + tipo + "' onclick=\"javascript:parent.calldesktop('" + getChamada(rstitem) + "')\">"
										+ translateComponent(rst.getString("texto"), rst.getString("texto"))
										+ "</div>\r";
								if (tipo.equals("1")) tipo = "2"; else tipo = "1";

							}
						}

						rstitem.close();
						rstitem = null;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				if (rst.getInt("TipoChamada") == 3) {

					try {
						Class<?> classDefinition = null;
						classDefinition = Class.forName(rst.getString("parametro"));
						mitens = (MenuItens)classDefinition.newInstance();
					} catch (Exception e) {
						mitens = null;
						System.out.println(e);
					}

					if (mitens != null) {
						mitens.setUsuario(getUsuario());
						mitens.inicializar();
						for (int i = 0; i < mitens.count(); i++) {
							retorno = retorno
									+ "<div class='menutablet" + tipo + "' onclick=\"javascript:parent.calldesktop('" + mitens.getChamada(i) + "')\">"
									+ mitens.getDescricao(i) + "</div>\r";
						}
						mitens.finalizar();
					}
				}

			}

			rst.close();
			rst = null;
		} catch (Exception e) {
			e.printStackTrace();
		}


		retorno = retorno + "</div>";

		return retorno+items;
	}

	/**
	 * Builds a page div with data-role attributes holding a listview of links. Submenus link to
	 * "#parametro", items open their URL with rel="external", and the child panels built by
	 * getVarMenuTablet are appended after this page closes.
	 */
	private String getVarMenuTabletjq(String Nome, int Nivel) {
		String retorno = "<div id=\""	+ Nome	+ "\" data-role=\"page\" class=\"type-interior\">\r  <div data-role=\"header\" data-theme=\"a\">\r    <h1>Basic list</h1>\r    <a href=\"#MenuPadrao\" data-direction=\"reverse\">Home</a>\r  </div><!-- /header -->\r  <div data-role=\"content\">\r    <ul data-role=\"listview\">\r";
		retorno = "<div id=\""	+ Nome	+ "\" data-role=\"page\" class=\"type-interior\">\r  <div data-role=\"content\">\r    <ul data-role=\"listview\">\r";
		IRecordSet rst;
		String strsql = "";
		String items = "";
		String quebra = "";
		MenuItens mitens = null;

		strsql = "select * from config_menu where nome = "
				+ objConexao.toString(Nome) + " order by sequencial";

		try {
			rst = objConexao.getRecordSet(strsql);

			while (rst.next()) {
				if (rst.getInt("TipoChamada") == 1) {

					String itemretorno = getVarMenuTablet(rst.getString("parametro"), Nivel + 1);
					items += itemretorno;

					if (!itemretorno.trim().equals("")) {
						retorno = retorno + "<li><a href=\"#"	+ rst.getString("parametro") + "\" >"
						+ translateComponent(rst.getString("texto"), rst.getString("texto"))
						+ "...</a></li>\r";
					}

				}

				if (rst.getInt("TipoChamada") == 2) {

					strsql = "select * from config_menu_itens where permissoes <> " 	+ objConexao.toString("999999")	+ " and nome = "
							+ objConexao.toString(rst.getString("parametro"));

					try {
						IRecordSet rstitem = objConexao.getRecordSet(strsql);

						if (rstitem.next()) {
							if (objConexao.permissao(rstitem.getString("Permissoes"), false)) {
								retorno = retorno + "<li><a href=\"" + getChamada(rstitem) + "\" rel=\"external\">"
								+ translateComponent(rst.getString("texto"), rst.getString("texto"))
								+ "</a></li>\r";
							}
						}

						rstitem.close();
						rstitem = null;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				if (rst.getInt("TipoChamada") == 3) {

					try {
						Class<?> classDefinition = null;
						classDefinition = Class.forName(rst.getString("parametro"));
						mitens = (MenuItens)classDefinition.newInstance();
					} catch (Exception e) {
						mitens = null;
						System.out.println(e);
					}

					if (mitens != null) {
						mitens.setUsuario(getUsuario());
						mitens.inicializar();
						for (int i = 0; i < mitens.count(); i++) {
							retorno = retorno
									+ "<li><a href=\"" + mitens.getChamada(i) + "\">" + mitens.getDescricao(i) + "</a></li>";
						}
						mitens.finalizar();
					}
				}

			}

			rst.close();
			rst = null;
		} catch (Exception e) {
			e.printStackTrace();
		}


		retorno = retorno + "</div></div>";

		return retorno+items;
	}

	/**
	 * Runs standalone: it initializes Application from a configuration file, builds a Menus for
	 * user 999999 on the main connection and prints the tablet markup. The user is set before the
	 * tablet build, which passes it on to the connection.
	 */
	public static void main(String[] args) {
		Application.ArquivoConf = "VM_VisualStore_Adm.conf";
		Application.initialize();

		Menus menu = new Menus();
		menu.setUsuario(999999);
		menu.setConexao(Application.getInstance().getConexaoPrincipal());

		System.out.println(menu.getVarMenuTablet());
	}

}
