/*
 * Collects tpAmb, xServ, cUF, ano, CNPJ, mod, serie, the nNFIni and nNFFin pair, and xJust through
 * setters. toStringNDD writes them in that order after the code 1100 as one semicolon-separated
 * line, giving each field its own format call and numeric argument.
 */
package br.com.brivavel.generico.nfe.layout.inutilizacao;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha1100 implements ILinha {

    /**
     * tpAmb is a byte here but an int in the events 2100 line, so the two setters take different
     * types.
     */
    private byte tpAmb = 0;
    private String xServ = "";
    private int cUF = 0;
    private int ano = 0;
    /**
     * CNPJ is a String in this class, while the events 2100 line keeps it as a long. Here an unset
     * value reaches format as an empty string rather than 0.
     */
    private String CNPJ = "";
    private int mod = 0;
    private int serie = 0;
    /**
     * nNFIni and nNFFin are set separately and both default to 0. Each one is formatted with 9.
     */
    private long nNFIni = 0;
    private long nNFFin = 0;
    private String xJust = "";

    public String toStringNDD() {
        // Columns follow the order of this concatenation, so moving or adding a field shifts every
        // later column.
        return "1100;"+
                NfeFuncoes.format(tpAmb,1)+";"+
                NfeFuncoes.format(xServ,10)+";"+
                NfeFuncoes.format(cUF,2)+";"+
                NfeFuncoes.format(ano,2)+";"+
                NfeFuncoes.format(CNPJ,14)+";"+
                NfeFuncoes.format(mod,2)+";"+
                NfeFuncoes.format(serie,3)+";"+
                NfeFuncoes.format(nNFIni,9)+";"+
                NfeFuncoes.format(nNFFin,9)+";"+
                NfeFuncoes.format(xJust,255);
    }

    public byte getTpAmb() {
        return tpAmb;
    }

    public void setTpAmb(byte tpAmb) {
        this.tpAmb = tpAmb;
    }

    public String getXServ() {
        return xServ;
    }

    public void setXServ(String serv) {
        xServ = serv;
    }

    public int getCUF() {
        return cUF;
    }

    public void setCUF(int cuf) {
        cUF = cuf;
    }

    public int getAno() {
        return ano;
    }

    public void setAno(int ano) {
        this.ano = ano;
    }

    public String getCNPJ() {
        return CNPJ;
    }

    public void setCNPJ(String cnpj) {
        CNPJ = cnpj;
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

    public long getNNFIni() {
        return nNFIni;
    }

    public void setNNFIni(long ini) {
        nNFIni = ini;
    }

    public long getNNFFin() {
        return nNFFin;
    }

    public void setNNFFin(long fin) {
        nNFFin = fin;
    }

    public String getXJust() {
        return xJust;
    }

    public void setXJust(String just) {
        xJust = just;
    }
}
