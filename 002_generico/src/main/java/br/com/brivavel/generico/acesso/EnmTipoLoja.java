/*
 * Maps each store kind to a byte code and a label, TIPO_GRUPO to 2 and TIPO_LOJA to 1.
 * getTipo(byte) scans values() for a matching code and returns null for any other code, such as 0.
 */
package br.com.brivavel.generico.acesso;

public enum EnmTipoLoja
{
    TIPO_GRUPO ((byte)2,"Grupo"),
    TIPO_LOJA ((byte)1,"Loja");

    private final byte tipo;
    private final String descricao;

    private EnmTipoLoja(byte tipo, String descricao)
    {
        this.tipo = tipo;
        this.descricao = descricao;
    }

    public byte getTipo() {
        return this.tipo;
    }

    public String getDescricao() {
        return this.descricao;
    }
        
    
    public static EnmTipoLoja getTipo(byte tipo)
    {   
        EnmTipoLoja[] enm = EnmTipoLoja.values();
        
        for(EnmTipoLoja itemEnm : enm)
        {
            if (itemEnm.tipo == tipo)
            {    
                return itemEnm;
            }    
        }
    
        return null;
    }
}
