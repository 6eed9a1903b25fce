// Stand-in for the absent maxicode framework: paged search over a cst* view with filters, order and per-user columns.
package br.com.maxicode.core;

import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.db.RecordSet;
import br.com.maxicode.enums.OpcoesEnum;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches a view (SELECT *), shows its columns with the captions of CONSULTA_CAMPOS or the
 * user's choice of CONSULTA_CAMPOS_USUARIO, and walks the rows of one page at a time. The row
 * key is the view's first column, written as "CAMPO=valor;". Values go to the database as
 * parameters; view and field names come from the caller and the view's metadata.
 */
public class Consulta {

  /**
   * One column of the view; indice is its position in the view's rows.
   */
  private static class Coluna {
    String nome;
    int tipo;
    int indice;
    String descricao;
    int ordem = Integer.MAX_VALUE;
    int tamanho = 10;
    int alinhamento = 0;
    boolean traduzir = false;
  }

  private Conexao conexao;
  private int usuario;
  private String consulta = "";
  private String filtroFixo = "";
  private String groupBy = "";
  /** Columns of the view, in display order (campo_*, filtro_*). */
  private List<Coluna> campos = new ArrayList<Coluna>();
  /** Columns shown by the last pesq_executar (colunas_*, linhas_*). */
  private List<Coluna> colunas = new ArrayList<Coluna>();
  private String chave = "";
  private String[][] filtros = new String[25][];
  private Map<Integer, Short> camposUsuario = new HashMap<Integer, Short>();
  private String sql = null;
  /** Values of the ? of sql, in order. */
  private List<Object> valores = new ArrayList<Object>();
  private int linhas = 0;
  private int pagina = 0;
  private List<Object[]> registros = new ArrayList<Object[]>();
  private int atual = -1;
  private boolean fim = true;

  public Consulta(Conexao conexao) {
    this.conexao = conexao;
  }

  public Conexao getConexao() {
    return conexao;
  }

  public void setUsuario(int usuario) {
    this.usuario = usuario;
  }

  public String getConsulta() {
    return consulta;
  }

  public void setFiltroFixo(String filtroFixo) {
    this.filtroFixo = filtroFixo;
  }

  public void setGroupBy(String groupBy) {
    this.groupBy = groupBy;
  }

  /**
   * Reads the view's columns from its metadata and the captions, order, width, alignment and
   * translate flag of CONSULTA_CAMPOS; columns without a row keep their name and come last.
   */
  private void carregarCampos(String view) {
    consulta = view;
    campos = new ArrayList<Coluna>();
    IRecordSet rst = consultar("SELECT * FROM " + view + " WHERE 1=0");
    for (int x = 0; x < rst.count(); x++) {
      Coluna campo = new Coluna();
      campo.nome = rst.Fields(x).nome;
      campo.tipo = rst.Fields(x).tipo;
      campo.indice = x;
      campo.descricao = campo.nome;
      campos.add(campo);
    }
    rst.close();
    chave = campos.get(0).nome;
    rst = consultar("SELECT CAMPO, DESCRICAO, ORDEM, TAMANHO, ALINHAMENTO, TRADUZIR FROM CONSULTA_CAMPOS"
        + " WHERE UPPER(CONSULTA) = ?", view.toUpperCase());
    while (rst.next()) {
      Coluna campo = getCampo(rst.getString("CAMPO"));
      if (campo != null) {
        if (rst.getString("DESCRICAO") != null) {
          campo.descricao = rst.getString("DESCRICAO");
        }
        campo.ordem = rst.getInt("ORDEM");
        campo.tamanho = rst.getInt("TAMANHO");
        campo.alinhamento = rst.getInt("ALINHAMENTO");
        campo.traduzir = rst.getInt("TRADUZIR") != 0;
      }
    }
    rst.close();
    campos.sort(Comparator.comparingInt(c -> c.ordem));
  }

  /**
   * Runs a query whose ? take the values in order.
   */
  private IRecordSet consultar(String comando, Object... parametros) {
    try {
      PreparedStatement stm = conexao.jdbc().prepareStatement(comando, ResultSet.TYPE_SCROLL_INSENSITIVE,
          ResultSet.CONCUR_READ_ONLY);
      for (int i = 0; i < parametros.length; i++) {
        stm.setObject(i + 1, parametros[i]);
      }
      return new RecordSet(stm, stm.executeQuery());
    } catch (SQLException e) {
      throw new RuntimeException(e.getMessage() + " [" + comando + "]", e);
    }
  }

  private void executar(String comando, Object... parametros) {
    try (PreparedStatement stm = conexao.jdbc().prepareStatement(comando)) {
      for (int i = 0; i < parametros.length; i++) {
        stm.setObject(i + 1, parametros[i]);
      }
      stm.executeUpdate();
    } catch (SQLException e) {
      throw new RuntimeException(e.getMessage() + " [" + comando + "]", e);
    }
  }

  private Coluna getCampo(String nome) {
    for (Coluna campo : campos) {
      if (campo.nome.equalsIgnoreCase(nome)) {
        return campo;
      }
    }
    return null;
  }

  private static boolean isNumerico(int tipo) {
    switch (tipo) {
      case java.sql.Types.TINYINT:
      case java.sql.Types.SMALLINT:
      case java.sql.Types.INTEGER:
      case java.sql.Types.BIGINT:
      case java.sql.Types.REAL:
      case java.sql.Types.FLOAT:
      case java.sql.Types.DOUBLE:
      case java.sql.Types.NUMERIC:
      case java.sql.Types.DECIMAL:
        return true;
      default:
        return false;
    }
  }

  // Filters

  public void filtro_carregar(String view) {
    carregarCampos(view);
  }

  public int getQtdeFiltros() {
    return campos.size();
  }

  /**
   * "<tipo>VSEP1<view>.<CAMPO>", tipo 0 = numeric field, 1 = any other.
   */
  public String filtro_clausula(int i) {
    Coluna campo = campos.get(i);
    return (isNumerico(campo.tipo) ? "0" : "1") + "VSEP1" + consulta + "." + campo.nome;
  }

  public String filtro_descricao(int i) {
    return campos.get(i).descricao;
  }

  public void pesq_inicializar() {
    filtros = new String[25][];
  }

  public void pesq_filtro(int slot, String clausula, String opcao, String valor) {
    filtros[slot] = new String[] {clausula, opcao, valor};
  }

  /**
   * Condition of one filter with its value added to valores, or null when it has no value or
   * names no field or operator. A numeric field with a non-numeric value matches nothing.
   */
  private String condicao(String clausula, String opcao, String valor) {
    if (clausula == null || valor == null || valor.trim().isEmpty()) {
      return null;
    }
    String nome = clausula.substring(clausula.indexOf("VSEP1") < 0 ? 0 : clausula.indexOf("VSEP1") + 5);
    Coluna campo = getCampo(nome.substring(nome.lastIndexOf('.') + 1));
    OpcoesEnum operador = null;
    for (OpcoesEnum item : OpcoesEnum.values()) {
      if (item.getKey().equals(opcao)) {
        operador = item;
      }
    }
    if (campo == null || operador == null) {
      return null;
    }
    String texto = valor.trim();
    Object literal = texto;
    if (isNumerico(campo.tipo)) {
      try {
        literal = new BigDecimal(texto);
      } catch (NumberFormatException e) {
        return "1=0";
      }
      texto = ((BigDecimal) literal).toPlainString();
    }
    switch (operador) {
      case CONTEM:
        literal = "%" + texto + "%";
        break;
      case COMECA:
        literal = texto + "%";
        break;
      case TERMINA:
        literal = "%" + texto;
        break;
      default:
        break;
    }
    valores.add(literal);
    switch (operador) {
      case CONTEM:
      case COMECA:
      case TERMINA:
        return campo.nome + " LIKE ?";
      case DIFERENTE:
        return campo.nome + " <> ?";
      case MAIOR:
        return campo.nome + " > ?";
      case MAIOR_IGUAL:
        return campo.nome + " >= ?";
      case MENOR:
        return campo.nome + " < ?";
      case MENOR_IGUAL:
        return campo.nome + " <= ?";
      default:
        return campo.nome + " = ?";
    }
  }

  // Search and paging

  /**
   * Runs the search over the view, with the user's columns when saved, ordered by the field ordem
   * ("" or an unknown field = the view's first column), and loads page 0. False when the query
   * fails.
   */
  public boolean pesq_executar(String usuario, String view, String ordem) {
    try {
      carregarCampos(view);
      colunas = new ArrayList<Coluna>();
      IRecordSet rst = consultar("SELECT CAMPO FROM CONSULTA_CAMPOS_USUARIO WHERE UPPER(CONSULTA) = ? AND USUARIO = ?"
          + " ORDER BY ORDEM", view.toUpperCase(), usuario);
      while (rst.next()) {
        Coluna campo = getCampo(rst.getString("CAMPO"));
        if (campo != null) {
          colunas.add(campo);
        }
      }
      rst.close();
      if (colunas.isEmpty()) {
        colunas.addAll(campos);
      }

      valores = new ArrayList<Object>();
      String where = "";
      for (String[] filtro : filtros) {
        String condicao = filtro == null ? null : condicao(filtro[0], filtro[1], filtro[2]);
        if (condicao != null) {
          where += (where.isEmpty() ? " WHERE " : " AND ") + condicao;
        }
      }
      if (filtroFixo != null && !filtroFixo.isEmpty()) {
        where += (where.isEmpty() ? " WHERE " : " AND ") + "(" + filtroFixo + ")";
      }
      Coluna campoOrdem = getCampo(ordem);
      sql = "SELECT * FROM " + view + where
          + (groupBy != null && !groupBy.isEmpty() ? " GROUP BY " + groupBy : "")
          + " ORDER BY " + (campoOrdem == null ? chave : campoOrdem.nome);
      setPagina(0);
      return true;
    } catch (RuntimeException e) {
      sql = null;
      registros.clear();
      fim = true;
      return false;
    }
  }

  public void setLinhas(int linhas) {
    this.linhas = linhas;
  }

  public int getLinhas() {
    return linhas;
  }

  /**
   * Reads the rows of page p (0-based; all rows when linhas is 0) and whether any row follows.
   */
  public void setPagina(int p) {
    pagina = p;
    registros.clear();
    atual = -1;
    fim = true;
    if (sql == null) {
      return;
    }
    IRecordSet rst = consultar(sql, valores.toArray());
    int inicio = linhas * pagina;
    int lidas = 0;
    while (rst.next()) {
      if (linhas > 0 && lidas >= inicio + linhas) {
        fim = false;
        break;
      }
      if (lidas >= inicio) {
        Object[] registro = new Object[rst.count()];
        for (int x = 0; x < registro.length; x++) {
          registro[x] = rst.getObject(x + 1);
        }
        registros.add(registro);
      }
      lidas++;
    }
    rst.close();
  }

  public boolean proximo() {
    if (atual + 1 >= registros.size()) {
      return false;
    }
    atual++;
    return true;
  }

  public boolean getFim() {
    return fim;
  }

  // Columns

  public int getQtdeColunas() {
    return colunas.size();
  }

  public String colunas_descricao(int x) {
    return colunas.get(x).descricao;
  }

  public int colunas_alinhamento(int x) {
    return colunas.get(x).alinhamento;
  }

  public String colunas_campo(int x) {
    return colunas.get(x).nome;
  }

  public int colunas_tamanho(int x) {
    return colunas.get(x).tamanho;
  }

  public boolean isTranslate(int x) {
    return colunas.get(x).traduzir;
  }

  public void setTranslate(int x, boolean traduzir) {
    colunas.get(x).traduzir = traduzir;
  }

  // Current row

  /**
   * Dates as dd/MM/yyyy HH:mm:ss, or dd/MM/yyyy when they have no time; null as "".
   */
  public String linhas_valor(int x) {
    Object valor = registros.get(atual)[colunas.get(x).indice];
    if (valor == null) {
      return "";
    }
    if (valor instanceof java.util.Date) {
      boolean semHora = new SimpleDateFormat("HHmmssSSS").format(valor).equals("000000000");
      return new SimpleDateFormat(semHora ? "dd/MM/yyyy" : "dd/MM/yyyy HH:mm:ss").format(valor);
    }
    return valor.toString();
  }

  public String linhas_valorcsv(int x) {
    return linhas_valor(x).replace(";", "");
  }

  /**
   * "CAMPO=valor;" with the view's first column, e.g. "CODIGO=5;".
   */
  public String linhas_chave() {
    Object valor = registros.get(atual)[0];
    return chave + "=" + (valor == null ? "" : valor.toString()) + ";";
  }

  // Column choice of the user

  public void campo_carregar(String view) {
    carregarCampos(view);
  }

  public void campo_usu_carregar(String view, String usuario) {
    camposUsuario.clear();
    IRecordSet rst = consultar("SELECT CAMPO, ORDEM FROM CONSULTA_CAMPOS_USUARIO WHERE UPPER(CONSULTA) = ? AND USUARIO = ?",
        view.toUpperCase(), usuario);
    while (rst.next()) {
      Coluna campo = getCampo(rst.getString("CAMPO"));
      if (campo != null) {
        camposUsuario.put(campos.indexOf(campo), rst.getShort("ORDEM"));
      }
    }
    rst.close();
  }

  public int getQtdeCampos() {
    return campos.size();
  }

  public String campo_descricao(int i) {
    return campos.get(i).descricao;
  }

  /**
   * 1-based display position of field i; 0 when not chosen.
   */
  public int campo_usu_ordem(int campo) {
    return camposUsuario.getOrDefault(campo, (short) 0);
  }

  public void campo_usu_inicializar() {
    camposUsuario.clear();
  }

  public void campo_usu_setar(int campo, short ordem) {
    camposUsuario.put(campo, ordem);
  }

  /**
   * Replaces the user's saved choice for the view with the pending one (none = the view's
   * default columns).
   */
  public void campo_usu_gravar(String view, String usuario) {
    executar("DELETE FROM CONSULTA_CAMPOS_USUARIO WHERE UPPER(CONSULTA) = ? AND USUARIO = ?", view.toUpperCase(), usuario);
    for (Map.Entry<Integer, Short> item : camposUsuario.entrySet()) {
      executar("INSERT INTO CONSULTA_CAMPOS_USUARIO (CONSULTA, USUARIO, CAMPO, ORDEM) VALUES (?, ?, ?, ?)",
          view.toUpperCase(), usuario, campos.get(item.getKey()).nome, (int) item.getValue());
    }
  }

  /**
   * Releases the rows read.
   */
  @Override
  public void finalize() {
    registros.clear();
    atual = -1;
  }
}
