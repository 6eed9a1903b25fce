// Stand-in for the absent JACOB COM bridge and the Windows COM components VisualStore.clsGeraParam (store export) and vmxPolClie.clsResponder (responder).
package com.jacob.activeX;

import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import java.io.File;

public class ActiveXComponent extends Dispatch {
    private final String progId;
    private String pathCentral = "";

    public ActiveXComponent(String progId) {
        this.progId = progId;
    }

    public void setProperty(String propriedade, Variant valor) {
        if (propriedade.equals("pathCentral")) {
            pathCentral = valor.toString();
        }
    }

    /**
     * clsGeraParam: conectaMdb(pathCentral) opens the central, Exportar(tipo, loja) creates the
     * store's folders LJnnnnnn/vmix/dataisp under it, Fechar closes. clsResponder: Responder(mensagem)
     * answers with the message itself. Any other call fails as COM does for an unknown name.
     */
    public Variant invoke(String metodo, Variant... argumentos) {
        if (progId.equals("VisualStore.clsGeraParam")) {
            if (metodo.equals("conectaMdb")) {
                pathCentral = argumentos[0].toString();
                return new Variant(true);
            }
            if (metodo.equals("Exportar")) {
                int loja = Integer.parseInt(argumentos[1].toString());
                new File(pathCentral + String.format("LJ%06d/vmix/dataisp", loja)).mkdirs();
                return new Variant(true);
            }
            if (metodo.equals("Fechar")) {
                return new Variant(true);
            }
        }
        if (progId.equals("vmxPolClie.clsResponder") && metodo.equals("Responder")) {
            return new Variant(argumentos[0].toString());
        }
        throw new IllegalStateException(progId + ": método desconhecido " + metodo);
    }
}
