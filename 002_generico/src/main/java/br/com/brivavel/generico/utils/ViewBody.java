package br.com.brivavel.generico.utils;

import br.com.maxicode.html.Body;
import br.com.maxicode.html.Folder;
import br.com.maxicode.util.UtilDate;
import br.com.brivavel.generico.conexao.Application;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;

/******************************************************************************
 * ViewBody<br>
 * <b>Descrição.:</b><br>Está classe têm como função apenas abrir o objeto Body
 * em um navegador, para fazer teste de html. Está classe usa alguns parâmetros
 * para abrir o objeto.
 * <b>Variável.:</b><br>No parâmetro GERAL.SISTEMA tem de estar o codigo do sistema
 * no arquivo de configuração.<br>No parâmetro GERAL.CONTEXTPATH tem de estar o caminho
 * para o diretório.<br>No parâmetro VIEWBODY.NAVEGADOR tem de estar o caminho
 * do navegador.<br>
 * 
 *****************************************************************************/
public class ViewBody{
	private String pathViewBodyConf = "C:/Java/viewbody.conf";

	/**
	 * Abre o objeto body em um navegador, usando os parâmetros do arquivo de
	 * configuração (contextPath: caminho da pasta WebRoot).
	 * @param body = Objeto html a ser visualizado.
	 * @param browser = String do navegador a ser simulado.
	 */
	public ViewBody (Body body, String browser){
		// The config file must exist before ArquivoConf is set and Application.initialize reads
		// it.
		arquivoViewBody();
		Application.ArquivoConf = pathViewBodyConf;
		Application.initialize();
		// The fake request carries the given user agent so the body renders as for that browser.
		HttpServletRequestViewBrowser request = new HttpServletRequestViewBrowser();
		request.UserAgent = browser;
		body.setRequest(request);
		body.setBrowser(request);
		StringWriter out = new StringWriter();
		try {
			body.getHtml(out);
		} catch (IOException e) {
			e.printStackTrace();
		}
		show(out.toString());
	}
	
	/**
	 * Abre o objeto body em um navegador, usando os parâmetros do arquivo de
	 * configuração (contextPath: caminho da pasta WebRoot).
	 * @param body = Objeto html a ser visualizado.
	 */
	public ViewBody (Body body){
		arquivoViewBody();
		Application.ArquivoConf = pathViewBodyConf;
		Application.initialize();
		StringWriter out = new StringWriter();
		try {
			body.getHtml(out);
		} catch (IOException e) {
			e.printStackTrace();
		}
		show(out.toString());
	}
	
	/**
	 * Abre o objeto folder em um navegador.
	 * @param folder = Objeto html a ser visualizado.
	 */
	public ViewBody (Folder folder){
		// Skips the config set-up, so Application must already be initialised for show to find
		// VIEWBODY.NAVEGADOR and the context path.
		show(folder.getHtml());
	}
	
	/**
	 * Writes the default parameters only when the file does not exist, and an existing file is
	 * left as is. Lines end with CRLF.
	 */
	public void arquivoViewBody(){
		File arquivo = new File(pathViewBodyConf);
		
		if(!arquivo.isFile()){
			try {
				//Cria o arquivo com as informações básicas.
				arquivo.createNewFile();
				FileWriter fstream = new FileWriter(arquivo.getAbsoluteFile());
				BufferedWriter out = new BufferedWriter(fstream);
				out.write("GERAL.SISTEMA = 0\r\n");
				out.write("GERAL.CONTEXTPATH = file:///c:/Java/workspace/VM_Generico_Adm/WebRoot\r\n");
				out.write("VIEWBODY.NAVEGADOR = C:/Arquivos de programas/Internet Explorer/iexplore.exe\r\n");
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Abre o html em um navegador.
	 * @param html = String do html a ser visualizado.
	 */
	public void show(String html) {
		//Caminho do navegador definido no arquivo de configuração.
		String Navegador = Application.getInstance().getParametro("VIEWBODY.NAVEGADOR");
					
		try {
			//Cria arquivo temporário.
			File arquivoFilho = File.createTempFile("ViewBody_filho", ".html");
			FileWriter fstream = new FileWriter(arquivoFilho.getAbsoluteFile());
			BufferedWriter out = new BufferedWriter(fstream);
			out.write("<html>"+html+"</html>");
			out.close();
			File arquivoPai = File.createTempFile("ViewBody_pai", ".html");
			fstream = new FileWriter(arquivoPai.getAbsoluteFile());
			out = new BufferedWriter(fstream);
			out.write(htmlPai("file:///"+arquivoFilho.getAbsolutePath()));
			out.close();
			// The browser is started from the configured path with the parent file path as its
			// argument. This call does not wait for the browser.
			Runtime.getRuntime().exec(new String[] {Navegador, arquivoPai.getAbsolutePath()});
		} catch (Exception e) {
			// Failures are only printed, so callers never see an exception from show.
			System.err.println("Error: " + e.getMessage());
		}
	}
	
	public void showBrowser() {
		
	}
	/**
	 * Builds a fixed shell page with a placeholder user, versions shown as 1.00 and today's date.
	 * Its styles, script and images come from the context path.
	 */
	private String htmlPai(String pagina) {
		String html="";
		html += "<html >";
			html += "<head>";
				html += "\t<title>Sistema de Acesso</title>";
				html += "    <LINK REL='STYLESHEET' HREF='"+Application.getInstance().getContextPath()+"/resources/css/menu.css' TYPE='Text/css' />";
				html += "    <LINK REL='STYLESHEET' HREF='"+Application.getInstance().getContextPath()+"/resources/css/estilomenu.css' TYPE='Text/css' />";
				html += "    <script language='JavaScript' src='"+Application.getInstance().getContextPath()+"/resources/js/menu.js'></script>";
			html += "</head>";
			html += " <body  style='border:0px;background-color:#F2F2F2;background-image: url("+Application.getInstance().getContextPath()+"/resources/images/header.png); background-repeat: no-repeat;' padding='0' marginheight='0' marginwidth='0' leftmargin='0' bottommargin='0' rightmargin='0' topmargin='0' >";
			html += "\t<table width='100%' height='100%' border='0'>";
			html += "\t\t<tr>";
			html += "\t  \t\t<td colspan='2' height='70px'>";
			html += "\t  \t\t\t<table width='100%' style='FONT-SIZE: 8pt; FONT-FAMILY: arial,verdana,sans-serif;'>";
			html += "\t  \t\t\t\t<tr valign='bottom'>";
			html += "\t\t  \t\t\t\t<td rowspan='3' align='right' width='85%'>";
			html += "\t\t  \t\t\t\t\t<img src='"+Application.getInstance().getContextPath()+"/resources/images/user.png' alt='Usu\u00e1rio' />&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<b>Usu\u00e1rio:</b> 000000 - Nome do Usuario";
			html += "\t\t  \t\t\t\t</td>";
			html += "\t\t  \t\t\t\t<td align='right' width='15%'>";
			html += "\t\t  \t\t\t\t\t<table width='100%' style='FONT-SIZE: 8pt; FONT-FAMILY: arial,verdana,sans-serif;'>";
			html += "\t\t\t\t\t  \t\t\t<tr><td align='right'><b>Visual Mix:</b> 1.00</td></tr>";
			html += "\t\t\t\t\t  \t\t\t<tr><td align='right'><b>Banco de Dados:</b> 1.00</td></tr>";
			html += "\t\t\t\t\t  \t\t\t<tr><td align='right'><b>Data:</b> " + UtilDate.format(UtilDate.now(),"dd/MM/yyyy") + "</td></tr>";
			html += "\t\t\t\t  \t\t\t</table>";
			html += "\t\t\t\t  \t\t</td>";
			html += "\t\t\t\t  \t</tr>";
			html += "\t\t\t\t</table>";
			html += "\t  \t\t</td>";
			html += "\t  \t</tr>";
			html += "      \t<tr>";
			html += "      \t\t<td rowspan='2' style='background-color:#7197b0;FONT-SIZE: 10pt;' width='120px' height='100%' valign='top'>";
			html += "          \t\t<table class=Principal><tr><td class=PrincipalCab style='TEXT-ALIGN: center'>Op\u00e7\u00f5es</td></tr></table>";
			html += "          \t</td>";
			html += "\t\t\t<td valign='top' height='100%'>";
			// The page to display is loaded into the iframe named desktop.
			html += "      \t\t\t<iframe width='100%' height='100%' name='desktop' id='desktop' src='"+pagina+"' frameborder='0' scrolling='auto'></iframe>";
			html += "      \t\t</td>";
			html += "      \t</tr>";
			html += "\t</table>";

			// These overlay layers start hidden and are stacked above the page at z-index 996 to
			// 999.
			html += "\t<iframe border=0 id='iframe_bloqueio' src='' style='filter:alpha(opacity=0);opacity=0.0;-moz-opacity:0.0;border:0;visibility:hidden;position:absolute;left:0;top:0;z-index: 996;'></iframe>";
			html += "\t<div id='div_bloqueio' style='background:black;filter:alpha(Opacity=30);opacity:.3;-moz-opacity:.30;visibility:hidden;position:absolute;left:0;top:0;width:1;height:1; z-index:997'></div>";
			html += "\t<div class=Msg id='div_mensagem' style='background:#32887a;visibility:hidden;position:absolute;left:0;top:0;z-index:998;text-align: center;'> </div>";
			html += "\t<IFRAME scrolling='no' name=iframe_modal id=iframe_modal src='about:blank' style='border:0px solid #32597A;Z-INDEX: 999;POSITION: absolute;Top: 0px;VISIBILITY: hidden;'></IFRAME>";
		html += "</body></html>";
		return html;
	}
}
