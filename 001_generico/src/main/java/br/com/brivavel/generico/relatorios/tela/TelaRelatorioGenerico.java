/*
 * Abstract base for report screens: Initialize runs the subclass hooks in a fixed order, and the
 * PDF and CSV actions each use two requests. The first request validates through criticar, which
 * returns true on failure. On success it shows a waiting message whose onload opens a popup that
 * calls the generating method, which fills objRelatorio through setarValores and writes the file
 * to the response. The erro, msgBox and objRelatorio fields are shared across these calls.
 */
package br.com.brivavel.generico.relatorios.tela;

import br.com.maxicode.core.Erros;
import br.com.maxicode.html.Folder;
import br.com.brivavel.generico.forms.frmMsgBox;
import br.com.brivavel.generico.relatorios.RelatorioModeloGenerico;

public abstract class TelaRelatorioGenerico extends Folder {

    public Erros erro = new Erros();
    public frmMsgBox msgBox = new frmMsgBox();
    
    public RelatorioModeloGenerico objRelatorio;

    /**
     * Maps client clicks to server-side method names: "relatorio" and "relatorioExcel" match
     * methods below.
     */
    public void setarEventos(BdyTelaRelatorioGenerico tela){
        tela.itmEncerrar.onclick.setServer("Encerrar");

        tela.btnGerar.onclick.setServer("relatorio");
        tela.btnPlanilha.onclick.setServer("relatorioExcel");
    }
    
    public void Initialize(){
    	// Runs first so objRelatorio exists before the later hooks and before any generation call.
    	setObjetoRelatorio();
    	criarValidator();
    	setarEventos();
    	carregarTela();
    	setTituloMsgBox();
    }
    
    public abstract void criarValidator();
    
    public abstract void setarEventos();
    
    public abstract void carregarTela();
    
    public abstract boolean criticar();

    public abstract void setTituloMsgBox();
    
    public abstract void setarValores();

    public abstract void setObjetoRelatorio();
    
    public void relatorio(){
    	// Clears earlier messages so erro holds only what this criticar call reports.
    	erro.inicializar();
        if(criticar()){
        	msgBox.Mensagem(erro.getMensagem());
            Show(msgBox);
            return;
        }
        // The popup URL is built from class name, bean name and "gerarRelatorioPdf", so the PDF
        // comes from a separate request while this box stays open.
        msgBox.setOnLoad("callPopUpUrl('"+getFolder(getClassName()+";"+getBeanName(),"gerarRelatorioPdf")+"')");
        msgBox.Mensagem("Aguarde geração do relatório.");
		Show(msgBox);
    }
    
    public void gerarRelatorioPdf(){
    	try {
    		setarValores();
			objRelatorio.Imprimir(response);
		} catch (Exception e) {
			msgBox.Mensagem("Erro ao gerar relatório.");
			Show(msgBox);
		}
		// Set after both success and failure, ending this request.
		exit = true;
    }

    public void relatorioExcel(){
        // Unlike relatorio, erro is not reset and a fixed message replaces the validation detail.
        if(criticar()){
        	msgBox.Mensagem("Erro ao gerar relatório.");
            Show(msgBox);
            return;
        }
        msgBox.setOnLoad("callPopUpUrl('"+getFolder(getClassName()+";"+getBeanName(),"gerarExcel")+"')");
        msgBox.Mensagem("Aguarde a geração do arquivo...");
        Show(msgBox);
    }

    public void gerarExcel(){
    	try {
    		setarValores();
			objRelatorio.gerarExcel(response);
		} catch (Exception e) {
			msgBox.Mensagem("Erro ao gerar relatório.");
			Show(msgBox);
		}
    	exit = true;
    }
}
