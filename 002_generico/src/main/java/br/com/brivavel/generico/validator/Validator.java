/*
 * Checks the fields of an object against their annotations, using reflection. criticar walks the
 * declared fields of getThis(), which is values when set and otherwise this object. It passes each
 * annotation to a range, table or function check. Each check reads the field, widens boxed numbers
 * to long or double, and records a message in getErros() when the value fails. Exceptions inside a
 * check are printed and add no error.
 */
package br.com.brivavel.generico.validator;

import br.com.maxicode.core.Base;
import br.com.maxicode.core.BaseData;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.core.Erros;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.util.UtilDate;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Validator extends Base {

	public BaseData values = null;

	public Erros erros = new Erros();

	/**
	 * Builds "select chave from tabela where chave = valor", with valor already rendered as a
	 * literal by the caller. Returns true when at least one row comes back and false on any
	 * exception. The record set is closed in finally on every path.
	 */
	private boolean inTableFinal(String valor, Conexao conexao, String tabela,
			String chave) {
		String sql = "select " + chave + " from " + tabela + " where " + chave
				+ " = " + valor;
		IRecordSet rst = null;
		try {
			rst = conexao.getRecordSet(sql);
			return rst.next();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (rst != null)
					rst.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public boolean inTable(String valor, Conexao conexao, String tabela,
			String chave) {
		// The three overloads differ only in how conexao.toString renders the value before the
		// shared query is run.
		return inTableFinal(conexao.toString(valor), conexao, tabela, chave);
	}

	public boolean inTable(long valor, Conexao conexao, String tabela,
			String chave) {
		return inTableFinal(conexao.toString(valor), conexao, tabela, chave);
	}

	public boolean inTable(double valor, Conexao conexao, String tabela,
			String chave) {
		return inTableFinal(conexao.toString(valor), conexao, tabela, chave);
	}

	/**
	 * Both bounds are inclusive: inRange(5, 1, 5) is true and inRange(6, 1, 5) is false.
	 */
	public boolean inRange(long valor, long min, long max) {
		return valor >= min && valor <= max;
	}

	public boolean inRange(double valor, double min, double max) {
		return !(valor < min) && !(valor > max);
	}

	public boolean inRange(Date valor, Date min, Date max) {
		// A null value is never in range. min and max themselves count as inside, because only
		// before and after reject.
		if (valor == null)
			return false;
		return !valor.before(min) && !valor.after(max);
	}

	/**
	 * Linear scan that returns at the first match. An empty array gives false.
	 */
	public boolean inList(long valor, long[] valores) {
		for (int x = 0; x < valores.length; x++) {
			if (valor == valores[x])
				return true;
		}
		return false;
	}

	public boolean inList(double valor, double[] valores) {
		for (int x = 0; x < valores.length; x++) {
			if (valor == valores[x])
				return true;
		}
		return false;
	}

	public boolean inList(Date valor, Date[] valores) {
		for (int x = 0; x < valores.length; x++) {
			if (valor == valores[x])
				return true;
		}
		return false;
	}

	/**
	 * valor must be non-null, since equals is called on it.
	 */
	public boolean inList(String valor, String[] valores) {
		for (int x = 0; x < valores.length; x++) {
			if (valor.equals(valores[x]))
				return true;
		}
		return false;
	}

	/**
	 * @return the erros
	 */
	public Erros getErros() {
		// When values is set, errors go to values' own list, not to this object's erros.
		if (values == null)
			return erros;
		return values.erros;
	}

	/**
	 * This object is the one every reflective read and method call in this class works on.
	 */
	public Object getThis() {
		if (values == null)
			return this;
		return values;
	}

	/**
	 * The label is the annotation name or, if that is empty, the field name, uppercased. Integer,
	 * Byte and Short are widened, and anything else is cast to Long. For a field IDADE=150 with
	 * min 0 and max 120 the message is "IDADE 150 Inválido. Fora do intervalo 0 a 120.". A null or
	 * non-integer value throws and is only printed.
	 */
	private void validarrange(Field campo, rangeLong range) {
		String name = range.name().toUpperCase();
		if (name.equals(""))
			name = campo.getName().toUpperCase();
		try {
			Object objeto = campo.get(getThis());
			Long retorno = 0L;
			if (objeto instanceof Integer)
				retorno = (long) ((Integer) objeto).intValue();
			else if (objeto instanceof Byte)
				retorno = (long) ((Byte) objeto).byteValue();
			else if (objeto instanceof Short)
				retorno = (long) ((Short) objeto).shortValue();
			else
				retorno = (Long) objeto;
			campo.getName();
			if (!inRange(retorno.longValue(), range.min(), range.max())) {
				getErros().gerarErro(
						name + " " + retorno + " Inválido. Fora do intervalo "
								+ range.min() + " a " + range.max() + ".");
			}
		} catch (Exception e) {
			System.out.println(name);
			e.printStackTrace();
		}
	}

	/**
	 * Float is widened to double and any other value is cast to Double, so a null field throws and
	 * is only printed.
	 */
	private void validarrange(Field campo, rangeDouble range) {
		String name = range.name().toUpperCase();
		if (name.equals(""))
			name = campo.getName().toUpperCase();
		try {
			Object objeto = campo.get(getThis());
			double retorno = 0.0;
			if (objeto instanceof Float)
				retorno = ((Float) objeto).floatValue();
			else
				retorno = (Double) objeto;
			if (!inRange(retorno, range.min(), range.max())) {
				getErros().gerarErro(
						name + " " + retorno + " Inválido. Fora do intervalo "
								+ range.min() + " a " + range.max() + ".");
			}
		} catch (Exception e) {
			System.out.println(name);
			e.printStackTrace();
		}
	}

	/**
	 * "now" is replaced by today's date formatted as dd/MM/yyyy, so the time of day is dropped.
	 * Text that does not parse yields null.
	 */
	private Date convertedata(String data) {
		if (data.equals("now"))
			data = UtilDate.format(new Date(), "dd/MM/yyyy");
		try {
			DateFormat formatter;
			formatter = new SimpleDateFormat("dd/MM/yyyy");
			return formatter.parse(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private void validarrange(Field campo, rangeDate range) {
		String name = range.name().toUpperCase();
		if (name.equals(""))
			name = campo.getName().toUpperCase();
		try {
			// The annotation's min and max strings are parsed with the same dd/MM/yyyy pattern.
			Date retorno = (Date) campo.get(getThis());
			Date datamin = convertedata(range.min()), datamax = convertedata(range
					.max());
			if (!inRange(retorno, datamin, datamax)) {
				getErros().gerarErro(
						name + " " + UtilDate.format(retorno, "dd/MM/yyyy")
								+ " Inválida. Fora do intervalo "
								+ UtilDate.format(datamin, "dd/MM/yyyy")
								+ " a "
								+ UtilDate.format(datamax, "dd/MM/yyyy") + ".");
			}
		} catch (Exception e) {
			System.out.println(name);
			e.printStackTrace();
		}
	}

	/**
	 * When zerolength is false, the empty or blank test runs first and returns, so only one
	 * message is recorded. The length test uses the untrimmed string. With min 1 and max 10, an
	 * 11-character value gives "Tamanho fora do intervalo 1-10.". Unlike the other checks, the
	 * catch here does not print the label.
	 */
	private void validarrange(Field campo, rangeString range) {
		String name = range.name().toUpperCase();
		if (name.equals(""))
			name = campo.getName().toUpperCase();
		try {
			String retorno = (String) campo.get(getThis());
			if (!range.zerolength() && retorno.trim().equals("")) {
				getErros().gerarErro(name + " Inválido. Não pode ser vazio.");
				return;
			}
			if (retorno.length() < range.min()
					|| retorno.length() > range.max()) {
				getErros().gerarErro(
						name + " Inválido. Tamanho fora do intervalo "
								+ range.min() + "-" + range.max() + ".");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The column defaults to the uppercased field name. Integer types are checked through the long
	 * overload, Float and Double through the double one, and String through the string one. Each
	 * branch returns after its own check.
	 */
	public void validartable(Field campo, inTable intable) {
		String name = intable.name().toUpperCase();
		if (name.equals(""))
			name = campo.getName().toUpperCase();
		String field = intable.field();
		if (field.equals(""))
			field = campo.getName().toUpperCase();
		try {
			Long retornol = null;
			Double retornod = null;
			String retornos = null;
			Object objeto = campo.get(getThis());
			if (objeto instanceof Integer)
				retornol = (long) ((Integer) objeto).intValue();
			else if (objeto instanceof Byte)
				retornol = (long) ((Byte) objeto).byteValue();
			else if (objeto instanceof Short)
				retornol = (long) ((Short) objeto).shortValue();
			else if (objeto instanceof Long)
				retornol = (Long) objeto;
			if (retornol != null) {
				if (!inTable(retornol.longValue(), getConexao(),
						intable.table(), field))
					getErros().gerarErro(
							name + " " + retornol + " Não Existe.");
				return;
			}
			if (objeto instanceof Float)
				retornod = (double) ((Float) objeto).floatValue();
			else if (objeto instanceof Double)
				retornod = (Double) objeto;
			if (retornod != null) {
				if (!inTable(retornod.doubleValue(), getConexao(), intable
						.table(), field))
					getErros()
							.gerarErro(name + " " + retornod + " Não Existe.");
				return;
			}
			if (objeto instanceof String) {
				retornos = (String) objeto;
				if (!inTable(retornos, getConexao(), intable.table(), field))
					getErros().gerarErro(name + " " + retornos + " Não Existe.");
				return;
			}
			// Any other type, null included, reaches this line and always records a "Não Existe"
			// error.
			getErros().gerarErro(name + " " + retornol + " Não Existe.");
		} catch (Exception e) {
			System.out.println(name);
			e.printStackTrace();
		}
	}

	/**
	 * Calls the public no-argument method named by call() on the target object and does not read
	 * the field's value. A non-empty returned string becomes the error text. A null return throws
	 * and is only printed.
	 */
	public void validafunction(Field field, function annotation) {
		String name = annotation.name().toUpperCase();
		if (name.equals(""))
			name = field.getName().toUpperCase();
		try {
			Method method = getThis().getClass()
					.getMethod(annotation.call());
			String texto = (String) method.invoke(getThis());
			if (!texto.equals(""))
				getErros().gerarErro(texto);
		} catch (Exception e) {
			System.out.println(name);
			e.printStackTrace();
		}
	}

	/**
	 * getDeclaredFields covers only the target's own class, not its superclasses. setAccessible
	 * lets private fields be read. Every annotation on a field is checked, so one field can add
	 * several errors.
	 */
	public void criticar() {
		Annotation annotations[];
		for (Field field : getThis().getClass().getDeclaredFields()) {
			field.setAccessible(true);
			annotations = field.getAnnotations();
			for (Annotation annotation : annotations) {
				if (annotation instanceof rangeLong)
					validarrange(field, (rangeLong) annotation);
				if (annotation instanceof rangeDouble)
					validarrange(field, (rangeDouble) annotation);
				if (annotation instanceof rangeDate)
					validarrange(field, (rangeDate) annotation);
				if (annotation instanceof inTable)
					validartable(field, (inTable) annotation);
				if (annotation instanceof rangeString)
					validarrange(field, (rangeString) annotation);
				if (annotation instanceof function)
					validafunction(field, (function) annotation);
			}
		}
	}

	/**
	 * Type codes used when reading and building SQL: -1 null, 1 String, 0 unknown, and 308 Date.
	 * Integer types use the 100s and floating types the 200s, with the last digit equal to the
	 * byte width, so Short is 102 and Double is 208.
	 */
	public int getType(Object objeto) {
		if (objeto == null)
			return -1;
		if (objeto instanceof String)
			return 1;
		else if (objeto instanceof Byte)
			return 101;
		else if (objeto instanceof Short)
			return 102;
		else if (objeto instanceof Integer)
			return 104;
		else if (objeto instanceof Long)
			return 108;
		else if (objeto instanceof Float)
			return 204;
		else if (objeto instanceof Double)
			return 208;
		else if (objeto instanceof Date)
			return 308;
		return 0;
	}
}
