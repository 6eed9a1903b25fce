package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

/**
 * Record 3090 holds the approximate total tax value only, so the line is the tag plus one 13,2
 * column.
 */
public class Linha3090 implements ILinha {

   /**
    * Valor aproximado total de tributos federais, estaduais e municipais.
    */
   private double vTotTrib = 0D;

   /**
    * @return the vTotTrib
    */
   public double getVTotTrib() {
      return vTotTrib;
   }

   /**
    * @param totTrib the vTotTrib to set
    */
   public void setVTotTrib(double totTrib) {
      vTotTrib = totTrib;
   }

   @Override
   public String toStringNDD() {
      return "3090;" + NfeFuncoes.format(vTotTrib, 13, 2);
   }

}
