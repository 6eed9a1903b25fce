// Stand-in for the absent maxicode framework: a search bar and a paged grid over a core.Consulta view.
package br.com.maxicode.html;

import br.com.maxicode.core.Consulta;
import br.com.maxicode.util.Funcoes;

/**
 * Field, operator and value of a filter, the result grid and the page buttons, over a view. Sort
 * and paging call the folder's methods named after the search (name + "Ordenar", "Anterior",
 * "Proximo", taking String[]) by ajax, and the search is drawn again in the answer.
 */
public class DataSearch extends Base {
	/** Rows per page. */
	private static final int LINHAS = 10;

	public class Filtros {
		private final ComboBox campos;
		private final ComboBox opcoes;
		private final TextBox valor;
		private final Button ver;

		Filtros(Form form, String nome) {
			campos = new ComboBox(form, nome + "_campos");
			opcoes = new ComboBox(form, nome + "_opcoes");
			valor = new TextBox(form, nome + "_valor");
			ver = new Button(form, nome + "_ver", "Ver");
		}

		public Button getVer() {
			return ver;
		}

		public TextBox getValor() {
			return valor;
		}

		/** Values are the view's filter clauses ("&lt;tipo&gt;VSEP1..."). */
		public ComboBox getCampos() {
			return campos;
		}
	}

	public Filtros filtros;
	public DataGrid lista;

	private Consulta consulta;
	private String view = "";
	private Folder folder;
	private boolean ajax = false;
	private int pagina = 0;
	private String ordem = "";

	public DataSearch(Form form, String name) {
		super(form, name);
		filtros = new Filtros(form, name);
		lista = new DataGrid(form, name + "_lista");
		lista.setSelection(true);
		Funcoes.carregaopcoes(filtros.opcoes);
		filtros.opcoes.selectitem(0);
	}

	/** Binds the view and the folder, loads the filter fields. */
	public void inicializar(String view, Folder folder) {
		this.view = view;
		this.folder = folder;
		consulta = new Consulta(folder.getConexao());
		consulta.setUsuario(folder.getUsuario());
		consulta.setLinhas(LINHAS);
		consulta.filtro_carregar(view);
		filtros.campos.clear();
		for (int x = 0; x < consulta.getQtdeFiltros(); x++)
			filtros.campos.additem(consulta.filtro_clausula(x), consulta.filtro_descricao(x));
		filtros.campos.selectitem(0);
	}

	public void setAjax(boolean ajax) {
		this.ajax = ajax;
	}

	public Consulta getConsulta() {
		return consulta;
	}

	/** Server event of a line click (its index is the line's position). */
	public void setEventOnClick(String evento) {
		lista.onclick.setServer(evento);
	}

	/** Searches with the filter bar (no filter when the value is empty). */
	public void pesquisar() {
		consulta.pesq_inicializar();
		if (!filtros.valor.getText().trim().equals(""))
			consulta.pesq_filtro(0, filtros.campos.getValue(), filtros.opcoes.getValue(), filtros.valor.getText());
		ordem = "";
		carregar(false);
	}

	/** Runs the search with the filters set; true keeps the page, false goes to the first. */
	public void carregar(boolean manterPagina) {
		if (!manterPagina)
			pagina = 0;
		lista.clear();
		if (!consulta.pesq_executar(String.valueOf(folder.getUsuario()), view, ordem))
			return;
		for (int x = 0; x < consulta.getQtdeColunas(); x++) {
			lista.header.addcolumn(consulta.colunas_descricao(x), consulta.colunas_alinhamento(x));
			lista.header.selectedcolumn.tag = consulta.colunas_campo(x);
		}
		consulta.setPagina(pagina);
		carregarLinhas();
	}

	private void carregarLinhas() {
		lista.clearLines();
		while (consulta.proximo()) {
			lista.addline();
			lista.selectedline.setTag(consulta.linhas_chave());
			for (int x = 0; x < consulta.getQtdeColunas(); x++)
				lista.selectedline.values[x] = consulta.linhas_valor(x);
		}
		lista.getline(0);
	}

	/** Runs the search again on the same page. */
	public void atualizar() {
		carregar(true);
	}

	/** Orders by the column at the position given. */
	public void ordenar(String coluna) {
		lista.header.selectcolumn(Integer.parseInt(coluna));
		ordem = lista.header.selectedcolumn.tag;
		carregar(false);
		redesenhar();
	}

	public void anterior() {
		if (pagina > 0) {
			pagina--;
			consulta.setPagina(pagina);
			carregarLinhas();
		}
		redesenhar();
	}

	public void proximo() {
		if (!consulta.getFim()) {
			pagina++;
			consulta.setPagina(pagina);
			carregarLinhas();
		}
		redesenhar();
	}

	private void redesenhar() {
		if (ajax)
			folder.ajax.adicionar(this);
	}

	@Override
	public String getHtml() {
		if (!visible)
			return "";
		String nome = getNameId();
		String chamada = ajax ? "mxAjax('" + js(getName()) + "%s',[%s])" : "";
		lista.header.onclick.setClient(ajax ? String.format(chamada, "Ordenar", "mxIndice") : "");
		StringBuilder html = new StringBuilder("<div id=\"" + esc(nome) + "\" class=\"DataSearch\"><div class=\"Line\">");
		html.append(filtros.campos.getHtml()).append(" ").append(filtros.opcoes.getHtml()).append(" ").append(filtros.valor.getHtml()).append(" ")
				.append(filtros.ver.getHtml()).append("</div>");
		html.append(lista.getHtml());
		if (ajax && consulta != null)
			html.append("<div class=\"Line\" style=\"text-align:center\">")
					.append(pagina > 0 ? botao(String.format(chamada, "Anterior", ""), "Anterior") : "")
					.append(consulta.getFim() ? "" : botao(String.format(chamada, "Proximo", ""), "Próximo")).append("</div>");
		return html.append("</div>").toString();
	}

	private String botao(String script, String caption) {
		return "<input type=\"button\" value=\"" + esc(translateComponent(caption)) + "\" onclick=\"" + esc(script) + "\"> ";
	}
}
