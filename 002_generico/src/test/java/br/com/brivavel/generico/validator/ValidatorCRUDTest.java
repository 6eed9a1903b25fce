/*
 * Drives the annotation CRUD engine through three subclasses: PontoSenha saves only with
 * permission, Dedo inserts, edits and deletes, and NivelOperador refuses bad operations. All share
 * one connection acting as user 1. The tests show save returning 1 on success and 0 on refusal,
 * with the reason read from getErros. The last test shows that a failing existence query counts as
 * existing.
 */
package br.com.brivavel.generico.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.brivavel.generico.acesso.dedo.Dedo;
import br.com.brivavel.generico.acesso.pontosenha.PontoSenha;
import br.com.brivavel.generico.conexao.Application;
import br.com.brivavel.generico.niveisoper.NivelOperador;
import br.com.maxicode.core.Conexao;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The annotation CRUD engine through its subclasses. Operator 4301 holds no profile; operator 1
 * (seed) holds point 21012 through profile 1.
 */
public class ValidatorCRUDTest
{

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

    @Test
    public void pontoSenhaSalvaSoComPermissao()
    {
        PontoSenha ponto = new PontoSenha(con);
        // Makes the alter point 21012, which operator 1 holds and 4301 does not. The same save is
        // then refused and accepted just by switching the user.
        ponto.PtoSenha_Alterar = 21012;
        ponto.editar(21016);
        assertEquals("Usuários", ponto.getData().getModule());
        ponto.getData().setParameter("P4301");
        // The object's own user decides the check even though the connection acts as user 1.
        ponto.setUsuario(4301);
        assertEquals(0, ponto.salvar());
        assertEquals("21012 - Sem Permissão", ponto.getErros().getMensagem());

        ponto.setUsuario(1);
        assertEquals(1, ponto.salvar());
        ponto.editar(21016);
        assertEquals("P4301", ponto.getData().getParameter());
        PontoSenha outro = new PontoSenha(con);
        outro.editar(21016);
        outro.getData().setParameter("");
        // Copies data holding an empty parameter, so the row is left with the value that the last
        // assertion expects on every rerun.
        ponto.setData(outro.getData());
        assertEquals(1, ponto.salvar());
        ponto.editar(21016);
        assertEquals("", ponto.getData().getParameter());

        ponto.editar(99999);
        assertEquals("Ponto de Senha inexistente", ponto.getErros().getMensagem());
    }

    @Test
    public void dedoIncluiEditaEExclui()
    {
        Dedo dedo = new Dedo(con);
        // Dedo saves with no incluir() call, unlike NivelOperador below, where a save before
        // incluir is refused.
        dedo.data.setCodigo(10);
        dedo.data.setDescricao("Mínimo esquerdo");
        dedo.data.setSituacao(1);
        assertEquals(1, dedo.salvar());

        Dedo lido = new Dedo(con);
        lido.editar(10L);
        assertTrue(lido.data.isEdicao());
        assertEquals("Mínimo esquerdo", lido.data.getDescricao());
        assertEquals(1, lido.data.getSituacao());
        lido.data.setSituacao(0);
        assertEquals(1, lido.salvar());

        // Deletes the loaded record, so the next run can insert code 10 again.
        assertEquals(1, lido.excluir());
        lido.editar(10L);
        assertEquals("biometria inexistente", lido.getErros().getMensagem());
    }

    @Test
    public void nivelRecusaOperacaoInvalidaChaveRepetidaESemPermissao()
    {
        NivelOperador nivel = new NivelOperador(con, 1);
        // A save before incluir or editar leaves the state none and is refused.
        assertEquals(0, nivel.salvar());
        assertEquals("Operação inválida", nivel.getErros().getMensagem());

        nivel.incluir();
        // Code 1 already exists in the seed.
        nivel.data.setCodigo(1);
        assertEquals(0, nivel.salvar());
        assertEquals("Cadastro de Níveis Operadores já existente", nivel.getErros().getMensagem());

        nivel.incluir();
        nivel.data.setCodigo(43);
        assertEquals(1, nivel.salvar());
        nivel.editar(43);
        assertTrue(nivel.data.isEdicao());
        assertEquals(1, nivel.excluir());
        nivel.editar(43);
        assertEquals("Cadastro de Níveis Operadores inexistente", nivel.getErros().getMensagem());

        NivelOperador semPonto = new NivelOperador(con, 4301);
        // Operator 4301 holds no profile, so incluir is refused at once and the data stays in
        // state none.
        semPonto.PtoSenha_Incluir = 21014;
        semPonto.incluir();
        assertEquals("21014 - Sem Permissão", semPonto.getErros().getMensagem());
        assertTrue(semPonto.data.isNone());
    }

    /** A failing existence query counts as existing and reports the query. */
    @Test
    public void existeComConsultaFalhaRegistraErro()
    {
        Dedo dedo = new Dedo(con);
        // With the table name pointing at a missing table, existe answers true and records the
        // failed SQL in the errors.
        dedo.tabela = "TABELA_INEXISTENTE";
        assertTrue(dedo.existe());
        assertTrue(dedo.getErros().getMensagem().startsWith("Erro ao executar: SELECT"));
    }
}
