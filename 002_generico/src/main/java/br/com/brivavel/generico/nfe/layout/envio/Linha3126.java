package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/*
Linha 3126;orig;cst;
identificador 3126
orig X(001) M Origem da mercadoria0-Nacional;1-Estrangeira - Importação direta;
 * 2-Estrangeira - Adquiridaho mercado interno
cst 9(002) M Tributação do ICMS
40 – Isenta;
41 – Não tributada;
50 – Suspensão
*/
public class Linha3126 implements ILinha {

   /**
    * Origem da mercadoria 0 – Nacional 1 – Estrangeira – Importação direta 2 –
    * Estrangeira – Adquirida no mercado interno
    */
   private byte orig = 0;

   /**
    * Tributacao do ICMS
    */
   private byte CST = 0;

   /**
    * Record 3126 carries only orig and CST, which the note describes for codes 40, 41 and 50.
    */
   @Override
   public String toStringNDD() {
      return "3126;" + NfeFuncoes.format(orig, 1) + ";" + NfeFuncoes.format(CST, 2);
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
    * @return the cST
    */
   public byte getCST() {
      return CST;
   }

   /**
    * @param cst the cST to set
    */
   public void setCST(byte cst) {
      // CST is a byte here rather than an int, so values must stay within -128..127. The listed
      // codes 40, 41 and 50 fit.
      CST = cst;
   }

}
