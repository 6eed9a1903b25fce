// Stand-in for the absent maxicode framework: column descriptor of an IRecordSet.
package br.com.maxicode.db;

public class Campo {

	/** Column label. */
	public String nome;

	/** java.sql.Types code. */
	public int tipo;

	public Campo(String nome, int tipo) {
		this.nome = nome;
		this.tipo = tipo;
	}
}
