/*
 * Holds a volume count, three descriptive strings and two weights, and renders them as a
 * 5700-tagged line of six semicolon-separated values.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha5700 implements ILinha {
	/**
	 * A long, passed to format with 15. It starts at 0, so the count column is always written.
	 */
	private long qVol = 0;
	private String esp = "";
	private String marca = "";
	private String nVol = "";
	/**
	 * Both weights are formatted with 12 and 3, not the 13 and 2 used for money in these records,
	 * so giving them the money arguments would change how this column is laid out.
	 */
	private double pesoL = 0;
	private double pesoB = 0;

	public String toStringNDD() {
		return "5700;"
		+NfeFuncoes.format(qVol, 15)+";"
		+NfeFuncoes.format(esp, 60)+";"
		+NfeFuncoes.format(marca, 60)+";"
		+NfeFuncoes.format(nVol, 60)+";"
		+NfeFuncoes.format(pesoL, 12, 3)+";"
		+NfeFuncoes.format(pesoB, 12, 3);
	}

	public long getQVol() {
		return qVol;
	}

	public void setQVol(long vol) {
		qVol = vol;
	}

	public String getEsp() {
		return esp;
	}

	public void setEsp(String esp) {
		this.esp = esp;
	}

	public String getMarca() {
		return marca;
	}

	public void setMarca(String marca) {
		this.marca = marca;
	}

	public String getNVol() {
		return nVol;
	}

	public void setNVol(String nVol) {
		this.nVol = nVol;
	}

	public double getPesoL() {
		return pesoL;
	}

	public void setPesoL(double pesoL) {
		this.pesoL = pesoL;
	}

	public double getPesoB() {
		return pesoB;
	}

	public void setPesoB(double pesoB) {
		this.pesoB = pesoB;
	}
}
