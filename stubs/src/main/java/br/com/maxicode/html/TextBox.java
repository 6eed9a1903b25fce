// Stand-in for the absent maxicode framework: a text input.
package br.com.maxicode.html;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

/**
 * A text input; its text comes back with the post. Numbers are read from the text (empty is
 * 0, other text throws), dates as dd/MM/yyyy, money with a comma or a point.
 */
public class TextBox extends Base {
	public Event pressEnter = new Event(this);
	private String text = "";
	private final boolean password;
	private String maxLength = "";

	public TextBox(Form form, String name) {
		this(form, name, false);
	}

	public TextBox(Form form, String name, boolean password) {
		super(form, name);
		this.password = password;
	}

	/** null is kept as "". */
	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	public String getText() {
		return text;
	}

	public void setMaxLength(String maxLength) {
		this.maxLength = maxLength == null ? "" : maxLength;
	}

	public void setInteger(long valor) {
		setText(String.valueOf(valor));
	}

	public int getInteger() {
		return text.trim().equals("") ? 0 : Integer.parseInt(text.trim());
	}

	public boolean isInteger() {
		try {
			Integer.parseInt(text.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public long getLong() {
		return text.trim().equals("") ? 0 : Long.parseLong(text.trim());
	}

	public double getDouble() {
		return text.trim().equals("") ? 0 : Double.parseDouble(text.trim().replace(',', '.'));
	}

	/** Two decimals with a comma, e.g. 1,50. */
	public void setMoney(double valor) {
		setText(String.format("%.2f", valor).replace('.', ','));
	}

	public float getMoney() {
		return (float) getDouble();
	}

	public void setDate(Date data) {
		setText(data == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(data));
	}

	/** null when the text is not a dd/MM/yyyy date. */
	public Date getDate() {
		try {
			SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
			formato.setLenient(false);
			return formato.parse(text.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/** Expression on document for Body.setFoco. */
	public String getFocusName() {
		return "getElementById(\"" + getNameId() + "\")";
	}

	@Override
	void lerValor(HttpServletRequest request) {
		String valor = request.getParameter(getNameId());
		if (valor != null)
			text = valor;
	}

	@Override
	public String getHtml() {
		if (enabled)
			registrar();
		if (!visible)
			return "<input type=\"hidden\" name=\"" + esc(getNameId()) + "\" id=\"" + esc(getNameId()) + "\" value=\"" + esc(text) + "\">";
		return "<input type=\"" + (password ? "password" : "text") + "\" name=\"" + esc(getNameId()) + "\" id=\"" + esc(getNameId())
				+ "\" value=\"" + esc(text) + "\"" + (maxLength.equals("") ? "" : " maxlength=\"" + esc(maxLength) + "\"") + estilo("")
				+ (enabled ? "" : " disabled") + (pressEnter.isEnabled() ? " onkeydown=\"var k=event.keyCode;if(k==13){event.stopPropagation();" + esc(pressEnter.script("")) + ";return false;}\"" : "")
				+ atributosExtras() + ">";
	}

	/** More attributes of the input (the search field's onchange). */
	String atributosExtras() {
		return "";
	}
}
