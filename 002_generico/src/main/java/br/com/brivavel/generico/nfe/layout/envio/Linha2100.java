/*
 * Holds the main fields of one invoice send row and renders them as the row tagged 2100. Callers
 * fill the fields through the setters in any order, and toStringNDD is the only method that reads
 * them. Each value goes through the NfeFuncoes.format overload that matches its Java type. Numbers
 * use the integer overloads with a width, text uses the String overload, and both dates use the
 * Date overload with type 2.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;

import java.util.Date;

import static br.com.brivavel.generico.nfe.layout.NfeFuncoes.format;

/**
 * Linha que contem dados principais da NFE.
 *
 */
public class Linha2100 implements ILinha {

	/**
	 * Fields default to 0, empty text or null. Nothing checks that they were set before
	 * toStringNDD runs.
	 */
	private int cUF = 0;
	private long cNF = 0;
	private String natOp = "";
	private byte indPag = 0;
	private int mod = 0;
	private int serie = 0;
	private long nNF = 0;
	/**
	 * Both dates start null, and toStringNDD passes them straight to format(Date, 2). A caller
	 * that never sets them therefore hands null to UtilDate.format.
	 */
	private Date dhEmi = null;
	private Date dhSaiEnt = null;
	private byte tpNF = 0;
	private byte idDest = 0;
	private long cMunFG = 0;
	private byte tplmp = 0;
	private byte tpEmis = 0;
	private byte cDV = 0;
	private byte tpAmb = 0;
	private byte finNFe = 0;
	private byte indFinal = 0;
	private byte indPres = 0;
	private byte procEmi = 0;
	private String verProc = "";

	public int getCUF() {
		return cUF;
	}

	public void setCUF(int cuf) {
		cUF = cuf;
	}

	public long getCNF() {
		return cNF;
	}

	public void setCNF(long cnf) {
		cNF = cnf;
	}

	public String getNatOp() {
		return natOp;
	}

	public void setNatOp(String natOp) {
		this.natOp = natOp;
	}

	public byte getIndPag() {
		return indPag;
	}

	public void setIndPag(byte indPag) {
		this.indPag = indPag;
	}

	public int getMod() {
		return mod;
	}

	public void setMod(int mod) {
		this.mod = mod;
	}

	public int getSerie() {
		return serie;
	}

	public void setSerie(int serie) {
		this.serie = serie;
	}

	public long getNNF() {
		return nNF;
	}

	public void setNNF(long nnf) {
		nNF = nnf;
	}

	public Date getDhEmi() {
		return dhEmi;
	}

	public void setDhEmi(Date dhEmi) {
		this.dhEmi = dhEmi;
	}

	public Date getDhSaiEnt() {
		return dhSaiEnt;
	}

	public void setDhSaiEnt(Date dhSaiEnt) {
		this.dhSaiEnt = dhSaiEnt;
	}

	public byte getTpNF() {
		return tpNF;
	}

	public void setTpNF(byte tpNF) {
		this.tpNF = tpNF;
	}

	public byte getIdDest() {
		return idDest;
	}

	public void setIdDest(byte idDest) {
		this.idDest = idDest;
	}

	public long getCMunFG() {
		return cMunFG;
	}

	public void setCMunFG(long munFG) {
		cMunFG = munFG;
	}

	public byte getTplmp() {
		return tplmp;
	}

	public void setTplmp(byte tplmp) {
		this.tplmp = tplmp;
	}

	public byte getTpEmis() {
		return tpEmis;
	}

	public void setTpEmis(byte tpEmis) {
		this.tpEmis = tpEmis;
	}

	public byte getCDV() {
		return cDV;
	}

	public void setCDV(byte cdv) {
		cDV = cdv;
	}

	public byte getTpAmb() {
		return tpAmb;
	}

	public void setTpAmb(byte tpAmb) {
		this.tpAmb = tpAmb;
	}

	public byte getFinNFe() {
		return finNFe;
	}

	public void setFinNFe(byte finNFe) {
		this.finNFe = finNFe;
	}

	public byte getIndFinal() {
		return indFinal;
	}

	public void setIndFinal(byte indFinal) {
		this.indFinal = indFinal;
	}

	public byte getIndPres() {
		return indPres;
	}

	public void setIndPres(byte indPres) {
		this.indPres = indPres;
	}

	public byte getProcEmi() {
		return procEmi;
	}

	public void setProcEmi(byte procEmi) {
		this.procEmi = procEmi;
	}

	public String getVerProc() {
		return verProc;
	}

	public void setVerProc(String verProc) {
		this.verProc = verProc;
	}

	/**
	 * Writes 21 fields after the tag, in declaration order. Widths are cUF 2, cNF 8, natOp 60, mod
	 * 2, serie 3, nNF 9, cMunFG 7 and verProc 20, and every byte field uses 1. Type 2 dates come
	 * out as yyyy-MM-dd, the letter T, HH:mm:ss and the fixed suffix -03. Like 2120 and 2150, this
	 * row ends with a trailing ';' after verProc.
	 */
	@Override
	public String toStringNDD() {
		return "2100;" + format(cUF, 2) + ";" + format(cNF, 8) + ";" + format(natOp, 60) + ";"
			+ format(indPag, 1) + ";" + format(mod, 2) + ";" + format(serie, 3) + ";" + format(nNF, 9) + ";"
			+ format(dhEmi, 2) + ";" + format(dhSaiEnt, 2) + ";" + format(tpNF, 1) + ";" + format(idDest, 1) + ";"
			+ format(cMunFG, 7) + ";" + format(tplmp, 1) + ";" + format(tpEmis, 1) + ";" + format(cDV, 1) + ";"
			+ format(tpAmb, 1) + ";" + format(finNFe, 1) + ";" + format(indFinal, 1) + ";" + format(indPres, 1) + ";"
			+ format(procEmi, 1) + ";" + format(verProc, 20) + ";";
	}

}
