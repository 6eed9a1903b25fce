// Stand-in for the absent maxicode framework: reads the languages from IDIOMAS.
package br.com.maxicode.util;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.db.IRecordSet;

import java.util.ArrayList;
import java.util.List;

public class LanguageDAO {

	private final Conexao conexao;

	public LanguageDAO(Conexao conexao) {
		this.conexao = conexao;
	}

	/** Languages with ATIVO = 1, by ID. */
	public List<Language> findLanguagesIsActive() {
		List<Language> retorno = new ArrayList<Language>();
		IRecordSet rst = conexao.getRecordSet("SELECT ID, NOME FROM IDIOMAS WHERE ATIVO = 1 ORDER BY ID");
		while (rst.next())
			retorno.add(new Language(rst.getInt("ID"), rst.getString("NOME")));
		rst.close();
		return retorno;
	}
}
