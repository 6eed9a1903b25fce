package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/**
 * Record 3041. vCIDE is never computed from the other two fields here, so the caller must set it.
 * For example, qBCprod 1000.0 times vAliqProd 0.0700 gives 70.00.
 */
public class Linha3041 implements ILinha {

   /**
    * Informar o valor da Base de Cálculo da CIDE
    */
   private double qBCprod = 0D;

   /**
    * Informar o valor da alíquota da CIDE (em reais)
    */
   private double vAliqProd = 0D;

   /**
    * Valor da CIDE (quantidade x alíquota)
    */
   private double vCIDE = 0D;

   /**
    * @return the qBCprod
    */
   public double getQBCprod() {
      return qBCprod;
   }

   /**
    * @param cprod the qBCprod to set
    */
   public void setQBCprod(double cprod) {
      qBCprod = cprod;
   }

   /**
    * @return the vAliqProd
    */
   public double getVAliqProd() {
      return vAliqProd;
   }

   /**
    * @param aliqProd the vAliqProd to set
    */
   public void setVAliqProd(double aliqProd) {
      vAliqProd = aliqProd;
   }

   /**
    * @return the vCIDE
    */
   public double getVCIDE() {
      return vCIDE;
   }

   /**
    * @param vcide the vCIDE to set
    */
   public void setVCIDE(double vcide) {
      vCIDE = vcide;
   }

   /**
    * The rate is passed four decimals and vCIDE only two, so the amount column carries cents while
    * the rate keeps finer precision.
    */
   @Override
   public String toStringNDD() {
      return "3041;" + NfeFuncoes.format(qBCprod, 12, 4) + ";" +
            NfeFuncoes.format(vAliqProd, 11, 4) + ";" + NfeFuncoes.format(vCIDE, 13, 2);
   }

}
