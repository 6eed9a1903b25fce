/*
 * Checks that UsuarioDigital stores the fingerprint templates of operator 4201 in
 * ACESSO_OPERADORES_DIGIT as numbered blocks per finger, reads them back, replaces them on edit
 * and deletes them. The first test clears the operator, saves, reloads through a second instance,
 * shortens one template and deletes. The second test covers the guards for saving without incluir
 * and for deleting code 0.
 */
package br.com.brivavel.generico.acesso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.brivavel.generico.conexao.Application;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.db.IRecordSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Fingerprint templates of operator 4201 (this class's own code).
 */
public class UsuarioDigitalTest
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

    /**
     * Concatenates the ORDEM values of one finger in order, so "123" means blocks 1, 2 and 3 and
     * "" means no rows.
     */
    private static String ordens(int dedo)
    {
        IRecordSet rst = con.getRecordSet("SELECT ORDEM FROM ACESSO_OPERADORES_DIGIT WHERE OPERADOR = 4201 AND DEDO = " + dedo + " ORDER BY ORDEM");
        String ordens = "";
        while (rst.next())
        {
            ordens += rst.getInt("ORDEM");
        }
        rst.close();
        return ordens;
    }

    @Test
    public void gravaEmBlocosLeDeVoltaEExclui()
    {
        // A 600-character template, which the assertions below expect to be stored for finger 1 as
        // three blocks.
        String modelo = "A".repeat(250) + "B".repeat(250) + "C".repeat(100);
        UsuarioDigital digital = new UsuarioDigital(con);
        // Deleting first removes rows left by an earlier run, which would otherwise make the first
        // save report a duplicate.
        digital.excluir(4201);
        digital.incluir();
        digital.data.setOperador(4201);
        digital.data.setMD5("md5-4201");
        digital.salvar();
        assertEquals("Nenhuma digital foi informada.", digital.data.getErros().getMensagem());

        digital.data.setDigital(1, modelo);
        digital.data.setDigital(10, "dedo10");
        digital.salvar();
        assertFalse(digital.data.getErros().getErro());
        assertEquals("123", ordens(1));
        assertEquals("1", ordens(10));
        // Finger 0 also has one row after the save, even though no template was set for it.
        assertEquals("1", ordens(0));

        // Saving the same data a second time is refused as an already registered fingerprint.
        digital.salvar();
        assertEquals("Digital já cadastrada.", digital.data.getErros().getMensagem());

        UsuarioDigital lida = new UsuarioDigital(con);
        lida.editar(4201);
        assertTrue(lida.data.isBioSaved());
        assertEquals("md5-4201", lida.data.getMD5());
        assertEquals(modelo, lida.data.getDigital(1));
        // A finger with no stored template reads back as "".
        assertEquals("", lida.data.getDigital(2));
        assertEquals("dedo10", lida.data.getDigital(10));

        // An edit replaces every row, so the shorter template leaves no old blocks.
        lida.data.setDigital(1, "curto");
        lida.salvar();
        assertFalse(lida.data.getErros().getErro());
        assertEquals("1", ordens(1));

        lida.excluir(4201);
        assertFalse(lida.existe(4201));
        // After deletion, editar leaves isBioSaved false and no template set, so the following
        // save reports that no fingerprint was given.
        lida.editar(4201);
        assertFalse(lida.data.isBioSaved());
        lida.salvar();
        assertEquals("Nenhuma digital foi informada.", lida.data.getErros().getMensagem());
    }

    @Test
    public void recusaSemOperacaoIniciadaECodigoInvalido()
    {
        UsuarioDigital digital = new UsuarioDigital(con);
        // salvar is called without incluir or editar, so it is refused.
        digital.data.setDigital(3, "x");
        digital.salvar();
        assertEquals("Nenhuma operação foi iniciada.", digital.data.getErros().getMensagem());
        digital.excluir(0);
        assertEquals("Código inválido.", digital.data.getErros().getMensagem());
    }
}
