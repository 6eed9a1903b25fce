/*
 * Runs the Perfil profile object end to end against the database reached through Application. The
 * test covers a rejected save, a first save with permissions and a linked user, then a reload and
 * edit through a second instance, and finally deletion. Operator 4101 is merged in before the test
 * and deleted after it, so the profile can link a user that exists. Assertions read the tables
 * directly through the valor helper.
 */
package br.com.brivavel.generico.acesso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.brivavel.generico.conexao.Application;
import br.com.brivavel.generico.conexao.Sistema;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.db.IRecordSet;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Profile CRUD on the shared in-memory database; operator 4101 is this class's own.
 */
public class PerfilTest
{

    private static Conexao con;

    @BeforeClass
    public static void abrir()
    {
        con = Application.getInstance().getNovaConexao();
        // MERGE with KEY (CODIGO) is H2 syntax that inserts or updates, so a row 4101 left behind
        // by an earlier run does not make setup fail.
        con.executeSQL("MERGE INTO ACESSO_OPERADORES (CODIGO, NOME, LOGIN, LOJA) KEY (CODIGO) VALUES (4101, 'OPERADOR PERFIL', 'op4101', 2)");
    }

    @AfterClass
    public static void fechar()
    {
        con.executeSQL("DELETE FROM ACESSO_OPERADORES WHERE CODIGO = 4101");
        Application.getInstance().closeConexao(con);
    }

    /**
     * Returns the first column of the first row as text, or null when the query gives no rows; a
     * SQL NULL comes back as the string "null" through String.valueOf.
     */
    private static String valor(String sql)
    {
        IRecordSet rst = con.getRecordSet(sql);
        String valor = rst.next() ? String.valueOf(rst.getObject(1)) : null;
        rst.close();
        return valor;
    }

    @Test
    public void incluiEditaSalvaEExcluiPerfil()
    {
        Perfil perfil = new Perfil(con);
        perfil.setUsuario(1);
        perfil.incluir();
        // Saving straight after incluir, with no description set, must be refused with the
        // description message.
        perfil.salvar();
        assertEquals("Descrição inválida.", perfil.Erro.getMensagem());

        perfil.setDescricao("PERFIL TESTE");
        perfil.addLiberacao(21013);
        perfil.addLiberacao(9);
        // 21013 is added twice, yet the count below expects 2 rows (21013 and 9), so the duplicate
        // is stored only once.
        perfil.addLiberacao(21013);
        perfil.addUsuario(4101);
        perfil.salvar();
        assertFalse(perfil.Erro.getMensagem(), perfil.Erro.getErro());
        long codigo = perfil.getCodigo();
        assertTrue(perfil.existe(codigo));
        String onde = " WHERE PERFIL = " + codigo;
        assertEquals("2", valor("SELECT COUNT(*) FROM ACESSO_LIBERACOES" + onde));
        // Audit columns: the acting user, his store and the system registered at start-up.
        assertEquals("4101|1|1|ADMINISTRADOR|BrivaVel|" + Sistema.VERSAO_APP, valor("SELECT OPERADOR || '|' || LOJAINCLUSAO || '|'"
                + " || CODUSUALTERACAO || '|' || NOMEUSUINCLUSAO || '|' || NOMEEXEOPERACAO || '|' || VRSEXEOPERACAO"
                + " FROM ACESSO_PERFIL_OPER" + onde));
        // The audit batch id of the first save is kept so the edit below can be checked to write
        // the next id, lote + 1.
        String lote = valor("SELECT LOTE_ID FROM LOG_ACESSO_PERFIL_OPER" + onde);

        Perfil outro = new Perfil(con);
        outro.setUsuario(1);
        outro.editar(codigo);
        assertEquals("PERFIL TESTE", outro.getDescricao());
        assertTrue(outro.isLiberado(9) && outro.isLiberado(21013) && !outro.isLiberado(21012));
        Map.Entry<UsuarioData, Boolean> primeiro = outro.getUsuarios().entrySet().iterator().next();
        assertEquals(4101, primeiro.getKey().getCodigo());
        // The loaded user 4101 maps to true.
        assertTrue(primeiro.getValue());

        outro.setDescricao("PERFIL ALTERADO");
        // After the reload only 21013 is left in the table, so index 0 here held 9.
        outro.removeLiberacao(0);
        outro.addUsuario(4101);
        outro.salvar();
        assertEquals("PERFIL ALTERADO", valor("SELECT DESCRICAO FROM ACESSO_PERFIL WHERE CODIGO = " + codigo));
        assertEquals("21013", valor("SELECT PONTOSENHA FROM ACESSO_LIBERACOES" + onde));
        // The edit writes a second, distinct batch into the log table for this profile.
        assertEquals("2", valor("SELECT COUNT(DISTINCT LOTE_ID) FROM LOG_ACESSO_PERFIL_OPER" + onde));
        assertEquals(String.valueOf(Integer.parseInt(lote) + 1), valor("SELECT MAX(LOTE_ID) FROM LOG_ACESSO_PERFIL_OPER" + onde));

        outro.excluir(codigo);
        assertFalse(outro.existe(codigo));
        assertEquals("0", valor("SELECT COUNT(*) FROM ACESSO_LIBERACOES" + onde));
        assertEquals("0", valor("SELECT COUNT(*) FROM ACESSO_PERFIL_OPER" + onde));

        // Code 0 is refused as invalid, and editing the deleted code reports that the profile does
        // not exist.
        outro.excluir(0);
        assertEquals("Código inválido.", outro.Erro.getMensagem());
        outro.editar(codigo);
        assertEquals("Perfil não existe.", outro.Erro.getMensagem());
    }
}
