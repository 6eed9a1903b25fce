/*
 * Drives the user search screen, a Folder that holds the result body, a column chooser, a filter
 * form and a message box, each shown one at a time. The constructor binds buttons and keys to
 * handler names and loads the filters of the "cstUsuario" view. Both the quick search and the full
 * filter go through carregar, which runs the query, rebuilds the grid header and returns to page
 * 0; carregarlista then fills one page and sets the paging buttons. Edit and include redirect to
 * the user screen, while print and export open the Imprimir and Planilha servlets in a popup.
 */
package br.com.brivavel.generico.acesso.jsppesqusuario;

import br.com.maxicode.core.Consulta;
import br.com.maxicode.html.Folder;
import br.com.maxicode.util.Funcoes;
import br.com.brivavel.generico.conexao.Application;
import br.com.brivavel.generico.forms.frmCampos;
import br.com.brivavel.generico.forms.frmFiltro;
import br.com.brivavel.generico.forms.frmMsgBox;

public class Tela extends Folder{
  /**
   * A single query object serves every search, page, sort, print and export, so its filters and
   * page state carry over between calls.
   */
  public Consulta objConsulta = new Consulta(Application.getInstance().getConexaoPrincipal());
  public frmMsgBox frmmsgbox = new frmMsgBox();
  private String view = "cstUsuario";
  /**
   * Zero-based page sent to the query; carregar resets it to 0, and at 0 the Previous button is
   * hidden.
   */
  private int paginaatual = 0;
  public bdyTela objBdyTela = new bdyTela();
  public frmCampos frmcampos = new frmCampos();
  public frmFiltro frmfiltro = new frmFiltro();
  /**
   * Set by parametriza; it becomes the "1" rather than "0" parameter sent to the user edit screen.
   */
  private boolean runWithPermissoesLojas = false;
  
  public Tela(){
    super.additem(objBdyTela);
    super.additem(frmcampos);
    super.additem(frmmsgbox);
    super.additem(frmfiltro);
    super.Show(0);
    objBdyTela.setScriptFooter(true);
    
    // These strings are handler names matching methods below, such as Pesquisar, Editar and
    // Ordenar, so renaming a method means changing its string here.
    objBdyTela.pressEnter.setServer("Pesquisar");
    objBdyTela.pressEsc.setServer("Encerrar");
    objBdyTela.itmIncluir.onclick.setServer("Incluir");
    objBdyTela.dtgLista.onclick.setServer("Editar");
    objBdyTela.dtgLista.setSelection(true);
    objBdyTela.itmEditar.onclick.setServer("Editar");
    objBdyTela.itmCampos.onclick.setServer("Campos_Chamar");
    objBdyTela.itmEncerrar.onclick.setServer("Encerrar");
    objBdyTela.itmFiltro.onclick.setServer("Filtro_Chamar");
    objBdyTela.itmPlanilha.onclick.setServer("Planilha");
    objBdyTela.itmImprimir.onclick.setServer("Imprimir");
    objBdyTela.dtgLista.header.onclick.setServer("Ordenar");
    objBdyTela.btnAnterior.onclick.setServer("Anterior");
    objBdyTela.btnProximo.onclick.setServer("Proximo");
    objBdyTela.cmdVer.onclick.setServer("Pesquisar");
    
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
    
    objConsulta.filtro_carregar(view);
    // Ten rows per page; each combo item pairs a filter clause as its value with the clause's
    // description as its label, and the first item is preselected.
    objConsulta.setLinhas(10);
    objBdyTela.cmbCampos.clear();
    for(int x=0;x<objConsulta.getQtdeFiltros();x++){
      objBdyTela.cmbCampos.additem(objConsulta.filtro_clausula(x),objConsulta.filtro_descricao(x));
    }
    objBdyTela.cmbCampos.selectitem(0);
      
    Funcoes.carregaopcoes(objBdyTela.cmbOpcoes);
    super.setConexao(objConsulta.getConexao());
    super.setLogAcesso(Application.getInstance().logacesso);
  }
 
  @Override
  public void Initialize(){
    objConsulta.setUsuario(getUsuario());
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
  
  /**
   * The quick search clears earlier filters, applies the combo clause as filter 0 and runs the
   * query unsorted.
   */
  public void Pesquisar(){
    objConsulta.setUsuario(getUsuario());
    objConsulta.pesq_inicializar();
    objConsulta.pesq_filtro(0,objBdyTela.cmbCampos.getValue(),objBdyTela.cmbOpcoes.getValue(),objBdyTela.txtValor.getText());
    carregar("");
  }
  
  /**
   * Each row's tag holds the record key and its cells hold the column values in query order; row 0
   * is then selected, and Next is hidden once getFim is true.
   */
  private void carregarlista(){
    objBdyTela.dtgLista.lines.clear();
    while(objConsulta.proximo()){
      objBdyTela.dtgLista.addline();
      objBdyTela.dtgLista.selectedline.setTag(objConsulta.linhas_chave());
      for(int x=0;x<objConsulta.getQtdeColunas();x++){
        objBdyTela.dtgLista.selectedline.values[x] = objConsulta.linhas_valor(x);
      }
    }
    objBdyTela.dtgLista.getline(0);
    if(paginaatual == 0){
      objBdyTela.btnAnterior.setVisible(false);
    }
    else{
      objBdyTela.btnAnterior.setVisible(true);
    }
    if(objConsulta.getFim()){
      objBdyTela.btnProximo.setVisible(false);
    }
    else{
      objBdyTela.btnProximo.setVisible(true);
    }
  }
    
  /**
   * If the query fails, the method returns with the grid already cleared. Each header column gets
   * its field name as a tag, which Ordenar later passes back as the order.
   */
  private void carregar(String ordem){
    objBdyTela.dtgLista.clear();
    if(!objConsulta.pesq_executar(String.valueOf(getUsuario()),view,ordem)){
      return;
    }
    for(int x=0;x<objConsulta.getQtdeColunas();x++){
      objBdyTela.dtgLista.header.addcolumn(objConsulta.colunas_descricao(x),objConsulta.colunas_alinhamento(x));
      objBdyTela.dtgLista.header.selectedcolumn.tag = objConsulta.colunas_campo(x);
    }
    paginaatual = 0;
    objConsulta.setPagina(paginaatual);
    carregarlista();
  }

  public void Ordenar(){
    Ordenar(getEventIndex());
  }
  
  /**
   * The event index is the clicked column position as text: "2" selects the third column, and that
   * column's field re-runs the search in that order from page 0.
   */
  public void Ordenar(String indice){
    objBdyTela.dtgLista.header.selectcolumn(Integer.parseInt(indice));
    carregar(objBdyTela.dtgLista.header.selectedcolumn.tag);
  }
  
  public void Campos_Chamar(){
    frmcampos.Carregar(view,String.valueOf(getUsuario()));
    super.Show(frmcampos);
  }
  
  public void Campos_Salvar(){
    frmcampos.Salvar();
    super.Show(objBdyTela);
  }
  
  public void Campos_Encerrar(){
    super.Show(objBdyTela);
  }
  
  /**
   * The filter form loads only the first time, so entered filters survive between openings; it
   * always reopens on tab 0.
   */
  public void Filtro_Chamar(){
    if(frmfiltro.jaCarregou()==false){
      frmfiltro.Carregar(view,String.valueOf(getUsuario()));
    }
    frmfiltro.tabTela.selectItem((byte)0);
    super.Show(frmfiltro);
  }

  /**
   * Of the 25 filter rows, only those with a chosen field are added, each under its own index and
   * with its values trimmed; the search then runs unsorted.
   */
  public void Filtro_Pesquisar(){
    objConsulta.pesq_inicializar();
    for(int x=0;x<25;x++){
      if(frmfiltro.cmbCampos[x].getListIndex()>=0){
        objConsulta.pesq_filtro(x,frmfiltro.cmbCampos[x].getValue().trim(),frmfiltro.cmbOpcoes[x].getValue().trim(),frmfiltro.txtValor[x].getText().trim());
      }
    }
    carregar("");
    super.Show(objBdyTela);
  }
  
  public void Filtro_Encerrar(){
    super.Show(objBdyTela);
  }
    
  /**
   * At the last row of a page that is not the final one, the next page is loaded and its first row
   * taken; EditarAnterior does the reverse with the last row of the previous page.
   */
  public void EditarProximo(){
    if(objBdyTela.dtgLista.lines.size()<=0){
      return;
    }
    boolean ok = objBdyTela.dtgLista.nextline();
    if(ok==false&&objConsulta.getFim()==false){
      Proximo();
      ok = objBdyTela.dtgLista.firstline();
    }
    if(ok==true){
      Editar();
    }
  }
  
  public void EditarAnterior(){
    if(objBdyTela.dtgLista.lines.size()<=0){
      return;
    }
    boolean ok = objBdyTela.dtgLista.prevline();
    if(ok==false&&paginaatual>0){
      Anterior();
      ok = objBdyTela.dtgLista.lastline();
    }
    if(ok==true){
      Editar();
    }
  }

  @Override
  public void parametriza(){
    if(super.getParameter().toLowerCase().equals("true")){
      runWithPermissoesLojas = true;
    }
  }

  /**
   * A non-empty event index, as from a clicked row, selects that row first. The redirect sends the
   * "codigo" read from the row tag plus the store flag.
   */
  public void Editar(){
    if(getEventIndex().equals("")==false){
      objBdyTela.dtgLista.getline(getEventIndex());
    }
    if(objBdyTela.dtgLista.selectedline==null){
      frmmsgbox.Mensagem("N\u00e3o Existe Item Selecionado");
      Show(frmmsgbox);
    }
    else{
      String[] parametros = new String[2];
      parametros[0] = Funcoes.getValor(objBdyTela.dtgLista.selectedline.getTag(), "codigo");
      if (!runWithPermissoesLojas) {
        parametros[1] = "0";
      } else {
        parametros[1] = "1";
      }
      setRedirect(getCall("/br/com/brivavel/generico/acesso/jsptelausuario/Event.jsp", "Editar", "", parametros));
    }
  }
  
  public void Incluir(){
    String parametro;
    if (!runWithPermissoesLojas) {
      parametro = "0";
    } else {
      parametro = "1";
    }
    setRedirect(getCall("/br/com/brivavel/generico/acesso/jsptelausuario/Event.jsp", "Incluir", "", parametro));
  }
    
  /**
   * The empty check counts only the current page's rows; the popup opens the Imprimir servlet,
   * which reads this screen from the session.
   */
  public void Imprimir(){
    String path = "http://" + request.getServerName() + ":" + request.getServerPort()+request.getContextPath();
    if (objBdyTela.dtgLista.lines.size() < 1){
      frmmsgbox.Mensagem("N\u00e3o Existem itens para listar");
    }
    else{
      frmmsgbox.setOnLoad("callPopUpUrl('"+path+"/servlet/br.com.brivavel.generico.acesso.jsppesqusuario.Imprimir')");
      frmmsgbox.Mensagem("Aguarde Impressao do Relatorio");
    }
    Show(frmmsgbox);
  }
  
  public void Planilha(){
    String path = "http://" + request.getServerName() + ":" + request.getServerPort()+request.getContextPath();
    if (objBdyTela.dtgLista.lines.size() < 1){
      frmmsgbox.Mensagem("N\u00e3o Existem itens para listar");
    }
    else{
      frmmsgbox.setOnLoad("callPopUpUrl('"+path+"/servlet/br.com.brivavel.generico.acesso.jsppesqusuario.Planilha')");
      frmmsgbox.Mensagem("Aguarde Gera\u00e7\u00e3o da Planilha");
    }
    Show(frmmsgbox);
  }
}
