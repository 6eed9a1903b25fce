/*
 * Fills the log layout from three kinds of log object and compares its eight inclusion and
 * alteration fields, joined with |, against the expected text. Both dates are expected to be
 * today's.
 */
package br.com.brivavel.generico.log.tela;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import br.com.brivavel.generico.log.InfoLog;
import br.com.brivavel.generico.validator.ISistema;
import br.com.brivavel.generico.validator.InfoLog01;
import br.com.brivavel.generico.validator.InfoLog02;
import br.com.maxicode.html.Form;

public class LayoutLogTest {

	static String campos(LayoutLog l) {
		return String.join("|", l.txtLogDataInclusao.getText(), l.txtLojaInclusao.getText(), l.txtCodUsuInclusao.getText(),
				l.txtNomeUsuInclusao.getText(), l.txtLogDataAlteracao.getText(), l.txtLojaAlteracao.getText(),
				l.txtCodUsuAlteracao.getText(), l.txtNomeUsuAlteracao.getText());
	}

	@Test
	public void preencheInclusaoEAlteracaoDosTresLogs() {
		// This system object feeds the InfoLog01 and InfoLog02 logs, but none of its values appear
		// among the checked fields.
		ISistema sistema = new ISistema() {
			public int getVersao() {
				return 3;
			}

			public String getNome() {
				return "Caixa";
			}

			public byte getId() {
				return 2;
			}
		};
		String hoje = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		LayoutLog layout = new LayoutLog(new Form("frmTela"));

		InfoLog02 log02 = new InfoLog02(1, (short) 2, sistema);
		log02.setLojaAlteracao((short) 1);
		log02.setCodUsuAlteracao(0);
		log02.setNomeUsuAlteracao(null);
		layout.carregaCampos(log02);
		// User 1 at store 2 fills the inclusion side with the name ADMINISTRADOR. The alteration
		// side shows exactly what was set, and the null name prints as null.
		assertEquals(hoje + "|2|1|ADMINISTRADOR|" + hoje + "|1|0|null", campos(layout));

		layout.carregaCampos(new InfoLog01(-1, sistema));
		assertEquals(hoje + "|0|0|Sistema||||", campos(layout));

		// The plain InfoLog copies store 2 and user 1 into both halves.
		layout.carregaCampos(new InfoLog(1, (short) 2));
		assertEquals(hoje + "|2|1|ADMINISTRADOR|" + hoje + "|2|1|ADMINISTRADOR", campos(layout));
		assertTrue(layout.getHtml().matches("(?s).*Log de Inclusão.*txtLojaInclusao.*Log de Alteração.*txtNomeUsuAlteracao.*"));
	}
}
