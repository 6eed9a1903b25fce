package br.com.brivavel.generico.exporta.param;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import br.com.brivavel.generico.conexao.Application;
import br.com.maxicode.core.Conexao;

public class ExecucaoLojaTest {

	/** A store already in the list (by group, by "all" or by code) is exported once. */
	@Test
	public void lojaRepetidaEntraUmaVez() throws Exception {
		Conexao con = Application.getInstance().getConexaoPrincipal();
		ExecucaoLoja exec = new ExecucaoLoja(con, "");
		exec.addGrupo(1);
		exec.addLoja(0);
		exec.addLoja(2);
		assertEquals(ExecucaoLoja.getAllLojas(con).size(), exec.getTotalLojas());
	}
}
