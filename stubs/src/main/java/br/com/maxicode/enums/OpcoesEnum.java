// Stand-in for the absent maxicode framework: search filter operators (key = name, value = caption).
package br.com.maxicode.enums;

public enum OpcoesEnum {
	IGUAL("Igual a"),
	DIFERENTE("Diferente de"),
	MAIOR("Maior que"),
	MAIOR_IGUAL("Maior ou igual a"),
	MENOR("Menor que"),
	MENOR_IGUAL("Menor ou igual a"),
	CONTEM("Contém"),
	COMECA("Começa com"),
	TERMINA("Termina com");

	private final String value;

	OpcoesEnum(String value) {
		this.value = value;
	}

	public String getKey() {
		return name();
	}

	public String getValue() {
		return value;
	}
}
