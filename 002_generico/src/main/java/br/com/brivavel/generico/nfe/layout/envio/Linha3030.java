/*
 * Carries a byte code, two short text identifiers and a free-text descr for one 3030 record, and
 * writes them after the tag as four semicolon-separated fields through NfeFuncoes.format.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3030 implements ILinha {
	/**
	 * Byte field: setTpArma takes a byte, so an int value must be cast by the caller, and the cast
	 * silently wraps anything outside -128..127.
	 */
	private byte tpArma;
	private String nSerie;
	private String nCano;
	private String descr;

	public Linha3030(){
		tpArma = 0;
		nSerie = "";
		nCano = "";
		descr="";
	}

	public byte getTpArma() {
		return tpArma;
	}

	public void setTpArma(byte tpArma) {
		this.tpArma = tpArma;
	}

	public String getNSerie() {
		return nSerie;
	}

	public void setNSerie(String serie) {
		nSerie = serie;
	}

	public String getNCano() {
		return nCano;
	}

	public void setNCano(String cano) {
		nCano = cano;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	@Override
	public String toStringNDD() {
		// descr gets the widest slot, 256, while nSerie and nCano share width 9. The line ends
		// after descr with no trailing semicolon.
		String retorno = "";
		retorno += "3030;";
		retorno += NfeFuncoes.format(tpArma,				1)				+ ";";
		retorno += NfeFuncoes.format(nSerie,				9)				+ ";";
		retorno += NfeFuncoes.format(nCano,					9)				+ ";";
		retorno += NfeFuncoes.format(descr,					256)			;		
		return retorno;
	}
}
