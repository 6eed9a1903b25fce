/*
 * Holds an origin code, a CSOSN code and two credit values, and toStringNDD joins them behind the
 * tag "3136" as five semicolon-separated fields.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3136 implements ILinha {

    private String orig = "";
    /**
     * Passed to format with 3, while the CST fields in Linha3130 and Linha3133 get 2.
     */
    private String CSOSN = "";
    private double pCredSN = 0;
    private double vCredICMSSN = 0;
    
    @Override
    public String toStringNDD() {
        // The two credit values appear in the same order and with the same format arguments as in
        // Linha3143 and Linha3156.
        return "3136;"
            + NfeFuncoes.format(orig, 1) + ";"
            + NfeFuncoes.format(CSOSN, 3) + ";"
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

    public double getPCredSN() {
        return pCredSN;
    }

    public void setPCredSN(double credSN) {
        pCredSN = credSN;
    }

    public double getVCredICMSSN() {
        return vCredICMSSN;
    }

    public void setVCredICMSSN(double credICMSSN) {
        vCredICMSSN = credICMSSN;
    }
    
}
