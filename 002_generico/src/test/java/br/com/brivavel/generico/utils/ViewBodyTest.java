package br.com.brivavel.generico.utils;

import static org.junit.Assert.assertTrue;

import br.com.brivavel.generico.conexao.Application;
import br.com.maxicode.html.Body;
import br.com.maxicode.html.Form;
import br.com.maxicode.html.Label;
import br.com.maxicode.util.Funcoes;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The "browser" of VIEWBODY.NAVEGADOR is a script that keeps the path it was given and a copy of
 * that page. Funcoes.parametros is the map Application reads its settings from.
 */
public class ViewBodyTest {
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void gravaAsPaginasEAbreONavegadorDaConfiguracao() throws Exception {
		// Loads Application before the setting below is put into Funcoes.parametros, the map that
		// holds its configuration.
		Application.getInstance();
		File navegador = new File(pasta.newFolder("meu navegador"), "navegador.sh");
		File aberto = new File(pasta.getRoot(), "aberto.html");
		// Quoting $1 keeps a path with spaces whole for cp. The copy runs before echo, so once pai
		// exists, aberto.html is complete.
		Files.write(navegador.toPath(), ("#!/bin/sh\ncp \"$1\" " + aberto + "\necho \"$1\" > " + pasta.getRoot() + "/pai\n").getBytes());
		navegador.setExecutable(true);
		// Saved so the finally block can restore it and later tests see the prior configuration.
		String arquivoConf = Application.ArquivoConf;
		Funcoes.parametros.put("VIEWBODY.NAVEGADOR", navegador.getPath());
		try {
			Body body = new Body();
			Form form = new Form("frmTela");
			form.additem(new Label(form, "lblTeste", "Tela de teste"));
			body.additem(form);
			new ViewBody(body);
		} finally {
			Funcoes.parametros.remove("VIEWBODY.NAVEGADOR");
			Application.ArquivoConf = arquivoConf;
		}
		File pai = new File(pasta.getRoot(), "pai");
		// The script may finish after ViewBody returns, so this waits up to 100 × 50 ms, 5 s, for
		// pai.
		for (int i = 0; i < 100 && !pai.isFile(); i++)
			Thread.sleep(50);
		String paginaPai = new String(Files.readAllBytes(aberto.toPath()), StandardCharsets.UTF_8);
		assertTrue(paginaPai.contains("HREF='/generico/resources/css/menu.css'"));
		String filho = paginaPai.replaceAll("(?s).*name='desktop' id='desktop' src='file:///([^']*)'.*", "$1");
		String paginaFilho = new String(Files.readAllBytes(new File(filho).toPath()), StandardCharsets.UTF_8);
		assertTrue(paginaFilho.startsWith("<html><script type=\"text/javascript\">"));
		assertTrue(paginaFilho.endsWith("<form name=\"frmTela\" id=\"frmTela\" method=\"post\" action=\"\"><input type=\"hidden\" name=\"event\" value=\"\">"
				+ "<input type=\"hidden\" name=\"index\" value=\"\"><span class=\"Label\" id=\"lblTeste\" style=\"display:inline-block;text-align:left;\">"
				+ "Tela de teste</span></form></html>"));
		new File(filho).delete();
		// pai holds the parent page's path, as the script received it.
		new File(new String(Files.readAllBytes(pai.toPath())).trim()).delete();
	}
}
