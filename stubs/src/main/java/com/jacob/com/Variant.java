// Stand-in for the absent JACOB COM bridge: a COM VARIANT holding one value.
package com.jacob.com;

public class Variant {
    private final Object valor;

    public Variant(Object valor) {
        this.valor = valor;
    }

    public boolean getBoolean() {
        return (Boolean) valor;
    }

    @Override
    public String toString() {
        return String.valueOf(valor);
    }
}
