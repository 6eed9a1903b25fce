// Stand-in for the absent maxicode framework: who, where and when of a logged operation.
package br.com.maxicode.log;

import java.util.Date;

public interface LogData {

	Date getData();

	String getIpAddress();

	int getLoja();

	String getNomeSistema();

	String getNomeUsuario();

	int getUsuario();

	int getVrsBanco();

	int getVrsSistema();
}
