/*
 * Systems, each pairing a display name with an integer code; the codes are not contiguous, so
 * values such as 1 or 25 match no constant.
 */
package br.com.brivavel.generico.enums;

public enum EnmSistemas {

  GENERICO("BrivaVel", 0),
  GIFTCARD("GiftCard", 24),
  AUTOMACAO("Automação", 30),
  TESOURARIA("Tesouraria", 31),
  VISUALCONTROLE("Visual Controle", 32),
  LOGINLIDEL("Login Lidel", 33),
  NFP("Nota Fiscal Paulista", 35);
  private final String nome;
  private final int value;

  private EnmSistemas(String pNome, int pValor) {
    // Because the name is trimmed here, getNome never returns leading or trailing spaces.
    nome = pNome.trim();
    value = pValor;
  }

  public String getNome() {
    return nome;
  }

  public int getValor() {
    return value;
  }
}
