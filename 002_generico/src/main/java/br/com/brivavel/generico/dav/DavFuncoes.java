/*
 * Package-private helpers that turn values into text for the Dav records and parse numbers back.
 */
package br.com.brivavel.generico.dav;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DavFuncoes {

	static String toString(boolean valor) {
		if (valor) {
			return "1";
		} else {
			return "0";
		}
	}

	static String toString(double valor) {
		DecimalFormat formatador = new DecimalFormat("################.####");
		return formatador.format(valor).trim().replace(",", ".");
	}

	static String toString(int valor) {
		// The pattern has no grouping separator, so 1234567 stays "1234567".
		DecimalFormat formatador = new DecimalFormat("##################");
		return formatador.format(valor).trim();
	}

	static String toString(long valor) {
		DecimalFormat formatador = new DecimalFormat("##################");
		return formatador.format(valor).trim();
	}

	static String toString(byte valor) {
		DecimalFormat formatador = new DecimalFormat("##################");
		return formatador.format(valor).trim();
	}

	static String toString(short valor) {
		DecimalFormat formatador = new DecimalFormat("##################");
		return formatador.format(valor).trim();
	}

	static String toString(Date valor) {
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		return formatter.format(valor);
	}

	static double toDouble(String valor) {
		// Expects a dot as the decimal separator, as toString(double) writes it.
		return Double.parseDouble(valor);
	}

	/**
	 * Closes a field with a pipe, then adds an HTML line break and CRLF.
	 */
	static String breakLine() {
		return "|<br>\r\n";
	}
}
