package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/**
 * Writes a CST code, a base, a rate and an amount into one record tagged "3181". The setters only
 * store values, and toStringNDD reads them in declaration order.
 */
public class Linha3181 implements ILinha {

    /**
     * Held as an int rather than a String as in Linha3130, so it reaches format through a numeric
     * overload with width 2.
     */
    private int CST = 0;
    private double vBC = 0;
    private double pIPI = 0;
    private double vIPI = 0;
    
    @Override
    public String toStringNDD() {
        // Five fields: the base and amount use 13 and 2, and the rate uses 3 and 2.
        return "3181;"
            + NfeFuncoes.format(CST, 2) + ";"
            + NfeFuncoes.format(vBC, 13, 2) + ";"
            + NfeFuncoes.format(pIPI, 3, 2) + ";"
            + NfeFuncoes.format(vIPI, 13, 2);
    }

    public int getCST() {
        return CST;
    }

    public void setCST(int cst) {
        CST = cst;
    }

    public double getVBC() {
        return vBC;
    }

    public void setVBC(double vbc) {
        vBC = vbc;
    }

    public double getPIPI() {
        return pIPI;
    }

    public void setPIPI(double pipi) {
        pIPI = pipi;
    }

    public double getVIPI() {
        return vIPI;
    }

    public void setVIPI(double vipi) {
        vIPI = vipi;
    }
    
    
    
}
