/*
 * Builds the "3146" record from an origin code, a CSOSN code and six ST values. Its output matches
 * Linha3143's up to vICMSST, but this class has no credit fields, so the record ends there. The
 * setters store values for toStringNDD to read later, and nothing is derived inside the class.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3146 implements ILinha {

    /**
     * The String fields default to "" and the doubles to 0, so a partly filled instance still
     * yields all nine fields.
     */
    private String orig = "";
    private String CSOSN = "";
    private String modBCST = "";
    private double pMVAST = 0;
    private double pRedBCST = 0;
    private double vBCST = 0;
    private double pICMSST = 0;
    private double vICMSST = 0;
    
    @Override
    public String toStringNDD() {
        // The output is "3146;" plus eight values in declaration order with no trailing semicolon.
        // The percentages use 3 and 2 and the amounts use 13 and 2, which are the same arguments
        // Linha3155 uses for the matching fields.
        return "3146;"
            + NfeFuncoes.format(orig, 1) + ";"
            + NfeFuncoes.format(CSOSN, 3) + ";"
            + NfeFuncoes.format(modBCST, 1) + ";"
            + NfeFuncoes.format(pMVAST, 3, 2) + ";"
            + NfeFuncoes.format(pRedBCST, 3, 2) + ";"
            + NfeFuncoes.format(vBCST, 13, 2) + ";"
            + NfeFuncoes.format(pICMSST, 3, 2) + ";"
            + NfeFuncoes.format(vICMSST, 13, 2);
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

    /**
     * Takes a String, unlike Linha3128's setter for a field with the same name, which takes a
     * byte.
     */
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
    
}
