/*
 * Pins the semicolon-separated text that the NF-e layout line classes emit from toStringNDD, and
 * the padding, truncation and date rules of NfeFuncoes.format beneath them. Each test sets a few
 * fields and compares the whole line, so unset numbers print as 0 or 0.00 and unset texts as
 * blanks padded to the field width.
 */
package br.com.brivavel.generico.nfe;

import br.com.brivavel.generico.nfe.layout.NfeFuncoes;
import br.com.brivavel.generico.nfe.layout.cancelamento.Linha0000;
import br.com.brivavel.generico.nfe.layout.envio.Linha1000;
import br.com.brivavel.generico.nfe.layout.envio.Linha3110;
import br.com.brivavel.generico.nfe.layout.envio.Linha6100;
import br.com.brivavel.generico.nfe.layout.eventos.Linha2100;
import br.com.brivavel.generico.nfe.layout.eventos.Linha3100;
import org.junit.Test;

import java.util.Date;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

public class NfeLinhasTest {

	/**
	 * GregorianCalendar months start at 0, so the argument 2 renders as month 03. The time is
	 * taken in the JVM's default time zone, and the texts with an offset assume that zone.
	 */
	private static final Date DATA = new GregorianCalendar(2024, 2, 5, 14, 7, 9).getTime();

	/**
	 * Left-justifies and pads with spaces; campo("001", 60) is "001" followed by 57 spaces. %-Ns
	 * never cuts a longer text.
	 */
	private static String campo(String texto, int tamanho) {
		return String.format("%-" + tamanho + "s", texto);
	}

	@Test
	public void linhasDeEnvio() {
		Linha1000 lote = new Linha1000();
		lote.setIdLote(5);
		assertEquals("1000;5", lote.toStringNDD());

		Linha6100 dup = new Linha6100();
		dup.setNDup("001");
		dup.setDVenc(DATA);
		dup.setVDup(1234.56);
		// The number is padded to 60, the due date is written as yyyy-MM-dd and the value gets two
		// decimals.
		assertEquals("6100;" + campo("001", 60) + ";2024-03-05;1234.56", dup.toStringNDD());

		Linha3110 st = new Linha3110();
		st.setModBCST((byte) 4);
		st.setPMVAST(35.5);
		// Only the mode and the margin are set. 35.5 prints as 35.50, the two integer fields print
		// 0 and the other four print 0.00.
		assertEquals("3110;0;0;4;35.50;0.00;0.00;0.00;0.00", st.toStringNDD());
	}

	@Test
	public void linhasDeEventoCancelamentoConsultaInutilizacaoEAbort() {
		Linha2100 evento = new Linha2100();
		evento.setId("ID1101113524");
		evento.setCOrgao(35);
		evento.setTpAmb(2);
		evento.setCNPJ(12345678000199L);
		evento.setChNFe("3524");
		evento.setDhtEvento(DATA);
		evento.setTpEvento(110111);
		evento.setNSeqEvento((byte) 1);
		evento.setVerEvento(1);
		// The ID is padded to 54 and the key to 44. The unset field between CNPJ and key prints 0,
		// and the event time carries its offset.
		assertEquals("2100;" + campo("ID1101113524", 54) + ";35;2;12345678000199;0;" + campo("3524", 44)
				+ ";2024-03-05T14:07:09-03;110111;1;1", evento.toStringNDD());

		Linha3100 detalhe = new Linha3100();
		detalhe.setNProt(135);
		// Only the protocol is set. The word Cancelamento comes from the class itself, and the
		// empty last field is 255 blanks.
		assertEquals("3100;0;Cancelamento;135;" + campo("", 255), detalhe.toStringNDD());

		Linha0000 cancela = new Linha0000();
		cancela.setTpOperacao("CANCELAR");
		cancela.setJustificativa("Erro de digitacao");
		assertEquals("0000;CANCELAR;" + campo("", 44) + ";" + campo("Erro de digitacao", 255) + ";" + campo("", 255),
				cancela.toStringNDD());

		br.com.brivavel.generico.nfe.layout.consulta.Linha1000 consulta = new br.com.brivavel.generico.nfe.layout.consulta.Linha1000();
		consulta.setTpConsulta((byte) 1);
		assertEquals("1000;" + campo("", 44) + ";1", consulta.toStringNDD());

		br.com.brivavel.generico.nfe.layout.inutilizacao.Linha0000 inutiliza = new br.com.brivavel.generico.nfe.layout.inutilizacao.Linha0000();
		inutiliza.setTpOperacao("INUTILIZACAO");
		// The 3.00 field appears without any setter, so the class fixes it.
		assertEquals("0000;3.00;INUTILIZACAO", inutiliza.toStringNDD());

		br.com.brivavel.generico.nfe.layout.abort.Linha0000 aborta = new br.com.brivavel.generico.nfe.layout.abort.Linha0000();
		aborta.setTpOperacao("ABORT");
		assertEquals("0000;ABORT", aborta.toStringNDD());
	}

	@Test
	public void valoresLongosSaoCortadosNoTamanho() {
		// A number wider than its width keeps its rightmost digits: 123456789 in 4 gives 6789.
		assertEquals("6789", NfeFuncoes.format(123456789L, 4));
		// The integer part is held to 6 digits and the fraction to 2, so 1234567.891 becomes
		// 234567.89.
		assertEquals("234567.89", NfeFuncoes.format(1234567.891, 6, 2));
		// The integer 2 fits in its width, and ten decimal places are always written, padding with
		// zeros.
		assertEquals("2.5000000000", NfeFuncoes.format(2.5, 11, 10));

		br.com.brivavel.generico.nfe.layout.envio.Linha3100 icms = new br.com.brivavel.generico.nfe.layout.envio.Linha3100();
		icms.setModBC((byte) 3);
		icms.setVBC(7.5);
		icms.setPICMS(18);
		icms.setVICMS(1.35);
		assertEquals("3100;0;0;3;7.50;18.00;1.35", icms.toStringNDD());
		// Text is cut from the other end than numbers: ABCDEF in 3 keeps ABC.
		assertEquals("ABC", NfeFuncoes.format("ABCDEF", 3));
	}

	@Test
	public void datasConformeOTipo() {
		// The second argument picks the form: 0 and 7 give yyyy-MM-dd, 1 gives two-digit year then
		// month, and 2 gives date-time with offset.
		assertEquals("2024-03-05", NfeFuncoes.format(DATA, 0));
		assertEquals("2403", NfeFuncoes.format(DATA, 1));
		assertEquals("2024-03-05T14:07:09-03", NfeFuncoes.format(DATA, 2));
		assertEquals("2024-03-05", NfeFuncoes.format(DATA, 7));
	}
}
