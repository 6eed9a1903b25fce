/*
 * Keeps two int counters, a text code and a double for one 3002 record, and renders them in that
 * order as a four-field semicolon-separated line through NfeFuncoes.format.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3002 implements ILinha {
	private int nAdicao;
	private int nSeqAdic;
	private String cFabricante;
	private double vDescDl;
	
	public Linha3002(){
		nAdicao = 0;
		nSeqAdic = 0;
		cFabricante = "";
		vDescDl = 0;
	}

	public int getNAdicao() {
		return nAdicao;
	}

	public void setNAdicao(int adicao) {
		nAdicao = adicao;
	}

	public int getNSeqAdic() {
		return nSeqAdic;
	}

	public void setNSeqAdic(int seqAdic) {
		nSeqAdic = seqAdic;
	}

	public String getCFabricante() {
		return cFabricante;
	}

	public void setCFabricante(String fabricante) {
		cFabricante = fabricante;
	}

	public double getVDescDl() {
		return vDescDl;
	}

	public void setVDescDl(double descDl) {
		vDescDl = descDl;
	}
	
	@Override
	public String toStringNDD() {
		// nAdicao and nSeqAdic each get width 3 and vDescDl the two-number form 13,2. The line
		// ends after vDescDl with no trailing semicolon, giving four separators in total.
		String retorno = "";
		retorno += "3002;";
		retorno += NfeFuncoes.format(nAdicao,			3)				+ ";";
		retorno += NfeFuncoes.format(nSeqAdic,			3)				+ ";";
		retorno += NfeFuncoes.format(cFabricante,		60)				+ ";";
		retorno += NfeFuncoes.format(vDescDl,			13,2)			;		
		return retorno;
	}	
}
