/*
 * Checks the pipe-separated DAV text that DavPedido builds from its records: the exact C, P, K, V
 * and X lines, each ending in "<br>\r\n". It also checks that each line read back with setString
 * fills the right object. The last two tests cover how screen, receipt and question records treat
 * empty lines and semicolons.
 */
package br.com.brivavel.generico.dav;

import org.junit.Test;

import java.util.Date;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

public class DavPedidoTest {

	/**
	 * GregorianCalendar months start at 0, so month 2 is March and the text shows 05/03/2024.
	 */
	private static final Date DATA = new GregorianCalendar(2024, 2, 5).getTime();

	private static DavPedido pedido() {
		DavPedido pedido = new DavPedido();
		pedido.NumeroPedido = 15;
		pedido.NumeroLoja = 2;
		pedido.DataPedido = DATA;
		pedido.ValorPedido = 21.5;
		pedido.Vendedor = 7;
		pedido.Cliente_CPFCNPJ = 123;
		pedido.Cliente_TipoCPFCPNJ = 1;
		pedido.Cliente_FormataCpfCnpj = true;
		pedido.Cliente_Nome = "ANA";
		DavProdutos produto = new DavProdutos();
		produto.Ordem = 1;
		produto.CodigoInterno = 789;
		produto.Qtde = 1.5;
		produto.PrecoUnitario = 10.12346;
		produto.PrecoTotal = 15.19;
		pedido.add(produto);
		return pedido;
	}

	@Test
	public void montaOTextoDoCAoX() {
		// With Cliente_FormataCpfCnpj the document 123 is padded to 11 digits, and PrecoUnitario
		// 10.12346 is written with four decimals as 10.1235.
		assertEquals("C|15|2|05/03/2024|21.5|7|00000000123|0|0|0|0||<br>\r\n"
				+ "P|1|789|0|1.5|10.1235|15.19|0|0|0|1| |N|0||<br>\r\n"
				+ "K|00000000123|ANA||||||1|0|||<br>\r\n"
				+ "V|Id Vendedor: 7||<br>\r\n"
				+ "X|FIM DO ARQUIVO||<br>\r\n", pedido().getString());
	}

	@Test
	public void leDeVoltaAsLinhasCKPFQ() {
		DavPedido pedido = pedido();
		pedido.Acrescimo = 1.25;
		pedido.Desconto = 2.5;
		pedido.Tabela_Preco = 4;
		pedido.CodFinaliz_CreditoAntecipado = 6;
		DavFinalizadoras pagamento = new DavFinalizadoras();
		pagamento.CodigoFinalizadora = 3;
		pagamento.Valor = 21.5;
		pagamento.TEFBins = "411111";
		pagamento.TEFRedes = "REDE";
		pagamento.DataVencimento = DATA;
		pedido.add(pagamento);
		DavPergunta pergunta = new DavPergunta();
		pergunta.NroDav = 15L;
		pergunta.TextoL1 = "Entrega?";
		pergunta.setTipoNumber(1.5, 10.0);
		pedido.add(pergunta);

		DavPedido lido = new DavPedido();
		DavProdutos produto = new DavProdutos();
		DavFinalizadoras pago = new DavFinalizadoras();
		DavPergunta perguntaLida = new DavPergunta();
		// Every line goes to the order's setString, while each record object reads only the lines
		// of its own prefix.
		for (String linha : pedido.getString().split("\r\n")) {
			lido.setString(linha, "\\|");
			if (linha.startsWith("P|")) produto.setString(linha, "\\|");
			if (linha.startsWith("F|")) pago.setString(linha, "\\|");
			if (linha.startsWith("Q|")) perguntaLida.setString(linha, "\\|");
		}
		assertEquals(pedido.Cliente_Nome, lido.Cliente_Nome);
		assertEquals(123, lido.Cliente_CPFCNPJ, 0);
		assertEquals(1.5, produto.Qtde, 0);
		assertEquals(10.1235, produto.PrecoUnitario, 0);
		assertEquals("411111", pago.TEFBins);
		assertEquals("REDE", pago.TEFRedes);
		assertEquals(DATA, pago.DataVencimento);
		// PlanoPagamento was never set, so it reads back as -1.
		assertEquals(-1, pago.PlanoPagamento);
		assertEquals("Entrega?", perguntaLida.TextoL1);
		// ValorMinimo is kept as text with four decimals, so 1.5 becomes "1.5000".
		assertEquals("1.5000", perguntaLida.ValorMinimo);
		// Reading a P line into the order does not add a product to it, so its size stays 0.
		assertEquals(0, lido.size());

		// The C line alone carries the header values, including Acrescimo, Desconto, Tabela_Preco
		// and CodFinaliz_CreditoAntecipado.
		lido.setString(pedido.getString().split("\r\n")[0], "\\|");
		assertEquals(123, lido.Cliente_CPFCNPJ, 0);
		assertEquals(15, lido.NumeroPedido, 0);
		assertEquals(DATA, lido.DataPedido);
		assertEquals(7, lido.Vendedor, 0);
		assertEquals(1.25, lido.Acrescimo, 0);
		assertEquals(2.5, lido.Desconto, 0);
		assertEquals(4, lido.Tabela_Preco);
		assertEquals(6, lido.CodFinaliz_CreditoAntecipado);
	}

	@Test
	public void linhaVaziaNaoEntraNaTelaNemNoComprovante() {
		DavTela tela = new DavTela();
		tela.addLine("Linha 1");
		tela.addLine("");
		// The empty line is dropped, so only "Linha 1" appears in the text.
		assertEquals("T|12|Linha 1|", tela.getString());
		DavComprovante comprovante = new DavComprovante();
		comprovante.addLine("");
		comprovante.addLine("Via 1");
		// The empty line added first is dropped as well, leaving only "Via 1".
		assertEquals("I|Via 1|", comprovante.getString());
	}

	@Test
	public void pontoEVirgulaDentroDaOpcaoViraDoisPontos() {
		DavPergunta pergunta = new DavPergunta();
		pergunta.setTipoList(new String[] {"A", "B;C"}, new String[] {"Um", "Dois;Tres"});
		// ";" separates the options, so a ";" inside an option is written as ":".
		assertEquals("A;B:C;", pergunta.ValorMinimo);
		assertEquals("Um;Dois:Tres;", pergunta.ValorMaximo);
	}
}
