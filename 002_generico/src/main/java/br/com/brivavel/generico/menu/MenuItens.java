/*
 * Declares the contract for a class that supplies menu entries for a user by index.
 */
package br.com.brivavel.generico.menu;

public interface MenuItens {
	public void setUsuario(int usuario);
	public void inicializar();
	public void finalizar();
	public int count();
	public String getDescricao(int index);
	public String getChamada(int index);
}
