/*
 * Holds an event's version, description, protocol number and justification, and renders them
 * through toStringNDD as a semicolon-separated line that starts with 3100.
 */
package br.com.brivavel.generico.nfe.layout.eventos;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3100 implements ILinha {

    private int versao = 0;
    /**
     * The default is Cancelamento, which is exactly 12 characters long. That matches the number
     * passed with this field to format below.
     */
    private String descEvento = "Cancelamento";
    private long nProt = 0;
    private String xJust = "";

    /** Lota o layout em ToString NDD **/
    public String toStringNDD() {
        return "3100;"+
                NfeFuncoes.format(versao, 4)+";"+
                NfeFuncoes.format(descEvento, 12)+";"+
                NfeFuncoes.format(nProt, 15)+";"+
                NfeFuncoes.format(xJust, 255);
    }

    public int getVersao() {
        return versao;
    }

    public void setVersao(int versao) {
        this.versao = versao;
    }

    public String getDescEvento() {
        return descEvento;
    }

    public void setDescEvento(String descEvento) {
        this.descEvento = descEvento;
    }

    public long getNProt() {
        return nProt;
    }

    public void setNProt(long prot) {
        nProt = prot;
    }

    public String getXJust() {
        return xJust;
    }

    public void setXJust(String just) {
        xJust = just;
    }
}
