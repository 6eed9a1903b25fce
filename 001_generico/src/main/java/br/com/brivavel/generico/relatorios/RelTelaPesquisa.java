/*
 * Writes search results as HTML tables to the report output, from a Consulta, a DataGrid or both,
 * one after the other. For each source it copies column captions and alignment into a TableRel. It
 * then prints the header, one line per row with the row key as Tag, and the footer.
 */
package br.com.brivavel.generico.relatorios;

import br.com.maxicode.core.Consulta;
import br.com.maxicode.html.DataGrid;

import java.io.PrintWriter;

public class RelTelaPesquisa extends BaseRelHtml {

    private Consulta objConsulta = null;
    private DataGrid dtgAux = null;

    public void setConsulta(Consulta objCons) {
        this.objConsulta = objCons;
    }

    public void setDataGrid(DataGrid dtg) {
        this.dtgAux = dtg;
    }

    protected void loadDocument(PrintWriter out) {
        if (objConsulta != null) {
            // The Consulta's linhas setting is saved, set to 0 with page 1 while iterating, and
            // restored afterwards, so the caller's setting survives the report.
            int linhasant = objConsulta.getLinhas();

            TableRel tabela = new TableRel("tabela");
            objConsulta.setLinhas(0);
            objConsulta.setPagina(1);
            tabela.clear();
            for (int x = 0;x < objConsulta.getQtdeColunas();x++) {
                tabela.header.addcolumn(objConsulta.colunas_descricao(x), objConsulta.colunas_alinhamento(x), objConsulta.isTranslate(x));
            }

            out.print(tabela.getHtmlHeader());
            while (objConsulta.proximo()) {
                tabela.clearLine();
                tabela.selectedline.Tag = objConsulta.linhas_chave();
                for (int x =  0;x< objConsulta.getQtdeColunas();x++) {
                    tabela.selectedline.values[x] = objConsulta.linhas_valor(x);
                }
                out.print(tabela.getHtmlLine());
            }
            out.print(tabela.getHtmlFooter());

            objConsulta.setLinhas(linhasant);
        }

        if (dtgAux != null) {
            TableRel tabela = new TableRel("tabela");
            tabela.clear();
            for (int x=0;x<dtgAux.header.columns.size();x++) {
                tabela.header.addcolumn(((DataGrid.Column) dtgAux.header.columns.get(x)).name, ((DataGrid.Column) dtgAux.header.columns.get(x)).alignment);
                tabela.header.selectedcolumn.tag = ((DataGrid.Column) dtgAux.header.columns.get(x)).tag;
            }

            out.print(tabela.getHtmlHeader());

            for (int count = 0; count < dtgAux.lines.size(); count++) {
                tabela.clearLine();
                // Values are read from selectedline after getline(count), one per header column,
                // so each line needs at least that many values.
                dtgAux.getline(count);
                tabela.selectedline.Tag = dtgAux.selectedline.getTag();
                for (int x = 0; x < dtgAux.header.columns.size(); x++) {
                    tabela.selectedline.values[x] = dtgAux.selectedline.values[x];
                }
                out.print(tabela.getHtmlLine());
            }
            out.print(tabela.getHtmlFooter());
        }
    }
}
