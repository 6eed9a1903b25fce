// Stand-in for the absent maxicode framework: how SQLCreator.getSelect lists the index fields.
package br.com.maxicode.core;

public enum EnumSelectorField {
	/** Index fields go to the select list as well as to the WHERE clause. */
	FIELD_AT_SELECT_AND_WHERE
}
