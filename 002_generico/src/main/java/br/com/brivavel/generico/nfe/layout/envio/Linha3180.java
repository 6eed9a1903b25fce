/*
 * Builds the "3180" record from five integer values: four held as long and cEnq held as int.
 * Because every field is an integer type, the format calls here use the single-width overloads
 * rather than the two-argument ones used for doubles.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3180 implements ILinha {

    private long cIEnq = 0;
    /**
     * A long holds up to 19 digits, so a 14-digit number fits. Leading zeros cannot be stored in a
     * long, so any that appear in the output come from format.
     */
    private long CNPJProd = 0;
    private long cSelo = 0;
    private long qSelo = 0;
    private int cEnq = 0;
    
    @Override
    public String toStringNDD() {
        // Passes the widths 5, 14, 60, 12 and 3 in declaration order, producing six fields with
        // the tag.
        return "3180;"
            + NfeFuncoes.format(cIEnq, 5) + ";"
            + NfeFuncoes.format(CNPJProd, 14) + ";"
            + NfeFuncoes.format(cSelo, 60) + ";"
            + NfeFuncoes.format(qSelo, 12) + ";"
            + NfeFuncoes.format(cEnq, 3);
    }

    public long getCIEnq() {
        return cIEnq;
    }

    public void setCIEnq(long enq) {
        cIEnq = enq;
    }

    public long getCNPJProd() {
        return CNPJProd;
    }

    public void setCNPJProd(long prod) {
        CNPJProd = prod;
    }

    public long getCSelo() {
        return cSelo;
    }

    public void setCSelo(long selo) {
        cSelo = selo;
    }

    public long getQSelo() {
        return qSelo;
    }

    public void setQSelo(long selo) {
        qSelo = selo;
    }

    public int getCEnq() {
        return cEnq;
    }

    /**
     * Takes an int, unlike the long setters above, so values beyond the int range cannot be passed
     * here.
     */
    public void setCEnq(int enq) {
        cEnq = enq;
    }
    
    
}
