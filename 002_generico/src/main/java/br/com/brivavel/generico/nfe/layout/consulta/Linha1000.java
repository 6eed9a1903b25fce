/*
 * Builds the query data row, tag 1000. It holds an identifier, written as text of width 44, and a
 * query type byte. The byte goes through the numeric format overload at width 1, after a ';'
 * separator.
 */
package br.com.brivavel.generico.nfe.layout.consulta;

import br.com.brivavel.generico.nfe.layout.ILinha;

import static br.com.brivavel.generico.nfe.layout.NfeFuncoes.format;

/**
 * Contem os dados para consulta.
 *
 */
public class Linha1000 implements ILinha {

	private String Id = "";
	private byte tpConsulta = 0;


	@Override
	public String toStringNDD() {
		return "1000;" + format(Id, 44) + ";" + format(tpConsulta, 1);
	}


	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public byte getTpConsulta() {
		return tpConsulta;
	}

	public void setTpConsulta(byte tpConsulta) {
		this.tpConsulta = tpConsulta;
	}

}
