// Stand-in for the absent maxicode framework: static date helpers (pt-BR formats).
package br.com.maxicode.util;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.db.IRecordSet;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class UtilDate {

	private static final Locale local = new Locale("pt", "BR");

	public static Date now() {
		return new Date();
	}

	/** Current date-time of the database server. */
	public static Date now(Conexao conexao) {
		IRecordSet rst = conexao.getRecordSet("SELECT CURRENT_TIMESTAMP AS AGORA");
		rst.next();
		Date agora = rst.getDate("AGORA");
		rst.close();
		return agora;
	}

	public static Date nowWithoutTime() {
		Calendar hoje = Calendar.getInstance();
		hoje.set(Calendar.HOUR_OF_DAY, 0);
		hoje.set(Calendar.MINUTE, 0);
		hoje.set(Calendar.SECOND, 0);
		hoje.set(Calendar.MILLISECOND, 0);
		return hoje.getTime();
	}

	/** "" for a null date or an empty pattern. */
	public static String format(Date data, String formato) {
		if (data == null || formato.equals("")) {
			return "";
		}
		return new SimpleDateFormat(formato, local).format(data);
	}

	/** The date the whole text gives in that pattern, or null. */
	public static Date strToDate(String texto, String formato) {
		SimpleDateFormat formatador = new SimpleDateFormat(formato, local);
		formatador.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		Date data = formatador.parse(texto, pos);
		return pos.getIndex() == texto.length() ? data : null;
	}

	public static boolean isDate(String texto, String formato) {
		return strToDate(texto, formato) != null;
	}

	public static Date addDiasData(Date data, int dias) {
		Calendar c = Calendar.getInstance();
		c.setTime(data);
		c.add(Calendar.DAY_OF_MONTH, dias);
		return c.getTime();
	}

	/** fim - inicio in the unit: 1 milliseconds, 2 seconds, 3 minutes, 4 hours, 5 days. */
	public static long getDiferencaEntreDatas(Date inicio, Date fim, byte unidade) {
		long diferenca = fim.getTime() - inicio.getTime();
		switch (unidade) {
		case 2: return diferenca / 1000L;
		case 3: return diferenca / 60000L;
		case 4: return diferenca / 3600000L;
		case 5: return diferenca / 86400000L;
		default: return diferenca;
		}
	}

	/** Compares to the second: negative, 0 or positive. */
	public static int comparaDatas(Date a, Date b) {
		return Long.compare(a.getTime() / 1000L, b.getTime() / 1000L);
	}
}
