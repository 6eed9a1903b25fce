/*
 * Runs the profile search screen as a Folder holding the result body, a column-fields form, a
 * message box and a filter form. The constructor binds client events to handler methods by name
 * and loads the filter choices for view cstPerfil, at 10 rows per page. Searches set filters on
 * the shared objConsulta and go through carregar, which runs the query, builds the columns and
 * resets to page 0; carregarlista then fills the grid for paginaatual. Editar and Incluir redirect
 * to the profile edit page, while Imprimir and Planilha open popups on the servlets that read the
 * session Tela.
 */
package br.com.brivavel.generico.acesso.jsppesqperfil;

import br.com.maxicode.core.Consulta;
import br.com.maxicode.html.Folder;
import br.com.maxicode.util.Funcoes;
import br.com.brivavel.generico.conexao.Application;
import br.com.brivavel.generico.forms.frmCampos;
import br.com.brivavel.generico.forms.frmFiltro;
import br.com.brivavel.generico.forms.frmMsgBox;

public class Tela extends Folder {
 	/**
 	 * Single query object shared by search, paging and the print and spreadsheet servlets, bound
 	 * to the application's main connection when the Tela is built.
 	 */
 	public Consulta        objConsulta = new Consulta(Application.getInstance().getConexaoPrincipal());
 	public frmMsgBox frmmsgbox = new frmMsgBox();
	private String            view = "cstPerfil";
	/**
	 * Zero-based page index: carregar resets it to 0, Proximo and Anterior step it, and
	 * carregarlista hides Anterior while it is 0.
	 */
	private int          paginaatual = 0;
	public bdyTela     objBdyTela = new bdyTela();
	public frmCampos   frmcampos  = new frmCampos();
	public frmFiltro   frmfiltro  = new frmFiltro();
	
    public void Initialize() {
    	objConsulta.setUsuario(getUsuario());
    }
	
	public Tela(){
		super.additem(objBdyTela);
		super.additem(frmcampos);
		super.additem(frmmsgbox);
		super.additem(frmfiltro);
		
		super.Show(0);
		
		objBdyTela.setScriptFooter(true);
		// Handlers are named by string, so renaming a method such as Pesquisar or Editar requires
		// changing its string here too.
		objBdyTela.pressEnter.setServer("Pesquisar");
		objBdyTela.pressEsc.setServer("Encerrar");
		objBdyTela.itmIncluir.onclick.setServer("Incluir");
		objBdyTela.itmEditar.onclick.setServer("Editar");
		objBdyTela.itmCampos.onclick.setServer("Campos_Chamar");
		objBdyTela.itmEncerrar.onclick.setServer("Encerrar");
		objBdyTela.itmFiltro.onclick.setServer("Filtro_Chamar");
		objBdyTela.itmPlanilha.onclick.setServer("Planilha");
		objBdyTela.itmImprimir.onclick.setServer("Imprimir");
		objBdyTela.dtgLista.onclick.setServer("Editar");
		objBdyTela.dtgLista.setSelection(true);
		objBdyTela.btnAnterior.onclick.setServer("Anterior");
		objBdyTela.btnProximo.onclick.setServer("Proximo");
		objBdyTela.cmdVer.onclick.setServer("Pesquisar");
		objBdyTela.dtgLista.header.onclick.setServer("Ordenar");
		
		frmcampos.pressEnter.setServer("Campos_Salvar");
		frmcampos.pressEsc.setServer("Campos_Encerrar");
		frmcampos.itmEncerrar.onclick.setServer("Campos_Encerrar");
		frmcampos.cmdEncerrar.onclick.setServer("Campos_Encerrar");
		frmcampos.cmdSalvar.onclick.setServer("Campos_Salvar");

		frmfiltro.pressEnter.setServer("Filtro_Pesquisar");
		frmfiltro.pressEsc.setServer("Filtro_Encerrar");
		frmfiltro.itmEncerrar.onclick.setServer("Filtro_Encerrar");
		frmfiltro.cmdEncerrar.onclick.setServer("Filtro_Encerrar");
		frmfiltro.cmdPesquisar.onclick.setServer("Filtro_Pesquisar");
		
		objBdyTela.btnAnterior.setVisible(false);
		objBdyTela.btnProximo.setVisible(false);

		// Each loaded filter adds its clause as the combo value and its description as the text;
		// with three filters, entries 0 to 2 are added.
		objConsulta.filtro_carregar(view);
		objConsulta.setLinhas(10);
		objBdyTela.cmbCampos.clear();
		for (int x=0;x<objConsulta.getQtdeFiltros();x++) {
			objBdyTela.cmbCampos.additem(objConsulta.filtro_clausula(x),objConsulta.filtro_descricao(x));
		}
		objBdyTela.cmbCampos.selectitem(0);
		Funcoes.carregaopcoes(objBdyTela.cmbOpcoes);
		super.setConexao(objConsulta.getConexao());
		super.setLogAcesso(Application.getInstance().logacesso);
	}


	/**
	 * Only changes the page and refills the rows; the executed query and the grid columns are
	 * kept.
	 */
	public void Proximo() {
		paginaatual++;
		objConsulta.setPagina(paginaatual);
		carregarlista();
	}
	
	/**
	 * Callers keep paginaatual above 0: the Anterior button is hidden on page 0 and EditarAnterior
	 * checks paginaatual>0 first.
	 */
	public void Anterior() {
		paginaatual--;
		objConsulta.setPagina(paginaatual);
		carregarlista();
	}
	
	public void Pesquisar() {
		objConsulta.setUsuario(getUsuario());
		objBdyTela.btnProximo.setVisible(false);
		objBdyTela.btnAnterior.setVisible(false);
		objConsulta.pesq_inicializar();
		objConsulta.pesq_filtro(0, objBdyTela.cmbCampos.getValue(), objBdyTela.cmbOpcoes.getValue(), objBdyTela.txtValor.getText());
		carregar("");
	}
	

	private void carregarlista() {
		objBdyTela.dtgLista.lines.clear();
		while (objConsulta.proximo()) {
			objBdyTela.dtgLista.addline();
			// Each row's tag holds the record key; Editar later extracts Codigo from it.
			objBdyTela.dtgLista.selectedline.setTag(objConsulta.linhas_chave());
			for (int x=0;x<objConsulta.getQtdeColunas();x++) {
				objBdyTela.dtgLista.selectedline.values[x] = objConsulta.linhas_valor(x);
			}	
		}
		objBdyTela.dtgLista.getline(0);
		if (objConsulta.getFim()) {
			objBdyTela.btnProximo.setVisible(false);
		}  else {
			objBdyTela.btnProximo.setVisible(true);
		}
		if (paginaatual==0) {
			objBdyTela.btnAnterior.setVisible(false);
		}  else {
			objBdyTela.btnAnterior.setVisible(true);
		}		
        
        
	}
	
	
	private void carregar(String ordem) {

		objBdyTela.dtgLista.clear();
		// On a failed execution the grid stays cleared and paginaatual is left as it was.
		if (!objConsulta.pesq_executar(String.valueOf(getUsuario()), view, ordem)) {
			return;
		}
		for (int x=0;x<objConsulta.getQtdeColunas();x++) {
			objBdyTela.dtgLista.header.addcolumn(objConsulta.colunas_descricao(x), objConsulta.colunas_alinhamento(x));
			// The column tag holds the field name that Ordenar passes back here as the sort order.
			objBdyTela.dtgLista.header.selectedcolumn.tag = objConsulta.colunas_campo(x);
		}
		
		paginaatual = 0;
		objConsulta.setPagina(paginaatual);
		carregarlista();
		
	}
	
	public void Ordenar() {
		Ordenar(getEventIndex());
	}
	
	public void Ordenar(String indice) {
		// A non-numeric index makes parseInt throw NumberFormatException; sorting reruns the whole
		// query and returns to page 0.
		objBdyTela.dtgLista.header.selectcolumn(Integer.parseInt(indice));
		carregar(objBdyTela.dtgLista.header.selectedcolumn.tag);
	}
	
	public void Campos_Chamar() {
		frmcampos.Carregar(view, String.valueOf(getUsuario()));
		super.Show(frmcampos);
	}

	public void Campos_Salvar() {
		frmcampos.Salvar();
		super.Show(objBdyTela);
	}

	public void Campos_Encerrar() {
		super.Show(objBdyTela);
	}
	
	public void Filtro_Chamar() {
		// The filter form is loaded once and kept, so entered values survive between openings.
		if (!frmfiltro.jaCarregou()) {
			frmfiltro.Carregar(view, String.valueOf(getUsuario()));
		}
		frmfiltro.tabTela.selectItem((byte)0);
		super.Show(frmfiltro);
	}	

	public void Filtro_Pesquisar() {
		objBdyTela.btnProximo.setVisible(false);
		objBdyTela.btnAnterior.setVisible(false);
		objConsulta.pesq_inicializar();
		for (int x=0;x<25;x++) {
			// Only rows with a chosen field become filters, each keeping its row number as slot;
			// trimmed values are sent.
			if (frmfiltro.cmbCampos[x].getListIndex()>=0) {
				objConsulta.pesq_filtro(x, frmfiltro.cmbCampos[x].getValue().trim(), frmfiltro.cmbOpcoes[x].getValue().trim(), frmfiltro.txtValor[x].getText().trim());
			}
		}
		carregar("");
		super.Show(objBdyTela);
	}		
	
	public void Filtro_Encerrar() {
		super.Show(objBdyTela);
	}	
	
	public void EditarProximo() {
		if (objBdyTela.dtgLista.lines.size()<=0) {
			return;
		} 
	    // Example: on the last row of page 0 with more results, nextline fails, Proximo loads page
	    // 1 and its first row is edited.
	    boolean ok = objBdyTela.dtgLista.nextline(); 
	    if ((!ok) && (!objConsulta.getFim())) {
	    	Proximo();
	    	ok = objBdyTela.dtgLista.firstline();
	    }
	    if (ok) {
	    	Editar();
	    }
	}
	
	public void EditarAnterior() {
		if (objBdyTela.dtgLista.lines.size()<=0) {
			return;
		}
		// Mirror of EditarProximo: at the first row of a later page, the previous page loads and
		// its last row is edited.
		boolean ok = objBdyTela.dtgLista.prevline(); 
		if ((!ok) && (paginaatual>0)) {
	    	Anterior();
	    	ok = objBdyTela.dtgLista.lastline();
	    }
	    if (ok) {
	    	Editar();
	    }
	}
	
	public void Editar() {
		
		if (!getEventIndex().equals("")) {
			objBdyTela.dtgLista.getline(getEventIndex()); 
		}

		if (objBdyTela.dtgLista.selectedline == null) {
			frmmsgbox.Mensagem("Não Existe Item Selecionado");
			Show(frmmsgbox);
		} else {
		    setRedirect(getCall("/br/com/brivavel/generico/acesso/jsptelaperfil/Event.jsp", "Editar", "" , Funcoes.getValor(objBdyTela.dtgLista.selectedline.getTag(), "Codigo")));
		}
	}
	
	public void Incluir() {
		setRedirect(this.getCall("/br/com/brivavel/generico/acesso/jsptelaperfil/Event.jsp","Incluir"));
	}

	
	public void Imprimir() {
		// The http scheme is fixed; host, port and context come from this request.
		String path = "http://" + request.getServerName() + ":" + request.getServerPort() + request.getContextPath();
   	    if (objBdyTela.dtgLista.lines.size() < 1) {
   	    	frmmsgbox.Mensagem("Não Existem itens para listar");
   	    } else {
   	        // The message box's onload script opens the print servlet, which reads the Tela stored
   	        // in the session.
   	        frmmsgbox.setOnLoad("callPopUpUrl('" + path + "/servlet/br.com.brivavel.generico.acesso.jsppesqperfil.Imprimir')");
   	 	    frmmsgbox.Mensagem("Aguarde Impressao do Relatorio");
   	    }
   	    Show(frmmsgbox);
	}
	
	public void Planilha() {
		String path = "http://" + request.getServerName() + ":" + request.getServerPort() + request.getContextPath();
   	    if (objBdyTela.dtgLista.lines.size() < 1) {
   	    	frmmsgbox.Mensagem("Não Existem itens para listar");
   	    } else {
   	       frmmsgbox.setOnLoad("callPopUpUrl('" + path + "/servlet/br.com.brivavel.generico.acesso.jsppesqperfil.Planilha')");
   	 	   frmmsgbox.Mensagem("Aguarde Geração da Planilha");
   	    }
   	    Show(frmmsgbox);
	}
	
	
}
