/*
 * Runs a generic search over a named view. initialize() must come before Executar, since Executar
 * uses the Consulta it creates. Executar loads the view's filters, resets the form and reads
 * per-field option lists from CONFIG_CAMPOS. Pesquisar applies one filter, carregar runs the query
 * and builds the grid columns, and carregarlista fills the current page and decides which paging
 * buttons show. The Campos_ methods switch between the grid and the field settings form.
 */
package br.com.brivavel.generico.jsppesquisar;

import br.com.maxicode.core.Consulta;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.enums.OpcoesEnum;
import br.com.maxicode.html.Folder;
import br.com.maxicode.html.KeyEvent;
import br.com.maxicode.util.Funcoes;
import br.com.brivavel.generico.conexao.Application;
import br.com.brivavel.generico.forms.frmCampos;
import br.com.brivavel.generico.forms.frmMsgBox;

import java.util.HashMap;

public class Tela extends Folder {

	public Consulta objConsulta;
	public frmMsgBox frmmsgbox = new frmMsgBox();
	private String view = "";
	/**
	 * Zero-based page; carregar resets it and only Proximo and Anterior move it.
	 */
	private int paginaatual = 0;
	public bdyTela objBdyTela = new bdyTela();
	public frmCampos frmcampos = new frmCampos();
	/**
	 * Maps a field name from CONFIG_CAMPOS to its allowed options; fields not in the map get the
	 * default list.
	 */
	private HashMap<String, Opcoes> camposFiltro = new HashMap<String, Opcoes>();
	
	public Tela() {
		
		super.additem(objBdyTela);
		super.additem(frmcampos);
		super.additem(frmmsgbox);

		super.Show(0);

		objBdyTela.setScriptFooter(true);
		objBdyTela.pressF2.setClient("focarprimeirocampo()");
		objBdyTela.onkeypress.addKeyEvent(KeyEvent.KEY_F2, objBdyTela.pressF2);
		objBdyTela.pressEsc.setClient("cancelou()");
		
		// Each server event string here names a public method of this class; keep the two in step
		// when renaming.
		objBdyTela.itmCampos.onclick.setServer("Campos_Chamar");
		objBdyTela.txtValor.pressEnter.setServer("Pesquisar");
		objBdyTela.cmdVer.onclick.setServer("Pesquisar");
		objBdyTela.dtgLista_pressEnter.setClient("selecionou()");
		// Key 13 goes with dtgLista_pressEnter, 34 and 33 with the paging events, and 36 with
		// dtgLista_pressHome, which reruns Pesquisar and so returns to page 0.
		objBdyTela.dtgLista.onkeypress.addKeyEvent(13, objBdyTela.dtgLista_pressEnter);
		objBdyTela.dtgLista_pressPgDown.setServer("Proximo");
		objBdyTela.dtgLista.onkeydown.addKeyEvent(34, objBdyTela.dtgLista_pressPgDown);
		objBdyTela.dtgLista_pressPgUp.setServer("Anterior");
		objBdyTela.dtgLista.onkeydown.addKeyEvent(33, objBdyTela.dtgLista_pressPgUp);
		objBdyTela.dtgLista_pressHome.setServer("Pesquisar");
		objBdyTela.dtgLista.onkeydown.addKeyEvent(36, objBdyTela.dtgLista_pressHome);
		objBdyTela.dtgLista.onclick.setServer("Selecionar");
		objBdyTela.cmdAnterior.onclick.setServer("Anterior");
		objBdyTela.cmdProximo.onclick.setServer("Proximo");
		objBdyTela.itmEncerrar.onclick.setClient("cancelou()");
		objBdyTela.cmdOK.onclick.setClient("selecionou()");
		objBdyTela.cmdCancelar.onclick.setClient("cancelou()");
		
		frmcampos.pressEnter.setServer("Campos_Salvar");
		frmcampos.pressEsc.setServer("Campos_Encerrar");
		frmcampos.itmEncerrar.onclick.setServer("Campos_Encerrar");
		frmcampos.cmdEncerrar.onclick.setServer("Campos_Encerrar");
		frmcampos.cmdSalvar.onclick.setServer("Campos_Salvar");
		
		super.setLogAcesso(Application.logacesso);
		
		Funcoes.carregaopcoes(objBdyTela.cmbOpcoes);
	}

	public void initialize() {
		objConsulta = new Consulta(getConexao());
	}
	
	public void Executar(String consulta, String filtrofixo, String groupby, String qtdLinhas)
	{		
		view = consulta;

		objConsulta.setFiltroFixo(filtrofixo);
		objConsulta.setGroupBy(groupby);
    	
		// A title is derived only when the header title is empty: view "cstclientes" gives
		// "PESQCSTCLIENTES", loses the first "PESQCST" and becomes "Pesquisa Clientes", while
		// "produtos" keeps the prefix and gives "Pesquisa Pesqprodutos".
		if (objBdyTela.header.getTitle().equals(""))
		{
			String texto = ("PESQ" + view.toUpperCase()).replaceFirst("PESQCST", "");
			if(texto.length()>1)
				texto = Character.toUpperCase(texto.charAt(0)) +
					    texto.substring(1).toLowerCase();
			objBdyTela.header.setTitle("Pesquisa "+texto);
		}

		objConsulta.filtro_carregar(view);
		objConsulta.setLinhas(Integer.valueOf(qtdLinhas));

		objBdyTela.cmbCampos.clear();
		// Filters without a description are skipped, so combo positions need not match filter
		// indexes; item values are filter clauses.
		for(int x=0;x<objConsulta.getQtdeFiltros();x++)
		{
			if (!objConsulta.filtro_descricao(x).isEmpty())
				objBdyTela.cmbCampos.additem(objConsulta.filtro_clausula(x), objConsulta.filtro_descricao(x));
		}
		objBdyTela.cmbCampos.selectitem(0);
		
		objBdyTela.cmbOpcoes.selectitem(0);
		
		objBdyTela.txtValor.setText("");
		
		objBdyTela.dtgLista.clear();
		objBdyTela.cmdAnterior.setVisible(false);
		objBdyTela.itmFiltro.setVisible(false);
		objBdyTela.cmdProximo.setVisible(false);
		
		carregaCamposFiltros();
	}

	public void Proximo()
	{
		// Button visibility set by carregarlista is the guard: Próximo shows only while getFim()
		// was false and Anterior only past page 0, so paginaatual never drops below 0.
		if (objBdyTela.cmdProximo.isVisible())
		{
			paginaatual += 1;
			objConsulta.setPagina(paginaatual);
			carregarlista();
		}
		// Focus goes to the grid's first row element, whose id is the grid id plus "_indice0",
		// even when the page did not change.
		objBdyTela.setFoco("getElementById(\"" + objBdyTela.dtgLista.getNameId() + "_indice" + "0\")");
	}

	public void Anterior()
	{
		if (objBdyTela.cmdAnterior.isVisible())
		{
			paginaatual -= 1;
			objConsulta.setPagina(paginaatual);
			carregarlista();
		}
		objBdyTela.setFoco("getElementById(\"" + objBdyTela.dtgLista.getNameId() + "_indice" + "0\")");
	}

	public void Pesquisar() {
		objBdyTela.cmdProximo.setVisible(false);
		objBdyTela.cmdAnterior.setVisible(false);
		
		objConsulta.pesq_inicializar();
  
		// Only filter slot 0 is set, from the chosen field clause, option and typed value.
		objConsulta.pesq_filtro(	0,
									objBdyTela.cmbCampos.getValue(), 
									objBdyTela.cmbOpcoes.getValue(), 
									objBdyTela.txtValor.getText());

		carregar("");
		objBdyTela.setFoco("getElementById(\"" + objBdyTela.dtgLista.getNameId() + "_indice" + "0\")");
	}

	private void carregarlista() {
		objBdyTela.dtgLista.lines.clear();

		while (objConsulta.proximo())
		{
			objBdyTela.dtgLista.addline();
			objBdyTela.dtgLista.selectedline.setTag(objConsulta.linhas_chave());
			for(int x=0 ; x<objConsulta.getQtdeColunas() ; x++ )
				objBdyTela.dtgLista.selectedline.values[x] = objConsulta.linhas_valor(x);
		}
		objBdyTela.dtgLista.getline(0);
		if (objConsulta.getFim())
		{
			objBdyTela.cmdProximo.setVisible(false);	
		}
		else
			objBdyTela.cmdProximo.setVisible(true);

		if (paginaatual == 0)
		{
			objBdyTela.cmdAnterior.setVisible(false);
		}
		else
			objBdyTela.cmdAnterior.setVisible(true); 


	}

	/**
	 * ordem is empty for a plain search, or a column's field tag when sorting; if execution fails
	 * the grid stays cleared and the paging buttons keep their state.
	 */
	private void carregar(String ordem) {
        
		objBdyTela.dtgLista.clear();
		if (!objConsulta.pesq_executar(String.valueOf(getUsuario()), view, ordem))
			return;
		for(int x=0 ; x<objConsulta.getQtdeColunas() ; x++ )
		{
			objBdyTela.dtgLista.header.addcolumn(objConsulta.colunas_descricao(x),objConsulta.colunas_alinhamento(x));		
			// The field tag stored here is what ordenar passes back as the sort order.
			objBdyTela.dtgLista.header.selectedcolumn.tag = objConsulta.colunas_campo(x);
		}

		paginaatual = 0;
		objConsulta.setPagina(paginaatual);
		carregarlista();
	}

	public void ordenar() {
		ordenar(this.getEventIndex());
	}
	
	public void ordenar(String indice) {
		// indice is the clicked column position as text and must parse as an int; sorting reruns
		// the query from page 0.
		objBdyTela.dtgLista.header.selectcolumn(Integer.parseInt(indice));
		carregar(objBdyTela.dtgLista.header.selectedcolumn.tag);
	}
	
	public void Campos_Chamar()
	{
		frmcampos.Carregar(view,String.valueOf(getUsuario()));
		super.Show(frmcampos);
	}
	
	public void Campos_Salvar()
	{
		frmcampos.Salvar();
		super.Show(objBdyTela);
	}

	public void Campos_Encerrar()
	{
		super.Show(objBdyTela);
	}
	
	public void Selecionar() {
		// An empty event index keeps the line already selected.
		if(!this.getEventIndex().equals(""))
		{	
			objBdyTela.dtgLista.getline(super.getEventIndex());
		}
		if (objBdyTela.dtgLista.selectedline == null)
		{
			frmmsgbox.Mensagem("Não Existe Item Selecionado.");
			Show(frmmsgbox);
		}
		else
			objBdyTela.setOnLoad("selecionou()");
	}

	public void alterouOpcoes(){
		
		String ultimaOpcao = objBdyTela.cmbOpcoes.getValue();
		String campo = objBdyTela.cmbCampos.getValue();
		
		if (campo == null) { //Nenhum campo selecionado.
			return;
		}
		
		// The field name is the clause before any "$", cut after the first "." of the whole value:
		// "T.NOME$X" has indexOf 1 and gives "NOME", while a clause without a dot is kept whole.
		carregaOpcoes(campo.split("[$]")[0].substring(campo.indexOf(".") + 1));
		objBdyTela.cmbOpcoes.selectValue(ultimaOpcao);
	}
	
	public void Encerrar() {
		objConsulta.finalize();
		super.setRedirect(super.getReturn(""));
	}

	private void carregaOpcoes(String campo){
		objBdyTela.cmbOpcoes.clear();
		
		Opcoes opcoes = camposFiltro.get(campo);
		if (opcoes == null){
			Funcoes.carregaopcoes(objBdyTela.cmbOpcoes);
			return;
		}
		
		for (OpcoesEnum opcao: opcoes.getOpcoes()){
			objBdyTela.cmbOpcoes.additem(opcao.getKey(), opcao.getValue());
		}
	}
	
	private void carregaCamposFiltros() {
		
		objBdyTela.cmbCampos.onchange.setServer("");
		IRecordSet rst = null;
		camposFiltro.clear();
		
		try {
			
			rst = getConexao().getRecordSet(""
				   + "SELECT campo, opcoes FROM CONFIG_CAMPOS "
				   + "WHERE CONSULTA = " + getConexao().toString(view.toUpperCase().trim()));
			
			// With no rows, the return skips the alterouOpcoes call below, though finally still
			// closes the record set.
			if (!rst.next())
				return;
			
			do {
				Opcoes opcoes = new Opcoes();
				String opc = rst.getString("opcoes");
				
				// An empty opcoes column keeps the full enum list; continue jumps to the
				// rst.next() test of the do-while.
				if (opc.isEmpty()){
					camposFiltro.put(rst.getString("campo"), opcoes);
					continue;
				}

				objBdyTela.cmbCampos.onchange.setServer("alterouOpcoes");
				opcoes.clear();
				
				// Options are comma-separated enum constant names. An unknown name makes valueOf
				// throw, ending the loop with only earlier fields mapped, after which
				// alterouOpcoes still runs.
				for(String opcao: opc.split("[,]")){
					opcoes.add(OpcoesEnum.valueOf(opcao));
				}
				
				camposFiltro.put(rst.getString("campo"), opcoes);
				
			} while (rst.next());
			
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			Funcoes.closeRecordSet(rst);
		}
		alterouOpcoes();
	}
}
