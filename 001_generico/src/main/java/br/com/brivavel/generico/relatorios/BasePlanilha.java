package br.com.brivavel.generico.relatorios;

import br.com.maxicode.core.Consulta;
import br.com.maxicode.html.Base;
import br.com.maxicode.html.DataGrid;
import br.com.maxicode.util.Funcoes;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

/**
 * Classe para tratar a geração de planilhas .csv a partir do banco de dados
 *
 */
public class BasePlanilha extends Base {

	/**
	 * Objeto de consulta
	 */
	public Consulta objConsulta = null;

	/**
	 * Datagrid que pode ser usado como objeto reconhecido para suportar a geração da Planilha
	 */
	public DataGrid dtg = null;

	/**
	 * Objeto de response do servlet.
	 */
	public HttpServletResponse response = null;

	/**
	 * Nome do arquivo gerado a partir do DataGrid, informado sem o .csv no final.
	 * Arquivos serão baixados com Content-Disposition filename=<<NOME ARQUIVO>>.csv.
	 */
	public String name;

	/**
	 * Caracter para o processo de separadores de colunas. Este caracter não deve ser utilizado
	 * nas descrições de colunas.
	 */
	private static String separador = ";";

	/**
	 * Gera a planilha csv com as informações vindas do banco de dados a partir dos objetos Consulta e DataGrid.
	 */
	public void Gerar(){
		// Must run before the response is committed; reset discards anything already buffered.
		response.reset();
		response.setContentType("application/csv");

		if(objConsulta != null) {
			response.addHeader("Content-Disposition","filename="+objConsulta.getConsulta()+".csv;");
		}

		// When both sources are set, two Content-Disposition headers are sent and both sections
		// are written one after the other.
		if(dtg != null) {
			response.addHeader("Content-Disposition","filename="+this.name+".csv;");
		}

		try {
			Gerar(this.response.getWriter());
		} catch (IOException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * Grava os dados da planilha que está sendo gerada em um PrintWriter no parâmetro.
	 * 
	 * @param saida PrintWriter do stream que está sendo gerado.
	 */
	public void Gerar(PrintWriter saida) {

		if(objConsulta != null){
			// Saves the row setting and restarts at page 1 so the export reads from the start. The
			// old value is restored after the catch, so it comes back even when reading fails.
			int linhasant = objConsulta.getLinhas();
			objConsulta.setLinhas(0);
			objConsulta.setPagina(1);

			try {
				for(int x = 0; x < objConsulta.getQtdeColunas(); x++){
					// Column descriptions are not escaped, so a ";" inside one shifts the columns.
					saida.print(getTranslated(objConsulta.colunas_descricao(x))+separador);
				}

				saida.println("");

				while(objConsulta.proximo()){
					for(int x = 0; x < objConsulta.getQtdeColunas(); x++){
						saida.print(objConsulta.linhas_valorcsv(x)+separador);
					}
					saida.println("");
				}
			} catch (Exception e){
				e.printStackTrace();
			}
			objConsulta.setLinhas(linhasant);
		}

		if(dtg != null){
			try {
				//cabecalho do datagrid
				for(int x = 0; x < dtg.header.columns.size(); x++){
					saida.print(getTranslated(((DataGrid.Column)dtg.header.columns.get(x)).name)+separador);
				}
				saida.println("");

				for(int count = 0; count < dtg.lines.size(); count++){
					// getline loads line count into selectedline; the values below are read from
					// it.
					dtg.getline(count);
					for(int x = 0; x < dtg.header.columns.size(); x++){
						saida.print(trataCampo(dtg.selectedline.values[x])+separador);
					}
					saida.println("");
				}
			} catch (Exception e){
				e.printStackTrace();
			}

		}

	}

	/**
	 * Trata a char '.' e ',' para que os números não fiquem fora de escopo no csv.
	 * Se o valor for numérico, remove os pontos e converte a virgula para ponto;
	 * caso contrário, apenas remove as virgulas.
	 * 
	 * @param value Valor a ser validado pela função
	 * 
	 * @return Retorna o valor ajustado para não atrapalhar o funcionamento do .csv
	 */
	private String trataCampo(String value) {
		// "1.234,56" is numeric for Funcoes.isDouble once dots go and the comma becomes a point,
		// so it becomes "1234.56". "Rua A, 10" is not, so only the comma is dropped: "Rua A 10".
		if (Funcoes.isDouble(value.replace(".","").replace(",","."))) {
			return value.replace(".","").replace(",",".");
		} else {
			return value.replace(",","");
		}
	}

}
