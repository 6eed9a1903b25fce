package br.com.brivavel.generico.exporta.param.jsptela;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import br.com.brivavel.generico.Navegador;
import br.com.brivavel.generico.conexao.Application;
import br.com.brivavel.generico.exporta.param.ExecucaoLoja;

public class TelaTest {
	static final String TELA = "br.com.brivavel.generico.exporta.param.jsptela.Tela";

	static File paramVmx(int loja) throws Exception {
		return new File(Application.getInstance().getParametro("GERAL.PATHCENTRAL") + String.format("LJ%06d/vmix/dataisp/param.vmx", loja));
	}

	/** Waits for the export thread to write the store's file and to end. */
	static void esperarFim(int loja) throws Exception {
		while (paramVmx(loja).length() == 0 || ExecucaoLoja.isEmUso())
			Thread.sleep(20);
	}

	/**
	 * Group 1 and then all stores are exported from the screen; while the second export runs (held
	 * on store 2, whose param.vmx is a named pipe no one reads yet) the ajax poll shows its progress
	 * and a second export is refused, on the screen with its reason. An unpicked combo is caught by
	 * the client check.
	 */
	@Test(timeout = 20000)
	public void exportaGrupoETodasAsLojas() throws Exception {
		Navegador n = Navegador.logado();
		n.abrir(TELA, null, null);
		assertTrue(n.html, n.html.contains("<option value=\"\" selected></option><option value=\"0\">0-TODAS</option>"));
		assertTrue(n.html.contains("function validarLoja(){var e;e=document.getElementById('cmbLoja');if(e&&!e.disabled&&e.value==''){alert('Selecione um item em Loja."));
		assertTrue(n.html.contains("gerarLoja&#39;,&#39;&#39;,&#39;Confirmar geração de parâmetros?&#39;,function(mxIndice){return validarLoja();}"));

		paramVmx(1).delete();
		paramVmx(2).delete();
		n.abrir(TELA, null, null, "event", "gerarGrupo", "cmbGrupo", "1");
		esperarFim(2);
		assertTrue(new String(Files.readAllBytes(paramVmx(2).toPath())).matches("\\[GERAL\\]\r\nDATAGERACAO = \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d\r\n"));
		n.abrir(TELA, null, null, "ajax", "ajaxAtualizaProgress", "param", "");
		assertTrue(n.html.contains("mxEvento('','pararAjaxTime'"));
		n.abrir(TELA, null, null, "event", "pararAjaxTime");

		paramVmx(1).delete();
		paramVmx(2).delete();
		new ProcessBuilder("mkfifo", paramVmx(2).getPath()).start().waitFor();
		try {
			n.abrir(TELA, null, null, "event", "gerarLoja", "cmbLoja", "0");
			assertTrue(n.html.contains("return mxAjax('ajaxAtualizaProgress',[mxValor('btnLojaGerar')]);});},1000);"));
			while (ExecucaoLoja.getValor() < 2)
				Thread.sleep(20);
			n.abrir(TELA, null, null, "ajax", "ajaxAtualizaProgress", "param", "");
			int valor = 2 * 100 / ExecucaoLoja.getSize() * 3 / 10;
			assertTrue(n.html, n.html.contains("Loja 000002 - Exportando parâmetros..."));
			assertTrue(n.html.contains("<progress id=\"progressLoja\" max=\"30\" value=\"" + valor + "\""));
			assertEquals("O Processo está já esta sendo utilizado.",
					assertThrows(IllegalStateException.class, () -> new ExecucaoLoja(null, "")).getMessage());
			n.abrir(TELA, null, null, "event", "gerarGrupo", "cmbGrupo", "1");
			assertTrue(n.html.contains("O Processo está já esta sendo utilizado."));
			assertTrue(paramVmx(1).exists());
		} finally {
			assertEquals("[GERAL]", Files.readAllLines(paramVmx(2).toPath()).get(0));
		}
		esperarFim(1);
		paramVmx(2).delete();
	}
}
