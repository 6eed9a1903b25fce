/*
 * Writes row images of a table into LOG_<table> on a log connection, numbering each log row with
 * ID_LOG. carregaRegistro keeps a snapshot of the current row. existeAlteracao compares that
 * snapshot with a fresh read, skipping the columns listed in EnmCamposLogIncluir. geraLogRegistro
 * then writes the previous image for an edit. For a delete it writes the previous image and then a
 * second row without alteration-type columns, completed by InfoLog02. The snapshot and its map
 * carry state between calls, so carregaRegistro must come first.
 */
package br.com.brivavel.generico.validator;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.core.SQLCreator;
import br.com.maxicode.db.IRecordSet;
import br.com.brivavel.generico.log.EnmCamposLogIncluir;

import java.sql.ResultSet;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

public class Log02 {
	private final String clID_LOG = "ID_LOG";
	private String tabelaLog;
	private String tabela;
	private String strCondicao;
	private IRecordSet rstAnt = null;
	private Map<String,String> objMapAnterior = new HashMap<String,String>();
	private Conexao objConexaoDefault = null;
	private Conexao objConexaoLog = null;
	/**
	 * Store code handed to InfoLog02 for the second delete row; 0 when the three-argument
	 * constructor is used.
	 */
	private short loja;
	private ISistema sistema = null;
	private boolean flagalteracao = false;
	/**
	 * Construtor da classe
	 * @param conexaoPrincipal A Conexao conectada no banco padrão de dados.
	 * @param conexaoLog Conexao conectada no banco de Logs
	 * @param pLoja Código da loja para qual vai ser gerado
	 */
	public Log02(Conexao conexaoPrincipal, Conexao conexaoLog, short pLoja, ISistema psistema){
		objConexaoDefault = conexaoPrincipal;
		objConexaoLog = conexaoLog;
		loja = pLoja;
		sistema = psistema;
	}
	
	public Log02(Conexao conexaoPrincipal, Conexao conexaoLog, ISistema psistema){
		this(conexaoPrincipal, conexaoLog, (short)0, psistema);
	}
	
	private void setNomeTabelas(String pTabela){
		tabelaLog = "LOG_"+pTabela.trim();
		tabela = pTabela.trim();
	}
	
	public short getLoja() {
		return loja;
	}
	
	/**
	 * The int is narrowed to short, so 70000 becomes 4464.
	 */
	public void setLoja(int loja) {
		this.loja = (short)loja;
	}
	
	/**
	 * strCondicao is stored untrimmed. LONGVARCHAR columns are converted as VARCHAR, and null
	 * columns are not placed in the map.
	 */
	public void carregaRegistro(String pTabela, String pStrCondicao){
		strCondicao=pStrCondicao;
		setNomeTabelas(pTabela);
		
		SQLCreator objSqlCreator = new SQLCreator(pTabela);
		objSqlCreator.addCampo("*");
			
		if (rstAnt!=null) {
			rstAnt.close();
			rstAnt=null;
		}
		objMapAnterior.clear();		
		rstAnt= objConexaoDefault.getRecordSet(objSqlCreator.getSelect() + " " + strCondicao ,ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_READ_ONLY);
		objSqlCreator=null;	
		if (!rstAnt.next()) {
			throw new RuntimeException("Não é possível carregar registro para log");
		} else {
			rstAnt.beforeFirst();
			rstAnt.next();
			for (int x = 0; x < rstAnt.count(); x++) {
				if (rstAnt.getObject(x+1)!=null){
					String valor;
					if (rstAnt.Fields(x).tipo == Types.LONGVARCHAR){
						valor = objConexaoDefault.toString(rstAnt.getObject(x+1),Types.VARCHAR);
					}else{
						valor = objConexaoDefault.toString(rstAnt.getObject(x+1),rstAnt.Fields(x).tipo);
					}
					objMapAnterior.put(rstAnt.Fields(x).nome.trim().toUpperCase(),valor);	
				}
			}	
		}
	}
	
	public boolean existeAlteracao() {
		if (rstAnt==null) return flagalteracao;
		SQLCreator objSqlCreatorAtual = new SQLCreator(tabela);
		objSqlCreatorAtual.addCampo("*");
		IRecordSet rstAtu = objConexaoDefault.getRecordSet(objSqlCreatorAtual.getSelect() + " " + strCondicao);
		objSqlCreatorAtual = null;
		if (rstAtu.next()) {
			for(int x=0;x<rstAtu.count();x++) {
				if( ! isCampoLog(rstAtu.Fields(x).nome.trim())) {
					// A column counts as changed when exactly one side is null or the trimmed
					// texts differ; both null means no change.
					if (rstAtu.getObject(x+1)!=null | rstAnt.getObject(x+1)!=null)
						if(rstAtu.getObject(x+1)==null || rstAnt.getObject(x+1)==null || ! rstAtu.getObject(x+1).toString().trim().equals(rstAnt.getObject(x+1).toString().trim())) {
							rstAtu.close();
							rstAtu = null;
							flagalteracao = true;
							return true;
						}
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
	
	private boolean isCampoLog(String campo){
		for(EnmCamposLogIncluir i : EnmCamposLogIncluir.values())
			if (i.getNome().toUpperCase().equals(campo.toUpperCase())){
				return true;
			}
		return false;
	}
	 
	/**
	 * Type 2 logs only when a change is found, and type 3 always logs. For any other type, or an
	 * unchanged edit, the snapshot image is written only if forceInsert is set.
	 */
	public void geraLogRegistro(int pTipoOperacao, boolean forceInsert){
		switch (pTipoOperacao) {
			case 2: // edicao
				if (existeAlteracao()) {
					geraLogRegistroEdicao();
					return;
				}
				break;
			case 3: // exclusao
				geraLogRegistroExclusao();				
				return;
		}
		
		/* forca a gravacao do registro atual no log quando nada foi gravado acima */
		if(forceInsert){
			geraLogRegistroEdicao();		
		}
		
	}
	public void geraLogRegistro(int pTipoOperacao){
		geraLogRegistro(pTipoOperacao, false);
	}
	/**
	 * Inserts the previous row image under the next ID_LOG. Without a log connection it skips the
	 * insert but still closes the snapshot.
	 */
	private void geraLogRegistroEdicao(){
		SQLCreator objSQLCreator = new SQLCreator();
		objSQLCreator.setTabela(tabelaLog);
		objSQLCreator.addCampo(clID_LOG,String.valueOf(geraCodigo()));
		objSQLCreator.append(objMapAnterior);		
		if(objConexaoLog != null) {
			objConexaoLog.executeSQL(objSQLCreator.getInsert());
		}
		if (rstAnt!=null) {
			rstAnt.close();
			rstAnt=null;
		}
		objSQLCreator=null;
	}
	
	/**
	 * Writes two rows: first the previous image, then that image with fresh edit data. geraCodigo
	 * reads max(ID_LOG) again after the first insert.
	 */
	private void geraLogRegistroExclusao(){
		geraLogRegistroEdicao();
		
		SQLCreator objSQLCreator = new SQLCreator();
		objSQLCreator.setTabela(tabelaLog);
		objSQLCreator.addCampo(clID_LOG,String.valueOf(geraCodigo()));
		objSQLCreator.append(AtualizaCampos(objMapAnterior));		
		if(objConexaoLog != null) {
			objConexaoLog.executeSQL(objSQLCreator.getInsert());
		}
		if (rstAnt!=null) {
			rstAnt.close();
			rstAnt=null;
		}
		objSQLCreator=null;
	}
	/**
	 * Removes alteration-type columns from the map it receives, so objMapAnterior itself loses
	 * them. It then appends the remaining entries and lets InfoLog02 add the edit columns.
	 */
	private SQLCreator AtualizaCampos(Map<String,String> pMap) {
		SQLCreator objSQLCreator= new SQLCreator();
		// remove do mapa os campos de log do tipo 2
		for(EnmCamposLogIncluir i : EnmCamposLogIncluir.values())
			if (i.getTipo()==i.alteracao)
				pMap.remove(i.getNome().toUpperCase());
		objSQLCreator.append(pMap);
		InfoLog02.loadSQLCreatorEdit(objConexaoDefault, objSQLCreator,objConexaoDefault.getUsuario(),loja,sistema);
		return objSQLCreator;
	}
	
	/**
	 * The next id is max(ID_LOG)+1, so 41 gives 42. It returns 1 without a log connection, and
	 * also 1 if the query throws, after printing the stack trace.
	 */
	private int geraCodigo(){
		int retorno=1;
		if (objConexaoLog==null) return retorno;
		try {
			SQLCreator sql = new SQLCreator(tabelaLog);
			sql.addCampo("max("+clID_LOG+") as ultimo ");
			IRecordSet rst = objConexaoLog.getRecordSet(sql.getSelect());
			if (rst.next()) retorno = rst.getInt("ultimo") + 1;
			rst.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retorno;
		
	}
	
	 protected void finalize() throws Throwable {
		 try	{
			 if (rstAnt!=null) rstAnt.close();
		 } catch(Exception e) {
			 // nao faco nada
		 }
	 }

}
