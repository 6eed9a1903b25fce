/*
 * Holds a day string and a quantity and renders them through toStringNDD as one
 * semicolon-separated text line that begins with the fixed code 9510.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha9510 implements ILinha {

    private String dia = "";
    private double qtde = 0;

    /** Lota o layout em ToString NDD **/
    public String toStringNDD() {
        // Unset fields still produce output, because dia starts as an empty string and qtde starts
        // at zero.
        return "9510;"+
                NfeFuncoes.format(dia, 2)+";"+
                NfeFuncoes.format(qtde, 11, 10);
    }

    public String getDia() {
        return dia;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public double getQtde() {
        return qtde;
    }

    public void setQtde(double qtde) {
        this.qtde = qtde;
    }
}
