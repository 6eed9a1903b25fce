package br.com.brivavel.generico.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

import br.com.brivavel.generico.conexao.Application;

public class PolClieTest {

	/**
	 * The pooldigger peer answers through its answer file, which is then removed; with no answer
	 * file (no temp folder to write to) the answer is empty; the COM component answers directly.
	 */
	@Test
	public void respondePeloPooldiggerEPeloCom() throws Exception {
		String pathCentral = Application.getInstance().getParametro("GERAL.PATHCENTRAL");
		File exec = new File(pathCentral + "vmix/exec/pooldigger");
		File temp = new File(pathCentral + "vmix/temp");
		exec.getParentFile().mkdirs();
		temp.mkdirs();
		Files.copy(new File("../stubs/pooldigger").toPath(), exec.toPath(), StandardCopyOption.REPLACE_EXISTING);
		exec.setExecutable(true);

		assertEquals("saldo da loja 1", PolClie.responder("saldo da loja 1", pathCentral));
		assertArrayEquals(new String[0], temp.list());

		temp.delete();
		assertEquals("", PolClie.responder("saldo da loja 1", pathCentral));

		assertEquals("saldo da loja 1", PolClie.responder("saldo da loja 1"));
	}
}
