/*
 * Tests the login screen through password login, refused logins, token login and fingerprint
 * login. Each test uses a fresh Navegador and the main connection with no bean. Most tests first
 * open the screen with a GET and then post event "logar"; the token test posts straight away.
 * Outcomes are read from objLogin on the returned screen, from cookies the responses set, and from
 * LOG_ACESSOS.
 */
package br.com.brivavel.generico.acesso.jsplogin;

import static org.junit.Assert.*;

import javax.servlet.http.Cookie;

import org.junit.Test;

import br.com.brivavel.generico.Navegador;
import br.com.brivavel.generico.acesso.UsuarioDigital;
import br.com.brivavel.generico.conexao.Application;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.db.IRecordSet;

/** The login page's screen, driven as index.jsp drives it (main connection, event "logar"). */
public class LoginTest {
	static final String LOGIN = Login.class.getName();

	private static Conexao principal() {
		return Application.getInstance().getConexaoPrincipal();
	}

	private static String cookie(Navegador n, String nome) {
		for (Cookie c : n.cookies)
			if (c.getName().equals(nome))
				return c.getValue();
		return null;
	}

	private static int loginsNoLog() {
		// Counts the login entries of user 1; the test compares before and after, so rows left by
		// earlier runs do not matter.
		IRecordSet rst = principal().getRecordSet("SELECT COUNT(*) AS N FROM LOG_ACESSOS WHERE USUARIO = 1 AND OCORRENCIA = 'login'");
		rst.next();
		int n = rst.getInt("N");
		rst.close();
		return n;
	}

	@Test
	public void logaComSenhaGravaCookiesELog() throws Exception {
		Navegador n = new Navegador();
		n.abrir(LOGIN, null, principal());
		// Counted after the opening GET, so the only new entry expected is the one written by the
		// post.
		int antes = loginsNoLog();
		Login l = (Login) n.abrir(LOGIN, null, principal(), "event", "logar", "txtUsuario", "admin", "txtSenha", "1234");
		assertEquals(1, l.objLogin.getUsuario());
		// Both cookies hold the login and the user code joined by "@#@".
		assertEquals("admin@#@1", cookie(n, "USUARIOS"));
		assertEquals("admin@#@1", cookie(n, "ULTIMOACESSO"));
		assertEquals(antes + 1, loginsNoLog());
	}

	@Test
	public void recusaUsuarioVazioESenhaErrada() throws Exception {
		Navegador n = new Navegador();
		n.abrir(LOGIN, null, principal());
		// An empty user name shows the translated INVALID_USER text but leaves getErro empty; a
		// wrong password, by contrast, sets getErro, leaves the user at 0 and sets no USUARIOS
		// cookie.
		Login l = (Login) n.abrir(LOGIN, null, principal(), "event", "logar", "txtUsuario", "", "txtSenha", "1234");
		assertTrue(n.html.contains(l.getTranslated("INVALID_USER")));
		assertEquals("", l.objLogin.getErro());
		l = (Login) n.abrir(LOGIN, null, principal(), "event", "logar", "txtUsuario", "admin", "txtSenha", "9999");
		assertEquals("Senha inválida.", l.objLogin.getErro());
		assertTrue(n.html.contains("Senha inválida."));
		assertEquals(0, l.objLogin.getUsuario());
		assertNull(cookie(n, "USUARIOS"));
	}

	@Test
	public void logaPorTokenERecusaTokenAlterado() throws Exception {
		// A token for user 1, taken from the screen's own generator, is posted as param with no
		// user name or password.
		String valor = Login.getValueAutentication(principal(), 1);
		Navegador n = new Navegador();
		Login l = (Login) n.abrir(LOGIN, null, principal(), "event", "logar", "param", valor);
		assertEquals(1, l.objLogin.getUsuario());
		// Changes only the first character: a '0' becomes '1' and anything else becomes '0', e.g.
		// "1ab…" becomes "0ab…". A refused token leaves the user at -1, unlike the 0 of a wrong
		// password.
		String alterado = (valor.charAt(0) == '0' ? "1" : "0") + valor.substring(1);
		l = (Login) n.abrir(LOGIN, null, principal(), "event", "logar", "param", alterado);
		assertTrue(n.html.contains("Token inválido."));
		assertEquals(-1, l.objLogin.getUsuario());
	}

	@Test
	public void logaPorDigitalDosUsuariosDoCookie() throws Exception {
		// Stores template text for finger 10 of user 1 before any request, so the post below can
		// match it.
		UsuarioDigital digital = new UsuarioDigital(principal());
		digital.editar(1);
		digital.data.setDigital(10, "DIGITAL-LOGINTEST-ADMIN");
		digital.salvar();
		Navegador n = new Navegador();
		// Cookies are added before the first request so the screen sees them when it opens.
		n.cookies.add(new Cookie("BIOVMIX", "T@@1@@1"));
		n.cookies.add(new Cookie("STATUS_SWITCH_BIOSTATUS", "true"));
		n.cookies.add(new Cookie("USUARIOS", "admin@#@1"));
		// The post's returned screen is ignored, and the assertions read l, which relies on the
		// screen opened by the GET being the one that handles the post.
		Login l = (Login) n.abrir(LOGIN, null, principal());
		// the reader fills the hidden template field on the client
		n.abrir(LOGIN, null, principal(), "event", "logar", "txtUsuario", "?", "txtTemplate", "DIGITAL-LOGINTEST-ADMIN");
		assertEquals(1, l.objLogin.getUsuario());
		// After the match, the user field shows the login taken from the USUARIOS cookie instead
		// of the posted "?".
		assertEquals("admin", l.frmlogin.txtUsuario.getText());
	}
}
