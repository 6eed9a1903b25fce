// Stand-in for the absent maxicode framework: builds SELECT/INSERT/UPDATE/DELETE from fields.
package br.com.maxicode.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A field is a name with an SQL literal (or none), a key flag and an operator. Fields without a
 * value form the select list; key fields form the WHERE clause (name + operator + value, joined by
 * AND); every field with a value goes to INSERT, the non-key ones to UPDATE SET. Adding a name
 * already present (ignoring case) replaces it.
 */
public class SQLCreator {

	private static class Campo {
		String nome, valor, operador;
		boolean indice;
	}

	private String tabela = "";
	private final List<Campo> campos = new ArrayList<Campo>();
	private final List<String> ordem = new ArrayList<String>();
	private final List<String> grupo = new ArrayList<String>();
	private String where = "";

	public SQLCreator() {
	}

	public SQLCreator(String tabela) {
		this.tabela = tabela;
	}

	public void setTabela(String tabela) {
		this.tabela = tabela;
	}

	public String getTabela() {
		return tabela;
	}

	public void initialize() {
		campos.clear();
		ordem.clear();
		grupo.clear();
	}

	public void addCampo(String nome) {
		addCampo(nome, null, false, " = ");
	}

	public void addCampo(String nome, String valor) {
		addCampo(nome, valor, false, " = ");
	}

	public void addCampo(String nome, String valor, boolean indice) {
		addCampo(nome, valor, indice, " = ");
	}

	public void addCampo(String nome, String valor, boolean indice, String operador) {
		Campo campo = new Campo();
		campo.nome = nome;
		campo.valor = valor;
		campo.indice = indice;
		campo.operador = operador;
		for (int i = 0; i < campos.size(); i++)
			if (campos.get(i).nome.trim().equalsIgnoreCase(nome.trim())) {
				campos.set(i, campo);
				return;
			}
		campos.add(campo);
	}

	public void addSort(String campo, boolean ascendente) {
		ordem.add(ascendente ? campo : campo + " DESC");
	}

	public void addGroupBy(String campo) {
		grupo.add(campo);
	}

	public void append(SQLCreator outro) {
		for (Campo c : outro.campos)
			addCampo(c.nome, c.valor, c.indice, c.operador);
	}

	public void append(Map<String, String> valores) {
		for (Map.Entry<String, String> e : valores.entrySet())
			addCampo(e.getKey(), e.getValue());
	}

	private String montaWhere() {
		StringBuilder sb = new StringBuilder();
		for (Campo c : campos)
			if (c.indice && c.valor != null)
				sb.append(sb.length() == 0 ? "WHERE " : " AND ").append(c.nome).append(c.operador).append(c.valor);
		where = sb.toString();
		return where.equals("") ? "" : " " + where;
	}

	/** WHERE clause (with the word WHERE, or "") of the last statement built. */
	public String getLastUsedWhere() {
		return where;
	}

	public String getSelect() {
		return getSelect(0);
	}

	public String getSelect(EnumSelectorField modo) {
		return getSelect(1);
	}

	/** modo 1: key fields also in the select list. */
	public String getSelect(int modo) {
		List<String> lista = new ArrayList<String>();
		for (Campo c : campos)
			if (c.valor == null)
				lista.add(c.nome);
		if (modo == 1 && !lista.contains("*"))
			for (Campo c : campos)
				if (c.indice && c.valor != null)
					lista.add(c.nome);
		String sql = "SELECT " + (lista.isEmpty() ? "*" : String.join(", ", lista)) + " FROM " + tabela + montaWhere();
		if (!grupo.isEmpty())
			sql += " GROUP BY " + String.join(", ", grupo);
		if (!ordem.isEmpty())
			sql += " ORDER BY " + String.join(", ", ordem);
		return sql;
	}

	public String getInsert() {
		List<String> nomes = new ArrayList<String>(), valores = new ArrayList<String>();
		for (Campo c : campos)
			if (c.valor != null) {
				nomes.add(c.nome);
				valores.add(c.valor);
			}
		montaWhere();
		return "INSERT INTO " + tabela + " (" + String.join(", ", nomes) + ") VALUES (" + String.join(", ", valores) + ")";
	}

	public String getUpdate() {
		List<String> sets = new ArrayList<String>();
		for (Campo c : campos)
			if (!c.indice && c.valor != null)
				sets.add(c.nome + " = " + c.valor);
		return "UPDATE " + tabela + " SET " + String.join(", ", sets) + montaWhere();
	}

	public String getDelete() {
		return "DELETE FROM " + tabela + montaWhere();
	}

	/** True when a row matches the key fields. */
	public boolean getExiste(Conexao conexao) {
		br.com.maxicode.db.IRecordSet rst = conexao.getRecordSet(getSelect(1));
		boolean existe = rst.next();
		rst.close();
		return existe;
	}
}
