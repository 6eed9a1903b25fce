// Stand-in for the absent maxicode framework: date and hour formats of the screens.
package br.com.maxicode.html;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Dates as dd/MM/yyyy and hours as HH:mm:ss. */
public class TranslateBusiness {

	public String formatDate(Date data) {
		return new SimpleDateFormat("dd/MM/yyyy").format(data);
	}

	public String formatHour(Date data) {
		return new SimpleDateFormat("HH:mm:ss").format(data);
	}
}
