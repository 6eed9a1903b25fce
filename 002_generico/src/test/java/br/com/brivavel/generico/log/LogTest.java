/*
 * Checks Log and Log02 writing copies of an ACESSO_OPERADORES row to LOG_ACESSO_OPERADORES.
 * carregaRegistro snapshots the row, the SQL change runs, then geraLogRegistro writes the log row.
 * Operator 4501 is merged in, changed three times through Log and once through Log02, then deleted
 * as the system user. The five log rows are compared in order, along with the audit identity of
 * the last one, and VSLogData is checked before and after start-up is switched off.
 */
package br.com.brivavel.generico.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import br.com.brivavel.generico.conexao.Application;
import br.com.brivavel.generico.conexao.Sistema;
import br.com.brivavel.generico.validator.Log02;
import br.com.maxicode.core.ClientInfo;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.db.IRecordSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Row before-images into LOG_ACESSO_OPERADORES and the audit identity; operator 4501 is this
 * class's own.
 */
public class LogTest
{

    private static Conexao con;

    @BeforeClass
    public static void abrir()
    {
        con = Application.getInstance().getNovaConexao();
    }

    @AfterClass
    public static void fechar()
    {
        Application.getInstance().closeConexao(con);
    }

    @Test
    public void logaEdicaoSoDeColunaComumEExclusaoEmDuasLinhas()
    {
        // Old log rows of 4501 are removed so the query below sees only the five rows of this run.
        con.executeSQL("DELETE FROM LOG_ACESSO_OPERADORES WHERE CODIGO = 4501");
        con.executeSQL("MERGE INTO ACESSO_OPERADORES (CODIGO, NOME, LOGIN, NOMEUSUALTERACAO) KEY (CODIGO)"
                + " VALUES (4501, 'OPERADOR LOG', 'op4501', 'A')");
        String onde = "WHERE CODIGO = 4501";
        Log log = new Log(con, (short) 2, Application.getInstance().getConexaoLog());

        log.carregaRegistro("ACESSO_OPERADORES", onde);
        con.executeSQL("UPDATE ACESSO_OPERADORES SET NOMEUSUALTERACAO = 'B' " + onde);
        // Kind 2 is passed after each update here, and 3 after the delete below.
        log.geraLogRegistro(2);
        // Emptying a column is a change, and the next snapshot no longer holds the old value.
        log.carregaRegistro("ACESSO_OPERADORES", onde);
        con.executeSQL("UPDATE ACESSO_OPERADORES SET LOGIN = NULL " + onde);
        log.geraLogRegistro(2);
        log.carregaRegistro("ACESSO_OPERADORES", onde);
        con.executeSQL("UPDATE ACESSO_OPERADORES SET NOME = 'OPERADOR ALTERADO' " + onde);
        log.geraLogRegistro(2);

        // Log02: filling a column is a change.
        Log02 log02 = new Log02(con, Application.getInstance().getConexaoLog(), null);
        log02.carregaRegistro("ACESSO_OPERADORES", onde);
        con.executeSQL("UPDATE ACESSO_OPERADORES SET LOGIN = 'op4501' " + onde);
        log02.geraLogRegistro(2);

        // The system itself (user -1) deletes: the copy carries code 0 and the system's name.
        con.setUsuario(-1);
        // User -1 is set on the connection just above, before this last snapshot.
        log.carregaRegistro("ACESSO_OPERADORES", onde);
        con.executeSQL("DELETE FROM ACESSO_OPERADORES " + onde);
        log.geraLogRegistro(3);

        IRecordSet rst = con.getRecordSet("SELECT * FROM LOG_ACESSO_OPERADORES " + onde + " ORDER BY ID_LOG");
        String nomes = "";
        InfoLog info = new InfoLog();
        while (rst.next())
        {
            nomes += rst.getString("NOME") + "/" + rst.getString("NOMEUSUALTERACAO") + "/" + rst.getString("LOGIN") + ";";
            // loadData overwrites info on each row, so after the loop it holds the last row, the
            // delete.
            InfoLog.loadData(info, rst);
        }
        rst.close();
        // Every row shows NOMEUSUALTERACAO B, and the changed columns show the values written so
        // far. The delete row is the only one with the system name "BrivaVel" in that column.
        assertEquals("OPERADOR LOG/B/op4501;OPERADOR LOG/B/null;OPERADOR ALTERADO/B/null;"
                + "OPERADOR ALTERADO/B/op4501;OPERADOR ALTERADO/BrivaVel/op4501;", nomes);
        // The system user is recorded as 0, and store 2 matches the value given to the Log
        // constructor.
        assertEquals(0, info.getCodUsuAlteracao());
        assertEquals(2, info.getLojaAlteracao());
        assertEquals("BrivaVel", info.getNomeExeOperacao());
        assertEquals(Sistema.VERSAO_APP, info.getVrsExeOperacao());

        try
        {
            // The row was deleted, so a new snapshot fails with this RuntimeException.
            log.carregaRegistro("ACESSO_OPERADORES", onde);
            fail();
        }
        catch (RuntimeException e)
        {
            assertEquals("Não é possível carregar registro para log", e.getMessage());
        }
    }

    @Test
    public void vsLogDataConsultaSoDepoisDeIniciado()
    {
        // With Application started, the user name and the database version are read for user 1.
        VSLogData dados = VSLogData.get(new ClientInfo(1, "10.0.0.9"), con);
        assertEquals("ADMINISTRADOR", dados.getNomeUsuario());
        assertEquals(br.com.brivavel.generico.utils.GenericoAuxiliar.getVrsBanco(), dados.getVrsBanco());
        Application.Inicializou = false;
        try
        {
            // The same object now answers "" and 0, so its values depend on
            // Application.Inicializou at each call.
            assertEquals("", dados.getNomeUsuario());
            assertEquals(0, dados.getVrsBanco());
        }
        finally
        {
            // The flag is restored so the other tests still see a started application.
            Application.Inicializou = true;
        }
    }
}
