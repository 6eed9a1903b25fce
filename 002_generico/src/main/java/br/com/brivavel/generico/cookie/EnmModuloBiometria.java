/*
 * Biometric modes; CookieBioVmix picks one by ordinal, so order matters.
 */
package br.com.brivavel.generico.cookie;

public enum EnmModuloBiometria {

	BIOMETRIA_COM_USUARIO, BIOMETRIA_SEM_USUARIO, BIOMETRIA_DESATIVADA

}
