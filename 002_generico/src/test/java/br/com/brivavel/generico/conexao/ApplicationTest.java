/*
 * Checks Application start-up from the test vmix.conf: the shared main and log connections,
 * configuration parameters, the page to load, strong-password settings read from CONFIG_PASSWORD,
 * and counted extra connections. Application is a singleton with static fields shared by all tests
 * in the run. So each test that changes shared state, such as parameters, CONFIG_PASSWORD rows or
 * open connections, restores it in finally or reopens it afterwards.
 */
package br.com.brivavel.generico.conexao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.util.Funcoes;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Start-up from the test vmix.conf (GERAL.SISTEMA 100, in-memory H2), strong-password rules and
 * extra connections.
 */
public class ApplicationTest
{

    private static Application app;

    @BeforeClass
    public static void iniciar()
    {
        app = Application.getInstance();
    }

    @Test
    public void iniciaPeloVmixConfComConexoesPrincipalELog()
    {
        assertTrue(Application.CaminhoCanonico.endsWith(File.separator + "config" + File.separator + "vmix.conf"));
        assertTrue(Application.Inicializou);
        assertEquals(1, Application.logacesso);
        assertTrue(app.getConexaoPrincipal().isConnected());
        assertTrue(app.getConexaoLog().isConnected());
        assertNotSame(app.getConexaoPrincipal(), app.getConexaoLog());
        // No statistics connection is configured, so its getter returns null.
        assertNull(app.getConexaoEstatistica());
        assertEquals("/generico", app.getContextPath());
        assertEquals("./target/central/", app.getParametro("GERAL.PATHCENTRAL"));
        assertEquals("100", Funcoes.getParametro("GERAL.SISTEMA"));
        assertNull(app.getParametro("GERAL.NAOEXISTE"));

        // Without GERAL.PAGELOAD the default page is returned; with it, the value is trimmed.
        assertEquals("br/com/brivavel/generico/jsptelas/Event.jsp", app.getPageLoad());
        Funcoes.parametros.put("GERAL.PAGELOAD", " menu.jsp ");
        try
        {
            assertEquals("menu.jsp", app.getPageLoad());
        }
        finally
        {
            // Removing the parameter in finally gives the later tests the default page again.
            Funcoes.parametros.remove("GERAL.PAGELOAD");
        }
    }

    /** CHAVE = md5(ID + TAG + REGRA + QTDE + ATIVO); row 2 carries a wrong key and is skipped. */
    @Test
    public void senhaForteSoComLinhasDeChaveValida()
    {
        Conexao con = app.getConexaoPrincipal();
        // A copy of the table is kept so finally can restore the rows exactly.
        con.executeSQL("CREATE TABLE CONFIG_PASSWORD_COPIA AS SELECT * FROM CONFIG_PASSWORD");
        try
        {
            // All rows are switched off first, then only the rows set up below are active, along
            // with ID 0.
            con.executeSQL("UPDATE CONFIG_PASSWORD SET ATIVO = 0");
            con.executeSQL("UPDATE CONFIG_PASSWORD SET ATIVO = 1 WHERE ID = 0");
            con.executeSQL("UPDATE CONFIG_PASSWORD SET TAG = 'MINUSCULAS', REGRA = '[a-z]', QTDE = 2, ATIVO = 1,"
                    + " CHAVE = '62d3caa351fe687c29d39222561c5142' WHERE ID = 1");
            con.executeSQL("UPDATE CONFIG_PASSWORD SET REGRA = '[A-Z]', QTDE = 1, ATIVO = 1, CHAVE = 'invalida' WHERE ID = 2");
            con.executeSQL("UPDATE CONFIG_PASSWORD SET TAG = 'NUMEROS', REGRA = '[0-9]', QTDE = 1, ATIVO = 1,"
                    + " CHAVE = '4208395e6cd42ff90371fb50f82a5162' WHERE ID = 3");
            con.executeSQL("UPDATE CONFIG_PASSWORD SET TAG = 'CARACTERES', REGRA = '8', QTDE = 0, ATIVO = 1,"
                    + " CHAVE = '22c41c2eda320d3cdf360a2d196580b3' WHERE ID = 5");
            // Rows 1, 3 and 5 give two lowercase lookaheads, one digit lookahead and a minimum
            // length of 8. Row 2 carries a wrong key, so its uppercase rule adds nothing and
            // SENHAFORTE_MAIUSCULAS stays 0.
            Application.loadConfigSenhaForte(con);

            assertTrue(Application.SENHAFORTE_ATIVA);
            assertEquals("(?=.*[a-z].*[a-z])(?=.*[0-9]).{8,}", Application.SENHAFORTE_EXPRESSAO);
            assertEquals(0, Application.SENHAFORTE_MAIUSCULAS);
        }
        finally
        {
            con.executeSQL("DELETE FROM CONFIG_PASSWORD");
            con.executeSQL("INSERT INTO CONFIG_PASSWORD SELECT * FROM CONFIG_PASSWORD_COPIA");
            con.executeSQL("DROP TABLE CONFIG_PASSWORD_COPIA");
            Application.loadConfigSenhaForte(con);
            // The counters are zeroed by hand after the reload so later tests see no rule counts.
            Application.SENHAFORTE_MINUSCULAS = 0;
            Application.SENHAFORTE_NUMEROS = 0;
            Application.SENHAFORTE_CARACTERES = 0;
        }
        // With the original rows back, strong password is inactive and the expression is "".
        assertFalse(Application.SENHAFORTE_ATIVA);
        assertEquals("", Application.SENHAFORTE_EXPRESSAO);
    }

    @Test
    public void novaConexaoContadaEFechada() throws Exception
    {
        // getContador rises by one for each connection from getNovaConexao and falls again on
        // closeConexao.
        int antes = app.getContador();
        Conexao nova = app.getNovaConexao();
        assertTrue(nova.isConnected());
        assertNotSame(app.getConexaoPrincipal(), nova);
        assertEquals(antes + 1, app.getContador());

        app.closeConexao(nova);
        assertFalse(nova.isConnected());
        assertEquals(antes, app.getContador());

        // A prefix without settings gives the unopened connection, not null.
        assertFalse(app.getNovaConexao("SEMCONFIG").isConnected());
        // Without the MDB_PARAM settings there is no MDB connection.
        assertNull(app.getNovaConexaoMdb());
        // The LOG prefix has settings, so this connection opens; it is closed directly instead of
        // through closeConexao.
        Conexao log = app.getNovaConexao("LOG");
        assertTrue(log.isConnected());
        log.close();
    }

    /** close() closes the shared connections; getConexaoPrincipal/Log reopen them. */
    @Test
    public void fechaEReabreAsConexoesCompartilhadas()
    {
        Conexao principal = app.getConexaoPrincipal();
        // close() shuts the cached main connection, and the getters below open new ones.
        app.close();
        assertFalse(principal.isConnected());
        assertTrue(app.getConexaoPrincipal().isConnected());
        assertTrue(app.getConexaoLog().isConnected());
    }
}
