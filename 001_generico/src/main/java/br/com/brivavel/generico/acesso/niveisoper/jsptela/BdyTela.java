/*
 * Builds the operator levels screen: a header with a close menu item and one form laid out as a
 * spacer row, nine rows each pairing a disabled level box with a profile input, another spacer,
 * and a row with save and close buttons. The controls are public fields so the screen controller
 * fills and reads them by array index.
 */
package br.com.brivavel.generico.acesso.niveisoper.jsptela;

import br.com.maxicode.html.Base;
import br.com.maxicode.html.Body;
import br.com.maxicode.html.Button;
import br.com.maxicode.html.Form;
import br.com.maxicode.html.Header;
import br.com.maxicode.html.ItemMenu;
import br.com.maxicode.html.Label;
import br.com.maxicode.html.Layout;
import br.com.maxicode.html.Line;
import br.com.maxicode.html.LineSep;
import br.com.maxicode.html.TextBox;
import br.com.maxicode.i18n.messages.EKeyLanguage;
import br.com.brivavel.generico.html.TextPerfil;
import br.com.brivavel.generico.utils.ViewBody;

public class BdyTela extends Body {
	public Header header = new Header(EkeyLanguageTelaNivelOper.TITLE.getKey());
	public Form frmTela = new Form("frmTela");
	public ItemMenu itmEncerrar = new ItemMenu("itmEncerrar", EKeyLanguage.CLOSE.getKey());

	/**
	 * Each array holds one entry per row, all sized 9 to match the loop in setObjetosBody; index x
	 * is row x on screen, and the controller relies on these lengths.
	 */
	public Base[] lblNivel = new Base[9];
	public TextBox[] txtNivel = new TextBox[9];
	public Label[] lblPerfil = new Label[9];
	public TextPerfil[] txtPerfil = new TextPerfil[9];

	public Button btnSalvar = new Button(this.frmTela, "btnSalvar", EKeyLanguage.SAVE.getKey());
	public Button btnFechar = new Button(this.frmTela, "btnFechar", EKeyLanguage.CLOSE.getKey());
	public Label lblBranco = new Label(this.frmTela, "", 1);

	public BdyTela() {
		setAtributoObjetos();
		setObjetosBody();
	}

	/**
	 * Empty hook; the constructor calls it before setObjetosBody builds the layout.
	 */
	public void setAtributoObjetos() {
	}

	public void setObjetosBody() {
		Layout l = new Layout(this.frmTela);

		setTitle(this.header.getTitle());
		additem(this.header);
		additem(this.frmTela);
		this.header.additem(this.itmEncerrar);
		this.frmTela.additem(l);

		Line linha = l.addLine();
		linha.additem(new LineSep(this.frmTela, "", 5));

		for (int x = 0; x < 9; x++) {
			this.lblNivel[x] = new Label(this.frmTela, "lblCodigo" + x, 1, EKeyLanguage.LEVEL.getKey());
			this.txtNivel[x] = new TextBox(this.frmTela, "txtCodigo" + x);
			// The level box only shows the code and description, so it is disabled and the profile
			// box is the only input in the row.
			this.txtNivel[x].setEnabled(false);
			this.txtNivel[x].setWidth("140px");

			this.lblPerfil[x] = new Label(this.frmTela, "lblPerfil" + x, 1, EKeyLanguage.PROFILE.getKey());
			this.lblPerfil[x].setWidth("50px");
			this.txtPerfil[x] = new TextPerfil(this.frmTela, "txtPerfil" + x);

			linha = new Line(this.frmTela);
			l.additem(linha);
			linha.additem(this.lblNivel[x]);
			linha.additem(this.txtNivel[x]);
			linha.additem(this.lblPerfil[x]);
			linha.additem(this.txtPerfil[x]);
		}

		linha = l.addLine();
		linha.additem(new LineSep(this.frmTela, "", 5));

		linha = l.addLine(1);
		linha.additem(this.btnSalvar);
		linha.additem(this.btnFechar);
	}

	public static void main(String[] args) {
		new ViewBody(new BdyTela());
	}
}
