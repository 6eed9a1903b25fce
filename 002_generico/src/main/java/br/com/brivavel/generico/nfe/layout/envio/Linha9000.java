/*
 * Holds three free-text strings and renders them as a 9000-tagged line, passing 22 for the first
 * and 60 for the other two to format. All three start empty.
 */
package br.com.brivavel.generico.nfe.layout.envio;

import br.com.brivavel.generico.nfe.layout.ILinha;
import br.com.brivavel.generico.nfe.layout.NfeFuncoes;

public class Linha9000 implements ILinha {
	private String xNEmp = "";
	private String xPed = "";
	private String xCont = "";

	public String toStringNDD() {
		return "9000;"
		+NfeFuncoes.format(xNEmp, 22)+";"
		+NfeFuncoes.format(xPed, 60)+";"
		+NfeFuncoes.format(xCont, 60);
	}

	public String getXNEmp() {
		return xNEmp;
	}

	public void setXNEmp(String emp) {
		xNEmp = emp;
	}

	public String getXPed() {
		return xPed;
	}

	public void setXPed(String ped) {
		xPed = ped;
	}

	public String getXCont() {
		return xCont;
	}

	public void setXCont(String cont) {
		xCont = cont;
	}
}
