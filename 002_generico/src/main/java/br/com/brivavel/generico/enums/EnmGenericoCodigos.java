/*
 * Fixed integer codes for PERFIL and USUARIO, read back through getValor.
 */
package br.com.brivavel.generico.enums;

public enum EnmGenericoCodigos {

  PERFIL(1), USUARIO(2);

  private final int valor;

  EnmGenericoCodigos(int pValor) {
    valor = pValor;
  }

  public int getValor() {
    return valor;
  }
}
