/*
 * Cookie names; CookieBioVmix finds BIOVMIX by its name().
 */
package br.com.brivavel.generico.cookie;

public enum EnmCookieLogin {

	STATUS_SWITCH_BIOSTATUS, BIOVMIX, ULTIMOACESSO, USUARIOS

}
