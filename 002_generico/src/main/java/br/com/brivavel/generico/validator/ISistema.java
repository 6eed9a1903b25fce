package br.com.brivavel.generico.validator;

/**
 * Identifies the running executable; its id, name and version are stamped into the audit log
 * fields.
 */
public interface ISistema {

	// Controle de versão do Executável
	public int getVersao();
	
	public String getNome();
	
	public byte getId(); 

}
