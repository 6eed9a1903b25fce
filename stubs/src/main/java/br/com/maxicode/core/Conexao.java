// Stand-in for the absent maxicode framework: JDBC connection over H2.
package br.com.maxicode.core;

import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.db.RecordSet;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * A database connection with the operator acting through it. Any TIPOCONEXAO other than 0 opens
 * H2 in MSSQLServer mode. The first open of a URL in this JVM runs the classpath scripts
 * maxicode.sql and generico.sql.
 */
public class Conexao {

	private static final Set<String> urlsIniciadas = new HashSet<String>();
	private static Conexao padrao;

	private String paramInOpenConnection;
	private byte tipoConexao;
	private String servidor = "";
	private String porta;
	private String banco = "";
	private String login;
	private String senha;
	private String arquivolog;
	private String dialect;

	private Connection cn;
	private int usuario = 0;

	public Conexao() {
	}

	/** The first Conexao opened in this JVM. */
	public static Conexao getPadrao() {
		return padrao;
	}

	public void setParamInOpenConnection(String param) {
		paramInOpenConnection = param;
	}

	public void setTipoConexao(byte tipo) {
		tipoConexao = tipo;
	}

	public void setServidor(String servidor) {
		this.servidor = servidor;
	}

	public void setPorta(String porta) {
		this.porta = porta;
	}

	public void setBanco(String banco) {
		this.banco = banco;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public void setArquivolog(String arquivolog) {
		this.arquivolog = arquivolog;
	}

	public void setDialect(String dialect) {
		this.dialect = dialect;
	}

	public void openConexao() throws SQLException, ClassNotFoundException {
		if (tipoConexao == 0)
			throw new SQLException("TIPOCONEXAO 0: nenhuma conexão configurada.");
		Class.forName("org.h2.Driver");
		String url = "jdbc:h2:" + servidor + banco
				+ ((paramInOpenConnection != null && !paramInOpenConnection.trim().equals("")) ? ";" + paramInOpenConnection.trim() : "")
				+ ";MODE=MSSQLServer;IGNORECASE=TRUE";
		cn = DriverManager.getConnection(url, login, senha == null ? "" : senha);
		synchronized (urlsIniciadas) {
			if (!urlsIniciadas.contains(url)) {
				rodarScript("maxicode.sql");
				rodarScript("generico.sql");
				urlsIniciadas.add(url);
			}
			if (padrao == null)
				padrao = this;
		}
	}

	private void rodarScript(String nome) throws SQLException {
		InputStream in = Conexao.class.getClassLoader().getResourceAsStream(nome);
		if (in == null)
			return;
		try (InputStreamReader leitor = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			org.h2.tools.RunScript.execute(cn, leitor);
		} catch (java.io.IOException e) {
			throw new SQLException(e);
		}
	}

	public boolean isConnected() {
		try {
			Connection c = jdbc();
			return c != null && !c.isClosed();
		} catch (SQLException e) {
			return false;
		}
	}

	public void close() throws SQLException {
		if (cn != null)
			cn.close();
	}

	/** This connection; core.Base answers the one it wraps. */
	public Conexao getConexao() {
		return this;
	}

	/** The JDBC connection behind getConexao(), for the stand-in's own prepared statements. */
	public Connection jdbc() {
		Conexao c = getConexao();
		return (c == null || c == this) ? cn : c.jdbc();
	}

	public IRecordSet getRecordSet(String sql) {
		return getRecordSet(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY, 0);
	}

	public IRecordSet getRecordSet(String sql, int tipo, int concorrencia) {
		return getRecordSet(sql, tipo, concorrencia, 0);
	}

	/** Throws a RuntimeException when the query fails. maxRows 0 = no limit. */
	public IRecordSet getRecordSet(String sql, int tipo, int concorrencia, int maxRows) {
		try {
			Statement stm = jdbc().createStatement(tipo, concorrencia);
			stm.setMaxRows(maxRows);
			return new RecordSet(stm, stm.executeQuery(sql));
		} catch (SQLException e) {
			throw new RuntimeException(e.getMessage() + " [" + sql + "]", e);
		}
	}

	/** Rows affected, or -1 when the command fails. */
	public int executeSQL(String sql) {
		try (Statement stm = jdbc().createStatement()) {
			return stm.executeUpdate(sql);
		} catch (SQLException e) {
			System.out.println(e.getMessage() + " [" + sql + "]");
			return -1;
		}
	}

	public String toString(String valor) {
		return valor == null ? "NULL" : "'" + valor.replace("'", "''") + "'";
	}

	public String toString(long valor) {
		return String.valueOf(valor);
	}

	public String toString(int valor) {
		return String.valueOf(valor);
	}

	public String toString(short valor) {
		return String.valueOf(valor);
	}

	public String toString(byte valor) {
		return String.valueOf(valor);
	}

	public String toString(float valor) {
		return new BigDecimal(Float.toString(valor)).toPlainString();
	}

	public String toString(double valor) {
		return BigDecimal.valueOf(valor).toPlainString();
	}

	/** 'yyyy-MM-dd HH:mm:ss', a TIMESTAMP literal. */
	public String toString(Date valor) {
		return valor == null ? "NULL" : "'" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(valor) + "'";
	}

	/** Literal of a value read by getObject, by its java.sql.Types code. */
	public String toString(Object valor, int tipo) {
		if (valor == null)
			return "NULL";
		switch (tipo) {
		case Types.DATE:
		case Types.TIME:
		case Types.TIMESTAMP:
			if (valor instanceof Date)
				return toString((Date) valor);
			break;
		case Types.BOOLEAN:
		case Types.BIT:
			if (valor instanceof Boolean)
				return ((Boolean) valor) ? "1" : "0";
			break;
		}
		if (valor instanceof BigDecimal)
			return ((BigDecimal) valor).toPlainString();
		if ((valor instanceof Float) || (valor instanceof Double))
			return toString(((Number) valor).doubleValue());
		if (valor instanceof Number)
			return valor.toString();
		return toString(valor.toString());
	}

	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}

	public int getUsuario() {
		return usuario;
	}

	/**
	 * True when the user holds the point through one of his profiles (ACESSO_PERFIL_OPER ⋈
	 * ACESSO_LIBERACOES). User 999999 holds every point.
	 */
	public boolean permissao(long pontoSenha) {
		int operador = getUsuario();
		if (operador == 999999)
			return true;
		try (PreparedStatement stm = jdbc().prepareStatement("SELECT 1 FROM ACESSO_PERFIL_OPER O INNER JOIN ACESSO_LIBERACOES L ON L.PERFIL = O.PERFIL WHERE O.OPERADOR = ? AND L.PONTOSENHA = ?")) {
			stm.setInt(1, operador);
			stm.setLong(2, pontoSenha);
			try (ResultSet rs = stm.executeQuery()) {
				return rs.next();
			}
		} catch (SQLException e) {
			System.out.println(e.getMessage());
			return false;
		}
	}

	/**
	 * A menu item's permission text: blank needs no point; else point codes separated by commas,
	 * semicolons or spaces, any one of which is enough. The flag is not used by this stand-in.
	 */
	public boolean permissao(String permissoes, boolean flag) {
		if (permissoes == null || permissoes.trim().equals(""))
			return true;
		for (String ponto : permissoes.trim().split("[,;\\s]+")) {
			try {
				if (permissao(Long.parseLong(ponto)))
					return true;
			} catch (NumberFormatException e) {
				// não é um código de ponto
			}
		}
		return false;
	}
}
