/*
 * Records audit rows for a table into a parallel LOG_<table> table on a second connection.
 * carregaRegistro keeps a snapshot of the target row as an open record set and as a map from
 * column name to text. existeAlteracao re-reads the row and compares it with that snapshot.
 * geraLogRegistro builds the log insert from audit columns plus new or previous values, chosen by
 * operation type 1, 2 or 3. The snapshot is shared state: it is closed after an unchanged
 * comparison or after logging, and once it is gone existeAlteracao returns its cached flag.
 */
package br.com.brivavel.generico.validator;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.core.SQLCreator;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.enums.EnmInfoLogCampos;
import br.com.maxicode.enums.EnmLogCampos;
import br.com.maxicode.enums.EnmLogTipoOperacao;
import br.com.maxicode.util.Funcoes;
import br.com.maxicode.util.UtilDate;

import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

public class Log01 {
	private String tabela;
	private String tabelaLog;
	private String strCondicao;
	/**
	 * Row image taken before the change, left on its first row; existeAlteracao reads it by column
	 * position, so it must come from the same table and condition as the fresh read.
	 */
	private IRecordSet rstAnt = null;
	private Map<String,String> objMapAnterior = new HashMap<String,String>();
	private Conexao objConexaoDefault = null;
	private Conexao objConexaoLog = null;
	private boolean flagalteracao = false;
	/**
	 * Construtor da classe
	 * @param Default A Conexao conectada no banco padrão de dados.
	 * @param Log Conexao conectada no banco de Logs
	 */
	public Log01(Conexao Default, Conexao Log){
			objConexaoDefault = Default;
			objConexaoLog = Log;
	}
	
	/**
	 * Must run before an edit or delete is logged, since it sets tabela, tabelaLog and strCondicao
	 * and fills the snapshot. pStrCondicao is appended after a space to the generated select. Null
	 * columns are left out of the map, and keys are trimmed and upper-cased, so " nome " becomes
	 * NOME.
	 */
	public void carregaRegistro(String pTabela, String pStrCondicao){
		carregaOrigemDados(pTabela,pStrCondicao);
		SQLCreator objSqlCreator = new SQLCreator(pTabela);
		objSqlCreator.addCampo("*");
			
		if (rstAnt!=null) {
			rstAnt.close();
			rstAnt=null;
		}
		objMapAnterior.clear();		
		// A scrollable set is requested because the code below calls beforeFirst after probing
		// with next.
		rstAnt= objConexaoDefault.getRecordSet(objSqlCreator.getSelect() + " " + pStrCondicao ,ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_READ_ONLY);
		objSqlCreator=null;	
		// A missing row throws. Otherwise the cursor is rewound and moved back onto the first row
		// for later comparisons; getObject is 1-based while Fields is 0-based.
		if (!rstAnt.next()) {
			throw new RuntimeException("Não é possível carregar registro para log");
		} else {
			rstAnt.beforeFirst();
			rstAnt.next();
			for (int x = 0; x < rstAnt.count(); x++) {
				if (rstAnt.getObject(x+1)!=null)
					objMapAnterior.put(rstAnt.Fields(x).nome.trim().toUpperCase(),objConexaoDefault.toString(rstAnt.getObject(x+1),rstAnt.Fields(x).tipo));				
			}	
		}
	}
	
	private void carregaOrigemDados(String pTabela, String pStrCondicao){
		tabela = pTabela.trim();
		tabelaLog = "LOG_"+pTabela.trim();
		strCondicao = pStrCondicao.trim();
	}
	
	/**
	 * With the snapshot already closed, the last result is returned without a query. Values are
	 * compared as trimmed text, with null read as empty, so "ABC " equals "ABC" and null equals
	 * "". On the first difference it returns true and leaves the snapshot open.
	 */
	public boolean existeAlteracao() {
		if (rstAnt==null) return flagalteracao;
		SQLCreator objSqlCreatorAtual = new SQLCreator(tabela);
		objSqlCreatorAtual.addCampo("*");
		IRecordSet rstAtu = objConexaoDefault.getRecordSet(objSqlCreatorAtual.getSelect() + " " + strCondicao);
		objSqlCreatorAtual = null;
		if (rstAtu.next()) {
			for(int x=0;x<rstAtu.count();x++) {
				String valorAtual = ""; 
				String valorAnterior = "";
				if (rstAtu.getObject(x+1)!=null)
					valorAtual = rstAtu.getObject(x+1).toString();
				if (rstAnt.getObject(x+1)!=null)
					valorAnterior = rstAnt.getObject(x+1).toString();
				if( ! valorAtual.trim().equals(valorAnterior.trim())) {
					rstAtu.close();
					rstAtu = null;
					flagalteracao = true;
					return true;
				}
			}
		}
		if (rstAtu!=null) {
			rstAtu.close();
			rstAtu = null;
		}
		if (rstAnt!=null) {
			rstAnt.close();
			rstAnt=null;
		}
		flagalteracao = false;
		return false;
	}
	
	/**
	 * Without a log connection nothing happens. Type 1 takes table and condition from
	 * pObjSqlCreator, so it needs no prior carregaRegistro; types 2 and 3 use the snapshot. Any
	 * other type inserts nothing but still closes the snapshot.
	 */
	public void geraLogRegistro(int pTipoOperacao, SQLCreator pObjSqlCreator, ISistema sistema){
		if (objConexaoLog==null) return;
		InfoLog01 objInfoLog = new InfoLog01(objConexaoDefault.getUsuario(), sistema, objConexaoDefault);
		SQLCreator objSQLCreator = new SQLCreator();
		switch (pTipoOperacao) {
			case 1: // inclusao
				carregaOrigemDados(pObjSqlCreator.getTabela(),pObjSqlCreator.getLastUsedWhere());
				objSQLCreator.setTabela(tabelaLog);
				objSQLCreator.addCampo(EnmLogCampos.LOG_IDTIPO.getNome(),objConexaoLog.toString(EnmLogTipoOperacao.INCLUIR.getTipoBancoDados()));
				loadSQLCreator(objSQLCreator,objInfoLog,objConexaoLog);
				objSQLCreator.append(pObjSqlCreator);
				objConexaoLog.executeSQL(objSQLCreator.getInsert());		    	
				break;
			case 2: // edicao
				if (existeAlteracao()) {
					objSQLCreator.setTabela(tabelaLog);
					objSQLCreator.addCampo(EnmLogCampos.LOG_IDTIPO.getNome(),objConexaoLog.toString(EnmLogTipoOperacao.EDITAR.getTipoBancoDados()));
					loadSQLCreator(objSQLCreator,objInfoLog,objConexaoLog);
					objSQLCreator.append(pObjSqlCreator);
					// Pairs the new values from pObjSqlCreator with the previous values of the
					// EnmInfoLogCampos columns.
					objSQLCreator.append(getLogRegAnterior(objMapAnterior));
					objConexaoLog.executeSQL(objSQLCreator.getInsert());
				}
				break;
			case 3: // exclusao
				objSQLCreator.setTabela(tabelaLog);
				objSQLCreator.addCampo(EnmLogCampos.LOG_IDTIPO.getNome(),objConexaoLog.toString(EnmLogTipoOperacao.EXCLUIR.getTipoBancoDados()));
				loadSQLCreator(objSQLCreator,objInfoLog,objConexaoLog);			
				objSQLCreator.append(objMapAnterior);
				objConexaoLog.executeSQL(objSQLCreator.getInsert());				
				break;
		}
		if (rstAnt!=null) {
			rstAnt.close();
			rstAnt=null;
		}
		objInfoLog = null;
		objSQLCreator=null;
	}
	
	/**
	 * Adds the audit columns shared by every log row, each rendered with the given connection's
	 * toString.
	 */
	private void loadSQLCreator(SQLCreator pObjSQLCreator,InfoLog01 pObjInfoLog,Conexao pConexao){
		pObjSQLCreator.addCampo(EnmLogCampos.LOG_DATAHORA.getNome(),pConexao.toString(UtilDate.now(pConexao)));
		pObjSQLCreator.addCampo(EnmLogCampos.LOG_IDLOJA.getNome(),pConexao.toString(pObjInfoLog.getIdLojaInclusao()));
		pObjSQLCreator.addCampo(EnmLogCampos.LOG_CODUSUARIO.getNome(),pConexao.toString(pObjInfoLog.getCodUsuInclusao()));
		pObjSQLCreator.addCampo(EnmLogCampos.LOG_NOMEUSUARIO.getNome(),pConexao.toString(Funcoes.mid(pObjInfoLog.getNomeUsuInclusao(), 0, 20)));
		pObjSQLCreator.addCampo(EnmLogCampos.LOG_IDEXE.getNome(),pConexao.toString(pObjInfoLog.getIdExeInclusao()));
		pObjSQLCreator.addCampo(EnmLogCampos.LOG_NOMEEXE.getNome(),pConexao.toString(Funcoes.mid(pObjInfoLog.getNomeExeInclusao(), 0, 30)));
		pObjSQLCreator.addCampo(EnmLogCampos.LOG_VRSEXE.getNome(),pConexao.toString(pObjInfoLog.getVrsExeInclusao()));
		pObjSQLCreator.addCampo(EnmLogCampos.LOG_VRSBANCO.getNome(),pConexao.toString(pObjInfoLog.getVrsBancoInclusao()));
	}
	
	/**
	 * A name missing from the map, such as a column that was null, yields null through
	 * HashMap.get.
	 */
	private SQLCreator getLogRegAnterior(Map<String,String> pObjMap){
		SQLCreator objSqlCreator = new SQLCreator();
		for(EnmInfoLogCampos i : EnmInfoLogCampos.values())
			objSqlCreator.addCampo(i.getNome(), pObjMap.get(i.getNome()));
        return objSqlCreator;
	}
	
	 /**
	  * Closes a snapshot still open at garbage collection and ignores any error from close.
	  */
	 protected void finalize() throws Throwable {
		 try	{
			 if (rstAnt!=null) rstAnt.close();
		 } catch(Exception e) {
			 // nao faco nada
		 }
	 }	
}
