/*
 * Lists the audit column names written alongside a record, each tagged with a kind: 1 for the
 * inclusion group and 2 for the change and executable group, which Log strips before re-logging a
 * row.
 */
package br.com.brivavel.generico.log;

public enum EnmCamposLogIncluir {
    clDataInclusao("DataInclusao", 1),
    clHoraInclusao("HoraInclusao", 1),
    clLojaInclusao("LojaInclusao", 1),
    clCodUsuInclusao("CodUsuInclusao", 1),
    clNomeUsuInclusao("NomeUsuInclusao", 1),
    clLojaAlteracao("LojaAlteracao", 2),
    clDataAlteracao("DataAlteracao", 2),
    clHoraAlteracao("HoraAlteracao", 2),
    clCodUsuAlteracao("CodUsuAlteracao", 2),
    clNomeUsuAlteracao("NomeUsuAlteracao", 2),
    clIdExeOperacao("IdExeOperacao", 2),
    clNomeExeOperacao("NomeExeOperacao", 2),
    clVrsExeOperacao("VrsExeOperacao", 2),
    clVrsBancoOperacao("VrsBancoOperacao", 2);

    private final String nome;
    private final int tipo;
    /**
     * These are per-constant instance fields, not static; Log.AtualizaCampos compares getTipo()
     * against alteracao to select the kind-2 columns.
     */
    public final int inclusao = 1;
    public final int alteracao = 2;

    EnmCamposLogIncluir(String pNome, int tipo)
    {
        // Names are trimmed here; Log upper-cases them when matching record-set column names and
        // map keys.
        this.nome = pNome.trim();
        this.tipo = tipo;
    }

    public String getNome() {
        return this.nome;
    }

    public int getTipo() {
        return this.tipo;
    }
}
