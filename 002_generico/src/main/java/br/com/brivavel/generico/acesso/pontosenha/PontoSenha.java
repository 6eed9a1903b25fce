/*
 * Runs the inherited CRUD flow for ACESSO_PONTOSSENHA records held in a PontoSenhaData, starting
 * in insert mode.
 */
package br.com.brivavel.generico.acesso.pontosenha;

import br.com.maxicode.core.Conexao;
import br.com.brivavel.generico.validator.ValidatorCRUD;

/**
 * Classe que instancia os dados.
 */
public class PontoSenha extends ValidatorCRUD {

	private PontoSenhaData data = new PontoSenhaData();

	public PontoSenhaData getData() {
		return this.data;
	}

	public void setData(PontoSenhaData data) {
		this.data = data;
		// values must be the same object as data, so the constructor, setData and initValues each
		// relink them.
		values = data;
	}

	public PontoSenha(Conexao conn) {
		setConexao(conn);
		setUsuario(conn.getUsuario());
		this.tabela = "ACESSO_PONTOSSENHA";
		this.objeto = "Ponto de Senha";
		super.values = data;
		this.incluir();
	}

	@Override
	public void initValues() {
		// Replaces the record with a fresh one, whereas Dedo keeps its instance.
		data = new PontoSenhaData();
		values = data;
	}

	public int salvar() {

		return super.salvar();
	}

	public void editar(long cod) {

		data.setId(cod);
		super.editar();
	}

}
