package br.com.brivavel.generico.relatorios;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

/**
 * Streams CSV rows to the response. inicializar must run first, because valores stays null until
 * then and setValor, initValores and gravarLinha would fail.
 */
public class BaseCsv {

	public HttpServletResponse response = null;

	String valores[];

	PrintWriter saida = null;

	public static String virgula = ";";

	/**
	 * Construtor da Classe BaseCsv. Recebe parâmetro response.
	 * 
	 * @param response : HttpServletResponse passado do servlet ou jsp.
	 */
	public BaseCsv(HttpServletResponse response){
		this.response = response;
		try {
			// If getWriter fails, saida stays null and no line can be written.
			this.saida = response.getWriter();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Retorna a quantidade de colunas que a classe possui.
	 * 
	 * @return Numero de colunas do arquivo
	 */
	public int countValores(){
		return valores.length;
	}

	/**
	 * Grava um determinado valor em uma determinada coluna da variável 'valores' [vetor com as informacoes dos campos]
	 * 
	 * @param coluna Recebe o número da coluna / indice no qual deve ser salvo o valor
	 * @param valor  Valor a ser colocado na posição da coluna informada
	 */
	public void setValor(int coluna,String valor){
		this.valores[coluna] = valor;
	}

	/**
	 * Inicializa a classe com valores iguais.
	 * 
	 * @param valor Valor que será usado como inicializador
	 */
	public void initValores(String valor){
		for(int x = 0; x < valores.length; x++){
			valores[x] = valor;
		}
	}

	/**
	 * Inicia os componentes do sistema. Usualmente informado no inicio do servlet
	 * 
	 * @param filename Nome que o arquivo a ser gerado terá
	 * @param colunas Número de colunas que terá o arquivo
	 */
	public void inicializar(String filename,int colunas){
		valores = new String[colunas];
		initValores("");
		// reset discards buffered output and headers, so this must run before anything is
		// committed.
		response.reset();
		response.setContentType("application/csv");
		response.addHeader("Content-Disposition","filename="+filename+".csv;");
	}

	/**
	 * Grava a linha contida em 'valores'[vetor com as informacoes dos campos] no arquivo.
	 */
	public void gravarLinha(){
		String linha = "";
		for(int x = 0; x < valores.length; x++){
			// Each value is quoted and inner double quotes become single ones: ab"c becomes
			// "ab'c";. Every row ends with a trailing separator, and a null value throws here.
			linha += "\""+valores[x].replace("\"","'")+"\""+virgula;
		}//for
		saida.println(linha);
	}

}
