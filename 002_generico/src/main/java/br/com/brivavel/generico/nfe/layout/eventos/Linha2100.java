/*
 * Collects the ten values of one event (id, cOrgao, tpAmb, CNPJ, CPF, chNFe, dhtEvento, tpEvento,
 * nSeqEvento and verEvento) through plain setters. toStringNDD then joins them after the code 2100
 * into one semicolon-separated line. Each value has its own format call with its own numeric
 * argument, so the line's layout is defined entirely by the order and arguments in that one
 * method.
 */
package br.com.brivavel.generico.nfe.layout.eventos;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

import java.util.Date;

public class Linha2100 implements ILinha {

    private String id = "";
    private int cOrgao = 0;
    private int tpAmb = 0;
    /**
     * CNPJ and CPF are both written on every line, each in its own column, and whichever one is
     * never set stays 0.
     */
    private long CNPJ = 0;
    private long CPF = 0;
    private String chNFe = "";
    /**
     * The timestamp starts as null, so toStringNDD hands null to format unless setDhtEvento was
     * called first.
     */
    private Date dhtEvento = null;
    private long tpEvento = 0;
    /**
     * This is a Java byte, so it holds only -128 to 127. setNSeqEvento also takes a byte, which
     * means callers must narrow larger numbers themselves before passing them.
     */
    private byte nSeqEvento = 0;
    private int verEvento = 0;

    /** Lota o layout em ToString NDD **/
    public String toStringNDD() {
        // The order of this concatenation is the column order of the line. Inserting or moving a
        // field shifts every later column by one.
        return "2100;"+
                NfeFuncoes.format(id, 54)+";"+
                NfeFuncoes.format(cOrgao, 2)+";"+
                NfeFuncoes.format(tpAmb, 1)+";"+
                NfeFuncoes.format(CNPJ, 14)+";"+
                NfeFuncoes.format(CPF, 11)+";"+
                NfeFuncoes.format(chNFe, 44)+";"+
                NfeFuncoes.format(dhtEvento, 2)+";"+
                NfeFuncoes.format(tpEvento, 6)+";"+
                NfeFuncoes.format(nSeqEvento, 2)+";"+
                NfeFuncoes.format(verEvento, 4);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCOrgao() {
        return cOrgao;
    }

    public void setCOrgao(int orgao) {
        cOrgao = orgao;
    }

    public int getTpAmb() {
        return tpAmb;
    }

    public void setTpAmb(int tpAmb) {
        this.tpAmb = tpAmb;
    }

    public long getCNPJ() {
        return CNPJ;
    }

    public void setCNPJ(long cnpj) {
        CNPJ = cnpj;
    }

    public long getCPF() {
        return CPF;
    }

    public void setCPF(long cpf) {
        CPF = cpf;
    }

    public String getChNFe() {
        return chNFe;
    }

    public void setChNFe(String chNFe) {
        this.chNFe = chNFe;
    }

    public Date getDhtEvento() {
        return dhtEvento;
    }

    public void setDhtEvento(Date dhtEvento) {
        this.dhtEvento = dhtEvento;
    }

    public long getTpEvento() {
        return tpEvento;
    }

    public void setTpEvento(long tpEvento) {
        this.tpEvento = tpEvento;
    }

    public byte getNSeqEvento() {
        return nSeqEvento;
    }

    public void setNSeqEvento(byte seqEvento) {
        nSeqEvento = seqEvento;
    }

    public int getVerEvento() {
        return verEvento;
    }

    public void setVerEvento(int verEvento) {
        this.verEvento = verEvento;
    }
}
