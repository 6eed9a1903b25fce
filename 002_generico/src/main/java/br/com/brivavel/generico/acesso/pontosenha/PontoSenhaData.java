package br.com.brivavel.generico.acesso.pontosenha;

import br.com.maxicode.core.BaseData;
import br.com.brivavel.generico.validator.field;
import br.com.brivavel.generico.validator.index;

/**
 * One access point of ACESSO_PONTOSSENHA. The Java names are English and the columns Portuguese,
 * so each annotation names its column. Defaults are non-null for ValidatorCRUD.readValues.
 */
public class PontoSenhaData extends BaseData {

	@index(name = "CODIGO")
	long id = 0;

	@field(name = "MODULO")
	String module = "";

	@field(name = "DESCRICAO")
	String description = "";

	@field(name = "PARAMETRO")
	String parameter = "";

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getModule() {
		return module;
	}

	public String getDescription() {
		return description;
	}

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}
}
