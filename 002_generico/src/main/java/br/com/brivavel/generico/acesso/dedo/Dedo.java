/*
 * Saves one biometric finger record to ACESSO_OPERADORES_DEDOS through the inherited CRUD flow,
 * with data as the shared value holder.
 */
package br.com.brivavel.generico.acesso.dedo;

import br.com.maxicode.core.Conexao;
import br.com.brivavel.generico.validator.ValidatorCRUD;

public class Dedo extends ValidatorCRUD {

	public DedoData data = new DedoData();

	public Dedo(Conexao conn) {
		setConexao(conn);
		setUsuario(conn.getUsuario());
		this.tabela = "ACESSO_OPERADORES_DEDOS";
		this.objeto = "biometria";
		values = data;
	}

	@Override
	public void initValues() {
		values = data;
	}

	public int salvar() {
		// Chooses edit mode for an existing record and insert mode otherwise, before delegating.
		if (existe()) {
			data.setEdicao();
		} else {
			data.setInclusao();
		}

		return super.salvar();
	}

	public void editar(long dedo) {
		data.setCodigo(dedo);
		super.editar();
	}

}
