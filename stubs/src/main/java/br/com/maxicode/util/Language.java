// Stand-in for the absent maxicode framework: one language of the IDIOMAS table.
package br.com.maxicode.util;

public class Language {

	private final int id;
	private final String name;

	public Language(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
