/*
 * Builds one semicolon-separated text record tagged "3128" from six numeric values kept on the
 * instance. Callers fill the values through the setters, in any order, and then call toStringNDD.
 * That method reads the current values, passes each one to NfeFuncoes.format and joins the
 * results.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3128 implements ILinha {
    
    /**
     * Held as a byte, so its format call resolves to a numeric overload with a single width
     * argument; Linha3130 and the CSOSN-based classes keep a field with the same name as a String.
     */
    private byte modBCST = 0;
    private double pMVAST = 0;
    private double pRedBCST = 0;
    private double vBCST = 0;
    private double pICMSST = 0;
    private double vICMSST = 0;
    
    @Override
    public String toStringNDD() {
        // The output is "3128;" followed by the six values in declaration order, with semicolons
        // between them and none at the end. That makes seven fields and six semicolons, even on an
        // instance where no setter was called and every value is still zero.
        return "3128;"
            + NfeFuncoes.format(modBCST, 1) + ";"
            + NfeFuncoes.format(pMVAST, 3, 2) + ";"
            + NfeFuncoes.format(pRedBCST, 3, 2) + ";"
            + NfeFuncoes.format(vBCST, 13, 2) + ";"
            + NfeFuncoes.format(pICMSST, 3, 2) + ";"
            + NfeFuncoes.format(vICMSST, 13, 2);
    }
    
    public byte getModBCST() {
        return modBCST;
    }

    /**
     * No range check is done here; a byte only holds -128 to 127, so wider codes cannot reach this
     * field.
     */
    public void setModBCST(byte modBCST) {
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

    public void setVICMSST(double st) {
        vICMSST = st;
    }
}
