/*
 * Holds 24 values for one 3010 record: byte codes, int years, a long cMod and many text fields,
 * each starting at 0 or "". Callers set fields in any order through setters that store values as
 * given. toStringNDD then reads every field once and passes it with a fixed width to
 * NfeFuncoes.format, joining the results with semicolons. Several numeric-looking values such as
 * pot, pesoL, pesoB and CMT are kept as Strings, so they go through the String overload of format
 * rather than a numeric one.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha3010 implements ILinha {
	/**
	 * tpOp, espVeic and condVeic are bytes, so their setters need an explicit cast from an int
	 * argument. Such a cast silently wraps any value outside -128..127.
	 */
	private byte tpOp;
	private String chassi;
	private String cCor;
	private String xCor;
	private String pot;
	private String cilin;
	private String pesoL;
	private String pesoB;
	private String nSerie;
	private String tpComb;
	private String nMotor;
	private String CMT;
	private String dist;
	/**
	 * anoMod and anoFab are ints with no range check; whatever year value is stored is formatted
	 * with width 4.
	 */
	private int anoMod;
	private int anoFab;
	private String tpPint;
	private String tpVeic;
	private byte espVeic;
	private String VIN;
	private byte condVeic;
	private long cMod;
	private String cCorDENATRAN;
	private String lota;
	private String tpRest;

	/**
	 * Every field gets a non-null default, so no String field reaches format as null unless a
	 * caller explicitly sets null.
	 */
	public Linha3010(){
		tpOp = 0;
		chassi = "";
		cCor = "";
		xCor = "";
		pot = "";
		cilin = "";
		pesoL = "";
		pesoB = "";
		nSerie = "";
		tpComb = "";
		nMotor = "";
		CMT = "";
		dist = "";
		anoMod = 0;
		anoFab = 0;
		tpPint = "";
		tpVeic = "";
		espVeic = 0;
		VIN= "";
		condVeic = 0;
		cMod = 0;
		cCorDENATRAN = "";
		lota="";
		tpRest="";
	}

	public byte getTpOp() {
		return tpOp;
	}

	public void setTpOp(byte tpOp) {
		this.tpOp = tpOp;
	}

	public String getChassi() {
		return chassi;
	}

	public void setChassi(String chassi) {
		this.chassi = chassi;
	}

	public String getCCor() {
		return cCor;
	}

	public void setCCor(String cor) {
		cCor = cor;
	}

	public String getXCor() {
		return xCor;
	}

	public void setXCor(String cor) {
		xCor = cor;
	}

	public String getPot() {
		return pot;
	}

	public void setPot(String pot) {
		this.pot = pot;
	}

	public String getCilin() {
		return cilin;
	}

	public void setCilin(String cilin) {
		this.cilin = cilin;
	}

	public String getPesoL() {
		return pesoL;
	}

	public void setPesoL(String pesoL) {
		this.pesoL = pesoL;
	}

	public String getPesoB() {
		return pesoB;
	}

	public void setPesoB(String pesoB) {
		this.pesoB = pesoB;
	}

	public String getNSerie() {
		return nSerie;
	}

	public void setNSerie(String serie) {
		nSerie = serie;
	}

	public String getTpComb() {
		return tpComb;
	}

	public void setTpComb(String tpComb) {
		this.tpComb = tpComb;
	}

	public String getNMotor() {
		return nMotor;
	}

	public void setNMotor(String motor) {
		nMotor = motor;
	}

	public String getCMT() {
		return CMT;
	}

	public void setCMT(String cmt) {
		CMT = cmt;
	}

	public String getDist() {
		return dist;
	}

	public void setDist(String dist) {
		this.dist = dist;
	}

	public int getAnoMod() {
		return anoMod;
	}

	public void setAnoMod(int anoMod) {
		this.anoMod = anoMod;
	}

	public int getAnoFab() {
		return anoFab;
	}

	public void setAnoFab(int anoFab) {
		this.anoFab = anoFab;
	}

	/**
	 * Reads tpPint. This field's accessor pair uses the ToPint name, so a lookup for getTpPint or
	 * setTpPint will not find them.
	 */
	public String getToPint() {
		return tpPint;
	}

	public void setToPint(String toPint) {
		tpPint = toPint;
	}

	public String getTpVeic() {
		return tpVeic;
	}

	public void setTpVeic(String tpVeic) {
		this.tpVeic = tpVeic;
	}

	public byte getEspVeic() {
		return espVeic;
	}

	public void setEspVeic(byte espVeic) {
		this.espVeic = espVeic;
	}

	public String getVIN() {
		return VIN;
	}

	public void setVIN(String vin) {
		VIN = vin;
	}

	public byte getCondVeic() {
		return condVeic;
	}

	public void setCondVeic(byte condVeic) {
		this.condVeic = condVeic;
	}

	public long getCMod() {
		return cMod;
	}

	public void setCMod(long mod) {
		cMod = mod;
	}

	public String getCCorDENATRAN() {
		return cCorDENATRAN;
	}

	public void setCCorDENATRAN(String corDENATRAN) {
		cCorDENATRAN = corDENATRAN;
	}

	public String getLota() {
		return lota;
	}

	public void setLota(String lota) {
		this.lota = lota;
	}

	public String getTpRest() {
		return tpRest;
	}

	public void setTpRest(String tpRest) {
		this.tpRest = tpRest;
	}

	@Override
	public String toStringNDD() {
		// Emits the tag followed by the 24 fields in declaration order, with 24 semicolons and
		// none trailing. Each position is fixed, so moving a line shifts every later value into a
		// different slot.
		String retorno = "";
		retorno += "3010;";
		// tpOp, tpPint, espVeic, VIN, condVeic and tpRest all receive width 1, the narrowest slots
		// in this record.
		retorno += NfeFuncoes.format(tpOp,				1)				+ ";";
		retorno += NfeFuncoes.format(chassi,			17)				+ ";";
		retorno += NfeFuncoes.format(cCor,				4)				+ ";";
		retorno += NfeFuncoes.format(xCor,				40)				+ ";";
		retorno += NfeFuncoes.format(pot,				4)				+ ";";
		retorno += NfeFuncoes.format(cilin,				4)				+ ";";
		retorno += NfeFuncoes.format(pesoL,				9)				+ ";";
		retorno += NfeFuncoes.format(pesoB,				9)				+ ";";
		retorno += NfeFuncoes.format(nSerie,			9)				+ ";";
		retorno += NfeFuncoes.format(tpComb,			2)				+ ";";
		retorno += NfeFuncoes.format(nMotor,			21)				+ ";";
		retorno += NfeFuncoes.format(CMT,				9)				+ ";";
		retorno += NfeFuncoes.format(dist,				4)				+ ";";
		retorno += NfeFuncoes.format(anoMod,			4)				+ ";";
		retorno += NfeFuncoes.format(anoFab,			4)				+ ";";
		retorno += NfeFuncoes.format(tpPint,			1)				+ ";";
		retorno += NfeFuncoes.format(tpVeic,			2)				+ ";";
		retorno += NfeFuncoes.format(espVeic,			1)				+ ";";
		retorno += NfeFuncoes.format(VIN,				1)				+ ";";
		retorno += NfeFuncoes.format(condVeic,			1)				+ ";";
		// cMod is a long formatted with width 6, while the next field, cCorDENATRAN, is text with
		// width 2.
		retorno += NfeFuncoes.format(cMod,				6)				+ ";";
		retorno += NfeFuncoes.format(cCorDENATRAN,		2)				+ ";";
		retorno += NfeFuncoes.format(lota,				3)				+ ";";
		retorno += NfeFuncoes.format(tpRest,			1)				;		
		return retorno;
	}
}
