/*
 * Gathers fifteen values through plain setters and writes them into one semicolon-separated record
 * that starts with the tag "3130". The setters only store what they are given, and nothing in the
 * class derives one value from another. toStringNDD can be called any number of times, and each
 * call reflects the latest setter calls.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3130 implements ILinha {

    /**
     * The text fields start as empty strings rather than null, so a record built before any setter
     * call hands format an empty String for orig, CST, modBC, modBCST and UFST.
     */
    private String orig = "";
    private String CST = "";
    private String modBC = "";
    /**
     * The numeric fields start at 0, so an amount that is never set still fills its slot in the
     * output rather than shifting the later fields.
     */
    private double vBC = 0;
    private double pRedBC = 0;
    private double pICMS = 0;
    private double vICMS = 0;
    /**
     * Kept as a String here, so it reaches format through the same overload as modBC. Linha3128
     * holds a field with the same name as a byte, which uses a numeric overload instead.
     */
    private String modBCST = "";
    private double pMVAST = 0;
    private double pRedBCST = 0;
    private double vBCST = 0;
    private double pICMSST = 0;
    private double vICMSST = 0;
    private double pBCOp = 0;
    private String UFST = "";
    
    @Override
    public String toStringNDD() {
        // The output order is fixed by this expression, not by the setters: orig, CST and modBC
        // first, then the four vBC to vICMS values, then modBCST and its five ST values, then
        // pBCOp and UFST. That makes sixteen fields joined by fifteen semicolons. Reordering the
        // field declarations does not change the output.
        return "3130;"
            + NfeFuncoes.format(orig, 1) + ";"
            + NfeFuncoes.format(CST, 2) + ";"
            + NfeFuncoes.format(modBC, 1) + ";"
            + NfeFuncoes.format(vBC, 13, 2) + ";"
            + NfeFuncoes.format(pRedBC, 3, 2) + ";"
            + NfeFuncoes.format(pICMS, 3, 2) + ";"
            + NfeFuncoes.format(vICMS, 13, 2) + ";"
            + NfeFuncoes.format(modBCST, 1) + ";"
            + NfeFuncoes.format(pMVAST, 3, 2) + ";"
            + NfeFuncoes.format(pRedBCST, 3, 2) + ";"
            + NfeFuncoes.format(vBCST, 13, 2) + ";"
            + NfeFuncoes.format(pICMSST, 3, 2) + ";"
            + NfeFuncoes.format(vICMSST, 13, 2) + ";"
            + NfeFuncoes.format(pBCOp, 3, 2) + ";"
            + NfeFuncoes.format(UFST, 2);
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

    /**
     * Stored exactly as given; the width 2 passed to format for this field is the only place where
     * its length is involved.
     */
    public void setCST(String cst) {
        CST = cst;
    }

    public String getModBC() {
        return modBC;
    }

    public void setModBC(String modBC) {
        this.modBC = modBC;
    }

    public double getVBC() {
        return vBC;
    }

    public void setVBC(double vbc) {
        vBC = vbc;
    }

    public double getPRedBC() {
        return pRedBC;
    }

    public void setPRedBC(double redBC) {
        pRedBC = redBC;
    }

    public double getPICMS() {
        return pICMS;
    }

    public void setPICMS(double picms) {
        pICMS = picms;
    }

    public double getVICMS() {
        return vICMS;
    }

    public void setVICMS(double vicms) {
        vICMS = vicms;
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

    public double getPBCOp() {
        return pBCOp;
    }

    public void setPBCOp(double op) {
        pBCOp = op;
    }

    public String getUFST() {
        return UFST;
    }

    /**
     * Stored as given, with no length check in the setter; format receives this value together
     * with the argument 2.
     */
    public void setUFST(String ufst) {
        UFST = ufst;
    }
    
    
}
