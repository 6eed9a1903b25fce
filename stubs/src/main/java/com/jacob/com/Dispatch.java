// Stand-in for the absent JACOB COM bridge: late-bound calls on a COM object by method name.
package com.jacob.com;

import com.jacob.activeX.ActiveXComponent;

public class Dispatch {

    public static Variant call(Dispatch objeto, String metodo, Object... argumentos) {
        Variant[] valores = new Variant[argumentos.length];
        for (int i = 0; i < argumentos.length; i++) {
            valores[i] = new Variant(argumentos[i]);
        }
        return ((ActiveXComponent) objeto).invoke(metodo, valores);
    }
}
