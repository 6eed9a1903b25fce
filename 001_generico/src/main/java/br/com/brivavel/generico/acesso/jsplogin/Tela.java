/*
 * Shows an empty page body inside a folder and provides logout. Logout ends the session's screens,
 * closes the session's connection and exits the system.
 */
package br.com.brivavel.generico.acesso.jsplogin;

import br.com.maxicode.core.Conexao;
import br.com.maxicode.html.Body;
import br.com.maxicode.html.Folder;
import br.com.brivavel.generico.conexao.Application;
import br.com.brivavel.generico.jsptelas.Telas;

public class Tela extends Folder {
    private Body tela = new Body();

    public Tela(){
        additem(tela);
        Show(0) ;
    }

    /**
     * Each cleanup step has its own try, so a failure in one does not stop the other or the exit.
     */
    public void logout(){
        try {
            Telas telas = (Telas)getSistema().getSession().getAttribute("telas");
            if ( telas != null )
                telas.terminate();
        }catch(Exception e ){}
        try{
            Conexao conexao = (Conexao)getSistema().getSession().getAttribute("conexaodasessao") ;
            if ( conexao != null )
                Application.getInstance().closeConexao(conexao) ;
        }catch(Exception e ){}

        getSistema().exit() ;
    }

}
