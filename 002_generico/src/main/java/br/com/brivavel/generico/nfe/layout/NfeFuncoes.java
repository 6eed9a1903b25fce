package br.com.brivavel.generico.nfe.layout;

import br.com.maxicode.util.Funcoes;
import br.com.maxicode.util.UtilDate;

import java.util.Date;

/**
 * Static helpers that turn field values into text for the ';'-separated NDD lines. Every Linha
 * class imports format statically, so overload choice follows the field's Java type.
 */
public class NfeFuncoes {

	public static final String sep = ";";

	/**
	 * Formata o texto conforme a regra da NDD
	 * @param valor Valor byte
	 * @param size Tamanho do texto
	 * @return String
	 */
	public static String format(byte valor, int size){
		// The number is formatted with pattern "0", cut to size with Funcoes.right, then trimmed,
		// so any surrounding spaces are dropped.
		return Funcoes.right(Funcoes.format(valor, "0"), size).trim();
	}

	/**
	 * Formata o texto conforme a regra da NDD
	 * @param valor Valor int
	 * @param size Tamanho do texto
	 * @return String
	 */
	public static String format(int valor, int size){
		// Same rule as the byte overload.
		return Funcoes.right(Funcoes.format(valor, "0"), size).trim();
	}

	/**
	 * Formata o texto conforme a regra da NDD
	 * @param valor Valor long
	 * @param size Tamanho do texto
	 * @return String
	 */
	public static String format(long valor, int size){
		// Same rule as the byte overload. Used for codes too long for an int, such as CNPJ and
		// IDs.
		return Funcoes.right(Funcoes.format(valor, "0"), size).trim();
	}

	/**
	 * Formata o texto conforme a regra da NDD
	 * @param valor Valor Double
	 * @param size Quantidade de digitos inteiros
	 * @param dec Quantidade de Decimais
	 * @return String
	 */
	public static String format(double valor, int size, int dec){
		// The pattern has no grouping and dec places after the point. Any comma is replaced by a
		// dot, so the decimal separator is always '.' whatever the locale. The text keeps size
		// whole digits, the point and the decimals.
		return Funcoes.right(Funcoes.format(valor, "#############0." + Funcoes.toString('0', dec)).replace(",", "."), size + 1 + dec).trim();
	}

	/**
	 * Formata o texto conforme a regra da NDD
	 * @param valor String
	 * @param size Tamanho do texto
	 * @return String
	 */
	public static String format(String valor, int size){
		// Strings go to Funcoes.formatatexto with the width and are not trimmed here, unlike the
		// numeric overloads.
		return Funcoes.formatatexto(valor, size);
	}

	/**
	 * Formata o texto conforme a regra da NDD
	 * @param valor Date
	 * @param tipo Tipo de formato de Data (0: NDD/NFe Data, 1: Competencia HE/HS, 2: NFe DataTime Nota Fiscal)
	 * @return String
	 */
	public static String format(Date valor, int tipo){
		// tipo 0 gives a date, 1 a year-month, and 2 a date-time. Any other value falls back to
		// the tipo 0 form.
		switch (tipo) {
		case 0: return UtilDate.format(valor, "yyyy-MM-dd");
		case 1: return UtilDate.format(valor, "yyMM");
		// The "-03" offset is a fixed literal. It is not derived from the Date or from the zone
		// used for HH:mm:ss.
		case 2: return UtilDate.format(valor, "yyyy-MM-dd") + "T" + UtilDate.format(valor, "HH:mm:ss") + "-03";
		default: return UtilDate.format(valor, "yyyy-MM-dd");
		}
	}

}
