/*
 * Builds the row tagged 2120 from cUF, AAMM, CNPJ, mod, serie and nNF, all of them numeric fields
 * that default to 0. Each value is set through its setter and written by toStringNDD through the
 * numeric format overload.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;

import static br.com.brivavel.generico.nfe.layout.NfeFuncoes.format;

/**
 * Linha que contem dados da NF referenciada
 *
 */
public class Linha2120 implements ILinha {

	private int cUF = 0;
	private int AAMM = 0;
	private long CNPJ = 0;
	private int mod = 0;
	private int serie = 0;
	private long nNF = 0;

	public int getCUF() {
		return cUF;
	}

	public void setCUF(int cuf) {
		cUF = cuf;
	}

	public int getAAMM() {
		return AAMM;
	}

	public void setAAMM(int aamm) {
		AAMM = aamm;
	}

	public long getCNPJ() {
		return CNPJ;
	}

	public void setCNPJ(long cnpj) {
		CNPJ = cnpj;
	}

	public int getMod() {
		return mod;
	}

	public void setMod(int mod) {
		this.mod = mod;
	}

	public int getSerie() {
		return serie;
	}

	public void setSerie(int serie) {
		this.serie = serie;
	}

	public long getNNF() {
		return nNF;
	}

	public void setNNF(long nnf) {
		nNF = nnf;
	}

	/**
	 * Widths in order are 2, 4, 14, 2, 3 and 9, and the row ends with a trailing ';'. AAMM is a
	 * plain int, not a Date, so the caller must supply it already as digits.
	 */
	@Override
	public String toStringNDD() {
		return "2120;" + format(cUF, 2) + ";" + format(AAMM, 4) + ";" + format(CNPJ, 14) + ";"
			+ format(mod, 2) + ";" + format(serie, 3) + ";" + format(nNF, 9) + ";";
	}

}
