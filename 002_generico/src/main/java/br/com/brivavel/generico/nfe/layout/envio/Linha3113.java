package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/**
 * Record 3113 carries only origin and CST, with no base, rate or amount columns.
 */
public class Linha3113 implements ILinha {

   /**
    * Origem da Mercadoria
    */
   private byte orig = 0;

   /**
    * Tributacao do ICMS
    */
   private int CST = 0;

   /**
    * @return the orig
    */
   public byte getOrig() {
      return orig;
   }

   /**
    * @param orig the orig to set
    */
   public void setOrig(byte orig) {
      this.orig = orig;
   }

   /**
    * @return the cST
    */
   public int getCST() {
      return CST;
   }

   /**
    * @param cst the cST to set
    */
   public void setCST(int cst) {
      CST = cst;
   }

   /**
    * orig is passed width 1 and CST width 2.
    */
   @Override
   public String toStringNDD() {
      return "3113;" + NfeFuncoes.format(orig, 1) + ";" + NfeFuncoes.format(CST, 2);
   }

}
