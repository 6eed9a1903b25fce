/*
 * Controls the operator levels screen: initialize creates the NivelOperador business object and
 * fills the nine rows, the Validator checks on the client that each profile is a number before
 * salvar runs on the server, and salvar deletes the stored levels and writes them back from the
 * screen. Each row's tag carries its level code from loading to saving.
 */
package br.com.brivavel.generico.acesso.niveisoper.jsptela;

import br.com.maxicode.html.Folder;
import br.com.maxicode.html.Validator;
import br.com.maxicode.util.Funcoes;
import br.com.brivavel.generico.forms.frmMsgBox;
import br.com.brivavel.generico.niveisoper.NivelOperador;
import br.com.brivavel.generico.utils.GenericoAuxiliar;

public class Tela extends Folder {
	private BdyTela tela = new BdyTela();
	private frmMsgBox msgBox = new frmMsgBox();
	private NivelOperador objNegocio;

	public Tela() {
		setTitle(this.tela.header.getTitle());
		this.msgBox.header.setTitle(getTitle());

		additem(this.tela);
		additem(this.msgBox);

		setarEventos();
		criarValidator();

		this.ajax.setTipo(1);

		Show(0);
	}

	public void initialize() {
		this.objNegocio = new NivelOperador(getConexao(), getUsuario());
		carregarTela();
	}

	private void criarValidator() {
		Validator objValidator = new Validator("validar");

		for (int x = 0; x < this.tela.lblNivel.length; x++) {
			objValidator.addIsNumber(this.tela.txtPerfil[x], this.tela.lblPerfil[x].getText());
		}
		this.tela.addvalidator(objValidator);
		objValidator = null;
	}

	private void setarEventos() {
		this.tela.itmEncerrar.onclick.setServer("encerrar");
		this.tela.btnFechar.onclick.setServer("encerrar");
		this.tela.btnSalvar.onclick.setClient("validar()");
		this.tela.btnSalvar.onclick.setServer("salvar");
	}

	private void carregarTela() {
		// Reads levels 1 to 9 in turn, counting those with a non-blank description; salvar uses
		// that count as the number of rows to write.
		this.objNegocio.zerarQtdeNivel();
		for (int x = 0; x < this.tela.lblNivel.length; x++) {
			this.objNegocio.incluir();
			this.objNegocio.editar(x + 1);
			if (!this.objNegocio.data.getDescricao().trim().equals("")) {
				this.objNegocio.addQtdeNivel();
			}
			this.tela.txtNivel[x].setText(
					Funcoes.format(this.objNegocio.data.getCodigo(), "00") + " - " + this.objNegocio.data.getDescricao());

			// The bare code goes in the tag so the profile lookup and salvar parse a number rather
			// than the formatted text, e.g. code 3 shows "03 - " plus the description but tags
			// "3".
			this.tela.txtNivel[x].setTag(String.valueOf(this.objNegocio.data.getCodigo()));
			this.tela.txtPerfil[x].setInteger(
					GenericoAuxiliar.getPerfilPorNivelPDV(Integer.parseInt(this.tela.txtNivel[x].getTag())));
		}

		this.tela.setFoco(this.tela.txtPerfil[0]);
	}

	public void salvar() {
		// All levels are deleted first, then the first getQtdeNivel rows are written again; at the
		// first row whose save reports an error the errors are shown and the rows after it are not
		// written.
		this.objNegocio.excluirTodos();

		for (int x = 0; x < this.objNegocio.getQtdeNivel(); x++) {
			this.objNegocio.incluir();
			this.objNegocio.salvarPerfil(Integer.parseInt(this.tela.txtNivel[x].getTag()), this.tela.txtPerfil[x].getInteger());
			if (this.objNegocio.data.erros.getErro()) {
				this.msgBox.Mensagem(this.objNegocio.data.erros);
				Show(this.msgBox);
				return;
			}
		}
		this.msgBox.Mensagem("Salvo com sucesso.");
		Show(this.msgBox);
		carregarTela();
	}
}
