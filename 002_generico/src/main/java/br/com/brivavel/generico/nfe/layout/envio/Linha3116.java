package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/*
Linha 3116;Orig;Cst;ModBC;%Red;VlrBase;Aliquota;ValorICMS;
Identificador 3116
Orig X(001) M Origem da mercadoria0-Nacional;1-Estrangeira - Importação direta;
 * 2-Estrangeira - Adquiridaho mercado interno
Cst X(002) M Tributação do ICMS
20 – Com redução de base de cálculo
70 – Com redução de base de cálculo e cobrança do ICMSpor substituição
 * tributária
ModBC X(001) M0-Pauta;1-Preço Tabelado Máximo; 2-Valor da Operação; 3-Valor
 * da Base de Cálculo;
VlrBase 9(013)V9(002) MValor da base de cálculo
%Red 9(003)V9(002)M Percentual da redução de base de cálculo (0 para 0%;15,75
 * para 15,75%)
Aliquota 9(003)V9(002)M Alíquota do imposto
ValorICMS 9(013)V9(002)M ValorICMS
*/

public class Linha3116 implements ILinha {

   /**
    * Origem da mercadoria 0 – Nacional 1 – Estrangeira – Importação direta 2 –
    * Estrangeira – Adquirida no mercado interno
    */
   private byte orig = 0;

   /**
    * TCód. Tributação do ICMS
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
      // Per the layout note, this record is described only for CST 20 and 70. The setter accepts
      // any int.
      CST = cst;
   }

   /**
    * 0-Pauta;1-Preço Tabelado Máximo; 2-Valor da Operação; 3-Valor da Base
    * de Cálculo;
    */
   private byte modBC = 0;

   /**
    * Percentual da redução de BC
    */
   private double pRedBC = 0D;

   /**
    * Valor da base de cálculo
    */
   private double vBC = 0D;

   /**
    * Alíquota do imposto (em percentual)
    */
   private double pICMS = 0D;

   /**
    * Valor do ICMS
    */
   private double vICMS = 0D;

   /**
    * @return the modBC
    */
   public byte getModBC() {
      return modBC;
   }

   /**
    * @param modBC the modBC to set
    */
   public void setModBC(byte modBC) {
      this.modBC = modBC;
   }

   /**
    * @return the pRedBC
    */
   public double getPRedBC() {
      return pRedBC;
   }

   /**
    * @param redBC the pRedBC to set
    */
   public void setPRedBC(double redBC) {
      pRedBC = redBC;
   }

   /**
    * @return the vBC
    */
   public double getVBC() {
      return vBC;
   }

   /**
    * @param vbc the vBC to set
    */
   public void setVBC(double vbc) {
      vBC = vbc;
   }

   /**
    * @return the pICMS
    */
   public double getPICMS() {
      return pICMS;
   }

   /**
    * @param picms the pICMS to set
    */
   public void setPICMS(double picms) {
      pICMS = picms;
   }

   /**
    * @return the vICMS
    */
   public double getVICMS() {
      return vICMS;
   }

   /**
    * @param vicms the vICMS to set
    */
   public void setVICMS(double vicms) {
      vICMS = vicms;
   }

   /**
    * The column order is the same as 3106: orig, CST, modBC, pRedBC, vBC, pICMS, vICMS, with %Red
    * ahead of VlrBase as in the header line. Percentages are whole numbers, so a 33.33% reduction
    * is 33.33. Nothing is computed here, so the caller supplies vBC after the reduction: 100.00
    * reduced by 33.33 gives 66.67.
    */
   @Override
   public String toStringNDD() {
      return "3116;" + NfeFuncoes.format(orig, 1) + ";" + NfeFuncoes.format(CST, 2) + ";" +
            NfeFuncoes.format(modBC, 1) + ";" + NfeFuncoes.format(pRedBC, 3, 2) + ";" +
            NfeFuncoes.format(vBC, 13, 2) + ";" + NfeFuncoes.format(pICMS, 3, 2) + ";" +
            NfeFuncoes.format(vICMS, 13, 2);
   }

}
