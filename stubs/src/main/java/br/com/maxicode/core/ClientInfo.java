// Stand-in for the absent maxicode framework: operator and address of the HTTP client.
package br.com.maxicode.core;

public class ClientInfo {

	private final int usuario;
	private final String ipaddress;

	public ClientInfo(int usuario, String ipaddress) {
		this.usuario = usuario;
		this.ipaddress = ipaddress;
	}

	public int getUSUARIO() {
		return usuario;
	}

	public String getIPADDRESS() {
		return ipaddress;
	}
}
