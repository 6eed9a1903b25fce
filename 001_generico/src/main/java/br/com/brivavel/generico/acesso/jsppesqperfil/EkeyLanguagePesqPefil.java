/*
 * Holds the message key of the profile search screen's title; getKey and toString both return that
 * key string, so the constant can stand wherever the key text is needed.
 */
package br.com.brivavel.generico.acesso.jsppesqperfil;

/**
 * Message keys of the profile search screen.
 */
public enum EkeyLanguagePesqPefil {

    TITLE("profile.title.search");

    private final String key;

    private EkeyLanguagePesqPefil(final String key) {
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
