package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/**
 * Builds the "3182" record from a CST code, a unit quantity, a unit value and an amount. Field
 * order and format arguments are set only inside toStringNDD.
 */
public class Linha3182 implements ILinha {

    private int CST = 0;
    private double qUnid = 0;
    private double vUnid = 0;
    private double vIPI = 0;
    
    @Override
    public String toStringNDD() {
        // qUnid and vUnid are the only values in these line classes passed to format with 4 as the
        // last argument; every other double here gets 2. The CST is formatted as an int with width
        // 2, as in Linha3181.
        return "3182;"
            + NfeFuncoes.format(CST, 2) + ";"
            + NfeFuncoes.format(qUnid, 12, 4) + ";"
            + NfeFuncoes.format(vUnid, 11, 4) + ";"
            + NfeFuncoes.format(vIPI, 13, 2);
    }

    public int getCST() {
        return CST;
    }

    public void setCST(int cst) {
        CST = cst;
    }

    public double getQUnid() {
        return qUnid;
    }

    public void setQUnid(double unid) {
        qUnid = unid;
    }

    public double getVUnid() {
        return vUnid;
    }

    public void setVUnid(double unid) {
        vUnid = unid;
    }

    public double getVIPI() {
        return vIPI;
    }

    public void setVIPI(double vipi) {
        vIPI = vipi;
    }
}
