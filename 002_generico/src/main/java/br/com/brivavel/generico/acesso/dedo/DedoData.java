package br.com.brivavel.generico.acesso.dedo;

import br.com.maxicode.core.BaseData;
import br.com.brivavel.generico.validator.field;
import br.com.brivavel.generico.validator.index;

/**
 * One finger row of ACESSO_OPERADORES_DEDOS. Fields keep non-null defaults (code 0, empty
 * description, situacao 0), because ValidatorCRUD picks each column's getter from the field's
 * current type.
 */
public class DedoData extends BaseData
{

    @index
    long codigo = 0;
    @field
    String descricao = "";
    @field
    int situacao = 0;

    public long getCodigo()
    {
        return codigo;
    }

    public void setCodigo(long codigo)
    {
        this.codigo = codigo;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public void setDescricao(String descricao)
    {
        this.descricao = descricao;
    }

    public int getSituacao()
    {
        return situacao;
    }

    public void setSituacao(int situacao)
    {
        this.situacao = situacao;
    }
}
