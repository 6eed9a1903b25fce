package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/**
 * Record 3121 has the same two retained-ST columns that close 3120, without origin or CST.
 */
public class Linha3121 implements ILinha {

   /**
    * Valor da base de cálculo retida anteriormente
    */
   private double vBCSTRet = 0D;

   /**
    * Valor do ICMS ST retido anteriormente
    */
   private double vICMSSTRet = 0D;

   @Override
   public String toStringNDD() {
      return "3121;" + NfeFuncoes.format(vBCSTRet, 13, 2) + ";" + NfeFuncoes.format(vICMSSTRet, 13, 2);
   }

   /**
    * @return the vBCSTRet
    */
   public double getVBCSTRet() {
      return vBCSTRet;
   }

   /**
    * @param ret the vBCSTRet to set
    */
   public void setVBCSTRet(double ret) {
      vBCSTRet = ret;
   }

   /**
    * @return the vICMSSTRet
    */
   public double getVICMSSTRet() {
      return vICMSSTRet;
   }

   /**
    * @param ret the vICMSSTRet to set
    */
   public void setVICMSSTRet(double ret) {
      vICMSSTRet = ret;
   }

}
