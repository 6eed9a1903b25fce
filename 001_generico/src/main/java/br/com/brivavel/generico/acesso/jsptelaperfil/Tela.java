/*
 * Drives a screen for editing one access profile: its description, which permission points it
 * releases, and which users belong to it. The constructor links buttons and keys to server event
 * names that match the public methods here, such as Salvar, Excluir, Ordenar, Proximo, Anterior
 * and filtrar. Editar or Incluir loads the business object, then fills the permission grid from a
 * paged query and the module filter combo. Salvar reads the checked lines of both grids back into
 * the business object. The page counter and the query object are shared by the loading, sorting
 * and paging methods.
 */
package br.com.brivavel.generico.acesso.jsptelaperfil;

import br.com.maxicode.core.Consulta;
import br.com.maxicode.core.Erros;
import br.com.maxicode.core.SQLCreator;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.html.DataGrid;
import br.com.maxicode.html.Folder;
import br.com.maxicode.html.Validator;
import br.com.maxicode.util.Funcoes;
import br.com.brivavel.generico.acesso.Perfil;
import br.com.brivavel.generico.acesso.UsuarioData;
import br.com.brivavel.generico.conexao.Application;
import br.com.brivavel.generico.forms.frmMsgBox;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tela extends Folder {

	public bdyTela objBdyTela = new bdyTela(); 
	public frmMsgBox objmsgbox = new frmMsgBox();
	/**
	 * The business object opens on the application's main connection, and the query object is
	 * built on it, so queries and saves run on the same connection.
	 */
	public Perfil objNegocio = new Perfil(Application.getInstance().getConexaoPrincipal());
	public Consulta objConsulta = new Consulta(objNegocio);
	/**
	 * Zero-based page of the permission query; carregar resets it, Proximo and Anterior move it,
	 * and carregarlista uses it to show or hide the previous button.
	 */
	private int paginaatual;
	/**
	 * Name of the query view behind the permission grid; it is passed to every pesq_executar call.
	 */
	private String view = "cstPontosSenha";	
	
	public Tela(){		
		super.additem(objBdyTela);		
		super.additem(objmsgbox);	
		super.Show(0);		
		this.SetarEventos();		
		this.CriarValidator();			
		// The folder and the message box get the business object's connection, which
		// carregarModulos later reads through getConexao.
		super.setConexao(objNegocio.getConexao());
		super.setLogAcesso(Application.getInstance().logacesso);
		objmsgbox.setConexao(objNegocio.getConexao());		
		// The code comes from the business object after Editar or Incluir and is never typed by
		// the user.
		objBdyTela.txtCodigo.setEnabled(false);		
		objmsgbox.header.setTitle(objBdyTela.header.getTitle());							
	}
	
	public void Initialize(){
		objNegocio.setUsuario(this.getUsuario());
	}
	
	private void CriarValidator() {
		Validator objvalidator = new Validator("validar");
        objvalidator.addIsNumber(this.objBdyTela.txtCodigo, this.objBdyTela.lblCodigo.getText());
        objvalidator.addIsFilled(this.objBdyTela.txtDescricao, this.objBdyTela.lblDescricao.getText());
        this.objBdyTela.addvalidator(objvalidator);
        objvalidator = null;
     
	}
	
	private void SetarEventos() {
		
		objBdyTela.setScriptFooter(true);
		objBdyTela.pressEsc.setServer("Encerrar");
		objBdyTela.itmEncerrar.onclick.setServer("Encerrar");	
		objBdyTela.btnAnterior.onclick.setServer("Anterior");
		objBdyTela.btnProximo.onclick.setServer("Proximo");
		
		// Enter runs the same client validation, confirmation and Salvar event as the save button.
		objBdyTela.pressEnter.setServerConfirm("Confirmar gravação?");
		objBdyTela.pressEnter.setServer("Salvar");
		objBdyTela.pressEnter.setClient("validar()");
		
		objBdyTela.btnAnterior.onclick.setServer("Anterior");
		objBdyTela.btnProximo.onclick.setServer("Proximo");
		objBdyTela.dtgPermissao.header.onclick.setServer("Ordenar");
		objBdyTela.btnSalvar.onclick.setServerConfirm("Confirmar gravação?");
		objBdyTela.btnSalvar.onclick.setServer("Salvar");
		objBdyTela.btnSalvar.onclick.setClient("validar()");
		objBdyTela.btnExcluir.onclick.setServerConfirm("Confirmar exclusão?");
		objBdyTela.btnExcluir.onclick.setServer("Excluir");
		objBdyTela.cmbModulo.onchange.setServer("filtrar");
		objBdyTela.cmbPermissoes.onchange.setServer("filtrar");
		
	}	
	
	public void Editar(){
		Editar(this.getParameter());
	}
	
	/**
	 * A code that is not a valid long, or a failed load, shows a message whose OK button ends the
	 * screen, and nothing is filled in.
	 */
	public void Editar(String codigo) {	
		if(Funcoes.isLong(codigo) == false){
			objmsgbox.Mensagem("Código inválido.");
			objmsgbox.cmdOK.onclick.setServer("Encerrar");
			Show(objmsgbox);
			setClose();
			return;
		}
		objNegocio.editar(Long.parseLong(codigo));
		if(objNegocio.Erro.getErro()){
			objmsgbox.Mensagem(objNegocio.Erro);
			objmsgbox.cmdOK.onclick.setServer("Encerrar");
			Show(objmsgbox);
			setClose();
			return;
		}
		objBdyTela.txtCodigo.setText(String.valueOf(this.objNegocio.getCodigo()));
		objBdyTela.txtDescricao.setText(this.objNegocio.getDescricao());
		carregarGridPermissao();
		carregarModulos();
		// The permission filter goes back to "0" (all) because the grid was just rebuilt with no
		// filter applied.
		objBdyTela.cmbPermissoes.selectValue("0");
		// Only an existing profile can be deleted, so Incluir hides this button and Editar shows
		// it.
		objBdyTela.btnExcluir.setVisible(true);
	}	
	
	public void Incluir() {	
		objNegocio.incluir();
		if(objNegocio.Erro.getErro()){
			objmsgbox.Mensagem(objNegocio.Erro);
			objmsgbox.cmdOK.onclick.setServer("Encerrar");
			Show(objmsgbox);
			setClose();
			return;
		}	
		objBdyTela.txtCodigo.setText(String.valueOf(this.objNegocio.getCodigo()));
		objBdyTela.txtDescricao.setText(this.objNegocio.getDescricao());
		carregarGridPermissao();
		carregarModulos();
		objBdyTela.btnExcluir.setVisible(false);
	}
	
	public void Excluir() {	
		// The delete uses the code loaded by Editar; on failure the screen stays open so the user
		// can read the error.
		objNegocio.excluir(objNegocio.getCodigo());
		if(objNegocio.Erro.getErro()){
			this.objmsgbox.Mensagem(this.objNegocio.Erro);
			this.Show(this.objmsgbox);
			return;	
		}
		objmsgbox.Mensagem("Excluído com sucesso.");
		objmsgbox.cmdOK.onclick.setServer("Encerrar");
		Show(objmsgbox);	
		this.setClose();	
	}
	
	public void Salvar() {		
		Erros objerro = new Erros();
			objerro.inicializar();
			// A description of only blanks is refused here, on top of the client-side validator.
			if(objBdyTela.txtDescricao.getText().trim().equals("")){
				objerro.gerarErro("Descrição inválida.");
			}
			if(objerro.getErro()){
				this.objBdyTela.setFoco(objBdyTela.txtDescricao.getFocusName());
				this.objmsgbox.Mensagem(objerro);
				this.Show(this.objmsgbox);
				return;
			}
			this.objNegocio.setDescricao(objBdyTela.txtDescricao.getText());
			this.objNegocio.clearLiberacao();
			// The liberation list is rebuilt from the checked state alone, not visibility, so
			// lines hidden by filtrar still count; each line's tag holds the permission point code
			// set in carregarlista.
			for(int x = 0; x < objBdyTela.dtgPermissao.lines.size(); x++){
				objBdyTela.dtgPermissao.getline(x);
				if(objBdyTela.dtgPermissao.selectedline.checked){					
					this.objNegocio.addLiberacao(Integer.parseInt(objBdyTela.dtgPermissao.selectedline.getTag()));					
				}
			}
			this.objNegocio.clearUsuario();
			// Each user line's tag is the user code set in carregaUsuarios, so parseInt recovers
			// it.
			for(DataGrid.Line line : this.objBdyTela.dtgUsuarios.lines){
				if(line.checked){
					this.objNegocio.addUsuario(Integer.parseInt(line.getTag()));
				}
			}
			this.objNegocio.salvar();
			if(this.objNegocio.Erro.getErro()){
				this.objmsgbox.Mensagem(this.objNegocio.Erro);
				this.Show(this.objmsgbox);
				return;
			}		
			// Reloading after a save rebuilds both grids from stored data and resets the filters,
			// then the success message is shown over it.
			this.Editar(String.valueOf(this.objNegocio.getCodigo()));
			this.objmsgbox.Mensagem("Gravado com sucesso.");
			this.Show(this.objmsgbox);
	}

	private void carregarModulos(){
		SQLCreator sql = new SQLCreator("ACESSO_PONTOSSENHA");
		sql.addCampo("MODULO");
		sql.addGroupBy("MODULO");
		sql.addSort("MODULO", true);		
		IRecordSet rst = this.getConexao().getRecordSet(sql.getSelect());
		// A LinkedHashMap keeps insertion order, so the "0" entry for all modules stays first and
		// selectitem(0) picks it. Keys are the raw module values that filtrar compares with grid
		// column 1; only the shown text is upper-cased.
		Map<String, String> modulos = new LinkedHashMap<String, String>();
		modulos.put("0", EkeyLanguageTelaPerfil.ALL_PERMISSIONS.getKey());
		while(rst.next()){
			modulos.put(rst.getString("MODULO"), rst.getString("MODULO").toUpperCase());
		}
		rst.close();
		Funcoes.carregaCombo(objBdyTela.cmbModulo, modulos, true, false);
		objBdyTela.cmbModulo.selectitem(0);
	}
	
	private void carregarGridPermissao(){
		objBdyTela.btnProximo.setVisible(false);
		objBdyTela.btnAnterior.setVisible(false);	
		// The row count is set to 0 and the search is set up before carregar runs the query
		// ordered by code.
		objConsulta.setLinhas(0);		
		objConsulta.pesq_inicializar();		
		objConsulta.pesq_executar(String.valueOf(this.getUsuario()), view, "Codigo");		
		carregar("Codigo");
	}
	
	/**
	 * Runs one existence query per call against the liberations table for the current profile and
	 * the given point; carregarlista calls it for every grid line.
	 */
	private boolean existeAcessoLiberacao(int pPontoSenha){
		boolean retorno = false;
		SQLCreator sql = new SQLCreator("Acesso_Liberacoes");
		sql.addCampo("PERFIL", this.objNegocio.toString(this.objNegocio.getCodigo()), true);
		sql.addCampo("PONTOSENHA", this.objNegocio.toString(pPontoSenha), true);
		if(sql.getExiste(this.objNegocio.getConexao()))
			retorno = true;
		return retorno;
	}
	
	private void carregarlista(){		
		objBdyTela.dtgPermissao.lines.clear();		
		while(objConsulta.proximo()){
			objBdyTela.dtgPermissao.addline();
			// The tag takes the CODIGO key of the row, which Salvar later parses as an int.
			objBdyTela.dtgPermissao.selectedline.setTag(Funcoes.getValor(objConsulta.linhas_chave(), "CODIGO"));					
			if(this.existeAcessoLiberacao(Integer.parseInt(objBdyTela.dtgPermissao.selectedline.getTag())))
				objBdyTela.dtgPermissao.selectedline.checked = true;			
			else
				objBdyTela.dtgPermissao.selectedline.checked = false;
			// Column values are copied by position, so the grid layout follows the column order
			// that carregar read from the query.
			for(int x = 0; x < objConsulta.getQtdeColunas(); x++){			
				objBdyTela.dtgPermissao.selectedline.values[x] = objConsulta.linhas_valor(x);							
			}			
		}
		objBdyTela.dtgPermissao.getline(0);		
		// Proximo and Anterior do no bounds checks of their own; the page stays in range only
		// because this block hides the previous button on page 0 and the next button at the end of
		// the query.
		if(paginaatual == 0 )
			objBdyTela.btnAnterior.setVisible(false);
		else
			objBdyTela.btnAnterior.setVisible(true);
		if(objConsulta.getFim() == true)
			objBdyTela.btnProximo.setVisible(false);
		else
			objBdyTela.btnProximo.setVisible(true);	
	}
	
	private void carregar(String ordem){
		// If the query fails the method returns with the grid cleared, leaving no header, lines or
		// users.
		objBdyTela.dtgPermissao.clear();
		if(objConsulta.pesq_executar(String.valueOf(this.getUsuario()), this.view, ordem) == false)
			return;		
		for(int x = 0; x < objConsulta.getQtdeColunas(); x++){				
			objBdyTela.dtgPermissao.header.addcolumn(objConsulta.colunas_descricao(x), objConsulta.colunas_alinhamento(x));
			// Each header column keeps its field name as a tag, which Ordenar passes back as the
			// sort order.
			objBdyTela.dtgPermissao.header.selectedcolumn.tag = objConsulta.colunas_campo(x);
		}		
		paginaatual = 0;
		objConsulta.setPagina(paginaatual);
		carregarlista();
		this.carregaUsuarios();
	}
	
	private void carregaUsuarios(){
		objBdyTela.dtgUsuarios.clearLines();
		for(Map.Entry<UsuarioData, Boolean> entry : this.objNegocio.getUsuarios().entrySet()){
			objBdyTela.dtgUsuarios.addline();
			objBdyTela.dtgUsuarios.selectedline.values[0] = Funcoes.format(entry.getKey().getCodigo(), "000000");
			objBdyTela.dtgUsuarios.selectedline.values[1] = entry.getKey().getNome();
			// The third column shows the same flag as the check box, as text.
			objBdyTela.dtgUsuarios.selectedline.values[2] = (entry.getValue()) ? "Sim" : "Não";
			objBdyTela.dtgUsuarios.selectedline.checked = entry.getValue();
			objBdyTela.dtgUsuarios.selectedline.setTag(String.valueOf(entry.getKey().getCodigo()));
		}	
	}
	
	public void Ordenar(){
		Ordenar(this.getEventIndex());
	}
	
	/**
	 * The index is the clicked header column; the grid is reloaded sorted by that column's field,
	 * and both filters go back to "0" since the reload drops any filtering.
	 */
	public void Ordenar(String indice) {
		objBdyTela.dtgPermissao.header.selectcolumn(Integer.parseInt(indice));
		carregar(objBdyTela.dtgPermissao.header.selectedcolumn.tag);
		objBdyTela.cmbModulo.selectitem("0");
		objBdyTela.cmbPermissoes.selectitem("0");
	}
	
	public void Proximo(){	
		paginaatual++;
		objConsulta.setPagina(paginaatual);		
		carregarlista();			
	}
	
	public void Anterior(){
		paginaatual--;
		objConsulta.setPagina(paginaatual);		
		carregarlista();			
	}	
	
	// permissao: "0" todas, "1" liberadas, "2" não liberadas; modulo "0" = todos
	public void filtrar(){		
		String permissao = objBdyTela.cmbPermissoes.getValue();
		String modulo = objBdyTela.cmbModulo.getValue();
		if(permissao.equals("0")){
			for(DataGrid.Line linha : this.objBdyTela.dtgPermissao.lines){
				if(modulo.equals("0")){
					linha.visible = true;
				}else{
					linha.visible = linha.values[1].equals(modulo);
				}				
			}
		}else{
			for(DataGrid.Line linha : this.objBdyTela.dtgPermissao.lines){
				if(permissao.equals("1")){
					if(modulo.equals("0")){
						linha.visible = linha.checked;
					}else{
						linha.visible = linha.checked && linha.values[1].equals(modulo);
					}					
				}else{
					if(modulo.equals("0")){
						linha.visible = !linha.checked;
					}else{
						linha.visible = !linha.checked && linha.values[1].equals(modulo);
					}					
				}
			}
		}		
	}
}
