// Stand-in for the absent maxicode framework: a grid of lines (header, selection, check boxes, paging).
package br.com.maxicode.html;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Columns (captions are message keys) and lines of text. A line click fires onclick with the
 * line's position; header clicks fire header.onclick with the column's. With multi-selection
 * each line has a check box bound to Line.checked; with page rows set only one page of the
 * visible lines is drawn.
 */
public class DataGrid extends Base {

	public class Column {
		public String name;
		public int alignment;
		/** Free text, e.g. the field to sort by. */
		public String tag = "";

		Column(String name, int alignment) {
			this.name = name;
			this.alignment = alignment;
		}
	}

	public class Header {
		public List<Column> columns = new ArrayList<Column>();
		public Column selectedcolumn;
		public Event onclick = new Event(DataGrid.this);

		public void addcolumn(String name) {
			addcolumn(name, 0);
		}

		/** Adds a column (0 left, 1 center, 2 right) and selects it. */
		public void addcolumn(String name, int alignment) {
			selectedcolumn = new Column(name, alignment);
			columns.add(selectedcolumn);
		}

		public void selectcolumn(int index) {
			selectedcolumn = columns.get(index);
		}
	}

	public class Line {
		public String[] values;
		public String[] styles;
		public String[] toolTip;
		public boolean checked = false;
		public boolean visible = true;
		/** Position of the line when it was added. */
		public int index;
		private String tag = "";

		Line(int colunas, int index) {
			values = vazios(colunas);
			styles = vazios(colunas);
			toolTip = vazios(colunas);
			this.index = index;
		}

		public void setTag(String tag) {
			this.tag = tag;
		}

		public String getTag() {
			return tag;
		}
	}

	public Header header = new Header();
	public List<Line> lines = new ArrayList<Line>();
	public Line selectedline;
	public Event onclick = new Event(this);
	public KeyEvent onkeypress = new KeyEvent();
	public KeyEvent onkeydown = new KeyEvent();
	/** 0 puts width/height on the table, 1 on a scrolling frame around it. */
	public int widthtype = 0;
	public int heighttype = 0;
	/** Direction of the last Sort: 1 ascending, -1 descending. */
	public int sortorder = 1;

	private boolean selection = false;
	private boolean multiSelection = false;
	private int pageRows = 0;
	private int pagina = 0;
	/** Lines drawn in the last page, whose check boxes come back with the post. */
	private final List<Line> desenhadas = new ArrayList<Line>();

	public DataGrid(Form form, String name) {
		super(form, name);
	}

	private static String[] vazios(int n) {
		String[] valores = new String[n];
		for (int i = 0; i < n; i++)
			valores[i] = "";
		return valores;
	}

	/** Appends a line sized to the columns and selects it. */
	public void addline() {
		selectedline = new Line(header.columns.size(), lines.size());
		lines.add(selectedline);
	}

	/** Selects the line at the position; out of range selects none. */
	public void getline(int index) {
		selectedline = (index >= 0 && index < lines.size()) ? lines.get(index) : null;
	}

	public void getline(String index) {
		getline(index.trim().matches("-?[0-9]+") ? Integer.parseInt(index.trim()) : -1);
	}

	public boolean nextline() {
		return mover(lines.indexOf(selectedline) + 1);
	}

	public boolean prevline() {
		return selectedline != null && mover(lines.indexOf(selectedline) - 1);
	}

	public boolean firstline() {
		return mover(0);
	}

	public boolean lastline() {
		return mover(lines.size() - 1);
	}

	private boolean mover(int index) {
		if (index < 0 || index >= lines.size())
			return false;
		selectedline = lines.get(index);
		return true;
	}

	/** Removes columns and lines. */
	public void clear() {
		header.columns.clear();
		header.selectedcolumn = null;
		clearLines();
	}

	public void clearLines() {
		lines.clear();
		selectedline = null;
		pagina = 0;
	}

	public void setSelection(boolean selection) {
		this.selection = selection;
	}

	public void setMultiSelection(boolean multiSelection) {
		this.multiSelection = multiSelection;
	}

	/** Lines per page; 0 draws all lines. */
	public void setPageRows(int pageRows) {
		this.pageRows = pageRows;
		pagina = 0;
	}

	/** Built-in navigation links; this stand-in draws none (the screens use their own buttons). */
	public void setNavegadores(boolean navegadores) {
	}

	/** Keeps the page within the visible lines. */
	public void updatePageControl() {
		while (pagina > 0 && pagina * pageRows >= visiveis().size())
			pagina--;
	}

	public boolean isPreviousPageControl() {
		return pageRows > 0 && pagina > 0;
	}

	public boolean isNextPageControl() {
		return pageRows > 0 && (pagina + 1) * pageRows < visiveis().size();
	}

	public void nextPage() {
		if (isNextPageControl())
			pagina++;
	}

	public void previousPage() {
		if (isPreviousPageControl())
			pagina--;
	}

	/** Orders the lines by the column's text (numbers by value): order 1 ascending, -1 descending. */
	public void Sort(int coluna, final int order) {
		sortorder = order;
		final int c = coluna;
		Collections.sort(lines, (a, b) -> order * comparar(a.values[c], b.values[c]));
	}

	private static int comparar(String a, String b) {
		a = a == null ? "" : a;
		b = b == null ? "" : b;
		if (a.matches("-?[0-9]+([.][0-9]+)?") && b.matches("-?[0-9]+([.][0-9]+)?"))
			return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
		return a.compareToIgnoreCase(b);
	}

	private List<Line> visiveis() {
		List<Line> visiveis = new ArrayList<Line>();
		for (Line line : lines)
			if (line.visible)
				visiveis.add(line);
		return visiveis;
	}

	@Override
	void lerValor(HttpServletRequest request) {
		String id = getNameId();
		if (multiSelection)
			for (Line line : desenhadas)
				line.checked = request.getParameter(id + "_chk" + lines.indexOf(line)) != null;
		String selecionada = request.getParameter(id + "_sel");
		if (selection && selecionada != null && !selecionada.equals(""))
			getline(selecionada);
	}

	@Override
	public String getHtml() {
		if (!visible)
			return "";
		registrar();
		String id = getNameId();
		StringBuilder html = new StringBuilder("<div class=\"ListaFundo\" id=\"" + esc(id) + "\"");
		String fora = (heighttype >= 1 && !altura.equals("") ? "height:" + medida(altura) + ";" : "")
				+ (widthtype >= 1 && !largura.equals("") ? "width:" + medida(largura) + ";" : "");
		html.append(fora.equals("") ? "" : " style=\"" + fora + "overflow:auto;\"").append(">");
		String dentro = (heighttype == 0 && !altura.equals("") ? "height:" + medida(altura) + ";" : "")
				+ (widthtype == 0 && !largura.equals("") ? "width:" + medida(largura) + ";" : "");
		html.append("<table class=\"Lista\"").append(dentro.equals("") ? "" : " style=\"" + dentro + "\"").append(" align=\"")
				.append(alinhar(alinhamento)).append("\"><tr>");
		if (multiSelection)
			html.append("<td class=\"ListaCab\">&nbsp;</td>");
		for (int c = 0; c < header.columns.size(); c++) {
			String titulo = translateComponent(header.columns.get(c).name);
			html.append("<td class=\"ListaCab\" nowrap align=\"center\">");
			if (header.onclick.isEnabled())
				html.append("<a class=\"ListaCab\" href=\"javascript:void(0)\" onclick=\"").append(esc(header.onclick.script(String.valueOf(c))))
						.append(";return false;\">").append(titulo).append("</a>");
			else
				html.append(titulo);
			html.append("</td>");
		}
		html.append("</tr>");
		desenhadas.clear();
		List<Line> visiveis = visiveis();
		int inicio = pageRows > 0 ? pagina * pageRows : 0;
		int fim = pageRows > 0 ? Math.min(visiveis.size(), inicio + pageRows) : visiveis.size();
		for (int v = inicio; v < fim; v++) {
			Line line = visiveis.get(v);
			desenhadas.add(line);
			int i = lines.indexOf(line);
			String classe = "ListaLinha" + (v % 2 + 1);
			String clique = (selection ? "mxLinha('" + js(id) + "'," + i + ");" : "") + (onclick.isEnabled() ? onclick.script(String.valueOf(i)) + ";" : "");
			html.append("<tr id=\"").append(esc(id)).append("_indice").append(i).append("\" tabindex=\"0\" data-tag=\"").append(esc(line.getTag()))
					.append("\" data-classe=\"").append(classe).append("\" class=\"").append(line == selectedline && selection ? "ListaSelecionada" : classe)
					.append("\"");
			if (!clique.equals(""))
				html.append(" onclick=\"").append(esc(clique)).append("\"");
			if (!onkeydown.isEmpty())
				html.append(" onkeydown=\"var k=event.keyCode;").append(esc(onkeydown.script(String.valueOf(i)))).append("\"");
			if (!onkeypress.isEmpty())
				html.append(" onkeypress=\"var k=event.keyCode;").append(esc(onkeypress.script(String.valueOf(i)))).append("\"");
			html.append(">");
			if (multiSelection)
				html.append("<td><input type=\"checkbox\" name=\"").append(esc(id)).append("_chk").append(i).append("\" value=\"1\"")
						.append(line.checked ? " checked" : "").append(" onclick=\"event.stopPropagation();\"></td>");
			for (int c = 0; c < header.columns.size(); c++) {
				html.append("<td nowrap align=\"").append(alinhar(header.columns.get(c).alignment)).append("\"");
				if (!line.styles[c].equals(""))
					html.append(" style=\"").append(esc(line.styles[c])).append("\"");
				if (!line.toolTip[c].equals(""))
					html.append(" title=\"").append(esc(line.toolTip[c])).append("\"");
				String valor = line.values[c] == null ? "" : line.values[c];
				html.append(">").append(translateComponent(valor, valor)).append("</td>");
			}
			html.append("</tr>");
		}
		html.append("</table><input type=\"hidden\" name=\"").append(esc(id)).append("_sel\" id=\"").append(esc(id)).append("_sel\" value=\"")
				.append(selectedline == null ? "" : String.valueOf(lines.indexOf(selectedline))).append("\"></div>");
		return html.toString();
	}
}
