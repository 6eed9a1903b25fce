/*
 * Contract for Dav records that render themselves as pipe-separated text.
 */
package br.com.brivavel.generico.dav;

public interface DavInterface {

	String getString();

}
