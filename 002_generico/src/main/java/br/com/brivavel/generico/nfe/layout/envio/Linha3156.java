package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/**
 * Holds the credit rate and credit amount and writes them behind the tag "3156" as three
 * semicolon-separated fields.
 */
public class Linha3156 implements ILinha {

    private double pCredSN = 0;
    private double vCredICMSSN = 0;

    @Override
    public String toStringNDD() {
        // These are the same two values, with the same format arguments, that close the Linha3143
        // record and end the Linha3136 record.
        return "3156;"
            + NfeFuncoes.format(pCredSN, 3, 2) + ";"
            + NfeFuncoes.format(vCredICMSSN, 13, 2);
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
