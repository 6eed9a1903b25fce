// Stand-in for the absent maxicode framework: business-object base over a wrapped connection.
package br.com.maxicode.core;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Every database call goes to the wrapped connection. The user is the one set here, else the
 * wrapped connection's.
 */
public class Base extends Conexao {

	public Erros Erro = new Erros();

	private Conexao conexao;
	private Integer usuario;

	public Base() {
	}

	public void setConexao(Conexao conexao) {
		this.conexao = conexao;
	}

	@Override
	public Conexao getConexao() {
		return conexao;
	}

	@Override
	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}

	@Override
	public int getUsuario() {
		if (usuario != null)
			return usuario;
		return conexao == null ? 0 : conexao.getUsuario();
	}

	/**
	 * Next code of the table from the CODIGOS counter; a new counter starts from the table's
	 * MAX(CODIGO). Throws a RuntimeException when the database fails.
	 */
	public long RetornaCodigo(String tabela, int sistema, int tipoCodigo) {
		synchronized (Base.class) {
			try {
				long ultimo;
				boolean existe;
				try (PreparedStatement stm = jdbc().prepareStatement("SELECT ULTIMO FROM CODIGOS WHERE TABELA = ? AND SISTEMA = ? AND TIPO = ?")) {
					stm.setString(1, tabela);
					stm.setInt(2, sistema);
					stm.setInt(3, tipoCodigo);
					try (ResultSet rs = stm.executeQuery()) {
						existe = rs.next();
						ultimo = existe ? rs.getLong(1) : 0;
					}
				}
				if (!existe) {
					try (PreparedStatement stm = jdbc().prepareStatement("SELECT MAX(CODIGO) FROM " + tabela);
							ResultSet rs = stm.executeQuery()) {
						if (rs.next())
							ultimo = rs.getLong(1);
					}
				}
				ultimo++;
				try (PreparedStatement stm = jdbc().prepareStatement(existe
						? "UPDATE CODIGOS SET ULTIMO = ? WHERE TABELA = ? AND SISTEMA = ? AND TIPO = ?"
						: "INSERT INTO CODIGOS (ULTIMO, TABELA, SISTEMA, TIPO) VALUES (?, ?, ?, ?)")) {
					stm.setLong(1, ultimo);
					stm.setString(2, tabela);
					stm.setInt(3, sistema);
					stm.setInt(4, tipoCodigo);
					stm.executeUpdate();
				}
				return ultimo;
			} catch (SQLException e) {
				throw new RuntimeException(e.getMessage(), e);
			}
		}
	}
}
