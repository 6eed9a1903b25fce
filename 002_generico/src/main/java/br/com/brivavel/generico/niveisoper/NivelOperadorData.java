package br.com.brivavel.generico.niveisoper;

import br.com.maxicode.core.BaseData;
import br.com.brivavel.generico.validator.field;
import br.com.brivavel.generico.validator.index;

/**
 * One PDV operator level of NIVEIS_OPERADORES. The description starts as "" because the screen
 * trims it even when the level does not exist.
 */
public class NivelOperadorData extends BaseData {

    @index
    int codigo = 0;
    @field
    String descricao = "";

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getDescricao() {
        return descricao;
    }
}
