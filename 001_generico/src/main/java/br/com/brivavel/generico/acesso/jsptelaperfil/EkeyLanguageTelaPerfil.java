/*
 * Holds the message keys of the profile maintenance screen: its title and the three choices of the
 * permission filter combo. Each constant returns its key through both getKey and toString.
 */
package br.com.brivavel.generico.acesso.jsptelaperfil;

/**
 * Message keys of the profile maintenance screen.
 */
public enum EkeyLanguageTelaPerfil {

    TITLE("profile.title.maintain"),
    ALL_PERMISSIONS("profile.cmb.allpermissions"),
    IS_PERMITTED("profile.cmb.permitted"),
    IS_NOT_PERMITTED("profile.cmb.notpermitted");

    private final String key;

    private EkeyLanguageTelaPerfil(final String key) {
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
