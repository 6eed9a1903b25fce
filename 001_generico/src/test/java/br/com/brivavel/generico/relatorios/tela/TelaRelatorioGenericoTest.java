/*
 * Drives a landscape report screen end to end through Navegador. Tela wires the one-field body Bdy
 * to the report Rel, and the tests post screen events, then replay the popup event that each page
 * schedules. Tela.setarValores hands the typed start code to Rel, whose query reads codes from
 * that value up to 21016. The PDF prints those codes through a two-column PdfTable, and the
 * spreadsheet event writes them as semicolon-separated lines. criticar guards the parse in
 * getRstPrincipal, so bad input yields messages and no popup.
 */
package br.com.brivavel.generico.relatorios.tela;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.ByteArrayOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

import com.lowagie.text.pdf.PdfReader;

import br.com.brivavel.generico.Navegador;
import br.com.brivavel.generico.relatorios.PdfTable;
import br.com.brivavel.generico.relatorios.RelatorioModeloGenerico;
import br.com.brivavel.generico.relatorios.RelatoriosPdfTest;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.html.Folder;
import br.com.maxicode.html.Layout;
import br.com.maxicode.html.TextBox;

public class TelaRelatorioGenericoTest {
	/**
	 * Class name that both Navegador.abrir and Folder.handle take to address this screen.
	 */
	static final String TELA = Tela.class.getName();

	/** Password points of the user module from a first code, as a PDF table or CSV lines. */
	public static class Rel extends RelatorioModeloGenerico {
		/**
		 * Stays empty until Tela.setarValores copies the text box into it. getRstPrincipal parses
		 * it with Integer.parseInt, which throws on any non-integer text, so it must be set and
		 * checked before the query runs.
		 */
		String codigo = "";

		public Rel(Conexao conexao) {
			super(conexao, "Pontos de senha", ORIENTACAO_PAISAGEM);
		}

		public void gerarCabecalho() {
			addFiltro("A partir de: " + codigo);
			printFiltros();
		}

		public void gerarPdfTable() {
			p = new PdfTable(this, 2);
			p.setHeader(0, "Codigo", 60, 2, "CODIGO", "0", PdfTable.TIPO_INT);
			p.setHeader(1, "Descricao", 300, 0, "DESCRICAO", "", PdfTable.TIPO_STRING);
		}

		public void gerarPdf() {
			try {
				p.printRecordset(getRstPrincipal());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		public IRecordSet getRstPrincipal() {
			// The upper bound is fixed, so a start of 21013 returns the four codes 21013 to 21016,
			// one CSV line each, as the first test counts.
			return getConexao().getRecordSet("SELECT CODIGO, DESCRICAO FROM ACESSO_PONTOSSENHA WHERE CODIGO BETWEEN "
					+ Integer.parseInt(codigo) + " AND 21016 ORDER BY CODIGO");
		}

		public String getFileNameCSV() {
			return "pontos";
		}

		public void imprimeExcel(HttpServletResponse response) {
			IRecordSet rst = getRstPrincipal();
			while (rst.next())
				saida.println(rst.getInt("CODIGO") + ";" + rst.getString("DESCRICAO"));
		}
	}

	public static class Bdy extends BdyTelaRelatorioGenerico {
		TextBox txtCodigo = new TextBox(frmTela, "txtCodigo");

		public Bdy() {
			Layout layout = new Layout(frmTela);
			layout.addLine().additem(txtCodigo);
			setObjetosBody(layout);
		}
	}

	public static class Tela extends TelaRelatorioGenerico {
		Bdy bdy = new Bdy();

		public Tela() {
			additem(bdy);
			Show(0);
		}

		public void setObjetoRelatorio() {
			objRelatorio = new Rel(getConexao());
		}

		public void criarValidator() {
		}

		public void setarEventos() {
			setarEventos(bdy);
		}

		public void carregarTela() {
		}

		public boolean criticar() {
			// Both checks always run and each adds its own message, so "1234567x" fails both and
			// the page shows the two texts joined by <br>.
			if (!bdy.txtCodigo.isInteger())
				erro.gerarErro("Informe o código inicial.");
			if (bdy.txtCodigo.getText().length() > 6)
				erro.gerarErro("Código grande demais.");
			return erro.getErro();
		}

		public void setTituloMsgBox() {
			msgBox.header.setTitle("Pontos de senha");
		}

		public void setarValores() {
			((Rel) objRelatorio).codigo = bdy.txtCodigo.getText();
		}
	}

	/** The event of the popup address the page opens on load. */
	static String popup(String html) {
		// Captures the word characters after event= inside a callPopUpUrl call. When no call is
		// found, the assert fails and reports the whole page as its message.
		Matcher m = Pattern.compile("callPopUpUrl\\('[^']*event=(\\w+)").matcher(html);
		assertTrue(html, m.find());
		return m.group(1);
	}

	@Test
	public void pdfECsvPelosEventosDaJanela() throws Exception {
		Navegador n = Navegador.logado();
		n.abrir(TELA, null, null);
		assertTrue(n.html.contains("btnGerar") && n.html.contains("btnPlanilha") && n.html.contains("txtCodigo"));

		n.abrir(TELA, null, null, "event", "relatorio", "txtCodigo", "21013");
		assertTrue(n.html.contains("Aguarde geração do relatório."));
		// The mocked request returns the logged session, so Folder.handle sees the screen state
		// that the relatorio event prepared.
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getSession()).thenReturn(n.session);
		when(request.getMethod()).thenReturn("GET");
		when(request.getParameter("event")).thenReturn(popup(n.html));
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		HttpServletResponse response = RelatoriosPdfTest.resposta(pdf);
		Folder.handle(request, response, TELA, null, null);
		verify(response).setContentType("application/pdf");
		String[] paginas = RelatoriosPdfTest.paginas(pdf.toByteArray());
		assertEquals(1, paginas.length);
		// Tj is the PDF text-showing operator, so these checks find the filter line and the last
		// code as drawn strings. 21012, below the start, must be absent.
		assertTrue(paginas[0], paginas[0].contains("A partir de: 21013)Tj") && paginas[0].contains("(21016)Tj") && !paginas[0].contains("(21012)Tj"));
		// A page width above 700 points comes from the landscape orientation passed in Rel's
		// constructor.
		assertTrue(new PdfReader(pdf.toByteArray()).getPageSizeWithRotation(1).getWidth() > 700);

		n.abrir(TELA, null, null, "event", "relatorioExcel");
		assertTrue(n.html.contains("Aguarde a geração do arquivo..."));
		// Following the popup event that relatorioExcel scheduled returns the CSV body as the page
		// text.
		n.abrir(TELA, null, null, "event", popup(n.html));
		assertEquals("21013;Acesso ao cadastro de usuários da loja", n.html.split("\\R")[0]);
		assertEquals(4, n.html.split("\\R").length);
	}

	@Test
	public void criticaMostraAsMensagens() throws Exception {
		Navegador n = Navegador.logado();
		n.abrir(TELA, null, null);
		n.abrir(TELA, null, null, "event", "relatorio", "txtCodigo", "1234567x");
		assertTrue(n.html.contains("Informe o código inicial.<br>Código grande demais."));
		assertFalse(n.html.contains("callPopUpUrl"));
	}
}
