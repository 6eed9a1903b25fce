// Stand-in for the absent maxicode framework: static text, number and combo helpers (pt-BR formats).
package br.com.maxicode.util;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.enums.OpcoesEnum;
import br.com.maxicode.html.ComboBox;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Funcoes {

	/** Settings of vmix.conf; Application assigns its own map here. */
	public static Map<String, String> parametros = new HashMap<String, String>();

	private static final DecimalFormatSymbols simbolos = DecimalFormatSymbols.getInstance(new Locale("pt", "BR"));

	/** The value trimmed, or null when the key is absent. */
	public static String getParametro(String chave) {
		String valor = parametros.get(chave);
		return valor == null ? null : valor.trim();
	}

	public static String getParametro(String chave, String padrao) {
		String valor = getParametro(chave);
		return valor == null ? padrao : valor;
	}

	public static String format(double valor, String mascara) {
		return new DecimalFormat(mascara, simbolos).format(valor);
	}

	public static String format(long valor, String mascara) {
		return new DecimalFormat(mascara, simbolos).format(valor);
	}

	public static String format(int valor, String mascara) {
		return format((long) valor, mascara);
	}

	public static String format(byte valor, String mascara) {
		return format((long) valor, mascara);
	}

	/** Each '#' of the mask takes the next character of the text; other mask characters are copied. */
	public static String format(String texto, String mascara) {
		StringBuilder retorno = new StringBuilder();
		int pos = 0;
		for (int x = 0; x < mascara.length() && pos < texto.length(); x++) {
			char c = mascara.charAt(x);
			retorno.append(c == '#' ? texto.charAt(pos++) : c);
		}
		return retorno.toString();
	}

	/** Left-aligned in a field of size characters: padded with spaces or cut. */
	public static String formatatexto(String texto, int tamanho) {
		return fill(texto, " ", tamanho, true).substring(0, tamanho);
	}

	public static String right(String texto, int tamanho) {
		return texto.length() <= tamanho ? texto : texto.substring(texto.length() - tamanho);
	}

	public static String mid(String texto, int inicio, int tamanho) {
		if (texto == null) {
			return null;
		}
		return texto.substring(Math.min(inicio, texto.length()), Math.min(texto.length(), inicio + tamanho));
	}

	public static String toString(char c, int quantidade) {
		return String.valueOf(c).repeat(quantidade);
	}

	public static String fill(String texto, String c, int tamanho) {
		return fill(texto, c, tamanho, false);
	}

	public static String fill(String texto, String c, int tamanho, boolean direita) {
		StringBuilder retorno = new StringBuilder(texto);
		while (retorno.length() < tamanho) {
			if (direita) {
				retorno.append(c);
			} else {
				retorno.insert(0, c);
			}
		}
		return retorno.toString();
	}

	public static boolean isNumber(String texto) {
		return texto != null && texto.matches("[0-9]+");
	}

	public static boolean isLong(String texto) {
		try {
			Long.parseLong(texto);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static boolean isDouble(String texto) {
		try {
			Double.parseDouble(texto);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** Like Val(): the number at the start of the text, 0 when there is none. */
	public static double getVal(String texto) {
		Matcher m = Pattern.compile("[-+]?[0-9]+(\\.[0-9]+)?").matcher(texto.trim());
		return m.lookingAt() ? Double.parseDouble(m.group()) : 0;
	}

	/** Value of campo (any case) in a row key "CAMPO=valor;CAMPO2=valor2"; "" when absent. */
	public static String getValor(String chave, String campo) {
		for (String par : chave.split(";")) {
			int igual = par.indexOf('=');
			if (igual > 0 && par.substring(0, igual).trim().equalsIgnoreCase(campo)) {
				return par.substring(igual + 1);
			}
		}
		return "";
	}

	/** MD5 of the text as 32 lower-case hex digits. */
	public static String getMd5(String texto) {
		try {
			byte[] hash = MessageDigest.getInstance("MD5").digest(texto.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, hash));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Digit cipher: each digit moves by its position plus 7 (mod 10), so the length stays the same. */
	public static String getCriptografaNumero(String numero) {
		StringBuilder retorno = new StringBuilder();
		for (int x = 0; x < numero.length(); x++) {
			retorno.append((char) ('0' + (numero.charAt(x) - '0' + x + 7) % 10));
		}
		return retorno.toString();
	}

	public static void closeRecordSet(IRecordSet rst) {
		if (rst != null) {
			rst.close();
		}
	}

	public static void carregaopcoes(ComboBox combo) {
		for (OpcoesEnum opcao : OpcoesEnum.values()) {
			combo.additem(opcao.getKey(), opcao.getValue());
		}
	}

	public static void carregaCombo(ComboBox combo, Map<String, String> itens) {
		carregaCombo(combo, itens, true, false);
	}

	/** Adds each entry (key = value, value = text); mostraCodigo shows "key-text". */
	public static void carregaCombo(ComboBox combo, Map<String, String> itens, boolean limpar, boolean mostraCodigo) {
		if (limpar) {
			combo.clear();
		}
		for (Map.Entry<String, String> item : itens.entrySet()) {
			combo.additem(item.getKey(), mostraCodigo ? item.getKey() + "-" + item.getValue() : item.getValue());
		}
	}

	public static void carregaCombo(ComboBox combo, String tabela, String codigo, String descricao) {
		carregaCombo(combo, tabela, codigo, descricao, true);
	}

	/** Rows of tabela through the first connection opened, shown as "codigo-descricao". */
	public static void carregaCombo(ComboBox combo, String tabela, String codigo, String descricao, boolean limpar) {
		if (limpar) {
			combo.clear();
		}
		IRecordSet rst = Conexao.getPadrao().getRecordSet(
				"SELECT " + codigo + ", " + descricao + " FROM " + tabela + " ORDER BY " + codigo);
		while (rst.next()) {
			combo.additem(rst.getString(codigo), rst.getString(codigo) + "-" + rst.getString(descricao));
		}
		rst.close();
	}
}
