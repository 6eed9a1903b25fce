// Stand-in for the absent maxicode framework: key bindings of a body or a grid.
package br.com.maxicode.html;

import java.util.LinkedHashMap;
import java.util.Map;

/** Events fired by key codes (13 Enter, 33 PageUp, 34 PageDown, 36 Home, 113 F2). */
public class KeyEvent {
	public static final int KEY_F2 = 113;

	private final Map<Integer, Event> teclas = new LinkedHashMap<Integer, Event>();

	public void addKeyEvent(int keyCode, Event event) {
		teclas.put(keyCode, event);
	}

	boolean isEmpty() {
		return teclas.isEmpty();
	}

	/** Checks of the key code in variable k, each firing its event with the index. */
	String script(String index) {
		StringBuilder s = new StringBuilder();
		for (Map.Entry<Integer, Event> tecla : teclas.entrySet())
			s.append("if(k==").append(tecla.getKey()).append("){").append(tecla.getValue().script(index)).append(";return false;}");
		return s.toString();
	}
}
