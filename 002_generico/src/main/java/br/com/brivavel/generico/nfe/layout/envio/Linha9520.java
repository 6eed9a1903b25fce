/*
 * Holds a description and a value and renders them through toStringNDD as one semicolon-separated
 * line that begins with the fixed code 9520.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha9520 implements ILinha {

    private String xDed = "";
    private double vDed = 0;

    /** Lota o layout em ToString NDD **/
    public String toStringNDD() {
        // The description is passed to format with 60, and the value with 13 and 2. Both start as
        // empty or zero, so a fresh instance still yields a full line.
        return "9520;"+
                NfeFuncoes.format(xDed, 60)+";"+
                NfeFuncoes.format(vDed, 13, 2);
    }

    public String getXDed() {
        return xDed;
    }

    public void setXDed(String ded) {
        this.xDed = ded;
    }

    public double getVDed() {
        return vDed;
    }

    public void setVDed(double ded) {
        this.vDed = ded;
    }
}
