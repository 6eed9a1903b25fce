package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/**
 * Record 3100 holds the own-ICMS columns with no ST part. The layout note at the end of the class
 * lists the codes and pictures.
 */
public class Linha3100 implements ILinha {

   /**
    * Origem da Mercadoria
    */
   private byte orig = 0;

   /**
    * Tributacao do ICMS
    */
   private int CST = 0;

   /**
    * Modalidade de determinação da Base de Cálculo do ICMS 0-Pauta;1-Preço
    * Tabelado Máximo; 2-Valor da Operação; 3-Valor da Base de Cálculo;
    */
   private byte modBC = 0;

   /**
    * Valor da Base de Cálculo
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
    * @param pICMS the pICMS to set
    */
   public void setPICMS(double pICMS) {
      this.pICMS = pICMS;
   }

   /**
    * @return the vICMS
    */
   public double getVICMS() {
      return vICMS;
   }

   /**
    * @param vICMS the vICMS to set
    */
   public void setVICMS(double vICMS) {
      this.vICMS = vICMS;
   }

   /**
    * The column order must match the header Orig;Cod_CST;ModBC;VlrBase;Aliquota;ValorICMS. The
    * width arguments mirror the pictures: 13,2 for 9(013)V9(002) and 3,2 for 9(003)V9(002). pICMS
    * is a whole percentage, so 18% is 18.0, not 0.18. vICMS is not computed here, so with vBC
    * 100.00 and pICMS 18.0 the caller sets vICMS to 18.00.
    */
   @Override
   public String toStringNDD() {
      return "3100;" + NfeFuncoes.format(orig, 1) + ";" + NfeFuncoes.format(CST, 2) + ";" +
            NfeFuncoes.format(modBC, 1) + ";" + NfeFuncoes.format(vBC, 13, 2) + ";" +
            NfeFuncoes.format(pICMS, 3, 2) + ";" + NfeFuncoes.format(vICMS, 13, 2);
   }

   /*
     Linha 3100;Orig;Cod_CST;ModBC;VlrBase;Aliquota;ValorICMS;
     Identificador 3100
     Orig X(001) M Origem da mercadoria0-Nacional;
     1-Estrangeira - Importação direta;
     2-Estrangeira - Adquiridaho mercado interno
     Cod_CST X(002) M Tributação do ICMS00-Tributada integralmente 20-Com redução de base de cálculo 40-Isenta 41-Não tributada 50-Suspensa 51-Diferimento 60-ICMS cobrado anteriormente por substituição tributária;
     90 – ICMS - Outros
     ModBC X(001) M0-Pauta;1-Preço Tabelado Máximo; 2-Valor da Operação; 3-Valor da Base de Cálculo;
     VlrBase 9(013)V9(002) MValor da base de cálculo
     Aliquota 9(003)V9(002)M Alíquota do imposto
     ValorICMS 9(013)V9(002) M ValorICMS
   */

}
