/*
 * Builds and parses a pipe-delimited text block for one order. The class is itself a Vector of
 * DavInterface items, so getString writes a "C" header, then one line per item in list order, then
 * "K" customer and "V" seller lines, the optional "O", "N" and "J" lines, and a closing "X" line.
 * setString works the other way, one line per call, and only fills the public fields from "C" and
 * "K" lines. Both methods read and write the same public fields, so field positions in the output
 * and in the parsers must stay aligned.
 */
package br.com.brivavel.generico.dav;

import br.com.maxicode.util.Funcoes;
import br.com.maxicode.util.UtilDate;

import java.util.Date;
import java.util.Vector;

public class DavPedido extends Vector<DavInterface>{
    
    
    private static final long serialVersionUID = 5548933587284090504L;
    
    public double NumeroPedido = 0;
    public double NumeroLoja = 0;
    public Date DataPedido = UtilDate.now();
    public double ValorPedido = 0;
    public double Vendedor = 0;
    public double Acrescimo = 0;
    public double Desconto = 0;
    public double Cliente_Codigo = 0;
    public double Cliente_CPFCNPJ = 0;
    public String Cliente_Nome = "";
    public String Cliente_Endereco = "";
    public String Cliente_Bairro = "";
    public String Cliente_Cidade = "";
    public String Cliente_Estado = "";
    public String Cliente_CEP = "";
    public String Cliente_EnderecoCF = "";
    public int Cliente_TipoCPFCPNJ = 0;
    public boolean Cliente_FormataCpfCnpj = false;

    public String MsgOper_Linha1 = "";
    public String MsgOper_Linha2 = "";

    public String RodapeCupom_Linha1 = "";
    public String RodapeCupom_Linha2 = "";
    public String RodapeCupom_Linha3 = "";
    public String RodapeCupom_Linha4 = "";
    public String RodapeCupom_Linha5 = "";

    public String ProximoPedido_Loja = "";
    public String ProximoPedido_Numero = "";

    public int Tabela_Preco = 0;

    public int CodFinaliz_CreditoAntecipado = 0;

    public String getString(){
        // Starts from the plain numeric text and keeps it unless Cliente_FormataCpfCnpj is set.
        String CpfCnpjFormatado = DavFuncoes.toString(Cliente_CPFCNPJ);
        if (Cliente_FormataCpfCnpj){
            // Type 1 uses the 11-digit zero pattern and type 2 the 14-digit one. Any other type
            // picks by size: 123456789012 is above 99999999999 and gets the 14-digit pattern,
            // while 1234567 gets the 11-digit one.
            switch (Cliente_TipoCPFCPNJ){
                case 1:
                    CpfCnpjFormatado = Funcoes.format(Cliente_CPFCNPJ, "00000000000");
                    break;
                case 2:
                    CpfCnpjFormatado = Funcoes.format(Cliente_CPFCNPJ, "00000000000000");
                    break;
                default:
                    // more than 11 digits: treat as CNPJ
                    if (Cliente_CPFCNPJ > 99999999999D){
                        CpfCnpjFormatado = Funcoes.format(Cliente_CPFCNPJ, "00000000000000");
                    }else{
                        CpfCnpjFormatado = Funcoes.format(Cliente_CPFCNPJ, "00000000000");
                    }
            }
        }
        // setStringC reads positions 1 to 10 in this same order, so any change to the header
        // layout must be mirrored there.
        String retorno =
            "C|" + 
            DavFuncoes.toString(this.NumeroPedido) + "|" +
            DavFuncoes.toString(this.NumeroLoja) + "|" +
            DavFuncoes.toString(this.DataPedido) + "|" +
            DavFuncoes.toString(this.ValorPedido) + "|" +
            DavFuncoes.toString(this.Vendedor) + "|" +
            CpfCnpjFormatado + "|" +
            DavFuncoes.toString(this.Acrescimo) + "|" +
            DavFuncoes.toString(this.Desconto) + "|"+
            DavFuncoes.toString(this.Tabela_Preco) + "|"+
            DavFuncoes.toString(this.CodFinaliz_CreditoAntecipado) + "|"+
            DavFuncoes.breakLine() ;
        // Each item writes its own line, in Vector order; an order with no items writes no item
        // lines.
        for(int x=0; x<this.size(); x++){
            retorno+= this.get(x).getString() + DavFuncoes.breakLine();
        }
        // The customer line repeats the same CPF/CNPJ text as the header, and setStringK reads
        // positions 1 to 10 in this order.
        retorno +=
            "K|" + CpfCnpjFormatado + "|" +
            this.Cliente_Nome + "|" +
            this.Cliente_Endereco + "|" +
            this.Cliente_Bairro + "|" +
            this.Cliente_Cidade + "|" +
            this.Cliente_Estado + "|" +
            this.Cliente_CEP + "|" +
            DavFuncoes.toString(this.Cliente_TipoCPFCPNJ) + "|" +
            DavFuncoes.toString(this.Cliente_Codigo) + "|" +
            this.Cliente_EnderecoCF + "|" +
            DavFuncoes.breakLine() ;
        retorno +=
            "V|" +
            "Id Vendedor: " + DavFuncoes.toString(this.Vendedor) + "|" +
            DavFuncoes.breakLine();

        if (!MsgOper_Linha1.equals("")){
            retorno +=
                "O|" +
                this.MsgOper_Linha1 + "|" +
                this.MsgOper_Linha2 + "|" +
                DavFuncoes.breakLine() ;
        }

        // Store and number are joined and trimmed, so one non-blank value is enough: store "" with
        // number "15" writes "N||15|".
        if (!(ProximoPedido_Loja + ProximoPedido_Numero).trim().equals("")){
            retorno +=
                "N|" + ProximoPedido_Loja + "|" + ProximoPedido_Numero + "|" +
                DavFuncoes.breakLine() ;
        }
        
        if (!RodapeCupom_Linha1.equals("")){
            retorno +=
                "J|" +
                RodapeCupom_Linha1 + "|" +
                RodapeCupom_Linha2 + "|" +
                RodapeCupom_Linha3 + "|" +
                RodapeCupom_Linha4 + "|" +
                RodapeCupom_Linha5 + "|" +
                DavFuncoes.breakLine() ;
        }

        retorno +=
            "X|" +
            "FIM DO ARQUIVO|" + DavFuncoes.breakLine();

        return retorno;
    }

    /**
     * sep is a regular expression for String.split, so a pipe separator must be passed as "\\|".
     * Any line whose first field is not "C" or "K" is ignored.
     */
    public void setString(String valores,String sep){
        if (valores.split(sep)[0].equals("C")){
            this.setStringC(valores,sep);
        }
         if (valores.split(sep)[0].equals("K")){
            this.setStringK(valores,sep);
        }
    }

    /**
     * A field is set only when its position exists, so a short line leaves the later fields as
     * they were. An empty field at positions 6, 9 or 10 makes the number parsers throw
     * NumberFormatException.
     */
    private void setStringC(String valores,String sep){
        String[] campos = valores.split(sep);
        if (campos.length>1){
            this.NumeroPedido = DavFuncoes.toDouble( campos[1]);
        }
        if (campos.length>2){
            this.NumeroLoja = DavFuncoes.toDouble(campos[2]);
        }
         if (campos.length>3){
            // The date must be in dd/MM/yyyy form.
            this.DataPedido = UtilDate.strToDate(campos[3], "dd/MM/yyyy");
        }
         if (campos.length>4){
             this.ValorPedido = DavFuncoes.toDouble(campos[4]);
        }
         if (campos.length>5){
             this.Vendedor = DavFuncoes.toDouble(campos[5]);
        }
         if (campos.length>6){
            this.Cliente_CPFCNPJ = Double.parseDouble(campos[6]);
            // Clearing the flag makes getString write the number back unpadded instead of
            // reformatting it.
            this.Cliente_FormataCpfCnpj = false;
        }
         if (campos.length>7){
             this.Acrescimo = DavFuncoes.toDouble(campos[7]);
        }
         if (campos.length>8){
             this.Desconto = DavFuncoes.toDouble(campos[8]);
        }
         if (campos.length>9){
            this.Tabela_Preco = Integer.parseInt(campos[9]);
        }
         if (campos.length>10){
            this.CodFinaliz_CreditoAntecipado = Integer.parseInt(campos[10]);
        }
    }
    /**
     * Follows the same position rules as setStringC, with the customer layout. The CPF/CNPJ at
     * position 1 and the type at position 8 must be numeric.
     */
    private void setStringK(String valores,String sep){
        String[] campos = valores.split(sep);
        if (campos.length>1){
            this.Cliente_CPFCNPJ = Double.parseDouble(campos[1]);
            this.Cliente_FormataCpfCnpj = false;
        }
        if (campos.length>2){
            this.Cliente_Nome = campos[2];
        }
        if (campos.length>3){
            this.Cliente_Endereco = campos[3];
        }
        if (campos.length>4){
            this.Cliente_Bairro = campos[4];
        }
        if (campos.length>5){
            this.Cliente_Cidade = campos[5];
        }
        if (campos.length>6){
            this.Cliente_Estado = campos[6];
        }
        if (campos.length>7){
            this.Cliente_CEP = campos[7];
        }
        if (campos.length>8){
            this.Cliente_TipoCPFCPNJ = Integer.parseInt(campos[8]);
        }
        if (campos.length>9){
            this.Cliente_Codigo = DavFuncoes.toDouble(campos[9]);
        }
        
        if (campos.length>10){
            this.Cliente_EnderecoCF = campos[10];
        }

    }
}
