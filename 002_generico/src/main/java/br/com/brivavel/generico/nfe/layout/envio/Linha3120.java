package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/*Linha 3120;Orig;Cst;VlrBCST;VlrICMSST;
 * Identificador 3120
 * Orig X(001) M Origem da mercadoria0-Nacional;
 *  1-Estrangeira - Importação direta; 2-Estrangeira - Adquirida
 *  ho mercado interno
 * Csosn X(002) M 400 – Não tributada pelo Simples Nacional
 * VlrBase 9(013)V9(002) MValor da base de cálculo retida anteriormente
 * ValorICMS 9(013)V9(002)MValor do ICMS ST retido anteriormente
 * */
public class Linha3120 implements ILinha {

   /**
    * Origem da mercadoria 0 – Nacional 1 – Estrangeira – Importação direta 2 –
    * Estrangeira – Adquirida no mercado interno
    */
   private byte orig = 0;

   /**
    * Cód. Tributação do ICMS
    */
   private int CST = 0;

   /**
    * Valor da base de cálculo retida anteriormente
    */
   private double vBCSTRet = 0D;

   /**
    * Valor do ICMS ST retido anteriormente
    */
   private double vICMSSTRet = 0D;

   /**
    * There are four columns after the tag: orig, CST, then the previously retained ST base and ST
    * value, both 13,2. The note lists 400 for this code column, and the CST field writes whatever
    * code the caller set.
    */
   @Override
   public String toStringNDD() {
      return "3120;" + NfeFuncoes.format(orig, 1) + ";" + NfeFuncoes.format(CST, 2) + ";" +
            NfeFuncoes.format(vBCSTRet, 13, 2) + ";" + NfeFuncoes.format(vICMSSTRet, 13, 2);
   }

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
    * @return the CST
    */
   public int getCST() {
      return CST;
   }

   /**
    * @param cst the CST to set
    */
   public void setCST(int cst) {
      CST = cst;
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
