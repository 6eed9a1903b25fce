/*
 * Builds one process-wide Application object that reads a key/value configuration file, opens the
 * database connections that the configured system number calls for, and loads password-strength
 * rules from a table. The first call to getInstance or initialize runs the private constructor,
 * whose AppInit fills the parametros map, switches on GERAL.SISTEMA to pick which connection and
 * config loaders run, then reads the password rules through the main connection and stamps
 * InfoLog. The shared connections live in four fields and are handed out by the getConexao
 * accessors, which first reopen a dropped link. The getNova methods build fresh connections from
 * the same keys for the caller to close. Configuration values and password rules are published
 * through public static fields and Funcoes.parametros, so other code should read them only after
 * initialization has run.
 */
package br.com.brivavel.generico.conexao;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.enums.EnmBancoDadosParametros;
import br.com.maxicode.enums.EnmVmixConf;
import br.com.maxicode.propriedades.Propriedades;
import br.com.maxicode.util.Funcoes;
import br.com.brivavel.generico.enums.EnmSistemas;
import br.com.brivavel.generico.log.InfoLog;

import java.io.File;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Application {  
	
	/**
	 * Filled from GERAL.CONTEXTPATH by loadConfigGerais. It stays empty for system 23 alone, whose
	 * branch never calls that loader.
	 */
	private String contextPath = "";
	/**
	 * Main connection shared by the instance and used by loadParamGiftCard and
	 * loadConfigSenhaForte. The open loaders assign it before configuring it, so after a failed
	 * open it is non-null but not connected; getConexaoPrincipal retries the open on demand.
	 */
	private Conexao objConexao = null;
	/**
	 * Created only for systems 24, 30, 33–35, 37, 38 and 100; for every other system it stays
	 * null.
	 */
	private Conexao objConexaoLog = null;
	/**
	 * Created only by openConexaoAutomacao, so only system 30 gets it.
	 */
	private Conexao objConexaoEstatistica = null;
	/**
	 * Created only by openConexaoSped, so only systems 33–35, 37 and 38 get it.
	 */
	private Conexao objConexaoIntegracao = null;

	/**
	 * Maps each configuration key, trimmed, to its text value; gift card rows add entries keyed by
	 * their numeric id. loadConfigGerais and loadParametros hand this same map object to
	 * Funcoes.parametros, so entries added later are visible there too.
	 */
	private Map<String, String> parametros = new HashMap<String, String>();  

	/**
	 * File name that AppInit joins to VMIX_HOME plus "config"; it is also quoted in the error text
	 * of getNovaConexaoMdb.
	 */
	public static String ArquivoConf = "vmix.conf";
	/**
	 * Becomes true only as the last step of AppInit, so it stays false if any loader threw out of
	 * the constructor.
	 */
	public static Boolean Inicializou = false;
	/**
	 * Both paths are copied from Propriedades after the configuration file has been read.
	 */
	public static String CaminhoAbsoluto = "";
	public static String CaminhoCanonico = "";
	/**
	 * Becomes 1 only when GERAL.LOGARACESSOS reads SIM when the instance is first built; otherwise
	 * it stays 0.
	 */
	public static int logacesso = 0;
	
	private static Application instance = null;
	/**
	 * Incremented by each getNovaConexao() call and decremented by each closeConexao call. It only
	 * tracks open connections if callers pair the two; the other getNova methods do not touch it.
	 */
	private static int contador = 0;
	
	/**
	 * Filled by loadConfigSenhaForte from CONFIG_PASSWORD: row 0 sets this switch, rows 1–4 the
	 * per-class counts, row 5 the length, and rows 6, 7 and 8 REPETICAO, BLOQUEIO and RENOVACAO.
	 */
	public static boolean SENHAFORTE_ATIVA = false;
	/**
	 * Regular expression made of one lookahead per active class row followed by a minimum-length
	 * clause, for example "(?=.*[a-z]).{8,}"; it is empty when no class row contributed.
	 */
	public static String  SENHAFORTE_EXPRESSAO = "";
	public static int SENHAFORTE_MINUSCULAS = 0;		
	public static int SENHAFORTE_MAIUSCULAS = 0;
	public static int SENHAFORTE_NUMEROS = 0;	
	public static int SENHAFORTE_ESPECIAL = 0;	
	public static int SENHAFORTE_CARACTERES = 0;	
	public static int SENHAFORTE_REPETICAO = 0;	
	public static int SENHAFORTE_BLOQUEIO = 0;	
	public static int SENHAFORTE_RENOVACAO = 0;
	/**
	 * Hold the REGRA text of rows 1–4, kept alongside the matching counts above.
	 */
	public static String STR_MINUSCULAS = "";		
	public static String STR_MAIUSCULAS = "";
	public static String STR_NUMEROS = "";
	public static String STR_ESPECIAL = "";
		
	/**
	 * Builds the instance on the first call and returns the same object afterwards. If the
	 * constructor throws, for example because GERAL.SISTEMA is missing, instance stays null and
	 * the next call tries again.
	 */
	public static Application getInstance() {  
		if(instance == null) {  
		   instance = new Application(ArquivoConf);
		   
		   // getParametro already trims, and toUpperCase makes the test case-insensitive, so "sim"
		   // also sets logacesso to 1; a missing key leaves it 0.
		   String valor = instance.getParametro("GERAL.LOGARACESSOS");
		   
		   if (valor != null) 
		   {
			   if (valor.toUpperCase().trim().equals("SIM"))
			   {
				   logacesso = 1;
			   }			   
		   }
		   
		   if (logacesso == 1)
		   {
			   System.out.println("GERAL.LOGARACESSOS = SIM");
		   }
		   else
		   {
			   System.out.println("GERAL.LOGARACESSOS = NAO");
		   }
		}  
		return instance;  
	}

	/**
	 * Closes each shared connection that exists and is still connected. All four closes sit in one
	 * try block, so an SQLException from an earlier close skips the later ones.
	 */
	public void close() 
	{
		try {
			if ((objConexao != null)&&(objConexao.isConnected()))
			{
				objConexao.close();
			}
			
			if ((objConexaoLog != null)&&(objConexaoLog.isConnected()))
			{
				objConexaoLog.close();
			}
			if ((objConexaoEstatistica != null)&&(objConexaoEstatistica.isConnected()))
			{
				objConexaoEstatistica.close();
			}
			if ((objConexaoIntegracao != null)&&(objConexaoIntegracao.isConnected()))
			{
				objConexaoIntegracao.close();
			}
		} 
		catch (SQLException e) 
		{
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Reopens the given connection when it is not connected and ignores null. Open errors are only
	 * printed, so a caller may still receive a disconnected object.
	 */
	public void verificaconexao(Conexao pConexao)
	{
		try 
		{
			if ((pConexao != null)&&(!pConexao.isConnected()))
			{
				pConexao.openConexao();
			}
		} 
		catch (SQLException e) 
		{
			e.printStackTrace();
		} 
		catch (ClassNotFoundException e) 
		{
			e.printStackTrace();
		}		
	}
	
	/**
	 * Performs the same first-time build as getInstance without returning the object. Once an
	 * instance exists, later calls return at once.
	 */
	public static void initialize() {  
		
		if(instance != null) 
		{  
		   return;
		}		
		
		instance = new Application(ArquivoConf);
		   
		   String valor = instance.getParametro("GERAL.LOGARACESSOS");
		   
		   if (valor != null) 
		   {
			   if (valor.toUpperCase().trim().equals("SIM"))
			   {
				   logacesso = 1;
			   }			   
		   }
		   
		   if (logacesso == 1)
		   {
			   System.out.println("GERAL.LOGARACESSOS = SIM");
		   }
		   else
		   {
			   System.out.println("GERAL.LOGARACESSOS = NAO");
		   }		
	}
	
	/**
	 * Runs the whole startup in order: locate and read the configuration file, choose loaders by
	 * system number, load the password rules, then record the system identity in InfoLog.
	 */
	private void AppInit(String arquivo)
	{
		String path = "";
		
		// The no-argument constructor passes null, which skips this block and leaves
		// Propriedades.PATHPROPRIEDADES as it already was.
		if (arquivo != null)
		{
			// No separator is inserted after VMIX_HOME, so it must end with one: "/opt/vmix/"
			// gives "/opt/vmix/config/vmix.conf". When the variable is unset, only the bare file
			// name is used.
			path = System.getenv("VMIX_HOME");
			if (path == null) path = "";
			else path = path + "config"+File.separator;
			
			// The static path is assigned before the Propriedades object is created on the lines
			// below.
			Propriedades.PATHPROPRIEDADES = (path + arquivo);			
		}
		
		
		Propriedades objPropriedades = new Propriedades();
		
		loadParamVmixConf(objPropriedades.getPropriedades());
		
		objPropriedades = null;

		CaminhoAbsoluto = Propriedades.CaminhoAbsoluto;
		CaminhoCanonico = Propriedades.CaminhoCanonico;  							
		
		
		// A missing or non-numeric GERAL.SISTEMA makes parseInt throw, and the exception leaves
		// the constructor uncaught.
		switch (Integer.parseInt(getParametro("GERAL.SISTEMA")))
		{
			// Case 24 has no break, so after the gift card setup it also runs loadParametros from
			// case 23.
			case 24:
				loadConfigGiftCard();				
			case 23:
				loadParametros();			
				break;
			// These systems get the main, log and integration connections through loadConfigSped.
			case 38:
			case 37:
			case 35:
			case 34:
			case 33:
				loadConfigSped();			
				break;
			case 32:
				loadConfigVisualControle();			
				break;
			case 31:
				loadConfigTesouraria();			
				break;
			case 30:
				loadConfigAutomacao();
				break;				
			// Systems 101 and 36 open only the main connection before publishing the
			// configuration.
			case 101:
			case 36:
				openConexaoDefault();
				loadConfigGerais();
				break;
			// System 100 opens both the main and the log connection.
			case 100:
				openConexaoDefault();
				openConexaoDefaultLog();
				loadConfigGerais();
				break;
			// Any other system number opens no connection at all, so objConexao stays null.
			default:
				loadConfigGerais();
				break;
				
		}
		
		// objConexao is null for system 23 and for the default branch. The query inside then fails
		// and is caught there, which leaves the password settings at their defaults.
		loadConfigSenhaForte(objConexao);
		// Identidade do sistema gravada nas colunas de auditoria (InfoLog).
		InfoLog.setIdExeOperacao_sistema((byte) EnmSistemas.GENERICO.getValor());
		InfoLog.setNomeExeOperacao_sistema(EnmSistemas.GENERICO.getNome());
		InfoLog.setVrsExeOperacao_sistema(Sistema.VERSAO_APP);
		// Reached only if every earlier step returned normally.
		Inicializou = true;
	}
	
	/**
	 * Both constructors are private, so the only way to create an instance is through getInstance
	 * or initialize.
	 */
	private Application (String arquivo) 
	{  
		AppInit(arquivo);
	}	
	
	private Application ()
	{		
		AppInit(null);
	}
	
	/**
	 * Each of these loaders opens its connections first and then publishes the configuration
	 * through loadConfigGerais.
	 */
	private void loadConfigAutomacao(){
		 openConexaoAutomacao();
		 loadConfigGerais();
	}
	
	private void loadConfigSped(){
		 openConexaoSped();
		 loadConfigGerais();
	}
	
	private void loadConfigVisualControle(){
		 openConexaoVisualControle();
		 loadConfigGerais();
	}
	
	private void loadConfigTesouraria(){
		 openConexaoTesouraria();
		 loadConfigGerais();
	}	
	
	/**
	 * Order matters here: the main connection must exist before PARAMETROS_GIFTCARD is queried.
	 * loadConfigGerais runs before loadParamGiftCard, so Funcoes.parametros already refers to the
	 * map that receives the gift card rows.
	 */
	private void loadConfigGiftCard()
	{
		openConexaoGiftCard(); 
		loadConfigGerais();
		loadParamGiftCard();
	}
	
	/**
	 * Clears the map first, so it holds only what the file returned. Keys are trimmed on the way
	 * in, while values keep their spaces until getParametro trims them on read. A null value would
	 * throw on toString.
	 */
	private void loadParamVmixConf(Map pProp)
	{
		parametros.clear();
		
		Set<String> chaves = pProp.keySet();
		for (String chave : chaves) 
		{
			this.parametros.put(chave.trim(),pProp.get(chave).toString());
		}		
	}
		
	/**
	 * A missing key makes trim or Byte.parseByte throw inside the try. The catch only prints a
	 * message, and objConexao keeps the configured but unopened object.
	 */
	private void openConexaoDefault() 
	{
	
		try 
		{
			objConexao = new Conexao();
			
			objConexao.setParamInOpenConnection(getParametro(EnmBancoDadosParametros.DEFAULT_PARAMOPENCONNECTION.getValor()));
			// TIPOCONEXAO must be a whole number from -128 to 127; "300" or an empty value throws
			// and aborts this connection.
			objConexao.setTipoConexao(Byte.parseByte(getParametro(EnmBancoDadosParametros.DEFAULT_TIPOCONEXAO.getValor()).trim()));
			objConexao.setServidor(getParametro(EnmBancoDadosParametros.DEFAULT_SERVIDOR.getValor()).trim());
			objConexao.setPorta(getParametro(EnmBancoDadosParametros.DEFAULT_PORTA.getValor()).trim());
			objConexao.setBanco(getParametro(EnmBancoDadosParametros.DEFAULT_DATABASE.getValor()).trim());
			objConexao.setLogin(getParametro(EnmBancoDadosParametros.DEFAULT_LOGIN.getValor()).trim());
			objConexao.setSenha(getParametro(EnmBancoDadosParametros.DEFAULT_SENHA.getValor()).trim());
			objConexao.setArquivolog(getParametro(EnmBancoDadosParametros.DEFAULT_LOG.getValor()));							
			objConexao.setDialect(getParametro(EnmBancoDadosParametros.DEFAULT_DIALECT.getValor()));
			
			objConexao.openConexao();
		} 
		catch (Exception e) 
		{
			System.out.println("Não foi possível estabelecer conexão com o banco de dados.");
		}		 
	}
	
	/**
	 * Same sequence as the main connection but reading the LOG_ keys into objConexaoLog; failures
	 * are only printed.
	 */
	private void openConexaoDefaultLog() 
	{
	
		try 
		{
			objConexaoLog = new Conexao();			
			
			objConexaoLog.setParamInOpenConnection(getParametro(EnmBancoDadosParametros.LOG_PARAMOPENCONNECTION.getValor()));
			objConexaoLog.setTipoConexao(Byte.parseByte(getParametro(EnmBancoDadosParametros.LOG_TIPOCONEXAO.getValor()).trim()));
			objConexaoLog.setServidor(getParametro(EnmBancoDadosParametros.LOG_SERVIDOR.getValor()).trim());
			objConexaoLog.setPorta(getParametro(EnmBancoDadosParametros.LOG_PORTA.getValor()).trim());
			objConexaoLog.setBanco(getParametro(EnmBancoDadosParametros.LOG_DATABASE.getValor()).trim());
			objConexaoLog.setLogin(getParametro(EnmBancoDadosParametros.LOG_LOGIN.getValor()).trim());
			objConexaoLog.setSenha(getParametro(EnmBancoDadosParametros.LOG_SENHA.getValor()).trim());
			objConexaoLog.setArquivolog(getParametro(EnmBancoDadosParametros.LOG_LOG.getValor()));
			objConexaoLog.setDialect(getParametro(EnmBancoDadosParametros.LOG_DIALECT.getValor()));						
			
			objConexaoLog.openConexao();
		} 
		catch (Exception e) 
		{
			System.out.println("Não foi possível estabelecer conexão com o banco de dados de log");
		}		 
	}
	
	/**
	 * Same keys and failure handling as openConexaoDefault, with a different message.
	 */
	private void openConexaoTesouraria() 
	{
	
		try 
		{
			objConexao = new Conexao();

			objConexao.setParamInOpenConnection(getParametro(EnmBancoDadosParametros.DEFAULT_PARAMOPENCONNECTION.getValor()));
			objConexao.setTipoConexao(Byte.parseByte(getParametro(EnmBancoDadosParametros.DEFAULT_TIPOCONEXAO.getValor()).trim()));
			objConexao.setServidor(getParametro(EnmBancoDadosParametros.DEFAULT_SERVIDOR.getValor()).trim());
			objConexao.setPorta(getParametro(EnmBancoDadosParametros.DEFAULT_PORTA.getValor()).trim());
			objConexao.setBanco(getParametro(EnmBancoDadosParametros.DEFAULT_DATABASE.getValor()).trim());
			objConexao.setLogin(getParametro(EnmBancoDadosParametros.DEFAULT_LOGIN.getValor()).trim());
			objConexao.setSenha(getParametro(EnmBancoDadosParametros.DEFAULT_SENHA.getValor()).trim());
			objConexao.setArquivolog(getParametro(EnmBancoDadosParametros.DEFAULT_LOG.getValor()));
			objConexao.setDialect(getParametro(EnmBancoDadosParametros.DEFAULT_DIALECT.getValor()));						
			
			objConexao.openConexao();
		} 
		catch (Exception e) 
		{
			System.out.println("Não foi possível estabelecer conexão com o banco de dados principal");
		}		 
	}
	
	/**
	 * Same as openConexaoDefault, but also prints the stack trace on failure.
	 */
	private void openConexaoVisualControle() 
	{
	
		try 
		{
			objConexao = new Conexao();
			
			objConexao.setParamInOpenConnection(getParametro(EnmBancoDadosParametros.DEFAULT_PARAMOPENCONNECTION.getValor()));
			objConexao.setTipoConexao(Byte.parseByte(getParametro(EnmBancoDadosParametros.DEFAULT_TIPOCONEXAO.getValor()).trim()));
			objConexao.setServidor(getParametro(EnmBancoDadosParametros.DEFAULT_SERVIDOR.getValor()).trim());
			objConexao.setPorta(getParametro(EnmBancoDadosParametros.DEFAULT_PORTA.getValor()).trim());
			objConexao.setBanco(getParametro(EnmBancoDadosParametros.DEFAULT_DATABASE.getValor()).trim());
			objConexao.setLogin(getParametro(EnmBancoDadosParametros.DEFAULT_LOGIN.getValor()).trim());
			objConexao.setSenha(getParametro(EnmBancoDadosParametros.DEFAULT_SENHA.getValor()).trim());
			objConexao.setArquivolog(getParametro(EnmBancoDadosParametros.DEFAULT_LOG.getValor()));
			objConexao.setDialect(getParametro(EnmBancoDadosParametros.DEFAULT_DIALECT.getValor()));			
			
			objConexao.openConexao();
		} 
		catch (Exception e) 
		{
			System.out.println("Não foi possível estabelecer conexão com o banco de dados principal");
			e.printStackTrace();
		}		 
	}
	
	/**
	 * Opens the main, log and statistics connections in three separate try blocks, so a failure in
	 * one still lets the others be attempted.
	 */
	private void openConexaoAutomacao() 
	{	
		try 
		{
			objConexao = new Conexao();
			
			objConexao.setParamInOpenConnection(getParametro(EnmBancoDadosParametros.DEFAULT_PARAMOPENCONNECTION.getValor()));
			objConexao.setTipoConexao(Byte.parseByte(getParametro(EnmBancoDadosParametros.DEFAULT_TIPOCONEXAO.getValor()).trim()));
			objConexao.setServidor(getParametro(EnmBancoDadosParametros.DEFAULT_SERVIDOR.getValor()).trim());
			objConexao.setPorta(getParametro(EnmBancoDadosParametros.DEFAULT_PORTA.getValor()).trim());
			objConexao.setBanco(getParametro(EnmBancoDadosParametros.DEFAULT_DATABASE.getValor()).trim());
			objConexao.setLogin(getParametro(EnmBancoDadosParametros.DEFAULT_LOGIN.getValor()).trim());
			objConexao.setSenha(getParametro(EnmBancoDadosParametros.DEFAULT_SENHA.getValor()).trim());
			objConexao.setArquivolog(getParametro(EnmBancoDadosParametros.DEFAULT_LOG.getValor()));
			objConexao.setDialect(getParametro(EnmBancoDadosParametros.DEFAULT_DIALECT.getValor()));
			
			objConexao.openConexao();
		} 
		catch (Exception e) 
		{
			System.out.println("Não foi possível estabelecer conexão com o banco de dados principal");
			e.printStackTrace();
		}
	
		try 
		{
			objConexaoLog = new Conexao();			
			
			objConexaoLog.setParamInOpenConnection(getParametro(EnmBancoDadosParametros.LOG_PARAMOPENCONNECTION.getValor()));
			objConexaoLog.setTipoConexao(Byte.parseByte(getParametro(EnmBancoDadosParametros.LOG_TIPOCONEXAO.getValor()).trim()));
			objConexaoLog.setServidor(getParametro(EnmBancoDadosParametros.LOG_SERVIDOR.getValor()).trim());
			objConexaoLog.setPorta(getParametro(EnmBancoDadosParametros.LOG_PORTA.getValor()).trim());
			objConexaoLog.setBanco(getParametro(EnmBancoDadosParametros.LOG_DATABASE.getValor()).trim());
			objConexaoLog.setLogin(getParametro(EnmBancoDadosParametros.LOG_LOGIN.getValor()).trim());
			objConexaoLog.setSenha(getParametro(EnmBancoDadosParametros.LOG_SENHA.getValor()).trim());
			objConexaoLog.setArquivolog(getParametro(EnmBancoDadosParametros.LOG_LOG.getValor()));
			objConexaoLog.setDialect(getParametro(EnmBancoDadosParametros.LOG_DIALECT.getValor()));						
			
			objConexaoLog.openConexao();
		} 
		catch (Exception e) 
		{
			System.out.println("Não foi possível estabelecer conexão com o banco de dados de log");
			e.printStackTrace();
		}
		
		try
		{
			objConexaoEstatistica = new Conexao();
			
			objConexaoEstatistica.setParamInOpenConnection(getParametro(EnmBancoDadosParametros.ESTATISTICA_PARAMOPENCONNECTION.getValor()));
			objConexaoEstatistica.setTipoConexao(Byte.parseByte(getParametro(EnmBancoDadosParametros.ESTATISTICA_TIPOCONEXAO.getValor()).trim()));
			objConexaoEstatistica.setServidor(getParametro(EnmBancoDadosParametros.ESTATISTICA_SERVIDOR.getValor()).trim());
			objConexaoEstatistica.setPorta(getParametro(EnmBancoDadosParametros.ESTATISTICA_PORTA.getValor()).trim());
			objConexaoEstatistica.setBanco(getParametro(EnmBancoDadosParametros.ESTATISTICA_DATABASE.getValor()).trim());
			objConexaoEstatistica.setLogin(getParametro(EnmBancoDadosParametros.ESTATISTICA_LOGIN.getValor()).trim());
			objConexaoEstatistica.setSenha(getParametro(EnmBancoDadosParametros.ESTATISTICA_SENHA.getValor()).trim());
			objConexaoEstatistica.setArquivolog(getParametro(EnmBancoDadosParametros.ESTATISTICA_LOG.getValor()));
			objConexaoEstatistica.setDialect(getParametro(EnmBancoDadosParametros.ESTATISTICA_DIALECT.getValor()));			
			objConexaoEstatistica.openConexao();			
		}
		catch (Exception e)
		{
			System.out.println("Não foi possível estabelecer conexão com o banco de dados estatistica");
			e.printStackTrace();			
		}
		
	}	
	
	/**
	 * Opens the main, log and integration connections in three independent try blocks. Each
	 * failure is only printed.
	 */
	private void openConexaoSped() 
	{	
		try 
		{
			objConexao = new Conexao();
			
			objConexao.setParamInOpenConnection(getParametro(EnmBancoDadosParametros.DEFAULT_PARAMOPENCONNECTION.getValor()));
			objConexao.setTipoConexao(Byte.parseByte(getParametro(EnmBancoDadosParametros.DEFAULT_TIPOCONEXAO.getValor()).trim()));
			objConexao.setServidor(getParametro(EnmBancoDadosParametros.DEFAULT_SERVIDOR.getValor()).trim());
			objConexao.setPorta(getParametro(EnmBancoDadosParametros.DEFAULT_PORTA.getValor()).trim());
			objConexao.setBanco(getParametro(EnmBancoDadosParametros.DEFAULT_DATABASE.getValor()).trim());
			objConexao.setLogin(getParametro(EnmBancoDadosParametros.DEFAULT_LOGIN.getValor()).trim());
			objConexao.setSenha(getParametro(EnmBancoDadosParametros.DEFAULT_SENHA.getValor()).trim());
			objConexao.setArquivolog(getParametro(EnmBancoDadosParametros.DEFAULT_LOG.getValor()));
			objConexao.setDialect(getParametro(EnmBancoDadosParametros.DEFAULT_DIALECT.getValor()));						
			
			objConexao.openConexao();
		} 
		catch (Exception e) 
		{
			System.out.println("Não foi possível estabelecer conexão com o banco de dados principal");
			e.printStackTrace();
		}
	
		try 
		{
			objConexaoLog = new Conexao();			
			
			objConexaoLog.setParamInOpenConnection(getParametro(EnmBancoDadosParametros.LOG_PARAMOPENCONNECTION.getValor()));
			objConexaoLog.setTipoConexao(Byte.parseByte(getParametro(EnmBancoDadosParametros.LOG_TIPOCONEXAO.getValor()).trim()));
			objConexaoLog.setServidor(getParametro(EnmBancoDadosParametros.LOG_SERVIDOR.getValor()).trim());
			objConexaoLog.setPorta(getParametro(EnmBancoDadosParametros.LOG_PORTA.getValor()).trim());
			objConexaoLog.setBanco(getParametro(EnmBancoDadosParametros.LOG_DATABASE.getValor()).trim());
			objConexaoLog.setLogin(getParametro(EnmBancoDadosParametros.LOG_LOGIN.getValor()).trim());
			objConexaoLog.setSenha(getParametro(EnmBancoDadosParametros.LOG_SENHA.getValor()).trim());
			objConexaoLog.setArquivolog(getParametro(EnmBancoDadosParametros.LOG_LOG.getValor()));
			objConexaoLog.setDialect(getParametro(EnmBancoDadosParametros.LOG_DIALECT.getValor()));			
			
			objConexaoLog.openConexao();
		} 
		catch (Exception e) 
		{
			System.out.println("Não foi possível estabelecer conexão com o banco de dados de log");
			e.printStackTrace();
		}
		
		try
		{
			objConexaoIntegracao = new Conexao();
			
			objConexaoIntegracao.setParamInOpenConnection(getParametro(EnmBancoDadosParametros.INTEGRACAO_PARAMOPENCONNECTION.getValor()));
			objConexaoIntegracao.setTipoConexao(Byte.parseByte(getParametro(EnmBancoDadosParametros.INTEGRACAO_TIPOCONEXAO.getValor()).trim()));
			objConexaoIntegracao.setServidor(getParametro(EnmBancoDadosParametros.INTEGRACAO_SERVIDOR.getValor()).trim());
			objConexaoIntegracao.setPorta(getParametro(EnmBancoDadosParametros.INTEGRACAO_PORTA.getValor()).trim());
			objConexaoIntegracao.setBanco(getParametro(EnmBancoDadosParametros.INTEGRACAO_DATABASE.getValor()).trim());
			objConexaoIntegracao.setLogin(getParametro(EnmBancoDadosParametros.INTEGRACAO_LOGIN.getValor()).trim());
			objConexaoIntegracao.setSenha(getParametro(EnmBancoDadosParametros.INTEGRACAO_SENHA.getValor()).trim());
			objConexaoIntegracao.setArquivolog(getParametro(EnmBancoDadosParametros.INTEGRACAO_LOG.getValor()));
			objConexaoIntegracao.setDialect(getParametro(EnmBancoDadosParametros.INTEGRACAO_DIALECT.getValor()));						
			objConexaoIntegracao.openConexao();			
		}
		catch (Exception e)
		{
			System.out.println("Não foi possível estabelecer conexão com o banco de dados estatistica");
			e.printStackTrace();			
		}
		
	}		
	
	/**
	 * The main connection here gets no ParamInOpenConnection value, unlike the other loaders. The
	 * log connection is then opened separately, and both failures are only printed.
	 */
	private void openConexaoGiftCard()
	{
		try 
		{
			objConexao = new Conexao();
			
			objConexao.setTipoConexao(Byte.parseByte(getParametro(EnmBancoDadosParametros.DEFAULT_TIPOCONEXAO.getValor()).trim()));
			objConexao.setServidor(getParametro(EnmBancoDadosParametros.DEFAULT_SERVIDOR.getValor()).trim());
			objConexao.setPorta(getParametro(EnmBancoDadosParametros.DEFAULT_PORTA.getValor()).trim());
			objConexao.setBanco(getParametro(EnmBancoDadosParametros.DEFAULT_DATABASE.getValor()).trim());
			objConexao.setLogin(getParametro(EnmBancoDadosParametros.DEFAULT_LOGIN.getValor()).trim());
			objConexao.setSenha(getParametro(EnmBancoDadosParametros.DEFAULT_SENHA.getValor()).trim());
			objConexao.setArquivolog(getParametro(EnmBancoDadosParametros.DEFAULT_LOG.getValor()));
			objConexao.setDialect(getParametro(EnmBancoDadosParametros.DEFAULT_DIALECT.getValor()));						
			objConexao.openConexao();
		} 
		catch (Exception e) 
		{
			System.out.println("Não foi possível estabelecer conexão com o banco de dados mdb de parâmetros");
		}		
		
		try 
		{
			objConexaoLog = new Conexao();			
			
			objConexaoLog.setParamInOpenConnection(getParametro(EnmBancoDadosParametros.LOG_PARAMOPENCONNECTION.getValor()));
			objConexaoLog.setTipoConexao(Byte.parseByte(getParametro(EnmBancoDadosParametros.LOG_TIPOCONEXAO.getValor()).trim()));
			objConexaoLog.setServidor(getParametro(EnmBancoDadosParametros.LOG_SERVIDOR.getValor()).trim());
			objConexaoLog.setPorta(getParametro(EnmBancoDadosParametros.LOG_PORTA.getValor()).trim());
			objConexaoLog.setBanco(getParametro(EnmBancoDadosParametros.LOG_DATABASE.getValor()).trim());
			objConexaoLog.setLogin(getParametro(EnmBancoDadosParametros.LOG_LOGIN.getValor()).trim());
			objConexaoLog.setSenha(getParametro(EnmBancoDadosParametros.LOG_SENHA.getValor()).trim());
			objConexaoLog.setArquivolog(getParametro(EnmBancoDadosParametros.LOG_LOG.getValor()));
			objConexaoLog.setDialect(getParametro(EnmBancoDadosParametros.LOG_DIALECT.getValor()));			
			
			objConexaoLog.openConexao();
		} 
		catch (Exception e) 
		{
			System.out.println("Não foi possível estabelecer conexão com o banco de dados de log");
		}	
	}
	
	/**
	 * Stores each row under its id as decimal text, so ID_PARAMETRO 7 becomes key "7". Rows are
	 * read in id order, so a later row with the same id overwrites an earlier one.
	 */
	private void loadParamGiftCard()
	{
		IRecordSet rst = objConexao.getRecordSet("SELECT ID_PARAMETRO, PARAMETRO FROM PARAMETROS_GIFTCARD ORDER BY ID_PARAMETRO");
		
		while (rst.next())
		{
			parametros.put(String.valueOf(rst.getShort("ID_PARAMETRO")), rst.getString("PARAMETRO"));
		}
		
		// Closed only after the loop finishes; an exception during the loop leaves the record set
		// open and propagates out of the constructor.
		rst.close();
	}
	
	/**
	 * A missing GERAL.CONTEXTPATH makes trim throw, which aborts the constructor. The assignment
	 * below shares this map rather than copying it.
	 */
	private void loadConfigGerais()
	{
		contextPath=getParametro(EnmVmixConf.GERAL_CONTEXTPATH.getParametro()).trim();
		Funcoes.parametros = this.parametros;
	}
	
	/**
	 * Publishes the map without reading GERAL.CONTEXTPATH, so system 23 does not need that key.
	 */
	private void loadParametros()
	{
		Funcoes.parametros = this.parametros;
	}
	
	/**
	 * Falls back to the built-in Event.jsp path when GERAL.PAGELOAD is missing or blank, and
	 * otherwise returns the configured value trimmed.
	 */
	public String getPageLoad()
	{
		String retorno = getParametro(EnmVmixConf.GERAL_PAGELOAD.getParametro());
		if (retorno == null)
			return "br/com/brivavel/generico/jsptelas/Event.jsp";
		else
			if (retorno.trim().equals(""))
				return "br/com/brivavel/generico/jsptelas/Event.jsp";
			else				
				return retorno.trim();
	 	
	}
	
	/**
	 * Returns null for an absent key and otherwise the trimmed value, so a stored " 24 " comes
	 * back as "24".
	 */
	public String getParametro(String pChave)
	{
		String retorno = parametros.get(pChave);
		if (retorno == null) 
			return null;
		else 
			return retorno.trim();		
	}
	
	public String getContextPath() 
	{  
		return contextPath;  
	}	
	
	/**
	 * Builds a connection from any key group by appending fixed suffixes to the prefix, so "LOG"
	 * reads LOG.SERVIDOR, LOG.PORTA and so on. On failure it still returns the unopened object,
	 * and it returns null only if the Conexao constructor itself throws.
	 */
	public Conexao getNovaConexao(String Prefixo) 
	{
		Conexao objConexao = null;
		try 
		{
			objConexao = new Conexao();
			
			objConexao.setParamInOpenConnection(getParametro(Prefixo + ".PARAMOPENCONNECTION"));
			objConexao.setTipoConexao(Byte.parseByte(getParametro(Prefixo + ".TIPOCONEXAO")));
			objConexao.setServidor(getParametro(Prefixo + ".SERVIDOR"));
			objConexao.setPorta(getParametro(Prefixo + ".PORTA"));
			objConexao.setBanco(getParametro(Prefixo + ".DATABASE"));
			objConexao.setLogin(getParametro(Prefixo + ".LOGIN"));
			objConexao.setSenha(getParametro(Prefixo + ".SENHA"));
			objConexao.setArquivolog(getParametro(Prefixo + ".ARQUIVOLOG"));
			objConexao.setDialect(getParametro(Prefixo + ".DIALECT"));			
			objConexao.openConexao();
		}
		catch (Exception e)
		{
			System.out.println("Não foi possível estabelecer conexão com o banco de dados de " + Prefixo);
			e.printStackTrace();
		}
		
		return objConexao;
		
	}	
	
	/**
	 * Returns a new, separate log connection each call; the caller must close it, since it is not
	 * tracked by contador or the shared fields.
	 */
	public Conexao getNovaConexaoLog() 
	{		
		Conexao objConexao = null;
		
		try 
		{
			objConexao = new Conexao();
			
			objConexao.setParamInOpenConnection(getParametro(EnmBancoDadosParametros.LOG_PARAMOPENCONNECTION.getValor()));
			objConexao.setTipoConexao(Byte.parseByte(getParametro(EnmBancoDadosParametros.LOG_TIPOCONEXAO.getValor()).trim()));
			objConexao.setServidor(getParametro(EnmBancoDadosParametros.LOG_SERVIDOR.getValor()).trim());
			objConexao.setPorta(getParametro(EnmBancoDadosParametros.LOG_PORTA.getValor()).trim());
			objConexao.setBanco(getParametro(EnmBancoDadosParametros.LOG_DATABASE.getValor()).trim());
			objConexao.setLogin(getParametro(EnmBancoDadosParametros.LOG_LOGIN.getValor()).trim());
			objConexao.setSenha(getParametro(EnmBancoDadosParametros.LOG_SENHA.getValor()).trim());
			objConexao.setArquivolog(getParametro(EnmBancoDadosParametros.LOG_LOG.getValor()));
			objConexao.setDialect(getParametro(EnmBancoDadosParametros.LOG_DIALECT.getValor()));						
			objConexao.openConexao();
		} 
		catch (Exception e) 
		{
			System.out.println("Não foi possível estabelecer conexão com o banco de dados de Log");
			e.printStackTrace();
		}		
		
		return objConexao;
	}
	
	/**
	 * Returns a new statistics connection built from the ESTATISTICA_ keys; a failed open still
	 * returns the unopened object.
	 */
	public Conexao getNovaConexaoEstatistica() 
	{		
		Conexao objConexao = null;
		
		try 
		{
			objConexao = new Conexao();
			
			objConexao.setParamInOpenConnection(getParametro(EnmBancoDadosParametros.ESTATISTICA_PARAMOPENCONNECTION.getValor()));
			objConexao.setTipoConexao(Byte.parseByte(getParametro(EnmBancoDadosParametros.ESTATISTICA_TIPOCONEXAO.getValor()).trim()));
			objConexao.setServidor(getParametro(EnmBancoDadosParametros.ESTATISTICA_SERVIDOR.getValor()).trim());
			objConexao.setPorta(getParametro(EnmBancoDadosParametros.ESTATISTICA_PORTA.getValor()).trim());
			objConexao.setBanco(getParametro(EnmBancoDadosParametros.ESTATISTICA_DATABASE.getValor()).trim());
			objConexao.setLogin(getParametro(EnmBancoDadosParametros.ESTATISTICA_LOGIN.getValor()).trim());
			objConexao.setSenha(getParametro(EnmBancoDadosParametros.ESTATISTICA_SENHA.getValor()).trim());
			objConexao.setArquivolog(getParametro(EnmBancoDadosParametros.ESTATISTICA_LOG.getValor()));
			objConexao.setDialect(getParametro(EnmBancoDadosParametros.ESTATISTICA_DIALECT.getValor()));						
			objConexao.openConexao();
		} 
		catch (Exception e) 
		{
			System.out.println("Não foi possível estabelecer conexão com o banco de dados de Estatistica");
			e.printStackTrace();
		}		
		
		return objConexao;
	}	
	
	/**
	 * Counts the connection in contador before trying to open it, so a failed open still raises
	 * the count until closeConexao is called.
	 */
	public Conexao getNovaConexao() 
	{
		contador++;
		
		Conexao objConexao = null;
		
		try 
		{
			objConexao = new Conexao();
			
			objConexao.setParamInOpenConnection(getParametro(EnmBancoDadosParametros.DEFAULT_PARAMOPENCONNECTION.getValor()));
			objConexao.setTipoConexao(Byte.parseByte(getParametro(EnmBancoDadosParametros.DEFAULT_TIPOCONEXAO.getValor()).trim()));
			objConexao.setServidor(getParametro(EnmBancoDadosParametros.DEFAULT_SERVIDOR.getValor()).trim());
			objConexao.setPorta(getParametro(EnmBancoDadosParametros.DEFAULT_PORTA.getValor()).trim());
			objConexao.setBanco(getParametro(EnmBancoDadosParametros.DEFAULT_DATABASE.getValor()).trim());
			objConexao.setLogin(getParametro(EnmBancoDadosParametros.DEFAULT_LOGIN.getValor()).trim());
			objConexao.setSenha(getParametro(EnmBancoDadosParametros.DEFAULT_SENHA.getValor()).trim());
			objConexao.setArquivolog(getParametro(EnmBancoDadosParametros.DEFAULT_LOG.getValor()));
			objConexao.setDialect(getParametro(EnmBancoDadosParametros.DEFAULT_DIALECT.getValor()));						
			objConexao.openConexao();
		} 
		catch (Exception e) 
		{
			System.out.println("Não foi possível estabelecer conexão com o banco de dados principal");
			e.printStackTrace();
		}		
		
		return objConexao;
	}
	
	/**
	 * Returns a connection for the MDB_PARAM keys. It returns null when those keys are absent or
	 * when the connection type is 0.
	 */
	public Conexao getNovaConexaoMdb() 
	{

		// Only a value of NAO, in any case, sends callers to a normal main connection, which also
		// counts in contador.
		String ReplicateToMdb = Funcoes.getParametro("MDB_PARAM.REPLICATE_TO_MDB","SIM");
		if (ReplicateToMdb.equalsIgnoreCase("NAO"))
		{
			return getNovaConexao(); 
		}

		Conexao objConMdbParam = null;
		
		// Checks that the three required keys exist: a missing one makes trim throw, and the
		// method returns null after naming the keys.
		try
		{
			getParametro(EnmBancoDadosParametros.MDB_PARAM_TIPOCONEXAO.getValor()).trim();
			getParametro(EnmBancoDadosParametros.MDB_PARAM_SERVIDOR.getValor()).trim();
			getParametro(EnmBancoDadosParametros.MDB_PARAM_DATABASE.getValor()).trim();
		}
		catch (Exception e)
		{
			System.out.println("Parâmetros não encontrados.");
			System.out.println("Verifique os Parâmetros: " + EnmBancoDadosParametros.MDB_PARAM_TIPOCONEXAO.getValor() + ", " + EnmBancoDadosParametros.MDB_PARAM_SERVIDOR.getValor() + ", " + EnmBancoDadosParametros.MDB_PARAM_DATABASE.getValor() + " no arquivo " + ArquivoConf);
			return objConMdbParam;
		}
		
		try
		{
			String tipoConexao = getParametro(EnmBancoDadosParametros.MDB_PARAM_TIPOCONEXAO.getValor()).trim(); // testa parâmetros necessários
			// Type 0 means no connection is wanted, so null is returned before any object is
			// built.
			if (Byte.parseByte(tipoConexao)==0)
			{
				return objConMdbParam;
			}
			objConMdbParam = new Conexao();
			
			objConMdbParam.setTipoConexao(Byte.parseByte(getParametro(EnmBancoDadosParametros.MDB_PARAM_TIPOCONEXAO.getValor()).trim()));
			objConMdbParam.setServidor(getParametro(EnmBancoDadosParametros.MDB_PARAM_SERVIDOR.getValor()).trim());
			objConMdbParam.setBanco(getParametro(EnmBancoDadosParametros.MDB_PARAM_DATABASE.getValor()).trim());
			// If opening fails, the catch only prints, and the configured but unopened object is
			// still returned.
			objConMdbParam.openConexao();
		} 
		catch (Exception e) 
		{
			System.out.println("Não foi possível estabelecer conexão com o banco de dados de paramcentral.mdb");
			System.out.println("Path: " + getParametro(EnmBancoDadosParametros.MDB_PARAM_SERVIDOR.getValor()));
		}	
		
		
		return objConMdbParam;
	}	
	
	/**
	 * The count drops before close is tried, so it falls even if close fails. A null argument
	 * throws uncaught, since only SQLException is handled.
	 */
	public void closeConexao(Conexao conexao)
	{	
		contador--;
		
		try 
		{
			conexao.close();
		} 
		catch (SQLException e) 
		{
			e.printStackTrace();
		}		
	}
	
	/**
	 * Reports how many getNovaConexao() calls have not yet been matched by closeConexao.
	 */
	public int getContador()
	{
		return contador;
	}	
	
	/**
	 * Returns null if this system never created the main connection. Otherwise it reopens a
	 * dropped link first and returns the shared object, which callers should not close.
	 */
	public Conexao getConexaoPrincipal() 
	{	
		if (this.objConexao == null)
			return null;	
		
		verificaconexao(this.objConexao);
		return this.objConexao;
	}	
	
	/**
	 * Same as getConexaoPrincipal for the log connection, which exists only for the systems that
	 * open it.
	 */
	public Conexao getConexaoLog() 
	{	
		if (this.objConexaoLog == null)
			return null;	
		
		verificaconexao(this.objConexaoLog);
		return this.objConexaoLog;
	}
	
	/**
	 * Same as getConexaoPrincipal for the statistics connection, which only system 30 creates.
	 */
	public Conexao getConexaoEstatistica() 
	{	
		if (this.objConexaoEstatistica == null)
			return null;
		
		verificaconexao(this.objConexaoEstatistica);
		return this.objConexaoEstatistica;
	}	
	
	/**
	 * Same as getConexaoPrincipal for the integration connection, which only the SPED system
	 * numbers create.
	 */
	public Conexao getConexaoIntegracao() 
	{	
		if (this.objConexaoIntegracao == null)
			return null;
		
		verificaconexao(this.objConexaoIntegracao);
		return this.objConexaoIntegracao;

	}	
	
	/**
	 * Reads CONFIG_PASSWORD through the given connection, fills the static SENHAFORTE_ fields, and
	 * builds SENHAFORTE_EXPRESSAO.
	 */
	public static void loadConfigSenhaForte(Conexao pConexao)			
	{
		// Default minimum length, so without an active row 5 the length clause is ".{1,}".
		int qtde = 1;
		
		String strConfig = "";
		String strConfigIni = "";
		String strConfigFim = "";
		String strRegra = "";
		String strExpr = "";
		
		boolean ativouConfig = false;
		IRecordSet rst = null;

		System.out.println("****** Inicializando Configurações Senha Forte ******");
		
		try
		{
			Conexao con = pConexao;
			// ORDER BY ID matters: row 0 must come first, because rows 1–8 are applied only when
			// SENHAFORTE_ATIVA is already true.
			rst = con.getRecordSet("SELECT ID, TAG, REGRA, QTDE, ATIVO, CHAVE FROM CONFIG_PASSWORD ORDER BY ID");
			while (rst.next())
			{
				switch (rst.getInt("ID"))
				{
					case 0:
						// This only ever sets the switch to true; only the final ativouConfig
						// check below turns it off.
						if (rst.getInt("ATIVO") == 1)
						{
							SENHAFORTE_ATIVA = true;
						}
						System.out.println(Funcoes.formatatexto("SENHAFORTE_ATIVA",20) + " : " + (SENHAFORTE_ATIVA?"SIM":"NAO"));
						break;
					case 1:
					case 2:
					case 3:
					case 4:
						if (SENHAFORTE_ATIVA)
						{
							// Reset for each row so the lookahead appended below holds only this
							// row's pattern.
							strConfig = "";
							strConfigIni = "";
							strConfigFim = "";
							
							if (rst.getInt("ATIVO") == 1)
							{
								// CHAVE must equal the MD5 of the ID, TAG, REGRA, QTDE and ATIVO
								// text joined together. On a mismatch, continue skips to the next
								// row of the while loop, not just out of the switch.
								if (!rst.getString("CHAVE").equals(Funcoes.getMd5(rst.getString("ID") + rst.getString("TAG") + rst.getString("REGRA") + rst.getString("QTDE") + rst.getString("ATIVO"))))
								{
									System.out.println(Funcoes.formatatexto(rst.getString("TAG"),20) + " : DESATIVADA, CHAVE INVALIDA");	
									continue;
								}
								
								// If QTDE is below 1, the three strings stay empty and nothing is
								// appended, yet the row still sets ativouConfig.
								if (rst.getInt("QTDE") >= 1)
								{
									switch (rst.getInt("ID"))
									{
										case 1:
											SENHAFORTE_MINUSCULAS = rst.getInt("QTDE");
											STR_MINUSCULAS = rst.getString("REGRA");
											break;			
										case 2:
											SENHAFORTE_MAIUSCULAS = rst.getInt("QTDE");
											STR_MAIUSCULAS = rst.getString("REGRA");
											break;
										case 3:
											SENHAFORTE_NUMEROS = rst.getInt("QTDE");
											STR_NUMEROS = rst.getString("REGRA");
											break;
										case 4:
											SENHAFORTE_ESPECIAL = rst.getInt("QTDE");
											STR_ESPECIAL = rst.getString("REGRA");
											break;	
									}									
									
									strConfigIni = "(?=";
									strConfigFim = ")";
									
									// Repeats ".*" plus REGRA QTDE times inside one lookahead, so
									// QTDE 2 with REGRA "[0-9]" yields "(?=.*[0-9].*[0-9])", which
									// requires at least two matches anywhere.
									for (int x = 0; x < rst.getInt("QTDE"); x++)
									{
										strConfig= strConfig + ".*" + rst.getString("REGRA");
									}
								}
								
								strRegra= strRegra + strConfigIni + strConfig + strConfigFim;
								
								ativouConfig = true;
							}
						}	
						else
						{
							// While the switch is off, this prints the MD5 over the row's fields
							// with ATIVO taken as "1", which is the CHAVE value the check above
							// accepts for an active row.
							System.out.println(Funcoes.formatatexto(rst.getString("TAG"),20) + " : " + Funcoes.getMd5(rst.getString("ID") + rst.getString("TAG") + rst.getString("REGRA") + rst.getString("QTDE") + "1"));	
						}
						break;
					case 5:
						if (SENHAFORTE_ATIVA)
						{
							if (rst.getInt("ATIVO") == 1)
							{
								if (!rst.getString("CHAVE").equals(Funcoes.getMd5(rst.getString("ID") + rst.getString("TAG") + rst.getString("REGRA") + rst.getString("QTDE") + rst.getString("ATIVO"))))
								{
									System.out.println(Funcoes.formatatexto(rst.getString("TAG"),20) + " : DESATIVADA, CHAVE INVALIDA");	
									continue;
								}
								
								// Unlike rows 1–4, rows 5 to 8 take their number from the REGRA
								// column, read as an integer; values below 1 leave the setting
								// unchanged and the row does not count as activated.
								if (rst.getInt("REGRA") >= 1)
								{
									qtde = rst.getInt("REGRA");
									SENHAFORTE_CARACTERES = qtde;
									ativouConfig = true;
								}
							}							
						}	
						else
						{
							System.out.println(Funcoes.formatatexto(rst.getString("TAG"),20) + " : " + Funcoes.getMd5(rst.getString("ID") + rst.getString("TAG") + rst.getString("REGRA") + rst.getString("QTDE") + "1"));	
						}
						break;	
					case 6:
						if (SENHAFORTE_ATIVA)
						{
							if (rst.getInt("ATIVO") == 1)
							{
								if (!rst.getString("CHAVE").equals(Funcoes.getMd5(rst.getString("ID") + rst.getString("TAG") + rst.getString("REGRA") + rst.getString("QTDE") + rst.getString("ATIVO"))))
								{
									System.out.println(Funcoes.formatatexto(rst.getString("TAG"),20) + " : DESATIVADA, CHAVE INVALIDA");	
									continue;
								}								
								
								// Same key check and REGRA threshold as row 5, filling
								// SENHAFORTE_REPETICAO.
								if (rst.getInt("REGRA") >= 1)
								{
									SENHAFORTE_REPETICAO = rst.getInt("REGRA");
									ativouConfig = true;
								}
							}							
						}	
						else
						{
							System.out.println(Funcoes.formatatexto(rst.getString("TAG"),20) + " : " + Funcoes.getMd5(rst.getString("ID") + rst.getString("TAG") + rst.getString("REGRA") + rst.getString("QTDE") + "1"));	
						}
						break;
					case 7:
						if (SENHAFORTE_ATIVA)
						{
							if (rst.getInt("ATIVO") == 1)
							{
								if (!rst.getString("CHAVE").equals(Funcoes.getMd5(rst.getString("ID") + rst.getString("TAG") + rst.getString("REGRA") + rst.getString("QTDE") + rst.getString("ATIVO"))))
								{
									System.out.println(Funcoes.formatatexto(rst.getString("TAG"),20) + " : DESATIVADA, CHAVE INVALIDA");	
									continue;
								}								
								
								// Same pattern, filling SENHAFORTE_BLOQUEIO.
								if (rst.getInt("REGRA") >= 1)
								{
									SENHAFORTE_BLOQUEIO = rst.getInt("REGRA");
									ativouConfig = true;
								}
							}							
						}	
						else
						{
							System.out.println(Funcoes.formatatexto(rst.getString("TAG"),20) + " : " + Funcoes.getMd5(rst.getString("ID") + rst.getString("TAG") + rst.getString("REGRA") + rst.getString("QTDE") + "1"));	
						}
						break;	
					case 8:
						if (SENHAFORTE_ATIVA)
						{
							if (rst.getInt("ATIVO") == 1)
							{
								if (!rst.getString("CHAVE").equals(Funcoes.getMd5(rst.getString("ID") + rst.getString("TAG") + rst.getString("REGRA") + rst.getString("QTDE") + rst.getString("ATIVO"))))
								{
									System.out.println(Funcoes.formatatexto(rst.getString("TAG"),20) + " : DESATIVADA, CHAVE INVALIDA");	
									continue;
								}								
								
								// Same pattern, filling SENHAFORTE_RENOVACAO.
								if (rst.getInt("REGRA") >= 1)
								{
									SENHAFORTE_RENOVACAO = rst.getInt("REGRA");
									ativouConfig = true;
								}
							}							
						}	
						else
						{
							System.out.println(Funcoes.formatatexto(rst.getString("TAG"),20) + " : " + Funcoes.getMd5(rst.getString("ID") + rst.getString("TAG") + rst.getString("REGRA") + rst.getString("QTDE") + "1"));	
						}
						break;											
						
												
				}
			}
			
			rst.close();
			
			// Appends the length clause only when at least one lookahead was collected. With rows
			// 1 (QTDE 1, "[a-z]") and 5 (REGRA 8) active, the result is "(?=.*[a-z]).{8,}"; with
			// none collected, it stays "".
			if (SENHAFORTE_ATIVA) 
			{			
				if (!strRegra.trim().equals(""))
				{
					if (!strRegra.trim().equals(""))
					{
						strExpr = strRegra.trim() + ".{" + qtde + ",}";
					}
					else
					{
						strExpr = "";
					}				
				}
				SENHAFORTE_EXPRESSAO = strExpr.trim();
		
				System.out.println(Funcoes.formatatexto("SENHAFORTE_EXPRESSAO",20) + " : " + SENHAFORTE_EXPRESSAO);
				System.out.println(Funcoes.formatatexto("SENHAFORTE_REPETICAO",20) + " : " + SENHAFORTE_REPETICAO);
				System.out.println(Funcoes.formatatexto("SENHAFORTE_BLOQUEIO" ,20) + " : " + SENHAFORTE_BLOQUEIO );
				System.out.println(Funcoes.formatatexto("SENHAFORTE_RENOVACAO",20) + " : " + SENHAFORTE_RENOVACAO);
			}
			
			// If no row at all was activated, the switch is cleared even though row 0 enabled it.
			if (!ativouConfig)
			{
				SENHAFORTE_ATIVA = false;
				System.out.println("Nenhuma configuração foi ativada, senha forte automaticamente desativada");
			}
			
		}
		catch (Exception e)
		{
			// Any failure, such as a null connection or a missing column, ends here. Fields set
			// before the failure keep their values, and the rest keep their defaults.
			System.out.println("Não foi possível carregar as configurações de senha forte");
			if (rst != null)
				rst.close();
		}
	}
	
	/**
	 * Standalone entry point, unconnected to the rest of the class: it prints an environment
	 * variable and timestamps taken around a one-second sleep.
	 */
	public static void main(String[] args)
	{
		System.out.println(System.getenv("VM_CONF_HOME"));
		
		System.out.println(System.currentTimeMillis());
		System.out.println(System.currentTimeMillis());
		
		try
		{
			Thread.sleep(1000);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		
		System.out.println(System.currentTimeMillis());
	}

}
