/*
 * Lays out the user search page as a header of menu items over a form with a search bar, a result
 * grid and paging buttons. Tela reaches these public fields directly to bind handlers, fill the
 * combos and grid and toggle the paging buttons, and the header title also serves as the printed
 * report's title.
 */
package br.com.brivavel.generico.acesso.jsppesqusuario;

import br.com.maxicode.html.Body;
import br.com.maxicode.html.Button;
import br.com.maxicode.html.ComboBox;
import br.com.maxicode.html.DataGrid;
import br.com.maxicode.html.Form;
import br.com.maxicode.html.Header;
import br.com.maxicode.html.ItemMenu;
import br.com.maxicode.html.Label;
import br.com.maxicode.html.Layout;
import br.com.maxicode.html.Line;
import br.com.maxicode.html.TextBox;
import br.com.maxicode.i18n.messages.EKeyLanguage;

public class bdyTela extends Body{
  public Header header = new Header(EKeyLangPesqUsuario.TITLE.getKey());
  public Form frmTela = new Form("frmTela");
  public ItemMenu itmIncluir = new ItemMenu(frmTela,"itmIncluir", EKeyLanguage.INCLUDE.getKey());
  public ItemMenu itmEditar = new ItemMenu(frmTela,"itmEditar", EKeyLanguage.EDIT.getKey());
  public ItemMenu itmCampos = new ItemMenu(frmTela,"itmCampos", EKeyLanguage.FIELDS.getKey());
  public ItemMenu itmFiltro = new ItemMenu(frmTela,"itmFiltro", EKeyLanguage.FILTER.getKey());
  public ItemMenu itmImprimir = new ItemMenu(frmTela,"itmImprimir", EKeyLanguage.PRINT.getKey());
  public ItemMenu itmPlanilha = new ItemMenu(frmTela,"itmPlanilha", EKeyLanguage.SPREADSHEET.getKey());
  public ItemMenu itmEncerrar = new ItemMenu(frmTela,"itmEncerrar", EKeyLanguage.CLOSE.getKey());
  
  public Label lblPesquisar = new Label(frmTela,"lblPesquisar",1, EKeyLanguage.SEARCH.getKey());
  public ComboBox cmbCampos = new ComboBox(frmTela,"cmbCampos");
  public ComboBox cmbOpcoes = new ComboBox(frmTela,"cmbOpcoes");
  public TextBox txtValor = new TextBox(frmTela,"txtValor");
  public Button cmdVer = new Button(frmTela,"cmdVer", EKeyLanguage.GO.getKey());

  public Button btnAnterior = new Button(frmTela,"btnAnterior", EKeyLanguage.PREVIOUS.getKey());
  public Button btnProximo = new Button(frmTela,"btnProximo", EKeyLanguage.NEXT.getKey());
  public Label lblBranco = new Label(frmTela,"lblBranco",1,"");
  
  public DataGrid dtgLista = new DataGrid(frmTela,"dtgLista");
    
  public bdyTela(){
    setObjetosBody();
    setAtributosBody();
  }

  /**
   * Only the field combo and the value box get fixed widths.
   */
  public void setAtributosBody(){
    cmbCampos.setWidth("150px");
    txtValor.setWidth("150px");
  }

  /**
   * The header and the form go into the body, and the menu items go into the header. The form
   * holds one layout of four lines, placed in screen order: the search bar of label, field combo,
   * option combo, value box and Go button, then the grid, a blank spacer, and the Previous and
   * Next buttons.
   */
  public void setObjetosBody(){
    Line line;
    Layout layout = new Layout(frmTela);
    super.additem(header);
    super.additem(frmTela);
    header.additem(itmIncluir);
    header.additem(itmEditar);
    header.additem(itmCampos);
    header.additem(itmFiltro);
    header.additem(itmImprimir);
    header.additem(itmPlanilha);
    header.additem(itmEncerrar);
    frmTela.additem(layout);
    line = new Line(frmTela);layout.additem(line);
    line.additem(lblPesquisar);
    line.additem(cmbCampos);
    line.additem(cmbOpcoes);
    line.additem(txtValor);
    line.additem(cmdVer);
    line = new Line(frmTela,1);layout.additem(line);
    line.additem(dtgLista);
    line = new Line(frmTela,1);layout.additem(line);
    line.additem(lblBranco);
    line = new Line(frmTela,1);layout.additem(line);
    line.additem(btnAnterior);
    line.additem(btnProximo);
  }
}
