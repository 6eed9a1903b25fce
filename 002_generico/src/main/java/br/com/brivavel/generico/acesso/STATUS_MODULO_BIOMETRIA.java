/*
 * Two constants, NAO_USA then USA, so their ordinals are 0 and 1.
 */
package br.com.brivavel.generico.acesso;

public enum STATUS_MODULO_BIOMETRIA 
{
    NAO_USA,
    USA; 
}
