/*
 * Exercises the PDF, HTML and CSV report classes end to end. Each report renders into a byte
 * buffer, a mocked response or a temp file. The PDF is read back with PdfReader so the text
 * operators on each page can be checked in order. BaseRelPdf subclasses fill the document in
 * loadDocument, and RelTabela also hooks the per-line and per-page events; the Calculo test works
 * on totals alone.
 */
package br.com.brivavel.generico.relatorios;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfReader;

import br.com.brivavel.generico.conexao.Application;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.core.Consulta;

public class RelatoriosPdfTest {
	static final String LOGO = "src/main/webapp/resources/images/camerasemfoto.jpg";

	/** A response whose body is kept in saida. */
	public static HttpServletResponse resposta(ByteArrayOutputStream saida) throws Exception {
		// Only getOutputStream is stubbed. Each byte written goes straight into saida, and calls
		// such as setContentType are recorded so verify can check them.
		HttpServletResponse response = mock(HttpServletResponse.class);
		when(response.getOutputStream()).thenReturn(new ServletOutputStream() {
			public void write(int b) {
				saida.write(b);
			}

			public boolean isReady() {
				return true;
			}

			public void setWriteListener(WriteListener l) {
			}
		});
		return response;
	}

	/** Content of every page of the PDF, where each text shown reads "(text)Tj". */
	public static String[] paginas(byte[] pdf) throws Exception {
		PdfReader reader = new PdfReader(pdf);
		// getPageContent takes page numbers starting at 1. Decoding with ISO-8859-1 maps each byte
		// to one char, so the operators can be searched as text.
		String[] textos = new String[reader.getNumberOfPages()];
		for (int p = 0; p < textos.length; p++)
			textos[p] = new String(reader.getPageContent(p + 1), "ISO-8859-1");
		return textos;
	}

	/** Asserts that the page shows the texts in this order. */
	public static void emOrdem(String pagina, String... textos) {
		int pos = 0;
		for (String texto : textos) {
			// Each search starts at the previous match, so a text listed twice may match the same
			// spot. A missing text fails with the whole page in the message.
			pos = pagina.indexOf("(" + texto + ")Tj", pos);
			assertTrue(texto + " em " + pagina, pos >= 0);
		}
	}

	static Conexao conexao() {
		return Application.getInstance().getNovaConexao();
	}

	/** Filters, a label, a line with an image, a label and an EAN-13 barcode, then a second page. */
	static class RelEtiquetas extends BaseRelPdf {
		RelEtiquetas() {
			super("Loja Exemplo");
			setTitulo("Etiquetas");
			setConexao(conexao());
		}

		protected void loadDocument(Document document) {
			clearFiltros();
			addFiltro("Loja: 1");
			printFiltros();
			PdfLabel.addLabel(this, "Primeira etiqueta");
			PdfLine line = new PdfLine();
			PdfImage image = new PdfImage();
			image.setImage(LOGO);
			image.setWidth(60);
			image.setHeight(34);
			PdfLabel label = new PdfLabel();
			label.setText("Produto 1");
			label.setWidth(120);
			PdfBarcode barcode = new PdfBarcode(getPdfWriter());
			barcode.setCode("7891000100103");
			barcode.setWidth(120);
			line.add(image);
			line.add(label);
			line.add(barcode);
			// The image, label and barcode go into one line, which is added as a single table.
			addTable(line.getLine());
			// Everything after newPage lands on page 2, which the test expects to carry its own
			// header.
			newPage();
			PdfLabel.addLabel(this, "Segunda etiqueta", 2);
		}
	}

	@Test
	public void pdfComCabecalhoEtiquetasImagemECodigoDeBarras() throws Exception {
		RelEtiquetas rel = new RelEtiquetas();
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		HttpServletResponse response = resposta(saida);
		// These strings appear in the header after the store name: the first prefixed with CNPJ:,
		// the other two joined by a space.
		rel.Imprimir(response, new String[] { "12.345.678/0001-90", "IE 123", "Rua A, 1" });
		verify(response).setContentType("application/pdf");
		verify(response).addHeader("Content-Disposition", "inline");
		String[] texto = paginas(saida.toByteArray());
		String hoje = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		assertEquals(2, texto.length);
		// Page 1 runs in this order: page number, store name, header strings, title, then the
		// filter and the body.
		emOrdem(texto[0], "Página ", "1", "Loja Exemplo", "CNPJ: 12.345.678/0001-90", "IE 123 Rua A, 1", "Etiquetas",
				" Loja: 1", "Primeira etiqueta", "Produto 1");
		emOrdem(texto[1], "Página ", "2", "Loja Exemplo", "Etiquetas", "Segunda etiqueta");
		assertTrue(texto[1].matches("(?s).*\\(Data: " + hoje + " \\d\\d:\\d\\d:\\d\\d\\)Tj.*"));
		String bruto = new String(saida.toByteArray(), "ISO-8859-1");
		// The raw file must contain an image object and a form object from the drawn elements.
		assertTrue(bruto.contains("/Subtype/Image") && bruto.contains("/Subtype/Form"));

		File arquivo = new File(System.getProperty("java.io.tmpdir"), "relatorio-etiquetas.pdf");
		// With a logo set, the header shows a date without the time and no longer prints the store
		// name, as the checks on page 1 show.
		rel.setLogoTipo(LOGO);
		rel.Imprimir(arquivo.getPath());
		PdfReader reader = new PdfReader(arquivo.getPath());
		assertEquals(2, reader.getNumberOfPages());
		String logo = new String(reader.getPageContent(1), "ISO-8859-1");
		assertTrue(logo.contains("(Data: " + hoje + ")Tj") && !logo.contains("(Loja Exemplo)Tj"));
	}

	/** Record-set table: codes mapped to labels, rows above 90 vetoed, totals in the footer row and in lines. */
	static class RelTabela extends BaseRelPdf {
		int paginasNovas = 0;

		protected void loadDocument(Document document) {
			PdfTable p = new PdfTable(this, 5);
			// The 000 mask prints 1 as 001, and the count covers printed rows only.
			p.setHeader(0, "Cod", 50, 2, "COD", "000", PdfTable.TIPO_INT, Calculo.count("Qtde: "));
			p.setHeader(1, "Tipo", 90, 0, "TIPO", "0", PdfTable.TIPO_INT);
			p.setHeader(2, "Valor", 90, 2, "VALOR", "#,##0.00", PdfTable.TIPO_DOUBLE, Calculo.sum("Soma: "));
			p.setHeader(3, "Data", 70, 1, "DATA", "dd/MM/yyyy", PdfTable.TIPO_DATE);
			p.setHeader(4, "Nome", 120, 0, "NOME", "", PdfTable.TIPO_STRING);
			Map<Object, Object> tipos = new HashMap<>();
			tipos.put(1, "Compra");
			tipos.put(2, "Presente");
			// TIPO is replaced by a label: MOD(X, 2) + 1 gives 2 (Presente) for odd X and 1
			// (Compra) for even X, so row 1 shows Presente and row 90 shows Compra.
			p.addCorrespondente(1, tipos, "", PdfTable.TIPO_STRING);
			// Column 2 collects sum, average, highest and lowest, and column 4 ends with a fixed
			// text.
			p.addCalculo(2, Calculo.average("Media: "));
			p.addCalculo(2, Calculo.highest("Maior: "));
			p.addCalculo(2, Calculo.lowest("Menor: "));
			p.addCalculo(4, Calculo.custom("Fim da lista"));
			try {
				p.printRecordset(getConexao().getRecordSet("SELECT CAST(X AS INT) COD, CAST(MOD(X, 2) + 1 AS INT) TIPO, X * 1.5 VALOR,"
						+ " DATEADD(DAY, X, DATE '2024-01-01') DATA, CONCAT('Item ', X) NOME FROM SYSTEM_RANGE(1, 100)"));
			} catch (Exception e) {
				// loadDocument declares no checked exception, so a SQL failure is rethrown
				// unchecked.
				throw new RuntimeException(e);
			}
		}

		protected void eventLine(Object e, String className) {
			PdfTable p = (PdfTable) e;
			// Rows with COD above 90 are skipped, so only 1 to 90 print and count. That gives Qtde
			// 90, Soma 1.5 × 4095 = 6142.50, Media 6142.50 / 90 = 68.25, Maior 135.00 and Menor
			// 1.50.
			if ((Integer) p.getValorLinha(0) > 90)
				p.setPrintThisLine(false);
		}

		protected void eventPage(Object e, String className) {
			// Counts page events; the two-page report gives 1, as the test asserts.
			paginasNovas++;
		}
	}

	@Test
	public void tabelaDeRegistrosComTotaisEQuebraDePagina() throws Exception {
		RelTabela rel = new RelTabela();
		rel.setConexao(conexao());
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		rel.Imprimir(saida);
		String[] texto = paginas(saida.toByteArray());
		assertEquals(2, texto.length);
		assertEquals(1, rel.paginasNovas);
		emOrdem(texto[0], "Cod", "Nome", "001", "Presente", "1,50", "02/01/2024", "Item 1");
		emOrdem(texto[1], "Cod", "Nome", "090", "Compra", "Qtde: 90", "Soma: 6.142,50", "Media: 68,25", "Maior: 135,00", "Menor: 1,50",
				"Fim da lista");
		assertFalse(texto[1].contains("(Item 91)Tj"));

		try {
			// A null record set is refused with the message checked below.
			new PdfTable(2).printRecordset(null);
			fail();
		} catch (Exception e) {
			assertEquals("Valor nulo para o container.", e.getMessage());
		}
	}

	@Test
	public void maiorComecaEmZeroMenorIgnoraZeroEMediaSemValoresNaoENumero() {
		Calculo maior = Calculo.highest(), menor = Calculo.lowest(), primeiro = Calculo.first(), ultimo = Calculo.nothing();
		// Fed -2, 0 and -5: highest starts from zero, so it stays at 0. Lowest gives -5, first
		// keeps -2, and nothing keeps the last value, -5.
		for (double valor : new double[] { -2, 0, -5 }) {
			maior.setValue(valor);
			menor.setValue(valor);
			primeiro.setValue(valor);
			ultimo.setValue(valor);
		}
		assertEquals(0, maior.getValue(), 0);
		assertEquals(-5, menor.getValue(), 0);
		assertEquals(-2, primeiro.getValue(), 0);
		assertEquals(-5, ultimo.getValue(), 0);
		// After inicializar, lowest skips the 0 and keeps the smaller of 4 and 2.
		menor.inicializar();
		menor.setValue(0);
		menor.setValue(4);
		menor.setValue(2);
		assertEquals(2, menor.getValue(), 0);
		Calculo media = Calculo.average("Media: ");
		media.setMascara("0.00");
		// With no values fed, the average prints as NaN.
		assertEquals("Media: NaN", media.getCalculo());
	}

	@Test
	public void pesquisaEmPdfRepeteOCabecalhoEmCadaPagina() throws Exception {
		Conexao conexao = conexao();
		Consulta consulta = new Consulta(conexao);
		// Six codes pass the fixed filter. With 3 lines per page on a 21 by 6 cm page, the list
		// splits over two pages, and the column header repeats on each.
		consulta.setFiltroFixo("CODIGO IN (9, 21012, 21013, 21014, 21015, 21016)");
		consulta.pesq_executar("1", "cstPontosSenha", "CODIGO");
		consulta.setLinhas(3);
		RelTelaPesquisaPdf rel = new RelTelaPesquisaPdf();
		rel.setConexao(conexao);
		rel.setConsulta(consulta);
		rel.setPageSizeCentimetros(21, 6);
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		rel.Imprimir(saida);
		String[] texto = paginas(saida.toByteArray());
		assertEquals(2, texto.length);
		emOrdem(texto[0], "Código", "Módulo", "Descrição", "Parâmetro", "9", "Idioma", "21013");
		emOrdem(texto[1], "Código", "Módulo", "Descrição", "Parâmetro", "21014", "21016");
		assertEquals(3, consulta.getLinhas());
	}

	@Test
	public void nomeDaEmpresaCorDoRotuloEFiltrosHtmlSaoAplicados() throws Exception {
		BaseRelPdf rel = new BaseRelPdf() {
			protected void loadDocument(Document document) {
				PdfLabel label = new PdfLabel();
				label.setText("Promocao de Natal");
				label.setWidth(200);
				// RGB 255, 0, 0 is written as the PDF fill colour 1 0 0 rg just before the text.
				label.setColor(255, 0, 0);
				PdfLine line = new PdfLine();
				line.add(label);
				addTable(line.getLine());
			}
		};
		rel.setConexao(conexao());
		rel.setNomeempresa("Confeitaria Doce Mel");
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		rel.Imprimir(saida);
		String pagina = paginas(saida.toByteArray())[0];
		emOrdem(pagina, "Confeitaria Doce Mel");
		assertTrue(pagina.contains("1 0 0 rg\n(Promocao de Natal)Tj"));

		BaseRelHtml html = new BaseRelHtml();
		html.setConexao(conexao());
		html.addFiltro("Secao: Mercearia");
		StringWriter texto = new StringWriter();
		html.Imprimir(new PrintWriter(texto));
		// Each filter is written as a table cell in the html output.
		assertTrue(texto.toString().contains("<td 'width=80%'>Secao: Mercearia</td>"));
	}

	@Test
	public void csvComAspasESeparador() throws Exception {
		HttpServletResponse response = mock(HttpServletResponse.class);
		StringWriter saida = new StringWriter();
		when(response.getWriter()).thenReturn(new PrintWriter(saida));
		BaseCsv csv = new BaseCsv(response);
		csv.inicializar("produtos", 2);
		csv.setValor(0, "1");
		// Double quotes inside a value become single quotes. Each value is wrapped in double
		// quotes and followed by ;, and the line ends with the system line separator.
		csv.setValor(1, "Caixa 12\" \"grande\"");
		csv.gravarLinha();
		verify(response).setContentType("application/csv");
		verify(response).addHeader("Content-Disposition", "filename=produtos.csv;");
		assertEquals("\"1\";\"Caixa 12' 'grande'\";" + System.lineSeparator(), saida.toString());
	}

	@Test
	public void demonstracaoDesenhaDezPaginas() throws Exception {
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		new TestRelPdf().Imprimir(saida);
		assertEquals(10, new PdfReader(saida.toByteArray()).getNumberOfPages());
	}
}
