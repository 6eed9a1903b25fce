/*
 * Lists the message keys for the user maintenance screen's labels, tab and grid headers; each
 * constant holds one dotted key string, and getKey and toString both return it.
 */
package br.com.brivavel.generico.acesso.jsptelausuario;

public enum EkeyLanguageTelaUsuario {

    TITLE("user.title.maintain"),
    FIELD_HEADER("user.dtgheader.field"),
    NO_CHANGES_HEADER("user.dtgheader.nochanges"),
    HISTORY("user.tab.history"),
    WHEN_USER_INCLUDED("user.lbl.included"),
    ADMIN_LOGIN("user.lbl.adminlogin"),
    DATA_PASS("user.lbl.datapass"),
    DATA_PASS_POS("user.lbl.datapass.pos"),
    CONVENED_COMPANY("user.lbl.convenedcompany"),
    CONVENED_ESTABLISHMENT("user.lbl.convenedestablishment"),
    PDV_LOGIN("user.lbl.pdvlogin"),
    FORCE_DRAWER("user.lbl.forcedrawer"),
    SALESMAN("user.lbl.salesman"),
    TYPE_SALESMAN("user.lbl.typesalesman"),
    IGNORE_DIGITAL("user.lbl.ignoredigital"),
    LVL_PDV("user.lbl.levelpdv"),
    OPERATOR_TYPE("user.lbl.operatortype"),
    EMAIL1("user.lbl.email1"),
    EMAIL2("user.lbl.email2"),
    EMAIL3("user.lbl.email3"),
    COMISSION("user.lbl.comission"),
    MAX_PERC_DESCOUNT("user.lbl.maxpercdescount"),
    PRICE_TABLE("user.lbl.pricetable"),
    LAST_PERSON_CHARGE("user.lbl.lastpersoncharge"),
    CLEAN_DIGITAL("user.lbl.cleandigital"),
    RG("user.lbl.rg");

    private final String key;

    private EkeyLanguageTelaUsuario(final String key) {
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    /**
     * Returns the key rather than the constant name, so string concatenation and String.valueOf on
     * a constant give the lookup key directly.
     */
    @Override
    public String toString() {
        return this.key;
    }
}
