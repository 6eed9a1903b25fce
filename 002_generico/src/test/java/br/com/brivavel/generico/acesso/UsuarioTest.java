/*
 * Tests Usuario operator maintenance on its own in-memory H2 database, opened directly and not
 * through Application. It covers creation with an MD5 alphanumeric password, profiles and stores,
 * editing without changing the password, deletion, and queries for permissions, levels and
 * language. Most instances act for logged user 999999. The criar helper builds and saves an
 * operator with level 5, language 1, store 1 and an optional profile.
 */
package br.com.brivavel.generico.acesso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.util.Funcoes;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Operator jobs on in-memory H2 with the shipped scripts. Code 999999 acts as the logged user.
 */
public class UsuarioTest
{

    private static Conexao con;

    @BeforeClass
    public static void abrir() throws Exception
    {
        con = new Conexao();
        con.setTipoConexao((byte) 1);
        con.setServidor("mem:");
        con.setBanco("usuariotest");
        con.setLogin("sa");
        // In H2, DB_CLOSE_DELAY=-1 keeps the in-memory database alive while no connection is open,
        // so data survives across the tests in this class.
        con.setParamInOpenConnection("DB_CLOSE_DELAY=-1");
        con.openConexao();
    }

    /**
     * A perfil of 0 adds no profile permission; the save result is not checked here, so a failed
     * creation only shows up in later assertions.
     */
    private static Usuario criar(int codigo, String login, String senha, int perfil)
    {
        Usuario usuario = new Usuario(con, 999999);
        usuario.incluir();
        usuario.data.setCodigo(codigo);
        usuario.data.setLogin(login);
        usuario.data.setNome(login.toUpperCase());
        usuario.data.setSenha(senha);
        usuario.data.setNivel((short) 5);
        usuario.data.setLanguageId((byte) 1);
        if (perfil > 0)
        {
            usuario.addLiberacao(perfil);
        }
        usuario.addLojaLiberacao(1);
        usuario.salvar();
        return usuario;
    }

    /**
     * Runs COUNT(*) on the given "TABLE WHERE ..." text and returns the number.
     */
    private static int contar(String tabelaWhere)
    {
        IRecordSet rst = con.getRecordSet("SELECT COUNT(*) AS QTDE FROM " + tabelaWhere);
        rst.next();
        int qtde = rst.getInt("QTDE");
        rst.close();
        return qtde;
    }

    @Test
    public void incluiComSenhaAlfanumericaPerfisELojas()
    {
        Usuario usuario = new Usuario(con, 999999);
        // With setIdAuto no code is set by hand; the code is read back from data after the save.
        usuario.setIdAuto(true);
        usuario.setUsaSenhaNaoNumerica(true);
        usuario.incluir();
        usuario.salvar();
        // The first save reports both the login and the name errors joined by "|", so validation
        // collects every message instead of stopping at the first.
        assertEquals("Login inválido.|Nome inválido.", usuario.data.erros.getMensagem("|"));

        usuario.data.setLogin("joao");
        usuario.data.setNome("João");
        // The MD5 flag is set before the password; the reload expects Funcoes.getMd5("abc123") and
        // a non-null MD5 password date.
        usuario.setAlterouSenhaMD5(true);
        usuario.data.setSenhamd5("abc123");
        usuario.addLiberacao(1);
        usuario.addLojaLiberacao(2);
        usuario.salvar();
        assertFalse(usuario.data.erros.getMensagem(), usuario.data.erros.getErro());

        long codigo = usuario.data.getCodigo();
        Usuario lido = new Usuario(con, 999999);
        lido.editar(codigo);
        assertEquals(Funcoes.getMd5("abc123"), lido.data.getSenhamd5());
        assertTrue(lido.data.getDatasenhamd5() != null);
        // Profile permissions come back as strings and stores as integers.
        assertEquals(Arrays.asList("1"), lido.getLiberacoes());
        assertEquals(Arrays.asList(2), lido.getLojasLiberado());
        // One insert writes exactly one row into each of the three log tables.
        assertEquals(1, contar("LOG_ACESSO_OPERADORES WHERE CODIGO = " + codigo));
        assertEquals(1, contar("LOG_ACESSO_PERFIL_OPER WHERE OPERADOR = " + codigo));
        assertEquals(1, contar("LOG_ACESSO_OPERADORES_LOJAS WHERE CODIGOOPERADOR = " + codigo));
    }

    @Test
    public void editaMantendoSenhaEExclui()
    {
        criar(600, "maria", "1234", 0);
        Usuario usuario = new Usuario(con, 999999);
        usuario.editar(600);
        // The password date is captured to prove that saving a name change keeps it.
        long dataSenha = usuario.data.getDatasenha().getTime();

        // The screen leaves the password untouched when its placeholder comes back.
        usuario.data.setNome("Maria Souza");
        usuario.salvar();
        usuario.editar(600);
        assertEquals("Maria Souza", usuario.data.getNome());
        assertEquals("1234", usuario.data.getSenha());
        assertEquals(dataSenha, usuario.data.getDatasenha().getTime());
        // Two operator log rows: one from criar and one from this edit.
        assertEquals(2, contar("LOG_ACESSO_OPERADORES WHERE CODIGO = 600"));

        usuario.excluir();
        assertFalse(usuario.data.erros.getErro());
        usuario.editar(600);
        assertEquals("Usuário não existe.", usuario.data.erros.getMensagem("|"));
        // Deletion also removes the operator's store links.
        assertEquals(0, contar("ACESSO_OPERADORES_LOJAS WHERE CODIGOOPERADOR = 600"));
    }

    @Test
    public void permissoesNiveisEIdioma()
    {
        criar(700, "ana", "1", 1);
        criar(701, "beto", "2", 0);

        Usuario ana = new Usuario(con, 700);
        ana.editar(700);
        // ana has profile 1 and store 1, which grants permission 21012 and store admin.
        assertTrue(ana.permissao(21012L));
        assertTrue(ana.isLojaAdmin());
        assertEquals(Arrays.asList(1), ana.getLojasLiberado());
        assertEquals(9, ana.getNiveis().size());
        // ana's level is 5; level 5 is accepted and 6 is refused.
        assertFalse(ana.nivelInvalido(5));
        assertTrue(ana.nivelInvalido(6));
        assertFalse(ana.saveLanguage(700, 2).getErro());
        assertEquals(2, ana.findUserLanguageId(700));

        Usuario beto = new Usuario(con, 701);
        assertFalse(beto.isPerfilAdmin());
        // beto has no profile, so saving his language fails and it stays at 1.
        assertTrue(beto.saveLanguage(701, 2).getErro());
        assertEquals(1, beto.findUserLanguageId(701));
    }
}
