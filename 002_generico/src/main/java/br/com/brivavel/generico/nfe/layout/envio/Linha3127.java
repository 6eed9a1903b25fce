package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/*
Linha 3127;modBC;vBC;pRedBC;pICMS;vICMS;

modBC 9(1) M Modalidade de determinação da BC do ICMS 0 – Margem Valor
 * Agregado (%); 1 – Pauta (Valor); 2 – Preço Tabelado Máximo (valor); 3
 * –  Valor da operação
vBC 9(13)v9(2) M Valor da BC do ICMS
pRedBC 9(3)v9(2) M Percentual de redução de BC
pRedICMS 9(3)v9(2) M Alíquota do imposto
vICMS 9(13)v9(2) M Valor do imposto
*/
public class Linha3127 implements ILinha {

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
    * Percentual da Redução de BC
    */
   private double pRedBC = 0D;

   /**
    * Alíquota do imposto (em percentual)
    */
   private double pICMS = 0D;

   /**
    * Valor do ICMS
    */
   private double vICMS = 0D;

   /**
    * The column order is modBC, vBC, pRedBC, pICMS, vICMS. The base comes before the reduction
    * here, the reverse of 3106, 3116 and 3123, and there are no orig or CST columns. pICMS fills
    * the column the note names pRedICMS, which the note describes as the tax rate.
    */
   @Override
   public String toStringNDD() {
      return "3127;" + NfeFuncoes.format(modBC, 1) + ";" + NfeFuncoes.format(vBC, 13, 2) + ";" +
            NfeFuncoes.format(pRedBC, 3, 2) + ";" + NfeFuncoes.format(pICMS, 3, 2) +
            ";" + NfeFuncoes.format(vICMS, 13, 2);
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
      // The note for this record reads modBC 0 as margin, 1 as pauta, 2 as maximum price and 3 as
      // operation value. The value is written out unchanged.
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

}
