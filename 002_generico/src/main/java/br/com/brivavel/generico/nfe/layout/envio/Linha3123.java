package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/*
Linha 3123;orig;cst;C; I; T; R; A;base_icms_st;ger_base_icms_st;red_base_icms_st;aliquota_st;valor_icms_st;
identificador 3123
orig X(001) M Origem da mercadoria
0-Nacional; 1-Estrangeira - Importação direta; 2-Estrangeira - Adquirida ho mercado interno
cst x(002) M Tributação do ICMS
cst 10 e cst 70
C       M Modalidade de determinação da Base de Cálculo do ICMS ST
0-Preço Tabelado ou Máximo  sugerido; 1-Lista Negativa (valor)
2-Lista Positiva (valor);3-Lista Neutra (valor);4-Margem Valor Agregado (%);5-Pauta (valor)
I             M %Red 9(003)V9(002) M Percentual da redução de base de cálculo (0 para 0%; 15,75 para 15,75%)
T             M Alíquota do imposto
R             M 9(003)V9(002)M Aliquota do imposto
A             M Valor da base de cálculo
base_icms_st  X(001)M Percentual da margem de valor agregado do ICMS ST
ger_base_icms_st X(001) M Percentual da margem de valor agregado do ICMS ST
red_base_icms_st 9(003)V9(002) M Percentual da redução de base de cálculo (0 para 0%;15,75 para 15,75%)
aliquota_st 9(003)V9(002) MAliquota do imposto
*/
public class Linha3123 implements ILinha {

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
    * There are thirteen columns after the tag: orig, CST, modBC, pRedBC, vBC, pICMS, vICMS,
    * modBCST, pMVAST, pRedBCST, vBCST, pICMSST, vICMSST. This is the 3103 layout with pRedBC
    * inserted ahead of vBC. The order comes from this method and the header line, since the note's
    * field list does not map one-to-one onto these columns. All percent columns take whole
    * percentages, as in 15,75 for 15,75%.
    */
   @Override
   public String toStringNDD() {
      return "3123;" + NfeFuncoes.format(orig, 1) + ";" + NfeFuncoes.format(CST, 2) + ";" +
            NfeFuncoes.format(modBC, 1) + ";" + NfeFuncoes.format(pRedBC, 3, 2) + ";" +
            NfeFuncoes.format(vBC, 13, 2) + ";" + NfeFuncoes.format(pICMS, 3, 2) +
            ";" + NfeFuncoes.format(vICMS, 13, 2) + ";" + NfeFuncoes.format(modBCST, 1) + ";" +
            NfeFuncoes.format(pMVAST, 3, 2) + ";" + NfeFuncoes.format(pRedBCST, 3, 2) + ";" +
            NfeFuncoes.format(vBCST, 13, 2) + ";" + NfeFuncoes.format(pICMSST, 3, 2) +
            ";" + NfeFuncoes.format(vICMSST, 13, 2);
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
   public int getCST() {
      return CST;
   }

   /**
    * @param cst the cST to set
    */
   public void setCST(int cst) {
      // Per the layout note, this record is used for CST 10 and 70. The setter does not restrict
      // the value.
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
      // modBC uses the own-ICMS codes on its field comment. The ST modality goes in modBCST, whose
      // codes in the note run from 0 (price table or suggested maximum) to 5 (pauta).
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
      // pRedBC reduces the own-ICMS base and pRedBCST the ST base. The two percentages are
      // independent, and either may be 0.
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
    * @param picmsst the pICMSST to set
    */
   public void setPICMSST(double picmsst) {
      pICMSST = picmsst;
   }

   /**
    * @return the vICMSST
    */
   public double getVICMSST() {
      return vICMSST;
   }

   /**
    * @param vicmsst the vICMSST to set
    */
   public void setVICMSST(double vicmsst) {
      vICMSST = vicmsst;
   }

}
