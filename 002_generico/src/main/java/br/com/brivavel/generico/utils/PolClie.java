/*
 * Gets a reply to a message from an outside responder, either by running the pooldigger executable
 * under the central path and reading the reply it writes to a temp file, or by calling a COM
 * component through JACOB. A shared static counter keeps temp file names apart within one second.
 */
package br.com.brivavel.generico.utils;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.ComThread;
import com.jacob.com.Dispatch;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PolClie{
	private static int contador = 0;
	/**
	 * Counts 1 to 9999 and then wraps, so 9999 is followed by 1.
	 */
	private static int getContador(){
		contador = contador+1;
		if(contador > 9999){
			contador = 1;
		}
		return contador;
	}
	private static String getArquivo(){
		Calendar currentDate = Calendar.getInstance(); //Get the current date
		SimpleDateFormat formatter= new SimpleDateFormat("yyMMddHHmmss");
		DecimalFormat myFormatter = new DecimalFormat("0000");
		// The 12-digit timestamp is followed by the counter padded to four digits; counter 7 gives
		// "0007".
		return "pooldigger" + formatter.format(currentDate.getTime())+myFormatter.format(getContador())+".txt";
	}
	/**
	 * Returns the first non-blank line and then deletes the file; a missing file or a read error
	 * gives an empty string.
	 */
	private static String lerRetorno(String arquivo){
		String retorno = "";
		File file = new File(arquivo);
		if(!file.exists()){
			return retorno;
		}
		
		try {
			BufferedReader in = new BufferedReader(new FileReader(file));
			String str;
			while ((str = in.readLine()) != null) {
				if ( !str.trim().equals("")) {
					retorno = str;
					break;
				}
			}
			in.close();
			file.delete();
		} catch (Exception e) {}
		return retorno;
	}
	
	public static String responder(String mensagem, String pathCentral){
		String arqretorno = pathCentral + "vmix/temp/" + getArquivo();
		String retorno = "";
        try {
        	// The executable gets one pipe-separated argument holding the command, the reply file
        	// and the message.
        	ProcessBuilder pBuilder = new ProcessBuilder(pathCentral + "vmix/exec/pooldigger","responder|"+arqretorno+"|"+(mensagem)+"|");
			pBuilder.redirectErrorStream(true);
			try {
				Process p = pBuilder.start();
				String line = null;
				BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
				// Consome a saída do processo até o fim; a resposta vem pelo arquivo
				while ( (line = reader.readLine ()) != null){
				}
				p.waitFor();
				reader.close();
				p.getOutputStream().close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			retorno = lerRetorno(arqretorno);
        } catch (Exception e) {
        	e.printStackTrace();
        }
		return retorno;
	}
	
    public static String responder(String mensagem){
    	String retorno = "";
    	// COM is set up on this thread before the component is created, and it is released even
    	// when the call fails, because the exception is caught.
    	ComThread.InitMTA();
	    try {
	    	ActiveXComponent objAuxiliarDll = new ActiveXComponent("vmxPolClie.clsResponder");
	    	retorno = Dispatch.call(objAuxiliarDll,"Responder",mensagem).toString();
	    } catch (Exception e){
	    	retorno = "";
	    	e.printStackTrace();
	    }
	    ComThread.Release();
    	return retorno;
    }
}
