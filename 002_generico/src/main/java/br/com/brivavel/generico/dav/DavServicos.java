/*
 * Writes one service line as an "S" record and has no parser. Observacao comes before
 * ValorAuxiliar, position 8 is always zero, and the final field is always empty.
 */
package br.com.brivavel.generico.dav;

public class DavServicos implements DavInterface{
    
    public int Ordem = 0;
    public double TipoServico = 0;
    public double CodigoServico = 0;
    public double ValorServico = 0;
    public double ValorAuxiliar = 0;
    public double Desconto = 0;
    public String Observacao = "";
    public String OperadoraRecarga = "";
     public String getString(){
         return  "S|" + 
            DavFuncoes.toString(this.Ordem) + "|" +
            DavFuncoes.toString(this.TipoServico) + "|" +
            DavFuncoes.toString(this.CodigoServico) + "|" +
            DavFuncoes.toString(this.ValorServico) + "|" +
            this.Observacao + "|" +
            DavFuncoes.toString(this.ValorAuxiliar) + "|" +
            DavFuncoes.toString(this.Desconto) + "|" +
            DavFuncoes.toString(0) + "|" +
            this.OperadoraRecarga + "|" +
            "" + "|";
     }
}
