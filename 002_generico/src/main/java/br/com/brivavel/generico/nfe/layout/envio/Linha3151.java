package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/**
 * Carries only the two retained ST amounts and serializes them behind the tag "3151" as three
 * semicolon-separated fields.
 */
public class Linha3151 implements ILinha {

    private double vBCSTRet = 0;
    private double vICMSSTRet = 0;
    
    @Override
    public String toStringNDD() {
        // Both amounts use the same 13 and 2 arguments as in Linha3150 and Linha3133, so the
        // values appear in the same form in all three records.
        return "3151;"
            + NfeFuncoes.format(vBCSTRet, 13, 2) + ";"
            + NfeFuncoes.format(vICMSSTRet, 13, 2);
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
