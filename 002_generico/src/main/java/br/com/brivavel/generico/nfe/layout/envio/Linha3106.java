package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/*Linha 3106;Orig;Csosn;ModBC;%Red;VlrBase;Aliquota;ValorICMS;
 * Identificador 3106
 * Orig X(001) M Origem da mercadoria0-Nacional; 1-Estrangeira - Importação
 *  direta; 2-Estrangeira - Adquirida ho mercado interno
 * Csosn X(002) M Tributação pelo Simpres Nacional 101 – Tributadopelo
 *  Simples Nacional com permissão de crédito 102 – Tributadopelo Simples
 *  Nacional sem permissão de crédito 103 – Isenção do ICMS nafaixa de receita
 *  bruta 201 – Tributado pelo Simples Nacional com permissãode crédito e com
 *  cobrança do ICMS por substituição tributária 202 –Tributado pelo Simples
 *  Nacional sem permissão de crédito e com cobrançado ICMS por substituição
 *  tributária 203 – Isenção do ICMS nafaixa de receita bruta e com cobrança
 *  do ICMS por substituiçãotributária 300 – Imune 400 – Não tributada 500 –
 *  ICMScobrado anteriormente por substituição tributária (substitutotributário
 *  ou retenção anterior) 900 – Outros
 * ModBC X(001) M0-Pauta;1-Preço Tabelado Máximo; 2-Valor da Operação; 3-Valor
 *  da Base de Cálculo;
 * VlrBase 9(013)V9(002) MValor da base de cálculo
 * %Red 9(003)V9(002)M Percentual da redução de base de cálculo (0 para 0%;
 *  15,75 para 15,75%)
 * Aliquota 9(003)V9(002)M Alíquota do imposto
 * ValorICMS 9(013)V9(002)M ValorICMS
 * */
public class Linha3106 implements ILinha {

   /**
    * Origem da mercadoria 0 – Nacional 1 – Estrangeira – Importação direta 2 –
    * Estrangeira – Adquirida no mercado interno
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
    * Percentual da Redução de BC
    */
   private double pRedBC = 0D;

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
      // Per the layout note, this record carries the Simples Nacional code (Csosn) in this CST
      // field.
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
   public void setPlCMS(double pICMS) {
      // This method sets pICMS, which getPICMS reads back. This class has no other setter for
      // pICMS.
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
   public void setVlCMS(double vICMS) {
      // This method sets vICMS, which getVICMS reads back. This class has no other setter for
      // vICMS.
      this.vICMS = vICMS;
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
    * The output order is orig, CST, modBC, pRedBC, vBC, pICMS, vICMS. This follows the header line
    * "...;ModBC;%Red;VlrBase;...", so the reduction goes ahead of the base even though the note's
    * field list describes VlrBase first. pRedBC takes whole percentages: 0 means no reduction and
    * 15.75 means 15.75%.
    */
   @Override
   public String toStringNDD() {
      return "3106;" + NfeFuncoes.format(orig, 1) + ";" + NfeFuncoes.format(CST, 2) + ";" +
            NfeFuncoes.format(modBC, 1) + ";" + NfeFuncoes.format(pRedBC, 3, 2) + ";" +
            NfeFuncoes.format(vBC, 13, 2) + ";" + NfeFuncoes.format(pICMS, 3, 2) +
            ";" + NfeFuncoes.format(vICMS, 13, 2);
   }

}
