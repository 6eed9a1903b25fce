/*
 * Controls a search screen over the CSTPONTOSSENHA view, switching with Show between the grid, a
 * column chooser, a filter form and a message box. Searches from the grid's filter bar or the
 * filter form reload the grid, and a chosen row opens the editing screen in another folder with
 * its CODIGO. Print and spreadsheet first check that the grid has lines, then set an onload script
 * that calls back GerarRelatorio or GerarPlanilha, which write to the response and set exit.
 */
package br.com.brivavel.generico.acesso.pontosenha.jsppesquisa;

import br.com.maxicode.html.Folder;
import br.com.maxicode.i18n.messages.EKeyLanguage;
import br.com.maxicode.util.Funcoes;
import br.com.brivavel.generico.forms.frmCampos;
import br.com.brivavel.generico.forms.frmFiltro;
import br.com.brivavel.generico.forms.frmMsgBox;
import br.com.brivavel.generico.relatorios.BasePlanilha;
import br.com.brivavel.generico.relatorios.RelTelaPesquisa;

public class Tela extends Folder {
	private BdyTela tela = new BdyTela();
	private frmCampos frmCampos = new frmCampos();
	private frmFiltro frmFiltro = new frmFiltro();
	private frmMsgBox msgBox = new frmMsgBox();
	private String view = "CSTPONTOSSENHA";
	/**
	 * Set by Pesquisar when a filter text was accepted; while true, startGetHtml refreshes the
	 * grid.
	 */
	private boolean isSearch = false;

	public Tela() {
		setTitle(this.tela.header.getTitle());
		this.msgBox.header.setTitle(getTitle());

		additem(this.tela);
		additem(this.frmCampos);
		additem(this.msgBox);
		additem(this.frmFiltro);

		setEvents();
		Show(0);
	}

	public void initialize() {
		this.tela.dtsPesquisa.inicializar(this.view, this);
		this.tela.dtsPesquisa.setAjax(true);
		this.tela.dtsPesquisa.getConsulta().pesq_inicializar();

		// setEvents already ran in the constructor; calling it again after the grid is initialized
		// rebinds every handler, including the one on the grid's filter button.
		setEvents();
	}

	private void setEvents() {
		this.tela.setScriptFooter(true);
		this.tela.pressEnter.setServer("pesquisar");
		this.tela.pressEsc.setServer("encerrar");

		this.tela.itmCampos.onclick.setServer("Campos_Chamar");

		this.tela.itmEncerrar.onclick.setServer("encerrar");
		this.tela.itmEditar.onclick.setServer("editar");

		this.tela.itmFiltro.onclick.setServer("Filtro_Chamar");

		this.tela.itmPlanilha.onclick.setServer("Planilha");
		this.tela.itmImprimir.onclick.setServer("Imprimir");

		this.tela.dtsPesquisa.setEventOnClick("editar");

		this.tela.dtsPesquisa.filtros.getVer().onclick.setServer("Pesquisar");

		this.frmCampos.pressEsc.setServer("Campos_Encerrar");
		this.frmCampos.itmEncerrar.onclick.setServer("Campos_Encerrar");
		this.frmCampos.cmdEncerrar.onclick.setServer("Campos_Encerrar");
		this.frmCampos.cmdSalvar.onclick.setServer("Campos_Salvar");

		this.frmFiltro.pressEnter.setServer("Filtro_Pesquisar");
		this.frmFiltro.pressEsc.setServer("Filtro_Encerrar");
		this.frmFiltro.itmEncerrar.onclick.setServer("Filtro_Encerrar");
		this.frmFiltro.cmdEncerrar.onclick.setServer("Filtro_Encerrar");
		this.frmFiltro.cmdPesquisar.onclick.setServer("Filtro_Pesquisar");
	}

	public void Pesquisar()
	{
		if (!this.tela.dtsPesquisa.filtros.getValor().getText().isEmpty())
		{
			// If the chosen field's part before VSEP1 is 0 and the typed value is not numeric,
			// e.g. "abc", the value and the list are cleared and no search runs.
			if ((Short.valueOf(this.tela.dtsPesquisa.filtros.getCampos().getValue().split("VSEP1")[0]).shortValue() == 0) && (!Funcoes.isNumber(this.tela.dtsPesquisa.filtros.getValor().getText())))
			{
				this.tela.dtsPesquisa.filtros.getValor().setText("");
				this.tela.dtsPesquisa.lista.clear();
				this.isSearch = false;
				return;
			}

			this.isSearch = true;
		}
		else
		{
			this.isSearch = false;
		}
		// Reached both with an accepted filter text and with an empty one, which searches without
		// isSearch set.
		this.tela.dtsPesquisa.pesquisar();
	}

	public void Campos_Chamar()
	{
		this.frmCampos.Carregar(this.view, String.valueOf(getUsuario()));
		super.Show(this.frmCampos);
	}

	public void Campos_Encerrar()
	{
		super.Show(this.tela);
	}

	public void Campos_Salvar() {
		this.frmCampos.Salvar();
		super.Show(this.tela);
	}

	public void Filtro_Chamar()
	{
		// The filter form is loaded once and keeps its entries between openings; only the first
		// tab is reselected each time.
		if (!this.frmFiltro.jaCarregou()) {
			this.frmFiltro.Carregar(this.view, String.valueOf(getUsuario()));
		}
		this.frmFiltro.tabTela.selectItem((byte)0);
		super.Show(this.frmFiltro);
	}

	public void Filtro_Pesquisar()
	{
		// Checks the 25 filter rows; a row with a selected field adds a filter under its own index
		// x with the trimmed field, option and value, and rows with nothing selected are skipped.
		for (int x = 0; x < 25; x++) {
			if (this.frmFiltro.cmbCampos[x].getListIndex() >= 0) {
				this.tela.dtsPesquisa.getConsulta().pesq_filtro(x, this.frmFiltro.cmbCampos[x].getValue().trim(), this.frmFiltro.cmbOpcoes[x].getValue().trim(), this.frmFiltro.txtValor[x].getText().trim());
			}
		}
		this.tela.dtsPesquisa.carregar(false);

		super.Show(this.tela);
	}



	public void startGetHtml() {
		if (this.isSearch) {
			this.tela.dtsPesquisa.atualizar();
		}
	}

	public void Filtro_Encerrar() {
		super.Show(this.tela);
	}

	public void dtsPesquisaOrdenar(String[] parametros) {
		this.tela.dtsPesquisa.ordenar(parametros[0]);
	}

	public void dtsPesquisaAnterior(String[] parametros) {
		this.tela.dtsPesquisa.anterior();
	}

	public void dtsPesquisaProximo(String[] parametros) {
		this.tela.dtsPesquisa.proximo();
	}

	public void editar() {
		// A non-empty event index makes that row the selected line; with an empty index the
		// existing selection is used.
		if (!getEventIndex().equals("")) {
			this.tela.dtsPesquisa.lista.getline(getEventIndex());
		}
		if (this.tela.dtsPesquisa.lista.selectedline == null) {
			this.msgBox.Mensagem("Não existe tem selecionado.");
			Show(this.msgBox);
			return;
		}

		// Opens the editing screen's folder, calling its editar method with the CODIGO value read
		// from the selected line's tag.
		super.callFolder("br.com.brivavel.generico.acesso.pontosenha.jsptela.Tela", "editar", "", Funcoes.getValor(this.tela.dtsPesquisa.lista.selectedline.getTag(), "CODIGO"));
	}

	public void GerarRelatorio() {
		RelTelaPesquisa objImpressao = new RelTelaPesquisa();
		objImpressao.setUsuario(getUsuario());
		objImpressao.setLanguageId(getLanguageId());
		objImpressao.setConexao(getConexao());
		objImpressao.setConsulta(this.tela.dtsPesquisa.getConsulta());
		objImpressao.setTitulo(this.tela.header.getTitle());
		// Columns titled with the MODULE key are flagged for translation on the grid's own query
		// object, so the flag stays set after the report is printed.
		for (int x = 0; x < this.tela.dtsPesquisa.getConsulta().getQtdeColunas(); x++)
		{
			if (this.tela.dtsPesquisa.getConsulta().colunas_descricao(x).equals(EKeyLanguage.MODULE.getKey()))
			{
				this.tela.dtsPesquisa.getConsulta().setTranslate(x, true);
			}
		}
		objImpressao.Imprimir(this.response);
		objImpressao = null;
		this.exit = true;
	}

	public void GerarPlanilha() {
		BasePlanilha planilha = new BasePlanilha();
		planilha.objConsulta = this.tela.dtsPesquisa.getConsulta();
		planilha.response = this.response;
		planilha.Gerar();

		planilha = null;
		this.exit = true;
	}

	public void Imprimir()
	{
		// An empty grid shows a message instead; otherwise the page's onload opens a popup whose
		// URL calls GerarRelatorio on this same folder and bean.
		if (this.tela.dtsPesquisa.lista.lines.size() < 1)
		{
			this.msgBox.Mensagem("Não existem itens para listar.");
			Show(this.msgBox);
		}
		else {
			this.tela.setOnLoad("callPopUpUrl('" + getFolder(getClassName() + ";" + getBeanName(), "GerarRelatorio") + "')");
		}
	}

	public void Planilha() {
		if (this.tela.dtsPesquisa.lista.lines.size() < 1) {
			this.msgBox.Mensagem("Não existem itens para listar.");
			Show(this.msgBox);
		} else {
			// Same check as Imprimir, with the popup calling GerarPlanilha instead.
			this.tela.setOnLoad("callPopUpUrl('" + getFolder(getClassName() + ";" + getBeanName(), "GerarPlanilha") + "')");
		}
	}
}
