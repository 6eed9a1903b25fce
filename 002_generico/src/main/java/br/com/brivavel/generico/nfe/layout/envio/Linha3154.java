package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/**
 * Builds the "3154" record from a modBC code and four values for the base and tax. The setters
 * only store values, and toStringNDD reads them in declaration order.
 */
public class Linha3154 implements ILinha {

    private String modBC = "";
    private double vBC = 0;
    private double pRedBC = 0;
    private double pICMS = 0;
    private double vICMS = 0;

    @Override
    public String toStringNDD() {
        // Six fields in total. The base and tax amounts are passed to format with 13 and 2, and
        // the reduction and rate with 3 and 2, which matches the same-named fields in Linha3130.
        return "3154;"
            + NfeFuncoes.format(modBC, 1) + ";"
            + NfeFuncoes.format(vBC, 13, 2) + ";"
            + NfeFuncoes.format(pRedBC, 3, 2) + ";"
            + NfeFuncoes.format(pICMS, 3, 2) + ";"
            + NfeFuncoes.format(vICMS, 13, 2);
    }

    public String getModBC() {
        return modBC;
    }

    /**
     * Stored as a String. A caller holding a numeric code has to convert it before calling this
     * setter.
     */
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
    
    
}
