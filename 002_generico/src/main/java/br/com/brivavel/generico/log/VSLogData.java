/*
 * Supplies the LogData values (user, loja, IP address, system name and versions) for this
 * application's logging, with getData returning the current time on every call. get takes user and
 * IP from a ClientInfo and always uses loja 0; getEmpty fills fixed placeholder values.
 */
package br.com.brivavel.generico.log;

import br.com.maxicode.core.ClientInfo;
import br.com.maxicode.core.Conexao;
import br.com.maxicode.log.LogData;
import br.com.maxicode.util.UtilDate;
import br.com.brivavel.generico.utils.GenericoAuxiliar;

import java.util.Date;

public class VSLogData implements LogData {

	private int usuario;
	private int loja;
	private String ipAddress;

	public VSLogData(int usuario, int loja, String ipAddress, Conexao conexao) {
		this.usuario = usuario;
		this.loja = loja;
		this.ipAddress = ipAddress;		
	}

	public static VSLogData getEmpty() {
		return new VSLogData(999999, 0, "", null);
	}

	public static VSLogData get(ClientInfo client, Conexao con) {
		return new VSLogData(client.getUSUARIO(), 0, client.getIPADDRESS(), con);
	}

	public Date getData() {
		return UtilDate.now();
	}
	
	public String getIpAddress() {
		return ipAddress;
	}

	public int getLoja() {
		return loja;
	}

	public String getNomeSistema() {
		return "Visual Store";
	}

	/**
	 * Until Application.Inicializou is true no lookup is attempted and the name is empty, as
	 * getVrsBanco returns 0.
	 */
	public String getNomeUsuario() {
		
		if (!br.com.brivavel.generico.conexao.Application.Inicializou)
			return "";
		else
			return GenericoAuxiliar.getNomeUsuario(usuario);
	}

	public int getUsuario() {
		return usuario;
	}

	public int getVrsBanco() {
		if (!br.com.brivavel.generico.conexao.Application.Inicializou)
			return 0;
		else
			return GenericoAuxiliar.getVrsBanco();
	}

	public int getVrsSistema() {
		return 30457;
	}
}
