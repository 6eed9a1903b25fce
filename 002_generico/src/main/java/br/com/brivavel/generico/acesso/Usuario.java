/*
 * Keeps one operator record and its links in the access tables. incluir or editar must run first:
 * each replaces data, re-points Erro and clears the profile and store lists, and each sets the
 * inclusion or edit mode that salvar reads to choose INSERT or UPDATE. salvar validates, hashes
 * and dates changed passwords, writes ACESSO_OPERADORES, copies the row into its log, then
 * rewrites the profile and store links through salvaVinculos. The password flags and senhaGravada
 * carry state between editar and salvar, and a successful save resets them. The remaining methods
 * answer permission, level, language and lookup-list queries for the user screen.
 */
package br.com.brivavel.generico.acesso;

import br.com.maxicode.core.Base;
import br.com.maxicode.core.ClientInfo;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.core.Erros;
import br.com.maxicode.core.SQLCreator;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.log.LogData;
import br.com.maxicode.util.Funcoes;
import br.com.maxicode.util.UtilDate;
import br.com.brivavel.generico.Pontos_Senha;
import br.com.brivavel.generico.conexao.Application;
import br.com.brivavel.generico.enums.EnmGenericoCodigos;
import br.com.brivavel.generico.enums.EnmSistemas;
import br.com.brivavel.generico.log.InfoLog;
import br.com.brivavel.generico.utils.GenericoAuxiliar;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Operator with its profiles and released stores. Erro is aliased to data.erros, and re-pointed
 * whenever data is replaced, so callers read errors through data. The acting user (getUsuario) is
 * the logged operator; data holds the operator being edited.
 */
public class Usuario extends Base
{

    /**
     * Columns copied into LOG_ACESSO_OPERADORES on every save: the ones the user history shows.
     */
    private static final String CAMPOS_LOG = "CODIGO, SITUACAO, LOJA, LOGIN, IDENTIFICACAO, NOME, SENHAMD5, SENHA, NIVEL, "
            + "TIPOOPERADOR, EMPRESACONVENIADA, ESTABELECIMENTOCONVENIADO, EMAIL1, EMAIL2, EMAIL3, TELEFONE, "
            + "CODIGOINTEGRACAO, DATANASCTO, CPF, RG, FORCAGAVETA, VENDEDOR, TIPOVENDEDOR, TABELAPRECO, COMISSAO, "
            + "PERCMAX_DESCONTO";

    /**
     * Replaced on each incluir and editar call, never mutated across operators, so Erro must be
     * re-pointed each time.
     */
    public UsuarioData data = new UsuarioData();
    /**
     * When true, salvar writes only the password columns.
     */
    public boolean alteracaoSenha = false;

    /**
     * When set, salvar skips the code check on insert and takes the new code from RetornaCodigo.
     */
    private boolean idAuto;
    /**
     * Switches alterouSenha to compare the MD5 of the typed password with the stored hash.
     */
    private boolean usaSenhaNaoNumerica;
    private boolean usaSenhaPdvNaoNumerica;
    /**
     * When set, salvar rejects a CPF above zero that another operator code already holds.
     */
    private boolean usaCPFUnico;
    /**
     * Cleared by incluir, editar and a successful salvar. If it stayed set, a second salvar would
     * hash the stored hash again.
     */
    private boolean alterouSenhaMD5;
    /**
     * Forces DATASENHA to be refreshed even when SENHA equals the value last read or written.
     */
    private boolean alterouSenhaPDV;
    /**
     * SENHA as last read or written, so salvar can tell a new numeric password and date it.
     */
    private String senhaGravada;
    private ClientInfo clientInfo;
    /**
     * Profile codes kept as text, as in Perfil.
     */
    private ArrayList<String> liberacoes = new ArrayList<String>();
    /**
     * Store codes released to the operator, kept as Integer and free of duplicates through
     * addLojaLiberacao.
     */
    private ArrayList<Integer> lojas = new ArrayList<Integer>();

    public Usuario(Conexao banco)
    {
        super.setConexao(banco);
        // The constructor's own data gets the alias too, so errors raised before incluir or editar
        // still land in data.erros.
        Erro = data.erros;
        // A new operator starts in language 1, the column default; the user screen preselects it.
        data.setLanguageId((byte) 1);
    }

    public Usuario(Conexao banco, int usuario)
    {
        this(banco);
        // The acting user is what permissao, nivelInvalido, the audit columns and the log inserts
        // read through getUsuario.
        super.setUsuario(usuario);
    }

    /**
     * The log data only names the acting user, which the audit columns take from the user code.
     */
    public Usuario(Conexao banco, int usuario, LogData logData)
    {
        this(banco, usuario);
    }

    public void setClientInfo(ClientInfo clientInfo)
    {
        this.clientInfo = clientInfo;
    }

    public boolean isIdAuto()
    {
        return idAuto;
    }

    public void setIdAuto(boolean idAuto)
    {
        this.idAuto = idAuto;
    }

    public boolean isUsaSenhaNaoNumerica()
    {
        return usaSenhaNaoNumerica;
    }

    public void setUsaSenhaNaoNumerica(boolean usaSenhaNaoNumerica)
    {
        this.usaSenhaNaoNumerica = usaSenhaNaoNumerica;
    }

    public boolean isUsaSenhaPdvNaoNumerica()
    {
        return usaSenhaPdvNaoNumerica;
    }

    public void setUsaSenhaPdvNaoNumerica(boolean usaSenhaPdvNaoNumerica)
    {
        this.usaSenhaPdvNaoNumerica = usaSenhaPdvNaoNumerica;
    }

    public boolean isUsaCPFUnico()
    {
        return usaCPFUnico;
    }

    public void setUsaCPFUnico(boolean usaCPFUnico)
    {
        this.usaCPFUnico = usaCPFUnico;
    }

    /**
     * Marks data's senhamd5 as a new plain password: salvar stores its MD5 and dates it.
     */
    public void setAlterouSenhaMD5(boolean valor)
    {
        alterouSenhaMD5 = valor;
    }

    public void setAlterouSenhaPDV(boolean valor)
    {
        alterouSenhaPDV = valor;
    }

    /**
     * True when the new password differs from the stored one: the MD5 one in alphanumeric mode,
     * else SENHA.
     */
    public boolean alterouSenha(String senha)
    {
        if (usaSenhaNaoNumerica)
        {
            return !Funcoes.getMd5(senha).equals(data.getSenhamd5());
        }
        return !senha.equals(data.getSenha());
    }

    public boolean alterouSenhaPdv(String senha)
    {
        // The PDV password is always checked against the plain SENHA column, whatever the
        // alphanumeric setting.
        return !senha.equals(data.getSenha());
    }

    public void incluir()
    {
        data = new UsuarioData();
        Erro = data.erros;
        data.setNome("");
        data.setLogin("");
        // The empty strings give salvar's trim checks a value to test and make a blank login or
        // name fail with its message.
        data.setSenha("");
        data.setSenhamd5("");
        data.setTelefone("");
        data.setCodigointegracao("");
        data.setEmail1("");
        data.setEmail2("");
        data.setEmail3("");
        // Inclusion mode makes salvar issue an INSERT and add the creation audit columns.
        data.setInclusao();
        // Against this empty value, any SENHA typed for the new operator differs, so salvar dates
        // it. For example, "1234" versus "" sets DATASENHA.
        senhaGravada = "";
        alterouSenhaMD5 = false;
        alterouSenhaPDV = false;
        clearLiberacao();
        clearLojaLiberacao();
    }

    /**
     * Loads the operator with its profiles and stores. A missing operator leaves the new data
     * empty with the error in data.erros.
     */
    public void editar(long cod)
    {
        data = new UsuarioData();
        Erro = data.erros;
        alterouSenhaMD5 = false;
        alterouSenhaPDV = false;
        // Clearing the lists first keeps the previous operator's links out of this one's next
        // save, including when the operator is missing.
        clearLiberacao();
        clearLojaLiberacao();

        IRecordSet rst = getRecordSet("SELECT * FROM ACESSO_OPERADORES WHERE CODIGO = " + toString(cod));
        if (!rst.next())
        {
            Erro.gerarErro("Usuário não existe.");
            rst.close();
            return;
        }
        data.setCodigo(rst.getLong("CODIGO"));
        data.setNome(rst.getString("NOME"));
        data.setLogin(rst.getString("LOGIN"));
        data.setSenha(rst.getString("SENHA"));
        data.setDatasenha(rst.getDate("DATASENHA"));
        data.setSenhaMD5(rst.getString("SENHAMD5"));
        data.setDatasenhamd5(rst.getDate("DATASENHAMD5"));
        data.setTelefone(rst.getString("TELEFONE"));
        data.setEmpresaconveniada(rst.getLong("EMPRESACONVENIADA"));
        data.setEstabelecimentoconveniado(rst.getLong("ESTABELECIMENTOCONVENIADO"));
        data.setCodigointegracao(rst.getString("CODIGOINTEGRACAO"));
        data.setIdentificacao(rst.getLong("IDENTIFICACAO"));
        data.setForcagaveta(rst.getShort("FORCAGAVETA"));
        data.setNivel(rst.getShort("NIVEL"));
        data.setComissao(rst.getFloat("COMISSAO"));
        data.setCpf(rst.getLong("CPF"));
        data.setRg(rst.getLong("RG"));
        data.setDatanascto(rst.getDate("DATANASCTO"));
        data.setVendedor(rst.getShort("VENDEDOR"));
        data.setLoja(rst.getInt("LOJA"));
        data.setEmail1(rst.getString("EMAIL1"));
        data.setEmail2(rst.getString("EMAIL2"));
        data.setEmail3(rst.getString("EMAIL3"));
        data.setPercMaxDesconto(rst.getDouble("PERCMAX_DESCONTO"));
        data.setTipoVendedor(rst.getShort("TIPOVENDEDOR"));
        data.setTabelaPreco(rst.getShort("TABELAPRECO"));
        data.setSituacao(rst.getShort("SITUACAO"));
        data.setTipooperador(rst.getInt("TIPOOPERADOR"));
        data.setDataInclusao(rst.getDate("DATAINCLUSAO"));
        data.setIgnoraDigital(rst.getByte("IGNORADIGITAL"));
        data.setLanguageId(rst.getByte("LANGUAGEID"));
        rst.close();
        // Recorded after the load, so saving the operator without touching SENHA leaves DATASENHA
        // as it was.
        senhaGravada = data.getSenha();
        // Edit mode makes the next salvar issue an UPDATE by code.
        data.setEdicao();

        rst = getRecordSet("SELECT PERFIL FROM ACESSO_PERFIL_OPER WHERE OPERADOR = " + toString(cod) + " ORDER BY PERFIL");
        while (rst.next())
        {
            // The profile code is kept as text through addLiberacao, which also skips repeats.
            addLiberacao(rst.getInt("PERFIL"));
        }
        rst.close();

        rst = getRecordSet("SELECT CODIGO FROM ACESSO_OPERADORES_LOJAS WHERE CODIGOOPERADOR = " + toString(cod)
                + " ORDER BY CODIGO");
        while (rst.next())
        {
            addLojaLiberacao(rst.getInt("CODIGO"));
        }
        rst.close();
    }

    /**
     * Inserts after incluir, updates after editar. New passwords are dated; an alphanumeric one is
     * stored as its MD5. Each save also copies the operator row into LOG_ACESSO_OPERADORES and,
     * unless only the password changes, replaces the profile and store links.
     */
    public void salvar()
    {
        Erro.inicializar();

        // A password-only save skips the login, name, code and CPF checks, because those columns
        // are not written.
        if (!alteracaoSenha)
        {
            if (data.getLogin().trim().equals(""))
            {
                Erro.gerarErro("Login inválido.");
            }
            if (data.getNome().trim().equals(""))
            {
                Erro.gerarErro("Nome inválido.");
            }
            // The code must be positive only for an insert that does not draw its code
            // automatically.
            if (data.isInclusao() && !idAuto && data.getCodigo() <= 0)
            {
                Erro.gerarErro("Código inválido.");
            }
            if (usaCPFUnico && data.getCpf() > 0)
            {
                // Excluding the operator's own code lets an edit keep its CPF. For example, if CPF
                // 123 belongs to operator 7, saving operator 9 with it fails with "CPF já
                // cadastrado para o usuário 7.".
                IRecordSet rst = getRecordSet("SELECT CODIGO FROM ACESSO_OPERADORES WHERE CPF = " + toString(data.getCpf())
                        + " AND CODIGO <> " + toString(data.getCodigo()));
                if (rst.next())
                {
                    Erro.gerarErro("CPF já cadastrado para o usuário " + rst.getLong("CODIGO") + ".");
                }
                rst.close();
            }
        }
        // The strong-password expression read from CONFIG_PASSWORD applies to new alphanumeric
        // passwords.
        if (alterouSenhaMD5 && Application.SENHAFORTE_ATIVA && !Application.SENHAFORTE_EXPRESSAO.equals("")
                && !data.getSenhamd5().matches(Application.SENHAFORTE_EXPRESSAO))
        {
            Erro.gerarErro("Senha não atende às regras de senha forte.");
        }

        // Any error stops the save before a single write.
        if (Erro.getErro())
        {
            return;
        }

        // One timestamp serves DATASENHA, DATASENHAMD5 and the log's LOG_DATA, so all three match.
        Date agora = UtilDate.now();
        if (alterouSenhaMD5)
        {
            // Hashing happens here, once, because the flag is cleared after the write.
            data.setSenhamd5(Funcoes.getMd5(data.getSenhamd5()));
            data.setDatasenhamd5(agora);
        }
        // Objects.equals also copes with a null on either side.
        if (alterouSenhaPDV || !Objects.equals(data.getSenha(), senhaGravada))
        {
            data.setDatasenha(agora);
        }

        // Captured before setEdicao changes the mode, and used for the statement choice and the
        // audit fields.
        boolean inclusao = data.isInclusao();
        if (inclusao && idAuto)
        {
            // Assigned before the SQL is built so that CODIGO, the log copy and the links all use
            // the new code.
            data.setCodigo(RetornaCodigo("ACESSO_OPERADORES", EnmSistemas.GENERICO.getValor(),
                    EnmGenericoCodigos.USUARIO.getValor()));
        }
        // The acting user's store, written with the audit columns here and in every link row.
        short lojaUser = (short) GenericoAuxiliar.getLojaUsuario(getUsuario());

        SQLCreator sql = new SQLCreator("ACESSO_OPERADORES");
        sql.addCampo("CODIGO", toString(data.getCodigo()), true);
        sql.addCampo("SENHA", toString(data.getSenha()));
        sql.addCampo("DATASENHA", toString(data.getDatasenha()));
        sql.addCampo("SENHAMD5", toString(data.getSenhamd5()));
        sql.addCampo("DATASENHAMD5", toString(data.getDatasenhamd5()));
        // With alteracaoSenha set, only the code and the four password columns above are written.
        if (!alteracaoSenha)
        {
            sql.addCampo("NOME", toString(data.getNome()));
            sql.addCampo("LOGIN", toString(data.getLogin()));
            sql.addCampo("TELEFONE", toString(data.getTelefone()));
            sql.addCampo("EMPRESACONVENIADA", toString(data.getEmpresaconveniada()));
            sql.addCampo("ESTABELECIMENTOCONVENIADO", toString(data.getEstabelecimentoconveniado()));
            sql.addCampo("CODIGOINTEGRACAO", toString(data.getCodigointegracao()));
            sql.addCampo("IDENTIFICACAO", toString(data.getIdentificacao()));
            sql.addCampo("FORCAGAVETA", toString(data.getForcagaveta()));
            sql.addCampo("NIVEL", toString(data.getNivel()));
            sql.addCampo("COMISSAO", toString(data.getComissao()));
            sql.addCampo("CPF", toString(data.getCpf()));
            sql.addCampo("RG", toString(data.getRg()));
            sql.addCampo("DATANASCTO", toString(data.getDatanascto()));
            sql.addCampo("VENDEDOR", toString(data.getVendedor()));
            sql.addCampo("LOJA", toString(data.getLoja()));
            sql.addCampo("EMAIL1", toString(data.getEmail1()));
            sql.addCampo("EMAIL2", toString(data.getEmail2()));
            sql.addCampo("EMAIL3", toString(data.getEmail3()));
            sql.addCampo("PERCMAX_DESCONTO", toString(data.getPercMaxDesconto()));
            sql.addCampo("TIPOVENDEDOR", toString(data.getTipoVendedor()));
            sql.addCampo("TABELAPRECO", toString(data.getTabelaPreco()));
            sql.addCampo("SITUACAO", toString(data.getSituacao()));
            sql.addCampo("TIPOOPERADOR", toString(data.getTipooperador()));
            sql.addCampo("IGNORADIGITAL", toString(data.getIgnoraDigital()));
            sql.addCampo("LANGUAGEID", toString(data.getLanguageId()));
        }
        if (inclusao)
        {
            // Inserts add the creation audit columns. The edit audit columns are added in both
            // modes.
            InfoLog.loadSQLCreatorInsert(this, sql, getUsuario(), lojaUser);
        }
        InfoLog.loadSQLCreatorEdit(this, sql, getUsuario(), lojaUser);

        // Zero affected rows also counts as a failure, so an update of a code that no longer
        // exists reports an error.
        if (executeSQL(inclusao ? sql.getInsert() : sql.getUpdate()) <= 0)
        {
            Erro.gerarErro("Erro comando SQL.");
            return;
        }
        // Switching to edit mode and clearing the flags lets a repeated salvar update the same row
        // without re-hashing or re-dating the password.
        data.setEdicao();
        senhaGravada = data.getSenha();
        alterouSenhaMD5 = false;
        alterouSenhaPDV = false;

        // The log copy's result is ignored, as in Perfil, so a log failure never undoes the save.
        executeSQL("INSERT INTO LOG_ACESSO_OPERADORES (ID_LOG, " + CAMPOS_LOG + ", LOG_DATA) SELECT "
                + "(SELECT COALESCE(MAX(ID_LOG), 0) + 1 FROM LOG_ACESSO_OPERADORES), " + CAMPOS_LOG + ", "
                + toString(agora) + " FROM ACESSO_OPERADORES WHERE CODIGO = " + toString(data.getCodigo()));

        if (!alteracaoSenha)
        {
            // Both link tables are rewritten only on a full save. Profiles are held as strings and
            // stores as integers, and salvaVinculos parses either kind.
            salvaVinculos("ACESSO_PERFIL_OPER", "OPERADOR", "PERFIL", liberacoes, lojaUser);
            salvaVinculos("ACESSO_OPERADORES_LOJAS", "CODIGOOPERADOR", "CODIGO", lojas, lojaUser);
        }
    }

    /**
     * Replaces the operator's rows in tabela, copying each into LOG_ + tabela, as
     * Perfil.salvaUsuarios does: one LOTE_ID per save, LOG_ID counting from 1, CHAVE from the sum
     * of the two codes.
     */
    private void salvaVinculos(String tabela, String campoOperador, String campoCodigo, List<?> codigos, short lojaUser)
    {
        // All current rows for the operator are removed first, so the lists become the complete
        // new set.
        executeSQL("DELETE FROM " + tabela + " WHERE " + campoOperador + " = " + toString(data.getCodigo()));
        int logLote = 1, logId = 1;
        IRecordSet rstLote = getRecordSet("SELECT MAX(LOTE_ID) AS MAX_LOG_LOTE FROM LOG_" + tabela);
        if (rstLote.next())
        {
            // One batch number per call. For example, a log maximum of 41 gives every row of this
            // save LOTE_ID 42.
            logLote = rstLote.getInt("MAX_LOG_LOTE") + 1;
        }
        rstLote.close();

        for (Object item : codigos)
        {
            // Parsing toString accepts both the text profile codes and the Integer store codes.
            int codigo = Integer.parseInt(item.toString());
            SQLCreator sql = new SQLCreator(tabela);
            sql.addCampo(campoOperador, toString(data.getCodigo()), true);
            sql.addCampo(campoCodigo, toString(codigo), true);
            // The two codes are added, formatted with "0000", passed through getCriptografaNumero,
            // and the result is parsed as a long. For operator 5 and profile 3, the formatted
            // value is "0008".
            sql.addCampo("CHAVE", toString(Long.parseLong(Funcoes.getCriptografaNumero(Funcoes.format(data.getCodigo()
                    + codigo, "0000")))), true);
            sql.addCampo("LOTE_ID", toString(logLote), true);
            sql.addCampo("LOG_ID", toString(logId), true);
            InfoLog.loadSQLCreatorInsert(this, sql, getUsuario(), lojaUser);
            InfoLog.loadSQLCreatorEdit(this, sql, getUsuario(), lojaUser);

            // On a failed insert, the remaining codes are not inserted and the earlier delete
            // stands, so the operator keeps only the rows written so far.
            if (executeSQL(sql.getInsert()) <= 0)
            {
                Erro.gerarErro("Erro comando SQL.");
                return;
            }
            // LOG_ID advances only after a successful insert, so the log numbers follow the rows
            // actually written.
            logId++;
            sql.setTabela("LOG_" + tabela);
            // The same column set, including LOTE_ID and LOG_ID, goes into the log table, and its
            // result is ignored.
            executeSQL(sql.getInsert());
        }
    }

    /**
     * Deletes the loaded operator with its profile and store links. A failed step records an error
     * but the later deletes still run.
     */
    public void excluir()
    {
        Erro.inicializar();
        // A code of zero or below would match no stored operator, so nothing is deleted and only
        // the error is raised.
        if (data.getCodigo() <= 0)
        {
            Erro.gerarErro("Código inválido.");
            return;
        }
        String codigo = toString(data.getCodigo());
        // Unlike salvar, only a negative result is an error, so deleting zero rows passes
        // silently.
        if (executeSQL("DELETE FROM ACESSO_OPERADORES WHERE CODIGO = " + codigo) < 0)
        {
            Erro.gerarErro("Erro comando SQL.");
        }
        if (executeSQL("DELETE FROM ACESSO_PERFIL_OPER WHERE OPERADOR = " + codigo) < 0)
        {
            Erro.gerarErro("Erro comando SQL.");
        }
        if (executeSQL("DELETE FROM ACESSO_OPERADORES_LOJAS WHERE CODIGOOPERADOR = " + codigo) < 0)
        {
            Erro.gerarErro("Erro comando SQL.");
        }
    }

    /**
     * Full access to the user registry (21012) releases every profile; otherwise only the
     * operator's own profiles may be granted.
     */
    public boolean isPerfilAdmin()
    {
        return permissao(Pontos_Senha.ACESSO_USUARIO_GERAL);
    }

    public List<String> getLiberacoes()
    {
        return liberacoes;
    }

    public boolean isLiberado(int perfil)
    {
        // The lookup converts the code to text because liberacoes holds strings. Passing an int to
        // contains would never match.
        return liberacoes.contains(String.valueOf(perfil));
    }

    public void clearLiberacao()
    {
        liberacoes.clear();
    }

    public void addLiberacao(int perfil)
    {
        if (!isLiberado(perfil))
        {
            liberacoes.add(String.valueOf(perfil));
        }
    }

    /**
     * Same rule as isPerfilAdmin, for stores.
     */
    public boolean isLojaAdmin()
    {
        return permissao(Pontos_Senha.ACESSO_USUARIO_GERAL);
    }

    public boolean isLojaLiberado(int loja)
    {
        // The int is boxed to Integer, which matches the stored store codes.
        return lojas.contains(loja);
    }

    public List<Integer> getLojasLiberado()
    {
        return lojas;
    }

    public void clearLojaLiberacao()
    {
        lojas.clear();
    }

    public void addLojaLiberacao(int loja)
    {
        if (!isLojaLiberado(loja))
        {
            lojas.add(loja);
        }
    }

    /**
     * True, with the reason in data.erros, when nivel is above the acting user's own level.
     */
    public boolean nivelInvalido(int nivel)
    {
        int nivelUsuario = 0;
        // When the acting user is not found, its level stays 0, so any requested level above 0 is
        // rejected.
        IRecordSet rst = getRecordSet("SELECT NIVEL FROM ACESSO_OPERADORES WHERE CODIGO = " + toString(getUsuario()));
        if (rst.next())
        {
            nivelUsuario = rst.getInt("NIVEL");
        }
        rst.close();
        if (nivel > nivelUsuario)
        {
            // For example, an acting user at level 3 asking for 5 gets "Nível 5 acima do nível do
            // usuário (3).".
            Erro.gerarErro("Nível " + nivel + " acima do nível do usuário (" + nivelUsuario + ").");
            return true;
        }
        return false;
    }

    /**
     * PDV levels of NIVEIS_OPERADORES for the level combo: code to "00 - descrição".
     */
    public Map<String, String> getNiveis()
    {
        LinkedHashMap<String, String> niveis = new LinkedHashMap<String, String>();
        IRecordSet rst = getRecordSet("SELECT CODIGO, DESCRICAO FROM NIVEIS_OPERADORES ORDER BY CODIGO");
        while (rst.next())
        {
            // The key is the plain code and the label pads it to two digits, so code 7 shows as
            // "07 - " followed by the trimmed description. LinkedHashMap keeps the ORDER BY
            // sequence.
            niveis.put(String.valueOf(rst.getInt("CODIGO")),
                    Funcoes.format(rst.getInt("CODIGO"), "00") + " - " + rst.getString("DESCRICAO").trim());
        }
        rst.close();
        return niveis;
    }

    public static Map<String, String> getAllTipoVenda()
    {
        LinkedHashMap<String, String> tipos = new LinkedHashMap<String, String>();
        tipos.put("0", "Interno");
        tipos.put("1", "Externo");
        return tipos;
    }

    /**
     * Price tables; 1 is the one every non-seller is saved with.
     */
    public static Map<String, String> getAllTabPreco()
    {
        LinkedHashMap<String, String> tabelas = new LinkedHashMap<String, String>();
        tabelas.put("1", "Varejo");
        tabelas.put("2", "Atacado");
        return tabelas;
    }

    public LinkedHashMap<Integer, String> getListaPerfis()
    {
        return getLista("ACESSO_PERFIL");
    }

    public LinkedHashMap<Integer, String> getListaLojas()
    {
        return getLista("LOJAS");
    }

    /**
     * The table name goes straight into the SQL. It is only called with the two fixed names above.
     */
    private LinkedHashMap<Integer, String> getLista(String tabela)
    {
        LinkedHashMap<Integer, String> lista = new LinkedHashMap<Integer, String>();
        IRecordSet rst = getRecordSet("SELECT CODIGO, DESCRICAO FROM " + tabela + " ORDER BY CODIGO");
        while (rst.next())
        {
            lista.put(rst.getInt("CODIGO"), rst.getString("DESCRICAO"));
        }
        rst.close();
        return lista;
    }

    /**
     * "code - name - date" of the last change to the loaded operator, or "" when none is recorded.
     */
    public String getUltimoResponsavelAlteracao()
    {
        String retorno = "";
        IRecordSet rst = getRecordSet("SELECT CODUSUALTERACAO, NOMEUSUALTERACAO, DATAALTERACAO FROM ACESSO_OPERADORES "
                + "WHERE CODIGO = " + toString(data.getCodigo()));
        // A null NOMEUSUALTERACAO means no change is recorded, so the method returns "" instead of
        // calling trim on null.
        if (rst.next() && rst.getString("NOMEUSUALTERACAO") != null)
        {
            // The date is shown with seconds, for example "12 - name - 03/04/2020 10:15:00" for
            // user 12.
            retorno = rst.getInt("CODUSUALTERACAO") + " - " + rst.getString("NOMEUSUALTERACAO").trim() + " - "
                    + UtilDate.format(rst.getDate("DATAALTERACAO"), "dd/MM/yyyy HH:mm:ss");
        }
        rst.close();
        return retorno;
    }

    /**
     * Needs the "change language" access point (9) for the acting user. On success data takes the
     * new language.
     */
    public Erros saveLanguage(int usuario, int languageId)
    {
        Erro.inicializar();
        if (!permissao(Pontos_Senha.ALTERAR_IDIOMA))
        {
            Erro.gerarErro(Pontos_Senha.ALTERAR_IDIOMA + " - Sem permissão para alterar o idioma.");
            return Erro;
        }
        // Zero affected rows, as for a code that does not exist, is reported as an error.
        if (executeSQL("UPDATE ACESSO_OPERADORES SET LANGUAGEID = " + toString(languageId) + " WHERE CODIGO = "
                + toString(usuario)) <= 0)
        {
            Erro.gerarErro("Erro comando SQL.");
            return Erro;
        }
        // data takes the language even when usuario is not the loaded operator's code.
        data.setLanguageId((byte) languageId);
        return Erro;
    }

    /**
     * The stored language of the operator, 0 when the operator does not exist.
     */
    public byte findUserLanguageId(int usuario)
    {
        byte languageId = 0;
        IRecordSet rst = getRecordSet("SELECT LANGUAGEID FROM ACESSO_OPERADORES WHERE CODIGO = " + toString(usuario));
        if (rst.next())
        {
            // A language stored in the row is read as a byte, the same width setLanguageId takes.
            languageId = rst.getByte("LANGUAGEID");
        }
        rst.close();
        return languageId;
    }
}
