/*
 * Writes an origin code, a CSOSN code and two retained ST amounts into one "3150" record. The
 * values are set through the setters and read only when toStringNDD runs.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3150 implements ILinha {

    private String orig = "";
    private String CSOSN = "";
    private double vBCSTRet = 0;
    private double vICMSSTRet = 0;
    
    @Override
    public String toStringNDD() {
        // Five fields, with each amount passed to format with 13 and 2. Linha3151 writes the same
        // two amounts without the two codes in front.
        return "3150;"
            + NfeFuncoes.format(orig, 1) + ";"
            + NfeFuncoes.format(CSOSN, 3) + ";"
            + NfeFuncoes.format(vBCSTRet, 13, 2) + ";"
            + NfeFuncoes.format(vICMSSTRet, 13, 2);
    }

    /**
     * Starts as an empty string, so unless it is set, format receives "" in the first value slot.
     */
    public String getOrig() {
        return orig;
    }

    public void setOrig(String orig) {
        this.orig = orig;
    }

    public String getCSOSN() {
        return CSOSN;
    }

    public void setCSOSN(String csosn) {
        CSOSN = csosn;
    }

    public double getVBCSTRet() {
        return vBCSTRet;
    }

    public void setVBCSTRet(double ret) {
        vBCSTRet = ret;
    }

    public double getVICMSSTRet() {
        return vICMSSTRet;
    }

    public void setVICMSSTRet(double ret) {
        vICMSSTRet = ret;
    }
    
    
}
