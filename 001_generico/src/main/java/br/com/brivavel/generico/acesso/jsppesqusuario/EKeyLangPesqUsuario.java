/*
 * Holds the message key of the user search screen's title; getKey and toString both return the
 * same key string.
 */
package br.com.brivavel.generico.acesso.jsppesqusuario;

/**
 * Message keys of the user search screen.
 */
public enum EKeyLangPesqUsuario {

    TITLE("user.title.search");

    private final String key;

    private EKeyLangPesqUsuario(final String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    @Override
    public String toString() {
        return this.key;
    }
}
