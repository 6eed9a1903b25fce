package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/**
 * Holds the six ST values that Linha3146 and Linha3143 also carry, without any origin or CSOSN
 * code, and serializes them behind the tag "3155". As in the other line classes, the setters just
 * store values and toStringNDD reads them.
 */
public class Linha3155 implements ILinha {

    private String modBCST = "";
    private double pMVAST = 0;
    private double pRedBCST = 0;
    private double vBCST = 0;
    private double pICMSST = 0;
    private double vICMSST = 0;
    
    @Override
    public String toStringNDD() {
        // Seven fields in declaration order. modBCST goes to format as a String with width 1,
        // while Linha3128 writes the same six values in the same order but keeps modBCST as a
        // byte.
        return "3155;"
            + NfeFuncoes.format(modBCST, 1) + ";"
            + NfeFuncoes.format(pMVAST, 3, 2) + ";"
            + NfeFuncoes.format(pRedBCST, 3, 2) + ";"
            + NfeFuncoes.format(vBCST, 13, 2) + ";"
            + NfeFuncoes.format(pICMSST, 3, 2) + ";"
            + NfeFuncoes.format(vICMSST, 13, 2);
    }

    public String getModBCST() {
        return modBCST;
    }

    /**
     * No validation is done here. If the value is null, it is handed unchanged to format when the
     * record is built.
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
