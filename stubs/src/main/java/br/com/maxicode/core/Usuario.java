// Stand-in for the absent maxicode framework: operator login against ACESSO_OPERADORES.
package br.com.maxicode.core;

import br.com.maxicode.util.Funcoes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

/**
 * logar answers 0 when the operator got in, 9 when he got in and his own language (LANGUAGEID)
 * differs from the one asked, and otherwise a refusal whose message is in getErro(): 1 unknown
 * login, 2 inactive operator, 3 wrong password, 4 password expired, 5 fingerprint not recognised,
 * 6 database failure. Fingerprint templates are compared as stored text.
 */
public class Usuario extends Base {

	private String erro = "";
	private String login = "";
	private byte languageId;

	public Usuario(Conexao conexao) {
		setConexao(conexao);
	}

	/** Loads the operator of this code; an unknown code is recorded in Erro. */
	public void editar(int codigo) {
		Erro.inicializar();
		setUsuario(codigo);
		try (PreparedStatement stm = jdbc().prepareStatement("SELECT LOGIN FROM ACESSO_OPERADORES WHERE CODIGO = ?")) {
			stm.setInt(1, codigo);
			try (ResultSet rs = stm.executeQuery()) {
				if (rs.next())
					login = rs.getString("LOGIN");
				else
					Erro.gerarErro("Usuário inexistente.");
			}
		} catch (SQLException e) {
			Erro.gerarErro(e.getMessage());
		}
	}

	/**
	 * A template other than "" is checked instead of the password. With the strong password on,
	 * a password older than senhaForteRenovacaoDias (from DATASENHAMD5 or DATASENHA) is refused,
	 * except for operator 999999. senhaForteBloqueio is not used: the schema keeps no count of
	 * failed attempts.
	 */
	public int logar(String login, String senha, byte idioma, String templateBiometria, boolean senhaForteAtiva,
			int senhaForteBloqueio, int senhaForteRenovacaoDias) {
		erro = "";
		try (PreparedStatement stm = jdbc().prepareStatement("SELECT * FROM ACESSO_OPERADORES WHERE LOGIN = ?")) {
			stm.setString(1, login.trim());
			try (ResultSet rs = stm.executeQuery()) {
				if (!rs.next())
					return recusa(1, "Usuário inválido.");
				if (templateBiometria != null && !templateBiometria.trim().equals("")) {
					if (!digitalConfere(rs.getLong("CODIGO"), templateBiometria))
						return recusa(5, "Digital não confere.");
				} else if (!senhaConfere(rs, senha)) {
					return recusa(3, "Senha inválida.");
				}
				return entra(rs, idioma, senhaForteAtiva, senhaForteRenovacaoDias);
			}
		} catch (SQLException e) {
			return recusa(6, e.getMessage());
		}
	}

	/**
	 * The first candidate (a project object with getOperador()) holding a stored fingerprint equal
	 * to the template gets in.
	 */
	public int logarSomenteComBiometria(String template, List<?> candidatos, byte idioma) {
		erro = "";
		try {
			for (Object candidato : candidatos) {
				long operador = ((Number) candidato.getClass().getMethod("getOperador").invoke(candidato)).longValue();
				if (!digitalConfere(operador, template))
					continue;
				try (PreparedStatement stm = jdbc().prepareStatement("SELECT * FROM ACESSO_OPERADORES WHERE CODIGO = ?")) {
					stm.setLong(1, operador);
					try (ResultSet rs = stm.executeQuery()) {
						if (rs.next())
							return entra(rs, idioma, false, 0);
					}
				}
			}
		} catch (SQLException e) {
			return recusa(6, e.getMessage());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		return recusa(5, "Digital não reconhecida.");
	}

	private int recusa(int codigo, String mensagem) {
		erro = mensagem;
		return codigo;
	}

	private static boolean alfanumerica() {
		return Funcoes.getParametro("GERAL.SENHA_ALFANUMERICA", "NAO").equalsIgnoreCase("SIM");
	}

	private static boolean senhaConfere(ResultSet rs, String senha) throws SQLException {
		if (alfanumerica()) {
			String md5 = rs.getString("SENHAMD5");
			return md5 != null && Funcoes.getMd5(senha).equalsIgnoreCase(md5.trim());
		}
		String gravada = rs.getString("SENHA");
		return gravada != null && gravada.trim().equals(senha.trim());
	}

	/** True when one finger (DEDO 1 to 10) of the operator, its chunks joined, equals the template. */
	private boolean digitalConfere(long operador, String template) throws SQLException {
		StringBuilder digital = new StringBuilder();
		int dedo = -1;
		try (PreparedStatement stm = jdbc().prepareStatement("SELECT DEDO, DIGITAL FROM ACESSO_OPERADORES_DIGIT WHERE OPERADOR = ? AND DEDO > 0 ORDER BY DEDO, ORDEM")) {
			stm.setLong(1, operador);
			try (ResultSet rs = stm.executeQuery()) {
				while (rs.next()) {
					if (rs.getInt("DEDO") != dedo) {
						if (digital.toString().equals(template.trim()))
							return true;
						digital.setLength(0);
						dedo = rs.getInt("DEDO");
					}
					digital.append(rs.getString("DIGITAL"));
				}
			}
		}
		return dedo != -1 && digital.toString().equals(template.trim());
	}

	private int entra(ResultSet rs, byte idioma, boolean senhaForteAtiva, int senhaForteRenovacaoDias) throws SQLException {
		int codigo = rs.getInt("CODIGO");
		if (rs.getInt("SITUACAO") != 0)
			return recusa(2, "Usuário inativo.");
		if (senhaForteAtiva && senhaForteRenovacaoDias > 0 && codigo != 999999) {
			Timestamp data = rs.getTimestamp(alfanumerica() ? "DATASENHAMD5" : "DATASENHA");
			if (data != null && data.getTime() + senhaForteRenovacaoDias * 86400000L < System.currentTimeMillis())
				return recusa(4, "Senha expirada.");
		}
		setUsuario(codigo);
		login = rs.getString("LOGIN");
		byte idiomaUsuario = 0;
		try {
			idiomaUsuario = rs.getByte(rs.findColumn("LANGUAGEID"));
		} catch (SQLException e) {
			// tabela sem idioma do operador
		}
		return (idiomaUsuario != 0 && idiomaUsuario != idioma) ? 9 : 0;
	}

	public String getErro() {
		return erro;
	}

	public String getUsuarioShow() {
		return String.valueOf(getUsuario());
	}

	public int getUsuarioCod() {
		return getUsuario();
	}

	public String getLogin() {
		return login;
	}

	public void setLanguageId(byte languageId) {
		this.languageId = languageId;
	}

	public byte getLanguageId() {
		return languageId;
	}
}
