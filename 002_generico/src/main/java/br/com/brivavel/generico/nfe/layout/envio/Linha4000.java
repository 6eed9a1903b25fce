/*
 * Holds fifteen double amounts and renders them as one 4000 line of sixteen semicolon-separated
 * fields. Each amount goes through NfeFuncoes.format with the arguments 13 and 2. Every value is
 * set from outside. Nothing here sums the amounts or checks them against each other, so vNF and
 * vTotTrib carry whatever the caller supplies.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha4000 implements ILinha{
	private double vBC = 0.0;
	private double vICMS = 0.0;
	private double vBCST = 0.0;
	private double vST = 0.0;
	private double vProd = 0.0;
	private double vFrete = 0.0;
	private double vSeg = 0.0;
	private double vDesc = 0.0;
	private double vII = 0.0;
	private double vIPI = 0.0;
	private double vPIS = 0.0;
	private double vCOFINS = 0.0;
	private double vOutro = 0.0;
	private double vNF = 0.0;
	private double vTotTrib = 0.0;

	/**
	 * The output order is vBC, vICMS, vBCST, vST, vProd, vFrete, vSeg, vDesc, vII, vIPI, vPIS,
	 * vCOFINS, vOutro, vNF, vTotTrib, the same as the field declarations. Every term except the
	 * last appends a semicolon. A new field therefore needs both a format call and a separator at
	 * its position, or the columns after it shift or merge.
	 */
	public String toStringNDD(){
		return "4000;" +
			   NfeFuncoes.format(vBC,13,2)+";" +
			   NfeFuncoes.format(vICMS,13,2)+";" +
			   NfeFuncoes.format(vBCST,13,2)+";" +
			   NfeFuncoes.format(vST,13,2)+";" +
			   NfeFuncoes.format(vProd,13,2)+";" +
			   NfeFuncoes.format(vFrete,13,2)+";" +
			   NfeFuncoes.format(vSeg,13,2)+";" +
			   NfeFuncoes.format(vDesc,13,2)+";" +
			   NfeFuncoes.format(vII,13,2)+";" +
			   NfeFuncoes.format(vIPI,13,2)+";" +
			   NfeFuncoes.format(vPIS,13,2)+";" +
			   NfeFuncoes.format(vCOFINS,13,2)+";" +
			   NfeFuncoes.format(vOutro,13,2)+";" +
			   NfeFuncoes.format(vNF,13,2)+";" +
			   NfeFuncoes.format(vTotTrib,13,2);
	}

	public double getVBC() {
		return vBC;
	}

	public void setVBC(double vbc) {
		vBC = vbc;
	}

	public double getVICMS() {
		return vICMS;
	}

	public void setVICMS(double vicms) {
		vICMS = vicms;
	}

	public double getVBCST() {
		return vBCST;
	}

	public void setVBCST(double vbcst) {
		vBCST = vbcst;
	}

	public double getVST() {
		return vST;
	}

	public void setVST(double vst) {
		vST = vst;
	}

	public double getVProd() {
		return vProd;
	}

	public void setVProd(double prod) {
		vProd = prod;
	}

	public double getVFrete() {
		return vFrete;
	}

	public void setVFrete(double frete) {
		vFrete = frete;
	}

	public double getVSeg() {
		return vSeg;
	}

	public void setVSeg(double seg) {
		vSeg = seg;
	}

	public double getVDesc() {
		return vDesc;
	}

	public void setVDesc(double desc) {
		vDesc = desc;
	}

	public double getVII() {
		return vII;
	}

	public void setVII(double vii) {
		vII = vii;
	}

	public double getVIPI() {
		return vIPI;
	}

	public void setVIPI(double vipi) {
		vIPI = vipi;
	}

	public double getVPIS() {
		return vPIS;
	}

	public void setVPIS(double vpis) {
		vPIS = vpis;
	}

	public double getVCOFINS() {
		return vCOFINS;
	}

	public void setVCOFINS(double vcofins) {
		vCOFINS = vcofins;
	}

	public double getVOutro() {
		return vOutro;
	}

	public void setVOutro(double outro) {
		vOutro = outro;
	}

	public double getVNF() {
		return vNF;
	}

	public void setVNF(double vnf) {
		vNF = vnf;
	}

	public double getVTotTrib() {
		return vTotTrib;
	}

	/**
	 * Spelled setVtotTrib with a lower-case t, unlike its getter getVTotTrib, so callers must use
	 * this exact name to set vTotTrib.
	 */
	public void setVtotTrib(double vTotTrib) {
		this.vTotTrib = vTotTrib;
	}	
}
