/*
 * Holds the values for one item-level 3000 record: text codes and descriptions, an int CFOP,
 * quantity and amount doubles, and a long nItemPed. Every field defaults to "" or 0. Callers
 * populate it through setters that do no validation. toStringNDD then turns the fields into one
 * semicolon-delimited line by handing each to NfeFuncoes.format, with a single width for text and
 * integral fields and a pair of numbers for every double.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3000 implements ILinha {
	private String cProd;
	private String cEAN;
	private String xProd;
	private String NCM;
	private String EXTIPI;
	private int CFOP;
	private String uCom;
	/**
	 * qCom, vUnCom and vProd are stored independently, and nothing in this class computes vProd
	 * from the other two, so callers must set each one themselves.
	 */
	private double qCom;
	private double vUnCom;
	private double vProd;
	private String cEANTrib;
	private String uTrib;
	/**
	 * qTrib and vUnTrib are kept separately from qCom and vUnCom and are never derived from them;
	 * each pair is set and formatted on its own.
	 */
	private double qTrib;
	private double vUnTrib;
	private double vFrete;
	private double vSeg;
	private double vDesc;
	private double vOutro;
	private String indTot;
	private String xPed;
	private long nItemPed;

	/**
	 * Gives all 21 fields a non-null starting value. Doubles start at 0, so an item rendered
	 * before its amounts are set still fills every numeric slot.
	 */
	public Linha3000(){
		cProd = "";
		cEAN="";
		xProd = "";
		NCM = "";
		EXTIPI = "";
		CFOP = 0;
		uCom="";
		qCom = 0;
		vUnCom = 0;
		vProd = 0;
		cEANTrib = "";
		uTrib = "";
		qTrib = 0;
		vUnTrib = 0;
		vFrete = 0;
		vSeg = 0;
		vDesc = 0;
		vOutro = 0;
		indTot="";
		xPed="";
		nItemPed=0;
	}

	public String getCProd() {
		return cProd;
	}

	public void setCProd(String prod) {
		cProd = prod;
	}

	public String getCEAN() {
		return cEAN;
	}

	public void setCEAN(String cean) {
		cEAN = cean;
	}

	public String getXProd() {
		return xProd;
	}

	public void setXProd(String prod) {
		xProd = prod;
	}

	public String getNCM() {
		return NCM;
	}

	public void setNCM(String ncm) {
		NCM = ncm;
	}

	public String getEXTIPI() {
		return EXTIPI;
	}

	public void setEXTIPI(String extipi) {
		EXTIPI = extipi;
	}

	public int getCFOP() {
		return CFOP;
	}

	public void setCFOP(int cfop) {
		CFOP = cfop;
	}

	public String getUCom() {
		return uCom;
	}

	public void setUCom(String com) {
		uCom = com;
	}

	public double getQCom() {
		return qCom;
	}

	public void setQCom(double com) {
		qCom = com;
	}

	public double getVUnCom() {
		return vUnCom;
	}

	public void setVUnCom(double unCom) {
		vUnCom = unCom;
	}

	public double getVProd() {
		return vProd;
	}

	public void setVProd(double prod) {
		vProd = prod;
	}

	public String getCEANTrib() {
		return cEANTrib;
	}

	public void setCEANTrib(String trib) {
		cEANTrib = trib;
	}

	public String getUTrib() {
		return uTrib;
	}

	public void setUTrib(String trib) {
		uTrib = trib;
	}

	public double getQTrib() {
		return qTrib;
	}

	public void setQTrib(double trib) {
		qTrib = trib;
	}

	public double getVUnTrib() {
		return vUnTrib;
	}

	public void setVUnTrib(double unTrib) {
		vUnTrib = unTrib;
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

	public double getVOutro() {
		return vOutro;
	}

	public void setVOutro(double outro) {
		vOutro = outro;
	}

	public String getIndTot() {
		return indTot;
	}

	public void setIndTot(String indTot) {
		this.indTot = indTot;
	}

	public String getXPed() {
		return xPed;
	}

	public void setXPed(String ped) {
		xPed = ped;
	}

	public long getNItemPed() {
		return nItemPed;
	}

	public void setNItemPed(long itemPed) {
		nItemPed = itemPed;
	}
	
	@Override
	public String toStringNDD() {
		// Writes the tag and 21 fields in declaration order, with 21 semicolons in all and none
		// after nItemPed. Strings, CFOP and nItemPed use the one-width overload of format. Every
		// double goes through the two-number overload: qCom and qTrib with 11,4, vUnCom and
		// vUnTrib with 11,10, and vProd plus the four amounts from vFrete to vOutro with 13,2.
		String retorno = "";
		retorno += "3000;";
		retorno += NfeFuncoes.format(cProd,               60)         + ";";
		retorno += NfeFuncoes.format(cEAN,               14)         + ";";
		retorno += NfeFuncoes.format(xProd,               120)         + ";";
		retorno += NfeFuncoes.format(NCM,                8)         + ";";
		retorno += NfeFuncoes.format(EXTIPI,                3)         + ";";
		retorno += NfeFuncoes.format(CFOP,                4)         + ";";
		retorno += NfeFuncoes.format(uCom,                  6)         + ";";
		retorno += NfeFuncoes.format(qCom,               11,4) + ";";
		retorno += NfeFuncoes.format(vUnCom,             11,10) + ";";
		retorno += NfeFuncoes.format(vProd,              13,2) + ";";
		// cEANTrib gets the same width, 14, as cEAN, and uTrib the same 6 as uCom, so the two
		// blocks line up field for field.
		retorno += NfeFuncoes.format(cEANTrib,				14)         + ";";
		retorno += NfeFuncoes.format(uTrib,                  6)         + ";";
		retorno += NfeFuncoes.format(qTrib,               11,4) + ";";
		retorno += NfeFuncoes.format(vUnTrib,             11,10) + ";";
		retorno += NfeFuncoes.format(vFrete,               13,2) + ";";
		retorno += NfeFuncoes.format(vSeg,                13,2) + ";";
		retorno += NfeFuncoes.format(vDesc,               13,2) + ";";
		retorno += NfeFuncoes.format(vOutro,               13,2) + ";";
		retorno += NfeFuncoes.format(indTot,               1)         + ";";
		retorno += NfeFuncoes.format(xPed,               15)         + ";";
		// This is the last field, so no semicolon is appended. Adding a field after it means
		// appending ";" here first.
		retorno += NfeFuncoes.format(nItemPed,               6)            ;
		return retorno;
	}	
}
