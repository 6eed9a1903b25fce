/*
 * Holds one payment-method record and converts it to and from pipe-separated text tagged "F".
 * getString writes the tag and then twenty-four fields, each followed by "|". setString reads from
 * index 1 onward by position, leaving index 0 for the tag, so both methods must keep the same
 * field order for a record to round-trip.
 */
package br.com.brivavel.generico.dav;

import br.com.maxicode.util.UtilDate;

import java.util.Date;

public class DavFinalizadoras implements DavInterface {

	public int CodigoFinalizadora = 0;
	public double Valor = 0;
	public String Conteudo01 = "";
	public String Conteudo02 = "";
	public String Conteudo03 = "";
	public String Conteudo04 = "";
	public String Conteudo05 = "";
	public String Conteudo06 = "";
	public String Conteudo07 = "";
	public String Conteudo08 = "";
	public int CodigoBanco = 0;
	public String TEFRestricoes = "";
	public String TEFBins = "";
	public String TEFRedes = "";
	/**
	 * Installment bounds default to 1 and 99 when the text does not reach fields 15 and 16.
	 */
	public int TEFParcelaMin = 1;
	public int TEFParcelaMax = 99;
	/**
	 * The default due date is the moment the object is created.
	 */
	public Date DataVencimento = UtilDate.now();
	public String MensagemTela = " ";
	public String MensagemOperador = " ";
	public double CodigoInterno = 0;
	public int BloqueiaDinheiro = 0;
	public int PlanoPagamento = -1;
	public String Cmc7 = "";
	public double ValorNegociado = 0;

	public void setString(String valores, String sep) {
		// sep is a regular expression for String.split, so a pipe must be passed escaped, as
		// "\\|"; split also drops trailing empty fields, which then keep their old values.
		String[] campos = valores.split(sep);
		// A field is assigned only when the text reaches its index, so "F|3|10.5" sets
		// CodigoFinalizadora to 3 and Valor to 10.5 and leaves every other field as it was.
		if (campos.length > 1) {
			// Integer fields throw NumberFormatException on empty or non-numeric text.
			CodigoFinalizadora = Integer.parseInt(campos[1]);
		}
		if (campos.length > 2) {
			Valor = DavFuncoes.toDouble(campos[2]);
		}
		if (campos.length > 3) {
			Conteudo01 = campos[3];
		}
		if (campos.length > 4) {
			Conteudo02 = campos[4];
		}
		if (campos.length > 5) {
			Conteudo03 = campos[5];
		}
		if (campos.length > 6) {
			Conteudo04 = campos[6];
		}
		if (campos.length > 7) {
			Conteudo05 = campos[7];
		}
		if (campos.length > 8) {
			Conteudo06 = campos[8];
		}
		if (campos.length > 9) {
			Conteudo07 = campos[9];
		}
		if (campos.length > 10) {
			Conteudo08 = campos[10];
		}
		if (campos.length > 11) {
			CodigoBanco = Integer.parseInt(campos[11]);
		}
		if (campos.length > 12) {
			TEFRestricoes = campos[12];
		}
		if (campos.length > 13) {
			TEFBins = campos[13];
		}
		if (campos.length > 14) {
			TEFRedes = campos[14];
		}
		if (campos.length > 15) {
			TEFParcelaMin = Integer.parseInt(campos[15]);
		}
		if (campos.length > 16) {
			TEFParcelaMax = Integer.parseInt(campos[16]);
		}
		if (campos.length > 17) {
			// Uses the same dd/MM/yyyy pattern that DavFuncoes.toString(Date) writes.
			DataVencimento = UtilDate.strToDate(campos[17], "dd/MM/yyyy");
		}
		if (campos.length > 18) {
			MensagemTela = campos[18];
		}
		if (campos.length > 19) {
			MensagemOperador = campos[19];
		}
		if (campos.length > 20) {
			CodigoInterno = DavFuncoes.toDouble(campos[20]);
		}
		if (campos.length > 21) {
			BloqueiaDinheiro = Integer.parseInt(campos[21]);
		}
		if (campos.length > 22) {
			PlanoPagamento = Integer.parseInt(campos[22]);
		}
		if (campos.length > 23) {
			Cmc7 = campos[23];
		}
		if (campos.length > 24) {
			ValorNegociado = DavFuncoes.toDouble(campos[24]);
		}
	}

	public String getString() {
		// Text fields must not contain "|", or reading the record back shifts every later field.
		// PlanoPagamento is concatenated directly, so its default -1 is written as "-1".
		return "F|" + DavFuncoes.toString(CodigoFinalizadora) + "|" + DavFuncoes.toString(Valor) + "|" + Conteudo01 + "|" + Conteudo02 + "|" + Conteudo03 + "|" + Conteudo04 + "|" + Conteudo05 + "|" + Conteudo06 + "|" + Conteudo07 + "|" + Conteudo08 + "|" + DavFuncoes.toString(CodigoBanco) + "|" + TEFRestricoes + "|" + TEFBins + "|" + TEFRedes + "|" + DavFuncoes.toString(TEFParcelaMin) + "|" + DavFuncoes.toString(TEFParcelaMax) + "|" + DavFuncoes.toString(DataVencimento) + "|" + MensagemTela + "|" + MensagemOperador + "|" + DavFuncoes.toString(CodigoInterno) + "|" + DavFuncoes.toString(BloqueiaDinheiro) + "|" + PlanoPagamento + "|" + Cmc7 + "|" + DavFuncoes.toString(ValorNegociado) + "|";
	}
}
