// Stand-in for the absent maxicode framework: reads the settings file (vmix.conf).
package br.com.maxicode.propriedades;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * INI-like file: "[SECTION]" then "KEY = value" lines give "SECTION.KEY"; a key that already
 * holds a dot is kept as written. Lines starting with '#' or ';' are comments.
 */
public class Propriedades {

	public static String PATHPROPRIEDADES = "vmix.conf";
	public static String CaminhoAbsoluto = "";
	public static String CaminhoCanonico = "";

	private final Map<String, String> propriedades = new LinkedHashMap<String, String>();

	public Propriedades() {
		File arquivo = new File(PATHPROPRIEDADES);
		CaminhoAbsoluto = arquivo.getAbsolutePath();
		try {
			CaminhoCanonico = arquivo.getCanonicalPath();
			String secao = "";
			for (String linha : Files.readAllLines(arquivo.toPath(), StandardCharsets.UTF_8)) {
				linha = linha.trim();
				if (linha.equals("") || linha.startsWith("#") || linha.startsWith(";"))
					continue;
				if (linha.startsWith("[") && linha.endsWith("]")) {
					secao = linha.substring(1, linha.length() - 1).trim();
					continue;
				}
				int igual = linha.indexOf('=');
				if (igual < 0)
					continue;
				String chave = linha.substring(0, igual).trim();
				if (!secao.equals("") && chave.indexOf('.') < 0)
					chave = secao + "." + chave;
				propriedades.put(chave, linha.substring(igual + 1).trim());
			}
		} catch (IOException e) {
			System.out.println("Não foi possível ler " + CaminhoAbsoluto + ": " + e.getMessage());
		}
	}

	public Map<String, String> getPropriedades() {
		return propriedades;
	}
}
