package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/**
 * Record 3103 holds the own-ICMS columns of 3100 followed by the ICMS ST columns. No value is
 * derived from another here; every base, rate and amount comes from the caller.
 */
public class Linha3103 implements ILinha {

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
    * Modalidade de determinação da BC do ICMS ST
    */
   private byte modBCST = 0;

   /**
    * Percentual da margem de valor agregado do ICMS ST
    */
   private double pMVAST = 0D;

   /**
    * Percentual da redução de base de cálculo do ICMS ST
    */
   private double pRedBCST = 0D;

   /**
    * Valor da base de cálculo do ICMS ST
    */
   private double vBCST = 0D;

   /**
    * Alíquota do imposto do ICMS ST (em percentual)
    */
   private double pICMSST = 0D;

   /**
    * Valor do ICMS ST
    */
   private double vICMSST = 0D;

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
    * @return the modBCST
    */
   public byte getModBCST() {
      return modBCST;
   }

   /**
    * @param modBCST the modBCST to set
    */
   public void setModBCST(byte modBCST) {
      // modBCST uses the ST modality codes, which are a separate table from the modBC codes.
      this.modBCST = modBCST;
   }

   /**
    * @return the pMVAST
    */
   public double getPMVAST() {
      return pMVAST;
   }

   /**
    * @param pmvast the pMVAST to set
    */
   public void setPMVAST(double pmvast) {
      pMVAST = pmvast;
   }

   /**
    * @return the pRedBCST
    */
   public double getPRedBCST() {
      return pRedBCST;
   }

   /**
    * @param redBCST the pRedBCST to set
    */
   public void setPRedBCST(double redBCST) {
      pRedBCST = redBCST;
   }

   /**
    * @return the vBCST
    */
   public double getVBCST() {
      return vBCST;
   }

   /**
    * @param vbcst the vBCST to set
    */
   public void setVBCST(double vbcst) {
      vBCST = vbcst;
   }

   /**
    * @return the pICMSST
    */
   public double getPICMSST() {
      return pICMSST;
   }

   /**
    * @param pICMSST the pICMSST to set
    */
   public void setPICMSST(double pICMSST) {
      this.pICMSST = pICMSST;
   }

   /**
    * @return the vICMSST
    */
   public double getVICMSST() {
      return vICMSST;
   }

   /**
    * @param vICMSST the vICMSST to set
    */
   public void setVICMSST(double vICMSST) {
      this.vICMSST = vICMSST;
   }

   /**
    * There are twelve columns after the tag: own ICMS first (orig to vICMS), then ST (modBCST to
    * vICMSST). The layout is positional, so swapping any two columns shifts every later value. All
    * percent columns (pICMS, pMVAST, pRedBCST, pICMSST) use 3,2 and take whole percentages, so a
    * 40% margin is 40.0 and a 15.75% reduction is 15.75.
    */
   @Override
   public String toStringNDD() {
      return "3103;" + NfeFuncoes.format(orig, 1) + ";" + NfeFuncoes.format(CST, 2) + ";" +
            NfeFuncoes.format(modBC, 1) + ";" + NfeFuncoes.format(vBC, 13, 2) + ";" +
            NfeFuncoes.format(pICMS, 3, 2) + ";" + NfeFuncoes.format(vICMS, 13, 2) + ";" +
            NfeFuncoes.format(modBCST, 1) + ";" + NfeFuncoes.format(pMVAST, 3, 2) + ";" +
            NfeFuncoes.format(pRedBCST, 3, 2) + ";" + NfeFuncoes.format(vBCST, 13, 2) + ";" +
            NfeFuncoes.format(pICMSST, 3, 2) + ";" + NfeFuncoes.format(vICMSST, 13, 2);
   }

}
