package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/**
 * Record 3114 holds the relieved ICMS amount and then the reason code for the relief.
 */
public class Linha3114 implements ILinha {

   /**
    * Valor do ICMS desonerado
    */
   private double vlCMS = 0D;

   /**
    * Motivo da desoneração do ICMS
    */
   private byte motDeslCMS = 0;

   /**
    * @param vlCMS the vlCMS to set
    */
   public void setVlCMS(double vlCMS) {
      this.vlCMS = vlCMS;
   }

   /**
    * @param motDeslCMS the motDeslCMS to set
    */
   public void setMotDeslCMS(byte motDeslCMS) {
      this.motDeslCMS = motDeslCMS;
   }

   /**
    * @return the vlCMS
    */
   public double getVlCMS() {
      return vlCMS;
   }

   /**
    * @return the motDeslCMS
    */
   public byte getMotDeslCMS() {
      return motDeslCMS;
   }

   /**
    * vlCMS is passed 13,2, and motDeslCMS is passed a width of one digit, so only single-digit
    * reason codes match that width.
    */
   @Override
   public String toStringNDD() {
      return "3114;" + NfeFuncoes.format(vlCMS, 13, 2) + ";" + NfeFuncoes.format(motDeslCMS, 1);
   }

}
