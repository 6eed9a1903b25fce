/*
 * Parameter data types, each pairing a display name from getNome with a byte code from 0 to 3
 * returned by getValor, with SEM_TIPO at 0.
 */
package br.com.brivavel.generico.enums;

public enum EnmParametroTipo {

  SEM_TIPO("Sem Tipo", (byte) 0),
  NUMERICO("Numérico", (byte) 1),
  STRING("String", (byte) 2),
  SIM_NAO("Sim/Não", (byte) 3);

  private final String nome;
  private final byte valor;

  EnmParametroTipo(String pNome, byte pValor) {
    nome = pNome;
    valor = pValor;
  }

  public String getNome() {
    return nome;
  }

  public byte getValor() {
    return valor;
  }
}
