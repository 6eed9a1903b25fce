/*
 * Describes one question to show to the operator as a "Q" line: order number, two text lines,
 * answer type code, minimum and maximum, response id and whether an answer is required. The
 * setTipo methods set the type code together with the minimum and maximum encoding that type uses.
 * setString parses the same nine positions back in the order getString writes them.
 */
package br.com.brivavel.generico.dav;

import br.com.maxicode.util.Funcoes;
import br.com.maxicode.util.UtilDate;

import java.util.Date;

public class DavPergunta implements DavInterface {
    
    /**
     * Type codes written as field 4.
     */
    public static final byte tipo_Number = 1;
    public static final byte tipo_Boolean = 2;
    public static final byte tipo_Date = 3;
    public static final byte tipo_String = 4;
    public static final byte tipo_List = 5;
    
    /**
     * Values for the last field; 1 marks the answer as required.
     */
    public static final byte IdRespOpt_Opcional = 0;
    public static final byte IdRespOpt_Obrigatorio = 1;
    
    public Long NroDav = 0L;
    public String TextoL1 = "";
    public String TextoL2 = "";
    public byte tipo = 0;
    public String ValorMinimo = "";
    public String ValorMaximo = "";
    public String IdResp = "";
    public byte IdRespOpt = 0;
    
    
    @Override
    public String getString(){
        return "Q|"+
           Funcoes.format(NroDav.longValue(), "###############0").trim() + "|"+
           this.TextoL1 + "|" +
           this.TextoL2 + "|" +
           Funcoes.format(tipo, "##0").trim() + "|" +
           this.ValorMinimo + "|" +
           this.ValorMaximo + "|" +
           this.IdResp + "|" + 
           Funcoes.format(IdRespOpt, "##0").trim() + "|" ;
    }

    /**
     * sep is a regular expression. Missing trailing fields keep their values. Non-numeric text, or
     * a type value outside the byte range, makes the parse throw NumberFormatException.
     */
    public void setString(String valores,String sep){
        String[] campos = valores.split(sep);
        if (campos.length>1){
            this.NroDav = Long.parseLong(campos[1]);
        }
        if (campos.length>2){
            this.TextoL1 = campos[2];
        }
        if (campos.length>3){
            this.TextoL2 = campos[3];
        }
        if (campos.length>4){
            this.tipo = Byte.parseByte(campos[4]);
        }
        if (campos.length>5){
            this.ValorMinimo = campos[5];
        }
        if (campos.length>6){
            this.ValorMaximo = campos[6];
        }
        if (campos.length>7){
            this.IdResp = campos[7];
        }
        if (campos.length>8){
            this.IdRespOpt = Byte.parseByte(campos[8]);
        }
    }
    public void setTipoNumber(Double minimo, Double maximo){
        this.tipo = tipo_Number;
        // Four decimal places are kept, and any comma is replaced so the decimal separator is
        // always a dot.
        ValorMinimo = Funcoes.format(minimo.doubleValue(), "###############0.0000").trim().replace(',', '.');
        ValorMaximo = Funcoes.format(maximo.doubleValue(), "###############0.0000").trim().replace(',', '.');
    }
    public void setTipoNumber(byte minimo, byte maximo){
        this.tipo = tipo_Number;
        ValorMinimo = Funcoes.format(minimo, "##############0").trim();
        ValorMaximo = Funcoes.format(maximo, "##############0").trim();
    }
    public void setTipoNumber(int minimo, int maximo){
        this.tipo = tipo_Number;
        ValorMinimo = Funcoes.format(minimo, "##############0").trim();
        ValorMaximo = Funcoes.format(maximo, "##############0").trim();
    }
    public void setTipoNumber(long minimo, long maximo){
        this.tipo = tipo_Number;
        ValorMinimo = Funcoes.format(minimo, "##############0").trim();
        ValorMaximo = Funcoes.format(maximo, "##############0").trim();
    }
    /**
     * Dates are written as ddMMyyyy with no separators.
     */
    public void setTipoDate(Date minimo, Date maximo){
        this.tipo = tipo_Date;
        ValorMinimo = UtilDate.format(minimo, "ddMMyyyy").trim();
        ValorMaximo = UtilDate.format(maximo, "ddMMyyyy").trim();
    }
    /**
     * For text answers the minimum and maximum are lengths, not values.
     */
    public void setTipoString(int tamminimo, int tammaximo){
        this.tipo = tipo_String;
        ValorMinimo = Funcoes.format(tamminimo, "##############0").trim();
        ValorMaximo = Funcoes.format(tammaximo, "##############0").trim();
    }
    /**
     * Each option ends with ";", so {"A","B"} becomes "A;B;". A ";" inside an option becomes ":"
     * so it cannot split the list. The descriptions loop also runs to opcoes.length, so
     * descrOpcoes must be at least as long, and any extra descriptions are dropped.
     */
    public void setTipoList(String[] opcoes, String[] descrOpcoes){
        this.tipo = tipo_List;
        ValorMinimo = "";
        for (int x=0; x<opcoes.length; x++){
            ValorMinimo += opcoes[x].replace(';', ':') + ";";
        }
        ValorMaximo = "";
        for (int x=0; x<opcoes.length; x++){
            ValorMaximo += descrOpcoes[x].replace(';', ':') + ";";
        }
    }
    /**
     * The strings are stored as given, so the caller must already use the ";"-terminated list
     * form.
     */
    public void setTipoList(String opcoes, String descrOpcoes){
        this.tipo = tipo_List;
        ValorMinimo = opcoes;
        ValorMaximo = descrOpcoes;
    }
    public void setTipoBoolean(){
        this.tipo = tipo_Boolean;
        ValorMinimo = " ";
        ValorMaximo = " ";
    }
}
