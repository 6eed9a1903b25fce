/*
 * Builds the 0000 line of this layout from a decimal version and an operation type string, joined
 * with semicolons by toStringNDD.
 */
package br.com.brivavel.generico.nfe.layout.inutilizacao;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha0000 implements ILinha {

    /**
     * Unlike the events 0000 line, the version here is a double that defaults to 3.0. It is
     * formatted with two numbers, 4 and 2, and the operation type with 12.
     */
    private double versao = 3.0;
    private String tpOperacao = "";

    public String toStringNDD() {
        return "0000;"+
                NfeFuncoes.format(versao, 4, 2)+";"+
                NfeFuncoes.format(tpOperacao, 12);
    }

    public double getVersao() {
        return versao;
    }

    public void setVersao(double versao) {
        this.versao = versao;
    }

    public String getTpOperacao() {
        return tpOperacao;
    }

    public void setTpOperacao(String tpOperacao) {
        this.tpOperacao = tpOperacao;
    }
}
