// Stand-in for the absent maxicode framework: access to the languages of the database.
package br.com.maxicode.factory;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.util.Language;
import br.com.maxicode.util.LanguageDAO;

import java.util.ArrayList;
import java.util.List;

public class Factoryi18n {

	private static final Factoryi18n instance = new Factoryi18n();

	private Factoryi18n() {
	}

	public static Factoryi18n getInstance() {
		return instance;
	}

	/** The active languages, through the first connection opened (none before one is). */
	public List<Language> loadLanguagesFromDatabase() {
		if (Conexao.getPadrao() == null)
			return new ArrayList<Language>();
		return new LanguageDAO(Conexao.getPadrao()).findLanguagesIsActive();
	}
}
