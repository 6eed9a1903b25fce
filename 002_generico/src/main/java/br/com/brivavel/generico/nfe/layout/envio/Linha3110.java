package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/**
 * Record 3110 holds ST-only columns, with no own-ICMS base or value as in 3103. modBCST takes the
 * ST modality codes 0–5 listed on the field, not the 0–3 own-ICMS codes.
 */
public class Linha3110 implements ILinha {

   /**
    * Origem da Mercadoria
    */
   private byte orig = 0;

   /**
    * Tributacao do ICMS
    */
   private int CST = 0;

   /**
    * Modalidade de determinação da BC do ICMS ST 0-Preço Tabelado ou Máximo
    * sugerido 1-Lista Negativa (valor) 2-Lista Positiva (valor) 3-Lista Neutra
    * (valor) 4-Margem Valor Agregado (%) 5-Pauta (valor)
    */
   private byte modBCST = 0;

   /**
    * Percentual da margem de valor agregado do ICMS ST
    */
   private double pMVAST = 0D;

   /**
    * Percentual da Redução de BC
    */
   private double pRedBCST = 0D;

   /**
    * Valor da Base de Cálculo
    */
   private double vBCST = 0D;

   /**
    * Alíquota do imposto (em percentual)
    */
   private double pICMSST = 0D;

   /**
    * Valor do ICMSST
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
    * @return the modBCST
    */
   public byte getModBCST() {
      return modBCST;
   }

   /**
    * @param modBCST the modBCST to set
    */
   public void setModBCST(byte modBCST) {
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
    * @return the vBCST
    */
   public double getVBCST() {
      return vBCST;
   }

   /**
    * @param vbcST the vBCST to set
    */
   public void setVBCST(double vbcST) {
      vBCST = vbcST;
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
   public void setPlCMSST(double pICMSST) {
      // This method sets pICMSST, which getPICMSST reads back. This class has no other setter for
      // pICMSST.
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
    * The positional order is orig, CST, modBCST, pMVAST, pRedBCST, vBCST, pICMSST, vICMSST.
    * Percent columns get 3,2 and amounts get 13,2, as in the other ICMS records.
    */
   @Override
   public String toStringNDD() {
      return "3110;" + NfeFuncoes.format(orig, 1) + ";" + NfeFuncoes.format(CST, 2) + ";" +
            NfeFuncoes.format(modBCST, 1) + ";" + NfeFuncoes.format(pMVAST, 3, 2) + ";" +
            NfeFuncoes.format(pRedBCST, 3, 2) + ";" + NfeFuncoes.format(vBCST, 13, 2) +
            ";" + NfeFuncoes.format(pICMSST, 3, 2) + ";" + NfeFuncoes.format(vICMSST, 13, 2);
   }

}
