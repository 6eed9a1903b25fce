/*
 * Screen that starts a parameter export for one store or one group and follows its progress.
 * gerarLoja and gerarGrupo read GERAL.PATHCENTRAL, create an ExecucaoLoja with the connection, add
 * the chosen code and start it. iniciarAjaxTime sets a one-second interval that calls
 * ajaxAtualizaProgress, which reads the static progress state of ExecucaoLoja and refreshes both
 * panels. Once ExecucaoLoja reports it is no longer in use, the response queues pararAjaxTime.
 * That call stops the interval, re-enables the controls and shows any error held by exec.
 */
package br.com.brivavel.generico.exporta.param.jsptela;

import br.com.maxicode.html.Folder;
import br.com.maxicode.html.Validator;
import br.com.maxicode.util.Funcoes;
import br.com.brivavel.generico.conexao.Application;
import br.com.brivavel.generico.exporta.param.ExecucaoLoja;
import br.com.brivavel.generico.forms.frmMsgBox;

public class Tela extends Folder
{
	public bdyTela objBdyTela;
	public frmMsgBox objmsgbox;
	private ExecucaoLoja exec;

	public Tela()
    {
        objBdyTela = new bdyTela();
        objmsgbox = new frmMsgBox();
        ajax.setTipo(1);
        super.additem(objBdyTela);
        super.additem(objmsgbox);
        super.Show(0);
    }

    public void Initialize()
    {
        super.Show(0);
        SetarEventos();
        CriarValidator();
        this.setTitle(objBdyTela.header.getTitle());
        objmsgbox.header.setTitle(objBdyTela.header.getTitle());
        // The store combo is cleared so that "0-TODAS" is always its first entry, ahead of the
        // rows loaded from LOJAS.
        objBdyTela.cmbLoja.clear();
        objBdyTela.cmbLoja.additem("0","0-TODAS");
        Funcoes.carregaCombo(objBdyTela.cmbLoja,"LOJAS","CODIGO","DESCRICAO",false);
        Funcoes.carregaCombo(objBdyTela.cmbGrupo,"GRUPO","CODIGO","DESCRICAO");
        // Progress is read from static ExecucaoLoja state, so a run that is already active when
        // the screen opens resumes polling and locks the controls.
        if(ExecucaoLoja.isEmUso())
        	iniciarAjaxTime();
        
    }

    private void CriarValidator()
    {
        // The validator names match the client calls attached to the two Gerar buttons, so each
        // button checks only its own combo.
        Validator objvalidator = new Validator("validarLoja");
        objvalidator.addIsSelected(objBdyTela.cmbLoja, objBdyTela.lblLoja.getText());
        objBdyTela.addvalidator(objvalidator);
        
        objvalidator = new Validator("validarGrupo");
        objvalidator.addIsSelected(objBdyTela.cmbGrupo, objBdyTela.lblGrupo.getText());
        objBdyTela.addvalidator(objvalidator);    }
    
    private void SetarEventos()
    {
        super.addScriptFile("Pesquisar.js");
        objBdyTela.setScriptFooter(true);
        objBdyTela.pressEsc.setServer("Encerrar");
        objBdyTela.itmEncerrar.onclick.setServer("Encerrar");
        // Each Gerar button first runs its client validation, then asks for confirmation, then
        // calls its server method.
        objBdyTela.btnLojaGerar.onclick.setServerConfirm("Confirmar geração de parâmetros?");
        objBdyTela.btnLojaGerar.onclick.setServer("gerarLoja");
        objBdyTela.btnLojaGerar.onclick.setClient("validarLoja()");
        objBdyTela.btnGrupoGerar.onclick.setServerConfirm("Confirmar geração de parâmetros?");
        objBdyTela.btnGrupoGerar.onclick.setServer("gerarGrupo");
        objBdyTela.btnGrupoGerar.onclick.setClient("validarGrupo()");
    }
    
    public void ajaxAtualizaProgress(String[] parametros)
    {
        // With no run in use, both bars and labels are reset and hidden. The response then carries
        // only the server event that stops polling.
        if(!ExecucaoLoja.isEmUso())
        {
        	objBdyTela.progressLoja.setValue(0);
        	objBdyTela.lblLojaDesc.setText("");
        	objBdyTela.progressLoja.setValue(0);
            objBdyTela.progressLoja.setValue(0);
    		objBdyTela.progressLoja.setVisible(false);
            objBdyTela.progressGrupo.setValue(0);
        	objBdyTela.lblGrupoDesc.setText("");
        	objBdyTela.progressGrupo.setValue(0);
            objBdyTela.progressGrupo.setValue(0);
       		objBdyTela.progressGrupo.setVisible(false);
    		ajax.clear();
    		ajax.addEventServer("pararAjaxTime","");
        	return;
        }
		objBdyTela.progressLoja.setVisible(true);
		objBdyTela.progressGrupo.setVisible(true);
		// The maximum 30 matches percentual*0.3, so 100% fills the bar. For example, 50 of 200 gives percentual=25
		// and a bar value of (int)7.5 = 7.
		objBdyTela.progressLoja.setMax(30);
        objBdyTela.progressGrupo.setMax(30);
    	// Example: a getValor of 50 with a getSize of 200 gives 25 percent.
    	double percentual = (ExecucaoLoja.getValor()*100)/ExecucaoLoja.getSize();
		objBdyTela.progressGrupo.setValue((int) (percentual*0.3));
        objBdyTela.progressLoja.setValue((int) (percentual*0.3));
    	objBdyTela.lblLojaDesc.setText(ExecucaoLoja.getDescricao());
    	objBdyTela.lblGrupoDesc.setText(ExecucaoLoja.getDescricao());
    	// Only the two ajax panels, which hold the description labels and progress bars, are sent
    	// back on each tick.
    	ajax.clear();
    	ajax.addAjaxPanel(objBdyTela.ajaxGrupo);
    	ajax.addAjaxPanel(objBdyTela.ajaxLoja);
    }
    
    public void gerarLoja()
    {
    	// Polling starts and the controls are locked before the path check and the start of the
    	// run.
    	iniciarAjaxTime();
    	try
		{
    		String pathCentral = Application.getInstance().getParametro("GERAL.PATHCENTRAL");
    		// An empty GERAL.PATHCENTRAL only logs and returns, without creating exec or starting
    		// a run.
    		if(pathCentral.trim().equals(""))
    		{
    			System.out.println("Parâmetro GERAL.PATHCENTRAL não foi encontrado.");
    			return;
    		}
			exec = new ExecucaoLoja(super.getConexao(),pathCentral);
			// The combo value is parsed as an Integer, and "0" is the "0-TODAS" entry. A
			// non-numeric value throws NumberFormatException, which the catch below shows in the
			// message box.
			exec.addLoja(Integer.valueOf(objBdyTela.cmbLoja.getValue()));
			exec.start();
		} catch (Exception e)
		{
			e.printStackTrace();
			objmsgbox.Mensagem(e.getMessage());
			Show(objmsgbox);
		}
    }

    public void gerarGrupo()
    {
    	iniciarAjaxTime();
    	try
		{
	    	String pathCentral = Application.getInstance().getParametro("GERAL.PATHCENTRAL");
	    	if(pathCentral.trim().equals(""))
	    	{
	    		System.out.println("Parâmetro GERAL.PATHCENTRAL não foi encontrado.");
	    		return;
	    	}
			exec = new ExecucaoLoja(super.getConexao(),pathCentral);
			// The group code is parsed the same way. Any exception goes to the message box without
			// a printed stack trace.
			exec.addGrupo(Integer.valueOf(objBdyTela.cmbGrupo.getValue()));
			exec.start();
		} catch (Exception e)
		{
			objmsgbox.Mensagem(e.getMessage());
			Show(objmsgbox);
		}
    }

	
	public void iniciarAjaxTime()
	{
		objBdyTela.setInterval(1000);
		// Every second the client calls the server's ajaxAtualizaProgress. Both combos and both
		// buttons stay disabled until pararAjaxTime runs.
		objBdyTela.onInterval.setClient(this.ajaxCall("ajaxAtualizaProgress", "btnLojaGerar"));
		objBdyTela.cmbGrupo.setEnabled(false);
		objBdyTela.cmbLoja.setEnabled(false);
		objBdyTela.btnGrupoGerar.setEnabled(false);
		objBdyTela.btnLojaGerar.setEnabled(false);
	}
	
	public void pararAjaxTime()
	{
		// An interval of 0 stops the periodic calls set up in iniciarAjaxTime.
		objBdyTela.setInterval(0);
		objBdyTela.cmbGrupo.setEnabled(true);
		objBdyTela.cmbLoja.setEnabled(true);
		objBdyTela.btnGrupoGerar.setEnabled(true);
		objBdyTela.btnLojaGerar.setEnabled(true);
		// exec stays null when this screen only resumed polling a run it did not start, so no
		// error is checked then.
		if (exec != null && exec.erro.getErro())
		{
			objmsgbox.Mensagem(exec.erro);
			Show(objmsgbox);
		}
	}
}
