package br.com.brivavel.generico.utils;

import br.com.maxicode.core.Base;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.core.Usuario;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.util.Funcoes;
import br.com.brivavel.generico.conexao.Application;
import br.com.brivavel.generico.log.InfoLog;

/**
 * Static helpers use the shared instance from getConexaoDefault unless they are given a
 * connection; getUsuario always uses the shared one.
 */
public class GenericoAuxiliar extends Base {
	public static final String VSEP1 = "VSEP1";
	private boolean isDefaultConstruct;
	private static GenericoAuxiliar instance = null;
	public static int vrsbanco;
	static{
		// Runs at class load and opens a connection through Application, so Application must be
		// usable before this class is first touched.
		instance = new GenericoAuxiliar();
		// Stays -1 until a positive version is read; getVrsBanco caches only values above zero.
		vrsbanco = -1;
	}
	protected void finalize() throws Throwable{
		// Closes the connection only when the no-argument constructor opened it.
		if (isDefaultConstruct) Application.getInstance().closeConexao(getConexao());
	}
	public GenericoAuxiliar(){
		setConexao(Application.getInstance().getNovaConexao());
		isDefaultConstruct = true;
	}
	public static Conexao getConexaoDefault(){
		return instance;
	}
	/**
	 * 
	 * @param banco - Se for <b>null</b> criará uma nova conexão com o Banco de Dados.<br>
	 * 			Se for passada uma conexão de banco, usará essa conexão.
	 */
	public GenericoAuxiliar(Conexao banco){
		// Finalize will not close this connection, even one opened here for a null argument.
		isDefaultConstruct = false;
		setConexao((banco == null ? Application.getInstance().getNovaConexao() : banco));
	}

	public static Conexao getConexaoLog(){
		return Application.getInstance().getConexaoLog();
	}
	
	/**
	 *<b>Descrição</b><br><br>
	 * Pega a versão do Sistema
	 * 
	 * @return String com a versão do sistema
	 * 
	 * @see formataVersaoSistema
	 */
	public static String getVrsSistemaString(){
		return formataVersaoSistema(InfoLog.getVrsExeOperacao_sistema());
	}
	/**
	 *<b>Descrição</b><br><br>
	 * Pega a versão do banco de dados.
	 * 
	 * @return String com a versão do banco de dados
	 * 
	 * @see formataVersaoSistema
	 */
	public static String getVrsBancoString(){
		return formataVersaoSistema(GenericoAuxiliar.getVrsBanco());
	}
	
	/**
	 *<b>Descrição</b><br><br>
	 * Formata a versão recebida com o formato "0,00"
	 * 
	 * @param versao | Versão que deverá ser formatada
	 * 
	 * @see getVrsSistemaString
	 * @see getVrsBancoString
	 * 
	 * @return String com a versão formatada
	 */
	private static String formataVersaoSistema(int versao) {
		return Funcoes.format(versao,"0,00");
	}	
	public static int getVrsBanco(){
		return getVrsBanco(getConexaoDefault());
	}
	public static int getVrsBanco(Conexao con){
		// Once cached, the version is returned for any connection passed in, and no further query
		// is made.
		if (vrsbanco > 0){
			return vrsbanco;
		}
			
		IRecordSet rst = con.getRecordSet("SELECT VersaodoBanco FROM CONTROLE");
		// Only the first CONTROLE row counts. With no row, or a value of zero or less, the next
		// call queries again, and -1 is returned while nothing was read.
		if(rst.next()){
			vrsbanco = rst.getInt("VersaodoBanco");
		}
		rst.close();
		return vrsbanco;
	}
	public static String getNomeUsuario(int pUsuario){
		return getNomeUsuario(pUsuario, getConexaoDefault());
	}
	public static String getNomeUsuario(int pUsuario, Conexao con){
		String retorno = "";
		// Code 999999 returns "Administrador" without a query.
		if (pUsuario == 999999) retorno = "Administrador";
		else {			
			// Returns "" when no operator has this code; the name is trimmed.
			IRecordSet rst = con.getRecordSet("SELECT Nome FROM ACESSO_OPERADORES WHERE CODIGO = " + instance.toString(pUsuario));
			if (rst.next()){
				retorno = rst.getString("Nome").trim();
			}
			rst.close();
		}
		return retorno;
	}
	public static String getDescPerfil(int codigo){
		// Stays "" when no profile matches.
		String descricao = "";
		IRecordSet rst = getConexaoDefault().getRecordSet("SELECT DESCRICAO FROM ACESSO_PERFIL WHERE CODIGO = "+instance.toString(codigo));
		if(rst.next()){
			descricao = rst.getString("DESCRICAO");
		}
		rst.close();
		return descricao;
	}
	public static String getDescPerfil(int codigo, Conexao con){
		String descricao = "";
		// Formats the code with the given connection, unlike the overload above, which uses the
		// shared instance.
		IRecordSet rst = con.getRecordSet("SELECT DESCRICAO FROM ACESSO_PERFIL WHERE CODIGO = "+con.toString(codigo));
		if(rst.next()){
			descricao = rst.getString("DESCRICAO");
		}
		rst.close();
		return descricao;
	}
	public static int getLojaUsuario(int usuario){
		// Stays 0 when the operator is not found.
		int loja = 0;
		IRecordSet rst = getConexaoDefault().getRecordSet("SELECT LOJA FROM ACESSO_OPERADORES WHERE CODIGO = "+getConexaoDefault().toString(usuario));
		if(rst.next()){
			loja = rst.getInt("LOJA");
		}
		rst.close();
		return loja;
	}
	public static Usuario getUsuario(int usuario) {
		Usuario user = new Usuario(getConexaoDefault());
		user.editar(usuario);
		return user;
	}
	public static int getPerfilPorNivelPDV(int nivel){
		int perfil = 0;
		IRecordSet rst = getConexaoDefault().getRecordSet("SELECT PERFIL FROM NIVEIS_OPER_PERFIL WHERE NIVEL = "+getConexaoDefault().toString(nivel));
		if(rst.next()){
			perfil = rst.getInt("PERFIL");
		}else{
			perfil = -1; //SE NIVEIS_OPER_PERFIL NAO TIVER NENHUM PERFIL PARA O NIVEL, DEVERA ENTAO SER SETADO PERFIL =-1.
		}
		rst.close();
		return perfil;
	}

	
}
