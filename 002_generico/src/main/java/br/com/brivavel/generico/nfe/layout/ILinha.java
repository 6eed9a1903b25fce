package br.com.brivavel.generico.nfe.layout;

/**
 * Each implementation renders one record of the NDD_NOTA_FISCAL layout as a single text line.
 */
public interface ILinha {

	/**
	 * Retorna a linha conforme layout NDD_NOTA_FISCAL
	 * @return String
	 */
	public String toStringNDD();


}
