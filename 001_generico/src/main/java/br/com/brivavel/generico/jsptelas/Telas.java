package br.com.brivavel.generico.jsptelas;

import br.com.maxicode.html.Folder;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The session's register of open screens, kept under the session attribute "telas".
 */
public class Telas {
    private Set<Folder> telas = new LinkedHashSet<Folder>();

    public void add(Folder tela){
        telas.add(tela);
    }

    /**
     * Ends every registered screen and empties the register.
     */
    public void terminate(){
        for ( Folder tela : telas )
            tela.terminate();
        telas.clear();
    }
}
