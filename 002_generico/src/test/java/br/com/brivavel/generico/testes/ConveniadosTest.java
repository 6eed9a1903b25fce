/*
 * Exercises the conveniado record through Conveniados. The first test checks that save refuses
 * out-of-range fields. The others run insert, edit and delete, each written to the style-1 log
 * table LOG_ConvConveniados. One connection acting as user 1 is opened before the tests and closed
 * after them. Each test owns its code, 4401 to 4403, and the logging tests first clear the log
 * rows of their code, so log(int) sees only the current run.
 */
package br.com.brivavel.generico.testes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.brivavel.generico.conexao.Application;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.util.UtilDate;

import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The ConvConveniados sample with its style-1 log (LOG_ConvConveniados); code 4401 is this
 * class's own.
 */
public class ConveniadosTest
{

    /**
     * Its user 1, set in abrir(), is the operator whose code and name, ADMINISTRADOR, each log row
     * records.
     */
    private static Conexao con;

    @BeforeClass
    public static void abrir()
    {
        con = Application.getInstance().getNovaConexao();
        con.setUsuario(1);
    }

    @AfterClass
    public static void fechar()
    {
        Application.getInstance().closeConexao(con);
    }

    /** Operation type and exe columns of each log row of the code, in order. */
    private static String log(int codigo)
    {
        // Ordering by LOG_IDTIPO lists the rows as 1, 2, 3 in the order the tests insert, edit and
        // delete.
        IRecordSet rst = con.getRecordSet("SELECT LOG_IDTIPO, LOG_CODUSUARIO, LOG_NOMEUSUARIO, LOG_IDEXE, LOG_NOMEEXE, LOG_VRSEXE, NOME"
                + ", NOMEEXEINCLUSAO FROM LOG_ConvConveniados WHERE CODIGO = " + codigo + " ORDER BY LOG_IDTIPO");
        String log = "";
        while (rst.next())
        {
            // Each row becomes space-separated fields ending in a semicolon; a null column prints
            // as the word null.
            log += rst.getInt("LOG_IDTIPO") + " " + rst.getInt("LOG_CODUSUARIO") + " " + rst.getString("LOG_NOMEUSUARIO") + " "
                    + rst.getInt("LOG_IDEXE") + " " + rst.getString("LOG_NOMEEXE") + " " + rst.getInt("LOG_VRSEXE") + " "
                    + rst.getString("NOME") + " " + rst.getString("NOMEEXEINCLUSAO") + ";";
        }
        rst.close();
        return log;
    }

    @Test
    public void recusaForaDosIntervalos()
    {
        Conveniados conveniado = new Conveniados(con, Application.getInstance().getConexaoLog(), (short) 1);
        conveniado.incluir();
        conveniado.data.setCodigo(4402);
        conveniado.data.setSituacao((short) 5);
        conveniado.data.setDatadebito(UtilDate.strToDate("31/12/1979", "dd/MM/yyyy"));
        // A refused save returns -1. The four range errors come back together, in field order,
        // joined by the separator passed to getMensagem. The banco and filial fields were never
        // set, so they stay 0 and fall below their minimum of 1.
        assertEquals(-1, conveniado.salvar());
        assertEquals("SITUACAO 5 Inválido. Fora do intervalo 0 a 2.|"
                + "DATADEBITO 31/12/1979 Inválida. Fora do intervalo 01/01/1980 a " + UtilDate.format(new Date(), "dd/MM/yyyy") + ".|"
                + "BANCO 0 Inválido. Fora do intervalo 1 a 32767.|"
                + "FILIAL 0 Inválido. Fora do intervalo 1 a 32767.", conveniado.getErros().getMensagem("|"));
        // The refused row was not written.
        assertFalse(Conveniados.existe(con, 4402));
    }

    @Test
    public void incluiEditaEExcluiComLog()
    {
        // Clears log rows left by earlier runs, so log(4401) returns exactly the three rows made
        // below.
        con.executeSQL("DELETE FROM LOG_ConvConveniados WHERE CODIGO = 4401");
        Conveniados conveniado = new Conveniados(con, Application.getInstance().getConexaoLog(), (short) 1);
        conveniado.incluir();
        conveniado.data.setCodigo(4401);
        conveniado.data.setNome("CONVENIADO UM");
        conveniado.data.setBanco((short) 1);
        conveniado.data.setFilial((short) 1);
        assertEquals(1, conveniado.salvar());
        assertTrue(Conveniados.existe(con, 4401));

        Conveniados lido = new Conveniados(con, Application.getInstance().getConexaoLog(), (short) 1);
        lido.editar(4401);
        assertEquals("CONVENIADO UM", lido.data.getNome());
        // The inclusion columns were filled by the insert, with exe name Sistema and version 123,
        // and editing reads them back.
        assertEquals("Sistema", lido.data.getNomeExeInclusao());
        assertEquals(123, lido.data.getVrsExeInclusao());
        lido.data.setNome("CONVENIADO DOIS");
        assertEquals(1, lido.salvar());

        // A fresh object deletes by code and returns 1, with no editar first.
        assertEquals(1, new Conveniados(con, Application.getInstance().getConexaoLog(), (short) 1).excluir(4401));
        assertFalse(Conveniados.existe(con, 4401));
        // Type 1 holds the name as inserted. Types 2 and 3 hold the edited name, so the delete row
        // keeps the last state.
        assertEquals("1 1 ADMINISTRADOR 1 Sistema 123 CONVENIADO UM Sistema;"
                + "2 1 ADMINISTRADOR 1 Sistema 123 CONVENIADO DOIS Sistema;"
                + "3 1 ADMINISTRADOR 1 Sistema 123 CONVENIADO DOIS Sistema;", log(4401));
    }

    /** A row written with no inclusion columns is edited; its log keeps them empty. */
    @Test
    public void editaLinhaSemColunasDeInclusao()
    {
        con.executeSQL("DELETE FROM LOG_ConvConveniados WHERE CODIGO = 4403");
        // Writing the row directly leaves NOMEEXEINCLUSAO empty.
        con.executeSQL("MERGE INTO ConvConveniados (CODIGO, NOME, SITUACAO, BANCO, FILIAL) KEY (CODIGO) VALUES (4403, 'CONVENIADO TRES', 0, 1, 1)");
        Conveniados lido = new Conveniados(con, Application.getInstance().getConexaoLog(), (short) 1);
        lido.editar(4403);
        lido.data.setNome("CONVENIADO QUATRO");
        assertEquals(1, lido.salvar());
        // Only an edit row exists for 4403, and its inclusion-name column prints null because the
        // row never had one.
        assertEquals("2 1 ADMINISTRADOR 1 Sistema 123 CONVENIADO QUATRO null;", log(4403));
    }
}
