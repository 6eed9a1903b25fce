/*
 * Holds one identifier string and renders it through toStringNDD as the only field of a 1000 line.
 */
package br.com.brivavel.generico.nfe.layout.inutilizacao;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha1000 implements ILinha {

    private String Id = "";

    public String toStringNDD() {
        // An unset Id reaches format as an empty string, passed with 43.
        return "1000;"+
                NfeFuncoes.format(Id, 43);
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getId() {
        return this.Id;
    }
}
