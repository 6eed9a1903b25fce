/*
 * Binds a ValidatorCRUD to the testecrud table, with a TesteData instance as its values and every
 * PtoSenha setting at zero. The key-based editar, excluir and existe set clong and then call the
 * inherited method. main loads a configuration file, edits record 1, prints each field, saves, and
 * prints the collected errors.
 */
package br.com.brivavel.generico.validator;

import br.com.maxicode.core.Conexao;
import br.com.brivavel.generico.conexao.Application;

public class Teste extends ValidatorCRUD {	
	TesteData data = new TesteData();
	public Teste(Conexao banco, int usuario) {
		setConexao(banco);
		setUsuario(usuario);
		values = data;
		tabela = "testecrud";
		objeto = "Teste Crud";
		PtoSenha_Alterar=0;
		PtoSenha_Excluir=0;
		PtoSenha_Incluir=0;
		PtoSenha_Visualizar=0;
	}
	
	/**
	 * data and values are replaced together, so the key setters and the base class keep sharing
	 * one object.
	 */
	@Override
	public void initValues() {
		data = new TesteData();
		values = data;
	}
	
	public void editar(long codigo){
		data.setClong(codigo);
		editar();
	}
	
	public void excluir(long codigo){
		data.setClong(codigo);
		excluir();
	}
	
	public boolean existe(long codigo){
		data.setClong(codigo);
		return existe();
	}

	@Override
	public int salvar() {
		return super.salvar();
	}

	@Override
	public void criticar() {
		super.criticar();
	}
	
	public static void main(String[] args) {
		Application.ArquivoConf = "VM_VisualStore_Adm.conf";
		Application.initialize();
		Teste teste = new Teste(Application.getInstance().getConexaoPrincipal(),999999);
		teste.editar(1);
		System.out.println("Long: "+teste.data.getClong());
		System.out.println("Int: "+teste.data.getCint());
		System.out.println("Short: "+teste.data.getCshort());
		System.out.println("Byte: "+teste.data.getCbyte());
		System.out.println("Float: "+teste.data.getCfloat());
		System.out.println("Double: "+teste.data.getCdouble());
		System.out.println("String: "+teste.data.getCstring());
		System.out.println("Date: "+teste.data.getCdate());

		teste.salvar();
		
		System.out.println(teste.getErros().getMensagem("\r\n"));

	}
}
