/*
 * Holds an integer version and renders it through toStringNDD as the only field of a 2000 events
 * line.
 */
package br.com.brivavel.generico.nfe.layout.eventos;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha2000 implements ILinha {

    private int versao = 0;

    /** Lota o layout em ToString NDD **/
    public String toStringNDD() {
        // Without a setVersao call, the version passed to format is 0.
        return "2000;"+
                NfeFuncoes.format(versao, 4);
    }

    public int getVersao() {
        return versao;
    }

    public void setVersao(int versao) {
        this.versao = versao;
    }
}
