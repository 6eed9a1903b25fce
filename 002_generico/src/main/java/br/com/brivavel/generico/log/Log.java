/*
 * Keeps the previous state of a table row in a parallel LOG_ table when the row is edited or
 * deleted. Callers call carregaRegistro before changing the row, which snapshots its non-null
 * columns into objMapAnterior and keeps the record set in rstAnt, then geraLogRegistro afterwards
 * with 2 for an edit or 3 for a delete. An edit is logged only if some non-audit column differs; a
 * delete writes two log rows, the snapshot and then the snapshot with fresh change columns. Both
 * calls do nothing unless the static check enabled logging or forcarLog is set.
 */
package br.com.brivavel.generico.log;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.core.SQLCreator;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.util.Funcoes;

import java.sql.ResultSet;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

public class Log
{
	private final String clID_LOG = "ID_LOG";

	private String tabelaLog;
	private String tabela;
	private String strCondicao;
	private IRecordSet rstAnt;
	private Map<String, String> objMapAnterior = new HashMap<String, String>();
	private Conexao objConexaoDefault;
	private Conexao objConexaoLog = null;
	private String prefixoConexaoLog = null;
	private short loja;

	public boolean forcarLog = false;

	private static boolean ATIVADO = false;

	/**
	 * Runs once per class load: the GERAL.SISTEMA parameter turns logging off for one particular
	 * system number and on for any other, and a missing or non-numeric value makes Integer.valueOf
	 * throw, which also leaves it off.
	 */
	static
	{
		try
		{
			int sistema = Integer.valueOf(Funcoes.getParametro("GERAL.SISTEMA"));
			if (sistema == 101)
				ATIVADO = false;
			else 
				ATIVADO = true;
		}
		catch(Exception e)			
		{
			ATIVADO = false;
		}
		
		if (ATIVADO)
			System.out.println("LOG_ATIVADO");
		else
			System.out.println("LOG_DESATIVADO");
	}

	public Log(Conexao conexaoPrincipal, short pLoja)
	{
		objConexaoDefault = conexaoPrincipal;
		loja = pLoja;
	}

	public Log(Conexao conexaoPrincipal)
	{
		this(conexaoPrincipal, (short) 0);
	}

	public Log(Conexao conexaoPrincipal, short pLoja, Conexao conexaoLog)
	{
		objConexaoDefault = conexaoPrincipal;
		loja = pLoja;
		objConexaoLog = conexaoLog;
	}

	public Log(Conexao conexaoPrincipal, short pLoja, String prefixoLog)
	{
		objConexaoDefault = conexaoPrincipal;
		loja = pLoja;
		prefixoConexaoLog = prefixoLog;
	}

	private void setNomeTabelas(String pTabela)
	{
		// Example: " PRODUTO " gives tabela "PRODUTO" and tabelaLog "LOG_PRODUTO".
		this.tabelaLog = "LOG_" + pTabela.trim();
		this.tabela = pTabela.trim();
	}

	public short getLoja()
	{
		return loja;
	}

	public void setLoja(int loja)
	{
		this.loja = (short)loja;
	}

	public void carregaRegistro(String pTabela, String pStrCondicao)
	{
		if(!forcarLog && !ATIVADO)
			return;

		strCondicao = pStrCondicao;
		setNomeTabelas(pTabela);

		SQLCreator objSqlCreator = new SQLCreator(pTabela);
		objSqlCreator.addCampo("*");
		// A scrollable record set is requested so the row can be probed with next() and then
		// rewound with beforeFirst().
		rstAnt = objConexaoDefault.getRecordSet(objSqlCreator.getSelect() + " " + strCondicao, ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_READ_ONLY);
		objSqlCreator = null;

		// No matching row closes the record set and throws, so geraLogRegistro must not be called
		// after a failed load.
		if(rstAnt.next())
			rstAnt.beforeFirst();
		else
		{
			rstAnt.close();
			throw new RuntimeException("Não é possível carregar registro para log");
		}

    	rstAnt.next();

		// The map is cleared so that columns from an earlier load never carry into this snapshot.
		objMapAnterior.clear();
		// getObject is 1-based while Fields is 0-based, hence x + 1; null columns are left out, so
		// the log insert omits them, and LONGVARCHAR values are formatted as VARCHAR.
		for (int x = 0; x < rstAnt.count(); x++)
		{
			if (rstAnt.getObject(x + 1) != null)
			{
				String valor = "";
				if(rstAnt.Fields(x).tipo == Types.LONGVARCHAR)
					valor = objConexaoDefault.toString(rstAnt.getObject(x + 1), Types.VARCHAR);
				else
					valor = objConexaoDefault.toString(rstAnt.getObject(x + 1), rstAnt.Fields(x).tipo);

				// Keys are trimmed and upper-cased so AtualizaCampos can remove audit columns by
				// their upper-cased enum names.
				objMapAnterior.put(rstAnt.Fields(x).nome.trim().toUpperCase(), valor);
			}
		}
	}

	/**
	 * Re-reads the row with the saved condition and compares it column by column by position with
	 * rstAnt, ignoring the audit columns; two nulls, or values whose trimmed strings match (for
	 * example "ABC " and "ABC"), count as unchanged.
	 */
	private boolean existeAlteracao()
	{
		SQLCreator objSqlCreatorAtual = new SQLCreator(tabela);
		objSqlCreatorAtual.addCampo("*");

		IRecordSet rstAtu = objConexaoDefault.getRecordSet(objSqlCreatorAtual.getSelect() + " " + strCondicao);
		objSqlCreatorAtual = null;

		if(rstAtu.next())
		{
			for (int x = 0; x < rstAtu.count(); x++)
			{
				//Evita logar informações muito genéricas como Data Alteração, Loja Alteração ...
				if(isCampoLog(rstAtu.Fields(x).nome.trim()))
					continue;

				if (rstAtu.getObject(x + 1) == null & rstAnt.getObject(x + 1) == null)
					continue;

				if (rstAtu.getObject(x + 1) != null & rstAnt.getObject(x + 1) != null && rstAtu.getObject(x + 1).toString().trim().equals(rstAnt.getObject(x + 1).toString().trim()))
					continue;
				else
				{
					// On the first difference only the current record set is closed; rstAnt stays
					// open and geraLogRegistroEdicao closes it.
					rstAtu.close();
					rstAtu = null;
					return true;
				}
			}
		}
		// Reached when no row matches any more or nothing differs; both record sets are closed and
		// nothing is logged.
		if(rstAtu != null)
		{
			rstAtu.close();
			rstAtu = null;
		}
		if(rstAnt != null)
		{
			rstAnt.close();
			rstAnt = null;
		}

		return false;
	}
    private boolean isCampoLog(String campo)
	{
		for (EnmCamposLogIncluir i : EnmCamposLogIncluir.values())
		{
			if (i.getNome().toUpperCase().equals(campo.toUpperCase()))
				return true;
		}

		return false;
	}

	/**
	 * Codes other than 2 and 3 do nothing.
	 */
	public void geraLogRegistro(int pTipoOperacao)
	{
		if(!forcarLog && !ATIVADO)
			return;

		switch (pTipoOperacao)
		{
			case 2:
				if(existeAlteracao())
					geraLogRegistroEdicao();
				break;
			case 3:
				geraLogRegistroExclusao();
				break;
		}
	}

	private void geraLogRegistroEdicao()
	{
		SQLCreator objSQLCreator = new SQLCreator();
		objSQLCreator.setTabela(tabelaLog);
		objSQLCreator.addCampo(clID_LOG, String.valueOf(geraCodigo()));

		// The snapshot values are inserted as they were at carregaRegistro time, under a new
		// ID_LOG.
		objSQLCreator.append(objMapAnterior);

		getConexaoLog().executeSQL(objSQLCreator.getInsert());
		
		if(rstAnt != null)
		{
			rstAnt.close();
			rstAnt = null;
		}
		objSQLCreator = null;
	}
	private void geraLogRegistroExclusao()
	{
		// The first log row is the plain snapshot; the second replaces its change columns with the
		// deleting user's, loja and current versions.
		geraLogRegistroEdicao();

		SQLCreator objSQLCreator = new SQLCreator();
		objSQLCreator.setTabela(tabelaLog);
		objSQLCreator.addCampo(clID_LOG, String.valueOf(geraCodigo()));

		objSQLCreator.append(AtualizaCampos(objMapAnterior));

		getConexaoLog().executeSQL(objSQLCreator.getInsert());
		if(rstAnt != null)
		{
			rstAnt.close();
			rstAnt = null;
		}
		objSQLCreator = null;
	}

	/**
	 * Removes the kind-2 keys from the passed map in place, which here is objMapAnterior itself,
	 * then adds the change columns for the connection's current user and this loja.
	 */
	private SQLCreator AtualizaCampos(Map<String, String> pMap)
	{
		SQLCreator objSQLCreator = new SQLCreator();
		for (EnmCamposLogIncluir i : EnmCamposLogIncluir.values())
		{
			if(i.getTipo() == i.alteracao)
				pMap.remove(i.getNome().toUpperCase());
		}
		objSQLCreator.append(pMap);
		InfoLog.loadSQLCreatorEdit(objConexaoDefault, objSQLCreator, objConexaoDefault.getUsuario(), loja);

		return objSQLCreator;
	}

	/**
	 * Takes ID_LOG from the first row of the query sorted with addSort("ID_LOG", false) and adds
	 * one, so a first row of 41 gives 42; an empty table or any exception (printed) yields 1.
	 */
	private int geraCodigo()
	{
    	int retorno = 1;
		try
		{
			SQLCreator sql = new SQLCreator(this.tabelaLog);
			sql.addCampo("ID_LOG");//max(ID_LOG) + 1
			sql.addSort("ID_LOG",false);

			IRecordSet rst = getConexaoLog().getRecordSet(sql.getSelect());
			if(rst.next())
				retorno = rst.getInt("ID_LOG") + 1;
			rst.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return retorno;
	}

	/**
	 * An explicit log connection is used as given; with no prefix the application's shared log
	 * connection is fetched on each call and not cached; with a prefix a new connection is opened
	 * once and kept.
	 */
	private Conexao getConexaoLog()
	{
		if (objConexaoLog == null)
		{
			if (prefixoConexaoLog == null)
			{
				return br.com.brivavel.generico.conexao.Application.getInstance().getConexaoLog();
			}
			else
			{
				objConexaoLog = br.com.brivavel.generico.conexao.Application.getInstance().getNovaConexao(prefixoConexaoLog);
			}
		}
		return objConexaoLog;
	}

	@Override
	protected void finalize() throws Throwable
	{
		// Only a connection this object opened from a prefix is closed; passed-in and shared
		// connections are left open.
		if (objConexaoLog != null && prefixoConexaoLog != null)
			br.com.brivavel.generico.conexao.Application.getInstance().closeConexao(objConexaoLog);
		super.finalize();
	}
}
