/*
 * Keeps one access profile: its code, its description, the access points it grants and the
 * operators linked to it, and stores them in ACESSO_PERFIL, ACESSO_LIBERACOES and
 * ACESSO_PERFIL_OPER. A caller first calls incluir or editar to set the mode, changes the fields
 * in memory, then calls salvar. salvar writes the profile row, rewrites its access points, and
 * then rewrites its operator links with an audit copy of each. Errors go to the inherited Erro
 * object instead of being thrown.
 */
package br.com.brivavel.generico.acesso;

import br.com.maxicode.core.Base;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.core.SQLCreator;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.util.Funcoes;
import br.com.brivavel.generico.enums.EnmGenericoCodigos;
import br.com.brivavel.generico.enums.EnmSistemas;
import br.com.brivavel.generico.log.InfoLog;
import br.com.brivavel.generico.utils.GenericoAuxiliar;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Perfil extends Base
{

    private long codigo;
    private String descricao;
    /**
     * Access-point codes are kept as decimal strings and parsed back on each check, and
     * addLiberacao keeps them unique.
     */
    private ArrayList<String> liberacoes = new ArrayList<String>();
    /**
     * Operator codes to link on save. Unlike liberacoes, duplicates are not filtered, and editar
     * does not load this list.
     */
    private ArrayList<Integer> usuarios = new ArrayList<Integer>();

    /**
     * Set to 1 by incluir and 2 by editar; salvar inserts only when it is 1 and updates otherwise.
     */
    private byte byoperacao;

    public Perfil(Conexao banco)
    {
        super.setConexao(banco);
    }

    public boolean isLiberado(int codigo)
    {
        for (int x = 0; x < liberacoes.size(); x++)
        {
            if (Integer.parseInt(liberacoes.get(x)) == codigo)
            {
                return true;
            }
        }
        return false;
    }

    public void addLiberacao(int codigo)
    {
        if (isLiberado(codigo))
        {
            return;
        }
        liberacoes.add(String.valueOf(codigo));
    }

    public void clearLiberacao()
    {
        liberacoes.clear();
    }

    public void addUsuario(int codigo)
    {
        usuarios.add(codigo);
    }

    public void clearUsuario()
    {
        usuarios.clear();
    }

    public void removeLiberacao(int indice)
    {
        if ((indice >= 0) && (indice < liberacoes.size()))
        {
            liberacoes.remove(indice);
        }
    }

    public long getCodigo()
    {
        return codigo;
    }

    public String getDescricao()
    {
        return descricao;
    }

    public void setDescricao(String valor)
    {
        descricao = valor;
    }

    public void incluir()
    {
        byoperacao = 1;
        codigo = 0;
        descricao = "";
    }

    /**
     * When the profile row is missing, the error is raised before the access points are cleared,
     * so the previous list stays in memory.
     */
    public void editar(long cod)
    {
        Erro.inicializar();
        byoperacao = 2;

        String strsql;
        strsql = "Select * from acesso_perfil where codigo = " + toString(cod);
        IRecordSet rst = getRecordSet(strsql);
        if (!rst.next())
        {
            super.Erro.gerarErro("Perfil não existe.");
            rst.close();
            return;
        }
        codigo = rst.getLong("codigo");
        descricao = rst.getString("descricao");
        rst.close();

        strsql = "Select * from acesso_liberacoes where perfil = " + toString(cod) + " order by PontoSenha";
        rst = getRecordSet(strsql);
        clearLiberacao();
        while (rst.next())
        {
            addLiberacao(rst.getInt("PontoSenha"));
        }
        rst.close();
        rst = null;
    }

    public void salvar()
    {
        Erro.inicializar();

        if (descricao.trim().equals(""))
        {
            super.Erro.gerarErro("Descrição inválida.");
        }

        if (super.Erro.getErro())
        {
            return;
        }

        String strsql;
        if (byoperacao == 1)
        {
            // A new code is taken from the code generator only in insert mode; in update mode the
            // code loaded by editar is reused.
            codigo = RetornaCodigo("ACESSO_PERFIL",  EnmSistemas.GENERICO.getValor(), EnmGenericoCodigos.PERFIL.getValor());
            strsql = "INSERT INTO ACESSO_PERFIL (CODIGO,DESCRICAO) VALUES ("
                    + toString(codigo) + ","
                    + toString(descricao) + ")";
        }
        else
        {
            strsql = "UPDATE ACESSO_PERFIL SET "
                    + "descricao = " + toString(descricao)
                    + " where codigo = " + toString(codigo);
        }

        if (executeSQL(strsql) < 0)
        {
            super.Erro.gerarErro("Erro comando SQL.");
            return;
        }

        // Access points are saved by deleting every row of the profile and inserting the in-memory
        // list again. A failure here or in the loop records an error, and the save carries on.
        strsql = "DELETE FROM ACESSO_LIBERACOES WHERE PERFIL = " + toString(codigo);
        if (executeSQL(strsql) < 0)
        {
            super.Erro.gerarErro("Erro comando SQL.");
        }

        for (int x = 0; x < liberacoes.size(); x++)
        {
            // CHAVE comes from the sum of the profile code and the access point. For example,
            // profile 3 with point 21012 gives 21015, which is formatted with the mask 0000,
            // passed to getCriptografaNumero and parsed as an int.
            strsql = "INSERT INTO ACESSO_LIBERACOES "
                    + "(PERFIL, PONTOSENHA, CHAVE) VALUES ("
                    + toString(codigo) + ","
                    + toString(Integer.parseInt(liberacoes.get(x))) + ","
                    + toString(Integer.parseInt(Funcoes.getCriptografaNumero(Funcoes.format(codigo + Funcoes.
                    getVal(liberacoes.get(x)), "0000")))) + ")";

            if (executeSQL(strsql) < 0)
            {
                super.Erro.gerarErro("Erro comando SQL.");
            }
        }

        // Operator links are rewritten even when an access-point statement failed. Callers must
        // fill usuarios first, because an empty list leaves the profile with no operators.
        salvaUsuarios();

    }

    private void salvaUsuarios()
    {
        executeSQL("DELETE FROM ACESSO_PERFIL_OPER WHERE PERFIL = " + toString(codigo));
        // All rows of one save share a batch id one above the largest LOTE_ID already logged,
        // while LOG_ID counts up within the batch. With MAX 7 and operators 5 and 9, both rows get
        // lote 8, with ids 1 and 2.
        int logLote = 1, logId = 1;
        IRecordSet rstLote = getConexao().getRecordSet("SELECT MAX(LOTE_ID) AS MAX_LOG_LOTE FROM LOG_ACESSO_PERFIL_OPER");
        if (rstLote.next())
        {
            logLote = rstLote.getInt("MAX_LOG_LOTE") + 1;
        }
        rstLote.close();
        short lojaUser = (short) GenericoAuxiliar.getLojaUsuario(this.getUsuario());

        for (int usuario : usuarios)
        {
            SQLCreator sql = new SQLCreator("ACESSO_PERFIL_OPER");
            sql.addCampo("OPERADOR", toString(usuario), true);
            sql.addCampo("PERFIL", toString(codigo), true);
            sql.addCampo("CHAVE", toString(Long.parseLong(Funcoes.getCriptografaNumero(Funcoes.format(usuario + codigo, "0000")))), true);
            sql.addCampo("LOTE_ID", toString(logLote), true);
            sql.addCampo("LOG_ID", toString(logId), true);

            // Adds audit fields for insert and edit, taken from the current user and that user's
            // store.
            InfoLog.loadSQLCreatorInsert(this, sql, this.getUsuario(), lojaUser);
            InfoLog.loadSQLCreatorEdit(this, sql, this.getUsuario(), lojaUser);

            // A failed link insert stops the loop, so the operators after it in the list are
            // neither linked nor logged.
            if (executeSQL(sql.getInsert()) <= 0)
            {
                super.Erro.gerarErro("Erro comando SQL.");
                return;
            }

            logId++;
            // The same field set, including the LOG_ID already assigned, is inserted again into
            // the log table.
            sql.setTabela("LOG_ACESSO_PERFIL_OPER");
            executeSQL(sql.getInsert());
        }
    }

    /**
     * Lists every operator with a flag showing whether it is linked to this profile. The LEFT JOIN
     * keeps unlinked operators with LIBERADO 0, and the linked ones come first, each group ordered
     * by code. The LinkedHashMap keeps that order, and this local map leaves the usuarios field
     * untouched.
     */
    public LinkedHashMap<UsuarioData, Boolean> getUsuarios()
    {
        LinkedHashMap<UsuarioData, Boolean> usuarios = new LinkedHashMap<UsuarioData, Boolean>();

        IRecordSet rst = this.getRecordSet(""
                + "SELECT CODIGO, NOME, "
                + "CASE WHEN APO.OPERADOR IS NULL THEN 0 ELSE 1 END as LIBERADO "
                + "FROM ACESSO_OPERADORES AO "
                + "	LEFT JOIN ACESSO_PERFIL_OPER APO ON AO.CODIGO = APO.OPERADOR "
                + "AND APO.PERFIL = " + toString(codigo)
                + "   ORDER BY "
                + "CASE WHEN APO.OPERADOR IS NULL THEN 0 ELSE 1 END DESC, CODIGO");

        try
        {
            while (rst.next())
            {
                UsuarioData data = new UsuarioData();
                data.setCodigo(rst.getInt("codigo"));
                data.setNome(rst.getString("nome"));
                usuarios.put(data, rst.getInt("liberado") == 1);
            }
        }
        finally
        {
            Funcoes.closeRecordSet(rst);
        }

        return usuarios;
    }

    /**
     * Deletes the profile row, then its operator links, then its access points. Each failed
     * statement records an error without stopping the others.
     */
    public void excluir(long cod)
    {
        Erro.inicializar();

        if (cod <= 0)
        {
            super.Erro.gerarErro("Código inválido.");
        }

        if (super.Erro.getErro())
        {
            return;
        }

        String strsql;
        strsql = "DELETE FROM ACESSO_PERFIL WHERE codigo = " + toString(cod);
        if (executeSQL(strsql) < 0)
        {
            super.Erro.gerarErro("Erro comando SQL.");
        }
        strsql = "DELETE FROM ACESSO_PERFIL_OPER WHERE PERFIL = " + toString(cod);
        if (executeSQL(strsql) < 0)
        {
            super.Erro.gerarErro("Erro comando SQL.");
        }
        strsql = "DELETE FROM ACESSO_LIBERACOES WHERE PERFIL = " + toString(cod);
        if (executeSQL(strsql) < 0)
        {
            super.Erro.gerarErro("Erro comando SQL.");
        }
    }

    /**
     * Tests existence with an UPDATE that sets descricao to itself and checks the count of
     * affected rows, so no data changes. A code of 0 or less records an error and returns false.
     */
    public boolean existe(long cod)
    {
        if (cod <= 0)
        {
            super.Erro.gerarErro("Código inválido.");
            return false;
        }
        String strsql = "UPDATE ACESSO_PERFIL "
                + "SET descricao = descricao WHERE codigo = " + toString(cod);
        if (executeSQL(strsql) > 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
