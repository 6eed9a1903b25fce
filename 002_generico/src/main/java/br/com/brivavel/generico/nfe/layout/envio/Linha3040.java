package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/**
 * One record of type 3040 in the semicolon-separated NDD send layout. Each setter stores its value
 * as given, and nothing is checked before toStringNDD formats it.
 */
public class Linha3040 implements ILinha {

   /**
    * Código de produto do SINP, para armazenagem de combustíveis ou de
    * produtos que não sejam derivados de petróleo.
    */
   private long cProdANP = 0;

   /**
    * Código de autorização ou registro do CODIF
    */
   private String CODIF = "";

   /**
    * Quantidade de combustível faturada à temperatura ambiente.
    */
   private double qTemp = 0D;

   /**
    * Índice Sigla da UF de consumo
    */
   private int UFCons = 0;

   /**
    * @return the cProdANP
    */
   public long getCProdANP() {
      return cProdANP;
   }

   /**
    * @param prodANP the cProdANP to set
    */
   public void setCProdANP(long prodANP) {
      cProdANP = prodANP;
   }

   /**
    * @return the cODIF
    */
   public String getCODIF() {
      return CODIF;
   }

   /**
    * @param codif the cODIF to set
    */
   public void setCODIF(String codif) {
      CODIF = codif;
   }

   /**
    * @return the qTemp
    */
   public double getQTemp() {
      return qTemp;
   }

   /**
    * @param temp the qTemp to set
    */
   public void setQTemp(double temp) {
      qTemp = temp;
   }

   /**
    * @return the uFCons
    */
   public int getUFCons() {
      return UFCons;
   }

   /**
    * @param cons the uFCons to set
    */
   public void setUFCons(int cons) {
      UFCons = cons;
   }

   /**
    * The columns go out in the order cProdANP, CODIF, qTemp, UFCons, with the width of each passed
    * to NfeFuncoes.format. qTemp is passed four decimals, so a quantity like 1500.1234 keeps its
    * fraction. UFCons is written as a two-digit index, not as the state letters.
    */
   @Override
   public String toStringNDD() {
      return "3040;" + NfeFuncoes.format(cProdANP, 9) + ";" +
            NfeFuncoes.format(CODIF, 21) + ";" + NfeFuncoes.format(qTemp, 12, 4) + ";" + NfeFuncoes.format(UFCons, 2);
   }

}
