/*
 * Holds idLote and renders it through toStringNDD as the only field of a 1000 line, placed after
 * the code and a semicolon.
 */
package br.com.brivavel.generico.nfe.layout.eventos;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha1000 implements ILinha {

    private long idLote = 0;

    /** Lota o layout em ToString NDD **/
    public String toStringNDD() {
        // idLote is a long, so values beyond the int range can be stored and passed on to format.
        return "1000;"+
                NfeFuncoes.format(idLote, 15);
    }

    public long getIdLote() {
        return idLote;
    }

    public void setIdLote(long idLote) {
        this.idLote = idLote;
    }
}
