/*
 * Opens the facial-recognition screen and checks the 640x360 camera panel, the placeholder capture
 * image and its client handlers. It also confirms that the image file exists in the webapp
 * resources.
 */
package br.com.brivavel.generico.jspfacialrec;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

import br.com.brivavel.generico.Navegador;

public class TelaTest {

	@Test
	public void abreComCameraEFotoEBotoesNoCliente() throws Exception {
		Navegador n = Navegador.logado();
		n.abrir(Tela.class.getName(), null, null);
		assertTrue(n.html, n.html.matches("(?s).*<div class=\"Panel\" style=\"[^\"]*width:640px;height:360px;[^\"]*\">[^<]*<[^>]*>Here goes the camera.*"
				+ "<img id=\"imgCaptura\" src=\"/generico/resources/images/camerasemfoto.jpg\".*"));
		assertTrue(n.html.contains("return encerrou();") && n.html.contains("return selecionou_foto();"));
		assertTrue(new File("src/main/webapp/resources/images/camerasemfoto.jpg").isFile());
	}
}
