// Stand-in for the absent maxicode framework: a date input (dd/MM/yyyy).
package br.com.maxicode.html;

/** A text input for a dd/MM/yyyy date. */
public class DateBox extends TextBox {

	public DateBox(Form form, String name) {
		super(form, name);
		setMaxLength("10");
	}
}
