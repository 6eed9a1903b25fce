/*
 * Holds the message key of the operator level screen's title; getKey and toString both return that
 * key string.
 */
package br.com.brivavel.generico.acesso.niveisoper.jsptela;

/**
 * Message keys of the operator level screen.
 */
public enum EkeyLanguageTelaNivelOper {

    TITLE("operatorlevel.title.maintain");

    private final String key;

    private EkeyLanguageTelaNivelOper(final String key) {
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
