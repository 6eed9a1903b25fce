/*
 * Writes an origin code, a CST code and four amounts into one record tagged "3133". The setters
 * only store values, and toStringNDD copies them into the string in declaration order. Each amount
 * is passed to format with 13 and 2.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3133 implements ILinha {

    private String orig = "";
    private String CST = "";
    private double vBCSTRet = 0;
    private double vICMSSTRet = 0;
    /**
     * The Dest pair is independent of the Ret pair. Nothing here derives one from the other, so
     * callers have to set all four amounts themselves.
     */
    private double vBCSTDest = 0;
    private double vICMSSTDest = 0;
    
    @Override
    public String toStringNDD() {
        // Produces seven fields. For example, with every field left at its default, the result is
        // "3133;" followed by format of two empty strings and then four zero doubles.
        return "3133;"
            + NfeFuncoes.format(orig, 1) + ";"
            + NfeFuncoes.format(CST, 2) + ";"
            + NfeFuncoes.format(vBCSTRet, 13, 2) + ";"
            + NfeFuncoes.format(vICMSSTRet, 13, 2) + ";"
            + NfeFuncoes.format(vBCSTDest, 13, 2) + ";"
            + NfeFuncoes.format(vICMSSTDest, 13, 2);
    }

    public String getOrig() {
        return orig;
    }

    public void setOrig(String orig) {
        this.orig = orig;
    }

    public String getCST() {
        return CST;
    }

    public void setCST(String cst) {
        CST = cst;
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

    public double getVBCSTDest() {
        return vBCSTDest;
    }

    public void setVBCSTDest(double dest) {
        vBCSTDest = dest;
    }

    public double getVICMSSTDest() {
        return vICMSSTDest;
    }

    public void setVICMSSTDest(double dest) {
        vICMSSTDest = dest;
    }
}
