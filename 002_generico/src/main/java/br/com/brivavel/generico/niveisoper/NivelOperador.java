package br.com.brivavel.generico.niveisoper;

import br.com.maxicode.core.Conexao;
import br.com.brivavel.generico.validator.ValidatorCRUD;

public class NivelOperador extends ValidatorCRUD {

    public NivelOperadorData data = new NivelOperadorData();
    private byte qtdNivel = 0;

    /**
     * Construtor
     *
     * @param banco conexão com o banco de dados
     * @param usuario código do usuário
     */
    public NivelOperador(Conexao banco, int usuario) {
        setConexao(banco);
        setUsuario(usuario);

        // Ties values to data. initValues repeats this after replacing data so the two stay the
        // same object.
        values = data; // Classe onde estão os atributos da tabela
        tabela = "NIVEIS_OPERADORES"; // Nome da tabela no banco de dados
        objeto = "Cadastro de Níveis Operadores";
    }

    /** Inicia a variavel data **/
    public void initValues() {
        data = new NivelOperadorData();
        values = data;
    }

    /** Salva o DataSet **/
    public void incluir() {
        super.incluir();
    }

    /** Salva o DataSet **/
    public int salvar() {
        return super.salvar();
    }

    /** Salva um registro na tabela NIVEIS_OPER_PERFIL **/
    public void salvarPerfil(int nivel, int perfil) {
        // Inserts three columns by position, and the third is always 0. The table's column order
        // must match.
        getConexao().executeSQL("INSERT INTO NIVEIS_OPER_PERFIL VALUES("+
                    getConexao().toString(nivel)+","+
                    getConexao().toString(perfil)+", 0)");
    }

    /**
     * Atualiza o conteúdo do DataSet
     *
     * @param codigo Primary Key
     */
    public void editar(int codigo) {
        // The key goes into data before super.editar() runs.
        data.setCodigo(codigo);
        super.editar();
    }

    /** Exclui registro **/
    public int excluir() {
        return super.excluir();
    }

    /**
     * Registra a quantidade de unidade para uso global dos níveis de operador
     */
    public void addQtdeNivel() {
        // qtdNivel is a byte, so after 127 the increment wraps to -128, which getQtdeNivel then
        // returns.
        qtdNivel++;
    }

    /** Getter da quantidade de níveis de operadores **/
    public int getQtdeNivel() {
        return qtdNivel;
    }

    /** Zera a quantidade de níveis de operadores **/
    public void zerarQtdeNivel() {
        qtdNivel = 0;
    }

    /** Exclui todos os registros da tabela NIVEIS_OPER_PERFIL **/
    public void excluirTodos() {
        // There is no WHERE clause, so this removes every row of NIVEIS_OPER_PERFIL, not only
        // those of one nivel.
        getConexao().executeSQL("DELETE FROM NIVEIS_OPER_PERFIL");
    }
}
