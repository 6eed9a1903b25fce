/*
 * Builds a small Folder screen holding a login form, a yes/no dialog and a message box, and walks
 * through it. Logging in asks for confirmation, yes shows an error message, and OK returns to
 * login. Each handler swaps the shown form with Show and records its step in resposta, which the
 * test reads from the same Tela instance across requests.
 */
package br.com.brivavel.generico.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.com.brivavel.generico.Navegador;
import br.com.maxicode.core.Erros;
import br.com.maxicode.html.Folder;

import org.junit.Test;

/** The login form, the yes/no dialog and the message box in one screen, driven through Folder.handle. */
public class MsgBoxSimNaoLoginTest {

	public static class Tela extends Folder {
		public frmLogin login = new frmLogin();
		public frmSimNao simnao = new frmSimNao();
		public frmMsgBox msg = new frmMsgBox();
		public String resposta = "";

		/**
		 * The events named here (logar, sim, nao, ok) are the server methods that posted events
		 * reach, and the login form is shown first.
		 */
		public Tela() {
			additem(login);
			additem(simnao);
			additem(msg);
			login.cmdLogar.onclick.setServer("logar");
			simnao.setEventsSim("sim");
			simnao.setEventsNao("nao");
			msg.setEvents("ok");
			Show(login);
		}

		public void logar() {
			simnao.Mensagem(new String[] { "Entrar como " + login.txtUsuario.getText() + "?" });
			Show(simnao);
		}

		public void sim() {
			// getValueIdioma gives the language posted along with logar, which is 2 in the test,
			// so resposta becomes "sim 2".
			resposta = "sim " + login.getValueIdioma();
			Erros erros = new Erros();
			// The message box renders INVALID_USER as the translated text the test looks for.
			erros.gerarErro("INVALID_USER");
			msg.Mensagem(erros);
			Show(msg);
		}

		public void ok() {
			resposta += " ok";
			Show(login);
		}
	}

	@Test
	public void loginPerguntaSimNaoEMostraAMensagem() throws Exception {
		String tela = Tela.class.getName();
		Navegador n = Navegador.logado();
		Tela t = (Tela) n.abrir(tela, null, null);
		assertTrue(n.html.contains("<input type=\"text\" name=\"txtUsuario\" id=\"txtUsuario\" value=\"\" maxlength=\"20\""));
		assertTrue(n.html.contains("<input type=\"password\" name=\"txtSenha\""));
		assertTrue(n.html.contains("<input type=\"hidden\" name=\"txtTemplate\""));
		assertTrue(n.html.contains("<option value=\"0\" selected>Portugues</option><option value=\"1\">Ingles</option>"));

		n.abrir(tela, null, null, "event", "logar", "txtUsuario", "maria", "cmbIdioma", "2");
		assertTrue(n.html.contains("Entrar como maria?"));
		assertTrue(n.html.contains("if(k==13&&t!='button'&&t!='textarea'){mxEvento('frmTela','sim'"));
		assertTrue(n.html.contains("if(k==27){mxEvento('frmTela','nao'"));
		assertTrue(n.html.contains("id=\"cmNao\" value=\"Não\" onclick=\"mxEvento(&#39;frmTela&#39;,&#39;nao&#39;"));

		n.abrir(tela, null, null, "event", "sim");
		assertEquals("sim 2", t.resposta);
		assertTrue(n.html.contains("Usuário inválido."));
		assertTrue(n.html.contains("id=\"cmdOK\" value=\"OK\" onclick=\"mxEvento(&#39;frmTela&#39;,&#39;ok&#39;"));
		assertTrue(n.html.contains("if(k==27){mxEvento('frmTela','ok'"));
		assertTrue(n.html.contains("document.getElementById(\"cmdOK\").focus()"));

		// The event is posted as OK but still reaches ok(). The login form then returns with
		// language 2, posted earlier, still selected.
		n.abrir(tela, null, null, "event", "OK");
		assertEquals("sim 2 ok", t.resposta);
		assertTrue(n.html.contains("<option value=\"2\" selected>Espanhol</option>"));
	}
}
