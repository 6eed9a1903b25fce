/*
 * Mutable list of search options that starts with every OpcoesEnum constant in declaration order;
 * clear() followed by add() narrows it to a chosen subset.
 */
package br.com.brivavel.generico.jsppesquisar;

import br.com.maxicode.enums.OpcoesEnum;

import java.util.ArrayList;

public class Opcoes {

	private ArrayList<OpcoesEnum> opcoes = new ArrayList<OpcoesEnum>();
	
	public Opcoes(){
		for(OpcoesEnum opcao: OpcoesEnum.values()){
			opcoes.add(opcao);
		}
	}
	
	public void clear(){
		opcoes.clear();
	}
	
	public void add(OpcoesEnum opcao){
		opcoes.add(opcao);
	}
	
	public ArrayList<OpcoesEnum> getOpcoes(){
		return opcoes;
	}
}
