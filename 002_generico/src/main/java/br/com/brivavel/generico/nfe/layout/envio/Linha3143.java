/*
 * Produces the "3143" record. It combines the orig and CSOSN pair, the six ST values in the order
 * that Linha3146 and Linha3155 also use, and the pCredSN and vCredICMSSN pair written by Linha3136
 * and Linha3156. The setters only store values, toStringNDD only reads them, and no value is
 * computed from another, so the caller must keep the amounts consistent.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3143 implements ILinha {

    private String orig = "";
    private String CSOSN = "";
    /**
     * Kept as a String and formatted with 1, as in Linha3146 and Linha3155.
     */
    private String modBCST = "";
    private double pMVAST = 0;
    private double pRedBCST = 0;
    private double vBCST = 0;
    private double pICMSST = 0;
    private double vICMSST = 0;
    /**
     * The two credit values come last in the record, after vICMSST, so a parser of this line reads
     * them at positions ten and eleven after the tag.
     */
    private double pCredSN = 0;
    private double vCredICMSSN = 0;
    
    @Override
    public String toStringNDD() {
        // Eleven fields in total: the tag, orig, CSOSN, the six-value ST block, and then the two
        // credit values. Only editing this expression changes that order; moving fields or setters
        // does not.
        return "3143;"
            + NfeFuncoes.format(orig, 1) + ";"
            + NfeFuncoes.format(CSOSN, 3) + ";"
            + NfeFuncoes.format(modBCST, 1) + ";"
            + NfeFuncoes.format(pMVAST, 3, 2) + ";"
            + NfeFuncoes.format(pRedBCST, 3, 2) + ";"
            + NfeFuncoes.format(vBCST, 13, 2) + ";"
            + NfeFuncoes.format(pICMSST, 3, 2) + ";"
            + NfeFuncoes.format(vICMSST, 13, 2) + ";"
            + NfeFuncoes.format(pCredSN, 3, 2) + ";"
            + NfeFuncoes.format(vCredICMSSN, 13, 2);
    }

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

    public String getModBCST() {
        return modBCST;
    }

    public void setModBCST(String modBCST) {
        this.modBCST = modBCST;
    }

    public double getPMVAST() {
        return pMVAST;
    }

    public void setPMVAST(double pmvast) {
        pMVAST = pmvast;
    }

    public double getPRedBCST() {
        return pRedBCST;
    }

    public void setPRedBCST(double redBCST) {
        pRedBCST = redBCST;
    }

    public double getVBCST() {
        return vBCST;
    }

    public void setVBCST(double vbcst) {
        vBCST = vbcst;
    }

    public double getPICMSST() {
        return pICMSST;
    }

    public void setPICMSST(double picmsst) {
        pICMSST = picmsst;
    }

    public double getVICMSST() {
        return vICMSST;
    }

    public void setVICMSST(double vicmsst) {
        vICMSST = vicmsst;
    }

    public double getPCredSN() {
        return pCredSN;
    }

    public void setPCredSN(double credSN) {
        pCredSN = credSN;
    }

    public double getVCredICMSSN() {
        return vCredICMSSN;
    }

    /**
     * The last setter in the class, and like the others it stores the value without checking it.
     */
    public void setVCredICMSSN(double credICMSSN) {
        vCredICMSSN = credICMSSN;
    }
    
    
}
