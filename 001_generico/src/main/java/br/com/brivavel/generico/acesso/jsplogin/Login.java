package br.com.brivavel.generico.acesso.jsplogin;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.core.Usuario;
import br.com.maxicode.db.IRecordSet;
import br.com.maxicode.factory.Factoryi18n;
import br.com.maxicode.html.Base;
import br.com.maxicode.html.Folder;
import br.com.maxicode.i18n.messages.EKeyLanguage;
import br.com.maxicode.security.Token;
import br.com.maxicode.util.Funcoes;
import br.com.maxicode.util.Language;
import br.com.maxicode.util.UtilDate;
import br.com.brivavel.generico.acesso.UsuarioDigitalData;
import br.com.brivavel.generico.conexao.Application;
import br.com.brivavel.generico.cookie.CookieBioVmix;
import br.com.brivavel.generico.cookie.EnmCookieLogin;
import br.com.brivavel.generico.cookie.EnmModuloBiometria;
import br.com.brivavel.generico.cookie.ManagerCookie;
import br.com.brivavel.generico.forms.frmLogin;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

public class Login extends Folder{
	public frmLogin frmlogin = new frmLogin();
	public Usuario objLogin ;
	private String value = "" ;
	private boolean primeiravez = true;
	
	public Login() {
		super.additem(frmlogin);
		super.Show(0);
		
		super.usuario = 1;
		
		frmlogin.pressEnter.setServer("logar");
		frmlogin.pressEsc.setClient("fechar()");
		frmlogin.cmdLogar.onclick.setServer("logar");
		frmlogin.cmdSair.onclick.setClient("fechar()");
		/* força a troca de idioma de forma a garantir que a language seja carregado
         * as traduções de textos */
		setLanguageId(getLanguageId());
	}
	
	@Override
	public void setConexao(Conexao pConexao) {
        objLogin = new Usuario(pConexao);
        super.setConexao(pConexao);
	}
	
	@Override
	public void setRequest(HttpServletRequest prequest) {
		super.setRequest(prequest);
		lerParametro();
	}
	
	private void lerParametro() {
        if (!getParameter().trim().equals(""))
        	value = getParameter();
    }
	
	/**
     * Configura o idioma no login e notifica a interface sobre a mudança.
     *
     * Este método define o idioma no login e também notifica a interface do novo idioma definido.
     *
     * @param languageId Um byte que representa a language.
     */
	@Override
	public void setLanguageId(byte languageId)
	{
		super.setLanguageId(languageId);
		new Base().setLanguageId(languageId);
	}

	public boolean isLoginAutomatico() {
		return !value.trim().equals("");
	}
	
	/**
     * Carrega o language a partir dos cookies.
     * <p>
     * Este método percorre os cookies armazenados e procura por um cujo nome seja "languageId".
     * Quando encontra esse cookie, usa o valor do cookie para definir o language.
     * Após definir o language, o método retorna. Se não encontrar o cookie "languageId",
     * o método adiciona o language padrão aos cookies.
     */
	public void loadLanguageFromCookies()
	{
		Cookie[] cookies = request.getCookies();
		if (cookies != null)
			for(Cookie c : cookies)
				if(c.getName().equals("languageId"))
				{
					setLanguageId(verifyLanguageId(c.getValue()));	
					return;
				}
		addDefaultLanguageIntoCookies();
	}

	/**
     * Verifica e converte o ID do language.
     * <p>
     * O método tenta converter a string fornecida em um byte, representando o ID do language.
     * Se a String não puder ser convertida, trata-se de um NumberFormatException.
     * Neste caso, o método define o language padrão (ID 0) através do método setLanguageId().
		 * Também chama addDefaultLanguageIntoCookies() para adicionar o language padrão aos cookies.
     * Se a conversão da string for bem-sucedida, o método retorna o ID do language.
     *
     * @param value a string que representa o ID do language a ser convertido
     * @return o ID do language como um byte
     *
     * @see NumberFormatException
     */
	public byte verifyLanguageId(String value)
	{
		byte languageId = 0;
		try
		{
			languageId = Byte.parseByte(value);
		}
		catch(java.lang.NumberFormatException e)
		{
			setLanguageId((byte)0);
			addDefaultLanguageIntoCookies();
		}
		return languageId;
	}

	public void isOnlyOneLanguage()
	{
			List<Language> languages = Factoryi18n.getInstance().loadLanguagesFromDatabase();
			if (languages.size() == 1)
			{
					for(Language language: languages)
							addLanguageIntoCookies((byte) language.getId());
			}
	}
	

	/**
     * Adiciona o language padrão aos cookies.
     *
     * Este método usa o método addLanguageIntoCookies() para adiciona um cookie
     * O cookie é definido com o language atual obtido do método getLanguageId().
     *
     * @see #addLanguageIntoCookies(byte)
     *      (responsável por adicionar o cookie)
     */
	public void addDefaultLanguageIntoCookies()
	{
		addLanguageIntoCookies(super.getLanguageId());
	}
	
	/**
     * Adiciona o language especificado aos cookies.
     *
     * Este método cria um novo cookie com o nome "languageId" e o valor do language fornecido.
     * A data de validade do cookie é definida para 365 dias a partir do momento
     * O path também é definido para todo o site, indicando que o cookie será acessível por todas as páginas.
     *
     * @param languageId Um byte que representa o id da language a ser armazenado no cookie.
     *
     */
	public void addLanguageIntoCookies(byte languageId)
	{
		Cookie cookie = new Cookie("languageId", String.valueOf(languageId));
		cookie.setMaxAge(60*60*24*365);
		cookie.setPath("/");
		cookie.setComment("Cookie para linguagem do sistema");
		response.addCookie(cookie);
	}

	public boolean Logar(){
		if ( isLoginAutomatico()){
			boolean retorno = Logar(value);
			value = "" ;
			return retorno;
		}else{

			frmlogin.setFoco(frmlogin.txtUsuario.getFocusName());
			
			frmlogin.linMensagem.setText("");
			
			if (frmlogin.txtUsuario.getText().trim().equals("")){
				frmlogin.linMensagem.setText(getTranslated(EKeyLanguage.INVALID_USER.getKey()));
				return false;
			}
			
			if (frmlogin.txtTemplate.getText().trim().equals("") && frmlogin.txtSenha.getText().trim().equals("")){
				frmlogin.linMensagem.setText(getTranslated(EKeyLanguage.INVALID_PASSWORD.getKey()));
				return false;
			}
			
			int retorno = 0 ;

			objLogin.setLanguageId(getLanguageId());

			CookieBioVmix cookieBioVmix = null;
			try {
				cookieBioVmix = new CookieBioVmix(request.getCookies());
			} catch (Exception e) {
				e.printStackTrace();
			}

			/**
			 * Logica para verificar se o token da digital correspode ao usuario.
			 */

			retorno = logar(cookieBioVmix);
			
			if(retorno == 9)
			{
				br.com.brivavel.generico.acesso.Usuario user = new br.com.brivavel.generico.acesso.Usuario(getConexao());
				byte userLanguage = user.findUserLanguageId(objLogin.getUsuario());
				addLanguageIntoCookies(userLanguage);
				loadLanguageFromCookies();
				setLanguageId(userLanguage);
				objLogin.setLanguageId(userLanguage);
			}
			if ( retorno != 0 && retorno != 9){
				frmlogin.linMensagem.setText(objLogin.getErro());
				return false;
			}else{
				setUsuario(objLogin.getUsuario());
				if ( primeiravez ){
					setLogAcesso(Application.logacesso );
					primeiravez = false ;
				}
			}
			
			logocorrencias("login");
			
			/**
			 * Atualiza o cookie para os usuários que já logaram uma vez.
			 */
			setCookieControleUsuario();
			return true;
		}
	}

    private void setCookieControleUsuario() {
        Cookie cookieUsuarios = getCookie(EnmCookieLogin.USUARIOS);
        Cookie cookieUltimoAcesso = getCookie(EnmCookieLogin.ULTIMOACESSO);
        String dados = frmlogin.txtUsuario.getText()+"@#@"+objLogin.getUsuarioCod();
        
        if (cookieUsuarios == null){
            cookieUsuarios = new Cookie(EnmCookieLogin.USUARIOS.name(), dados);
        } 
        
        if (cookieUltimoAcesso == null){
            cookieUltimoAcesso = new Cookie(EnmCookieLogin.ULTIMOACESSO.name(), dados);
        } 
        
        if (!containsUser(dados, cookieUsuarios,"@@")) {
            cookieUsuarios.setValue(cookieUsuarios.getValue() + "@@" + dados);
        }
        
        cookieUltimoAcesso.setValue(dados);
        /**
         * Atualiza os cookies
         */
        ManagerCookie.addCookies(response, new Cookie[]{cookieUsuarios, cookieUltimoAcesso});
    }

    private int logar(CookieBioVmix cookieBioVmix) {
        Cookie cookieStatus = getCookie(EnmCookieLogin.STATUS_SWITCH_BIOSTATUS);
		byte idioma = objLogin.getLanguageId() ;
        if (cookieBioVmix == null){ /** sem cookie de biometria: somente senha **/
            return objLogin.logar(frmlogin.txtUsuario.getText(),frmlogin.txtSenha.getText(),idioma, "",Application.SENHAFORTE_ATIVA,Application.SENHAFORTE_BLOQUEIO,Application.SENHAFORTE_RENOVACAO);
        } else if (!cookieBioVmix.isUsaBio()) {/** Somente senha usuario biometria **/
            return objLogin.logar(frmlogin.txtUsuario.getText(),frmlogin.txtSenha.getText(),idioma, "",Application.SENHAFORTE_ATIVA,Application.SENHAFORTE_BLOQUEIO,Application.SENHAFORTE_RENOVACAO);
        }else if (cookieBioVmix.getModulo() == EnmModuloBiometria.BIOMETRIA_SEM_USUARIO && cookieStatus != null && Boolean.parseBoolean(cookieStatus.getValue())) { /** Biometria sem usuario **/
            //Esse status serve para indicar se a autenticacao biometrica deve ser processada.
            int ret = objLogin.logarSomenteComBiometria(frmlogin.txtTemplate.getText(),montaListUser(),idioma);
            frmlogin.txtUsuario.setText(objLogin.getLogin());
            return ret;
        } else { /** biometria com usuario **/ 
            return objLogin.logar(frmlogin.txtUsuario.getText(),frmlogin.txtSenha.getText(),idioma, frmlogin.txtTemplate.getText(),Application.SENHAFORTE_ATIVA,Application.SENHAFORTE_BLOQUEIO,Application.SENHAFORTE_RENOVACAO);
        }
    }
    
    private Cookie getCookie(EnmCookieLogin cookie) {
        return ManagerCookie.getCookie(cookie.name(), request.getCookies());
    }
    
    public List<UsuarioDigitalData> montaListUser() {
        final Cookie cookieUsuarios = getCookie(EnmCookieLogin.USUARIOS);
        final List<UsuarioDigitalData> usuarioDigitalDatas = new ArrayList<>();
        
        if (cookieUsuarios == null){
            return usuarioDigitalDatas;
        } else {
            String[] users = cookieUsuarios.getValue().split("@@");
            
            for (String value : users) {
                String[] user = value.split("@#@");
                usuarioDigitalDatas.add(new UsuarioDigitalData(Long.parseLong(user[1])));
            }
        }
        
        return usuarioDigitalDatas;
    }
    
    /**
     * Responsavel por verificar se existe dados do usuario logado no cookie de controle de usuario lista de usuarios
     * @param dadosUser login@#@codigo
     * @param cookie cookie com a lista de usuarios
     * @param separador separador entre os usuarios no cookie
     * @return true se o usuario ja consta no cookie
     */
    public boolean containsUser(String dadosUser,Cookie cookie,String separador){
    	boolean tem = false;
    	String value = cookie.getValue();
    	String usuarios[] = value.split(separador);
    	for(int i = 0 ; i < usuarios.length ; i++){
    		if (usuarios[i].trim().equals(dadosUser.trim())){
    			tem = true;
    			break;
    		}
    	}
    	
    	return tem;
    }
	
	public boolean Logar(String value)
	{
		// token nos primeiros 128 caracteres; codigo do usuario * 7 em hexa nos ultimos 10
		String token = value.substring(0,128) ;
		long pUser = Long.parseLong(value.substring(value.length()-10,value.length()),16) / 7 ;
		
		objLogin.setUsuario(-1);
		String currentAtentication = getAutentication(objLogin.getConexao(), pUser);
		if ( !Token.isValid(token, currentAtentication))
		{
			frmlogin.linMensagem.setText("Token inválido.");
			return false;
		}
		else
		{
			objLogin.setUsuario((int)pUser);
			return true;
		}
	}
	
	private static String getAutentication(Conexao con,long pUser){
		 br.com.brivavel.generico.acesso.Usuario user = new br.com.brivavel.generico.acesso.Usuario(con);
		 user.editar(pUser);
		 if ( user.data.erros.getErro())
			 return null;
		 return Funcoes.getMd5("USER"+":"+user.data.getCodigo()+";"+user.data.getSenha());
	}
	
	 public static String getValueAutentication(Conexao con,long user)
     {
         String retorno = "" ;
         retorno += Token.getValue(getAutentication(con, user))  ;
         retorno += Funcoes.fill(Long.toHexString(user*7), "0",10);
         return retorno  ;
     }
	
	public String qtdDiasEspirarSenha(){
		int qtdDiasExpiraSenha = 0;
		Date dataPassW = null;
		
		if( Application.SENHAFORTE_ATIVA && Application.SENHAFORTE_RENOVACAO > 0 && !objLogin.getUsuarioShow().equals("999999")){ //usuario 999999 nao verifica expiracao da senha
			try{
				
				IRecordSet rst =  getConexao().getRecordSet("SELECT * FROM ACESSO_OPERADORES WHERE CODIGO = "+objLogin.getUsuarioShow());
				
				while (rst.next()){
					if ( Funcoes.getParametro("GERAL.SENHA_ALFANUMERICA","NAO").equalsIgnoreCase("SIM")){
						dataPassW = rst.getDate("datasenhamd5");
					}else {
						dataPassW = rst.getDate("datasenha");
					}
				}
				
				rst.close();	
				
				Date dataExpiracao = UtilDate.addDiasData(dataPassW, Application.SENHAFORTE_RENOVACAO);
				qtdDiasExpiraSenha = (int) UtilDate.getDiferencaEntreDatas(UtilDate.nowWithoutTime(), dataExpiracao, (byte) 5);
				
		    }catch (Exception e) {
		    	System.out.println("Não foi possível verificar a quantidade de dias para expiração da senha!");
		    }
		}
		
		
		
		return String.format("%03d",qtdDiasExpiraSenha);
	}
	
	public static void main(String args[]){
		String t = Funcoes.fill(Long.toHexString(69999999993l), "0",10);
		long pUser = Long.parseLong(t,16) / 7 ;
	
		System.out.println(t);
		System.out.println(pUser);
	}
}
