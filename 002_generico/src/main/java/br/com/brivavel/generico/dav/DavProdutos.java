/*
 * Holds one product line of an order as a "P" record with thirteen fields. getString writes the
 * fields in a fixed order and setString reads them back from the same positions. Cancelado is
 * written with DavFuncoes.toString and read back as true only when the text is "1".
 */
package br.com.brivavel.generico.dav;

public class DavProdutos implements DavInterface{

    public int Ordem = 0;
    public double CodigoInterno = 0;
    public double CodigoAutomacao = 0;
    public double Qtde = 0;
    public double PrecoUnitario = 0;
    public double PrecoTotal = 0;
    public double Acrescimo = 0;
    public double Desconto = 0;
    public double Vendedor = 0;
    /**
     * Defaults to 1, so a parsed line without position 10 keeps 1.
     */
    public int SeqEmbalagem = 1;
    /**
     * Defaults to a single space rather than an empty string.
     */
    public String NroSerie = " ";
    public String Kit = "N";
    public boolean Cancelado = false;

    public String getString(){
        return "P|"+
            DavFuncoes.toString(this.Ordem) + "|" +
            DavFuncoes.toString(this.CodigoInterno) + "|" +
            DavFuncoes.toString(this.CodigoAutomacao) + "|" +
            DavFuncoes.toString(this.Qtde) + "|" +
            DavFuncoes.toString(this.PrecoUnitario) + "|" +
            DavFuncoes.toString(this.PrecoTotal) + "|" +
            DavFuncoes.toString(this.Acrescimo) + "|" +
            DavFuncoes.toString(this.Desconto) + "|" +
            DavFuncoes.toString(this.Vendedor) + "|" +
            DavFuncoes.toString(this.SeqEmbalagem) + "|" +
            this.NroSerie + "|" +
            this.Kit + "|" +
            DavFuncoes.toString(this.Cancelado) +"|";
    }
    /**
     * sep is a regular expression. Missing trailing fields keep their current values, and Ordem
     * and SeqEmbalagem throw NumberFormatException on empty or non-numeric text.
     */
    public void setString(String valores,String sep){
        String[] campos = valores.split(sep);
        if (campos.length>1){
            this.Ordem = Integer.parseInt(campos[1]);
        }
        if (campos.length>2){
            this.CodigoInterno = DavFuncoes.toDouble(campos[2]);
        }
        if (campos.length>3){
            this.CodigoAutomacao = DavFuncoes.toDouble(campos[3]);
        }
        if (campos.length>4){
            this.Qtde = DavFuncoes.toDouble(campos[4]);
        }
        if (campos.length>5){
            this.PrecoUnitario = DavFuncoes.toDouble(campos[5]);
        }
        if (campos.length>6){
            this.PrecoTotal = DavFuncoes.toDouble(campos[6]);
        }
        if (campos.length>7){
            this.Acrescimo = DavFuncoes.toDouble(campos[7]);
        }
        if (campos.length>8){
            this.Desconto = DavFuncoes.toDouble(campos[8]);
        }
        if (campos.length>9){
            this.Vendedor = DavFuncoes.toDouble(campos[9]);
        }
        if (campos.length>10){
            this.SeqEmbalagem = Integer.parseInt(campos[10]);
        }
        if (campos.length>11){
            this.NroSerie = campos[11];
        }
        if (campos.length>12){
            this.Kit = campos[12];
        }
        if (campos.length>13){
            // Any text other than exactly "1", including "true", gives false.
            this.Cancelado = "1".equals(campos[13]);
        }
    }
    
}
