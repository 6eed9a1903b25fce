/*
 * Builds the 0000 line of this events layout from an integer version and an operation type string,
 * which toStringNDD joins after the code with semicolons.
 */
package br.com.brivavel.generico.nfe.layout.eventos;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/**
 * Layout de arquivo de eventos
 */
public class Linha0000 implements ILinha {

    private int versao = 0;
    private String tpOperacao = "";

    /** Lota o layout em ToString NDD **/
    public String toStringNDD() {
        // The field order is fixed, with versao before tpOperacao. An instance whose setters were
        // never called carries version 0 and an empty operation type.
        return "0000;"+
                NfeFuncoes.format(versao, 4)+";"+
                NfeFuncoes.format(tpOperacao, 6);
    }

    public int getVersao() {
        return versao;
    }

    public void setVersao(int versao) {
        this.versao = versao;
    }

    public String getTpOperacao() {
        return tpOperacao;
    }

    public void setTpOperacao(String tpOperacao) {
        this.tpOperacao = tpOperacao;
    }
}
