// Stand-in for the absent maxicode framework: client-side check of the fields (writes the validar() function).
package br.com.maxicode.html;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a JavaScript function of the given name that checks the fields in the order added and
 * returns false, after a message, at the first one that fails. Fields not drawn or disabled are
 * skipped.
 */
public class Validator {
	private static final int NUMERO = 0;
	private static final int PREENCHIDO = 1;
	private static final int SELECIONADO = 2;

	final String nome;
	private final List<Object[]> regras = new ArrayList<Object[]>();

	public Validator(String nome) {
		this.nome = nome;
	}

	/** Empty or a number (digits with an optional sign and decimal part). */
	public void addIsNumber(TextBox campo, String caption) {
		regras.add(new Object[] { NUMERO, campo, caption });
	}

	public void addIsFilled(TextBox campo, String caption) {
		regras.add(new Object[] { PREENCHIDO, campo, caption });
	}

	public void addIsSelected(ComboBox campo, String caption) {
		regras.add(new Object[] { SELECIONADO, campo, caption });
	}

	String getScript(Base tradutor) {
		StringBuilder s = new StringBuilder("function " + nome + "(){var e;");
		for (Object[] regra : regras) {
			String texto = tradutor.translateComponent((String) regra[2]);
			String teste;
			String mensagem;
			switch ((Integer) regra[0]) {
			case NUMERO:
				teste = "e.value!=''&&!/^-?[0-9]+([.,][0-9]+)?$/.test(e.value)";
				mensagem = "O campo " + texto + " deve conter somente números.";
				break;
			case PREENCHIDO:
				teste = "e.value.replace(/ /g,'')==''";
				mensagem = "O campo " + texto + " deve ser preenchido.";
				break;
			default:
				teste = "e.value==''";
				mensagem = "Selecione um item em " + texto + ".";
			}
			s.append("e=document.getElementById('").append(Base.js(((Base) regra[1]).getNameId())).append("');")
					.append("if(e&&!e.disabled&&").append(teste).append("){alert('").append(Base.js(mensagem))
					.append("');try{e.focus();}catch(x){}return false;}");
		}
		return s.append("return true;}").toString();
	}
}
