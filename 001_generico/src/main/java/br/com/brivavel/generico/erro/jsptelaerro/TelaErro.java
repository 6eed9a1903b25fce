/*
 * Shows a system-error message box. On initialize it takes the Throwable stored under ERRO_ID in
 * the sistema object and clears that slot. It then shows a fixed notice, the current time to the
 * millisecond, and the error's message when there is one. The jspThrowable accessors keep a
 * separate Throwable that erro does not read.
 */
package br.com.brivavel.generico.erro.jsptelaerro;

import br.com.maxicode.html.Folder;
import br.com.maxicode.util.UtilDate;
import br.com.brivavel.generico.forms.frmMsgBox;

public class TelaErro extends Folder
{
    private frmMsgBox objmsgbox = new frmMsgBox();
    public static final String ERRO_ID = "RUNTIMEERROR500";
    private Throwable throwable;

    public TelaErro()
    {
      super.additem(objmsgbox);
      super.Show(0);
      objmsgbox.header.setTitle("Erro do Sistema");
      objmsgbox.setEvents("encerrar");
    }
    
    public void initialize()
    {
    	this.erro();
    }
	private void erro() 
	{
		Throwable e = null;
		try
		{
			Object obj = super.getSistema().getObject(ERRO_ID);
			if(obj instanceof Throwable)
			{
				e = (Throwable)obj;
				// The slot is cleared only when it held a Throwable, so the same error is not
				// shown again on the next visit.
				super.getSistema().setObject(ERRO_ID, null);
			}
		}catch (Exception ex) {
			// A failure while reading the slot is only printed. The box is still shown, without an
			// error message line.
			ex.printStackTrace();
		}
		String[] mensagens = new String[] {
			"Foi gerado um erro na execução do sistema.",
			"Horário do erro: "+UtilDate.format(UtilDate.now(), "dd/MM/yyyy HH:mm:ss SSS"),
			(e != null && e.getMessage() != null && !e.getMessage().equals(""))?"Mensagem do Erro: "+e.getMessage():""
		};
		objmsgbox.Mensagem(mensagens);
		// The time is read again here, so the logged time can differ slightly from the displayed
		// one.
		System.out.println("Erro no sistema, Horario: "+UtilDate.format(UtilDate.now(), "dd/MM/yyyy HH:mm:ss SSS"));
	}
	
    public void setJspThrowable(Throwable throwable)
	{
		this.throwable = throwable;
	}
    public Throwable getJspThrowable()
	{
		return this.throwable;
	}
}
