/*
 * Holds one testecrud row for Teste. clong is marked @index and the rest @field. Numeric members
 * carry a 1 to 999999 range and cstring a 0 to 30 range, and each numeric default lies inside its
 * range.
 */
package br.com.brivavel.generico.validator;

import br.com.maxicode.util.UtilDate;

import java.util.Date;

public class TesteData extends InfoLog01  {
	/**
	 * The key that Teste's editar, excluir and existe set before delegating.
	 */
	@index
	@rangeLong(min = 1, max= 999999)
	long clong = 8;
	@field
	@rangeLong(min = 1, max= 999999)
	int cint=4;
	@field
	@rangeLong(min = 1, max= 999999)
	short cshort=2	;
	@field
	@rangeLong(min = 1, max= 999999)
	byte cbyte=1;
	@field
	@rangeDouble(min =1, max = 999999)
	float cfloat=4.4f;
	@field
	@rangeDouble(min =1, max = 999999)
	double cdouble=8.8;
	@field
	Date cdate=UtilDate.now();
	@field
	@rangeString(min=0,max=30,zerolength=true)
	String cstring="";
	public long getClong() {
		return clong;
	}
	public void setClong(long clong) {
		this.clong = clong;
	}
	public int getCint() {
		return cint;
	}
	public void setCint(int cint) {
		this.cint = cint;
	}
	public short getCshort() {
		return cshort;
	}
	public void setCshort(short cshort) {
		this.cshort = cshort;
	}
	public byte getCbyte() {
		return cbyte;
	}
	public void setCbyte(byte cbyte) {
		this.cbyte = cbyte;
	}

	public float getCfloat() {
		return cfloat;
	}
	public void setCfloat(float cfloat) {
		this.cfloat = cfloat;
	}
	public double getCdouble() {
		return cdouble;
	}
	public void setCdouble(double cdouble) {
		this.cdouble = cdouble;
	}
	public Date getCdate() {
		return cdate;
	}
	public void setCdate(Date cdate) {
		this.cdate = cdate;
	}
	public String getCstring() {
		return cstring;
	}
	public void setCstring(String cstring) {
		this.cstring = cstring;
	}
	
	
}
