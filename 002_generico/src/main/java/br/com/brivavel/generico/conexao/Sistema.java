package br.com.brivavel.generico.conexao;

/**
 *Classe para pegar a versão atual do Sistema.
 */
public class Sistema {
	
	public static final int VERSAO_APP = 30324;
	
	public static void main(String[] args) {
		int store = 9999;
		long id = 999999999, qtt = 999999999;
		long dt = 999999;
		
		// With every field at its maximum this prints 8011069974, which needs long.
		long assina = (3*id) + (5*qtt) + (7*store) + (11*dt);
		
		System.out.println(assina);
		
		
		
	}
}
