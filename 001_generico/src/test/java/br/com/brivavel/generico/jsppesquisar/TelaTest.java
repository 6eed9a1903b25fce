/*
 * Reaches the profile lookup in two ways. Through the operator-levels screen, the profile field
 * builds the popup URL and answers ajax describe calls. Opened directly as bean jsppesquisar, the
 * lookup's option combo, search, row selection and empty-selection message are checked.
 */
package br.com.brivavel.generico.jsppesquisar;

import static org.junit.Assert.*;

import org.junit.Test;

import br.com.brivavel.generico.Navegador;

/** The profile lookup, as the profile field (html.TextPerfil) of the operator-levels screen opens it. */
public class TelaTest {
	static final String NIVEIS = "br.com.brivavel.generico.acesso.niveisoper.jsptela.Tela", TELA = Tela.class.getName(), BEAN = "jsppesquisar";
	static final String DESCRICAO = "1VSEP1CSTPERFIL.DESCRICAO";

	@Test
	public void campoDePerfilDescreveEPesquisaSelecionaUmaLinha() throws Exception {
		Navegador n = Navegador.logado();
		n.abrir(NIVEIS, NIVEIS, null);
		String url = "/jsptelas/Event.jsp?tela=" + TELA + "&amp;bean=jsppesquisar&amp;event=Executar&amp;param=CSTPERFIL&amp;param=&amp;param=&amp;param=10";
		assertTrue(n.html.contains("callPopUpUrl(&#39;/generico/br/com/brivavel/generico" + url));
		// Describing code 1 returns one mxTroca call that replaces the description label. An
		// unknown code such as x leaves a non-breaking space instead.
		n.abrir(NIVEIS, NIVEIS, null, "ajax", "item:txtPerfil0", "param", "1", "param", "", "param", "");
		assertEquals("mxTroca('txtPerfil0_desc','<span class=\"Label\" id=\"txtPerfil0_desc\" style=\"display:inline-block;text-align:left;width:384px;\">ADMINISTRADOR<\\/span>');", n.html);
		n.abrir(NIVEIS, NIVEIS, null, "ajax", "item:txtPerfil0", "param", "x", "param", "", "param", "");
		assertTrue(n.html.contains("\">&nbsp;<\\/span>"));

		// The params mirror the popup URL above: CSTPERFIL, two empty values and 10.
		Tela t = (Tela) n.abrir(TELA, BEAN, null, "event", "Executar", "param", "CSTPERFIL", "param", "", "param", "", "param", "10");
		assertTrue(n.html.contains("onchange=\"mxEvento(&#39;frmTela&#39;,&#39;alterouOpcoes&#39;"));
		// CONFIG_CAMPOS offers only CONTEM and COMECA for the description
		n.abrir(TELA, BEAN, null, "event", "alterouOpcoes", "cmbCampos", DESCRICAO);
		assertTrue(n.html.contains("value=\"CONTEM\"") && n.html.contains("value=\"COMECA\"") && !n.html.contains("value=\"IGUAL\""));
		n.abrir(TELA, BEAN, null, "event", "Pesquisar", "cmbCampos", DESCRICAO, "cmbOpcoes", "CONTEM", "txtValor", "administ");
		assertEquals(1, t.objBdyTela.dtgLista.lines.size());
		// Selecting row 0 writes the row key CODIGO=1 and calls selecionou() on the page.
		n.abrir(TELA, BEAN, null, "event", "Selecionar", "index", "0");
		assertTrue(n.html.contains("data-tag=\"CODIGO=1;\"") && n.html.contains("catch(x){}selecionou()"));
		n.abrir(TELA, BEAN, null, "event", "Pesquisar", "cmbCampos", DESCRICAO, "cmbOpcoes", "COMECA", "txtValor", "nenhum");
		// After a search with no match, a selection without an index is refused.
		n.abrir(TELA, BEAN, null, "event", "Selecionar");
		assertTrue(n.html.contains("Não Existe Item Selecionado."));
	}
}
