/*
 * Checks GenericoAuxiliar lookups by code against the seed rows, including the fallbacks for codes
 * that exist nowhere, and the profile linked to a PDV level.
 */
package br.com.brivavel.generico.utils;

import static org.junit.Assert.assertEquals;

import br.com.brivavel.generico.niveisoper.NivelOperador;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.db.IRecordSet;

import org.junit.Test;

/**
 * Lookups by code on the seed rows (operator 1, profile 1); codes 4601 and up exist nowhere.
 */
public class GenericoAuxiliarTest
{

    @Test
    public void consultasPorCodigo()
    {
        assertEquals("ADMINISTRADOR", GenericoAuxiliar.getNomeUsuario(1));
        assertEquals("Administrador", GenericoAuxiliar.getNomeUsuario(999999));
        // An unknown operator gives an empty name and store 0, and an unknown profile gives an
        // empty description.
        assertEquals("", GenericoAuxiliar.getNomeUsuario(4601));
        assertEquals(1, GenericoAuxiliar.getLojaUsuario(1));
        assertEquals(0, GenericoAuxiliar.getLojaUsuario(4601));
        assertEquals("ADMINISTRADOR", GenericoAuxiliar.getDescPerfil(1));
        assertEquals("", GenericoAuxiliar.getDescPerfil(4601, GenericoAuxiliar.getConexaoDefault()));

        IRecordSet rst = GenericoAuxiliar.getConexaoDefault().getRecordSet("SELECT VERSAODOBANCO FROM CONTROLE");
        rst.next();
        // Compares with CONTROLE read directly, so the check holds for any seeded version.
        assertEquals(rst.getInt("VERSAODOBANCO"), GenericoAuxiliar.getVrsBanco());
        rst.close();
    }

    @Test
    public void perfilPorNivelPDV()
    {
        Conexao con = GenericoAuxiliar.getConexaoDefault();
        // Links level 4601 to profile 1. The finally block removes the link so reruns start clean,
        // and unlinked level 4602 gives -1.
        new NivelOperador(con, 1).salvarPerfil(4601, 1);
        try
        {
            assertEquals(1, GenericoAuxiliar.getPerfilPorNivelPDV(4601));
            assertEquals(-1, GenericoAuxiliar.getPerfilPorNivelPDV(4602));
        }
        finally
        {
            con.executeSQL("DELETE FROM NIVEIS_OPER_PERFIL WHERE NIVEL = 4601");
        }
    }
}
