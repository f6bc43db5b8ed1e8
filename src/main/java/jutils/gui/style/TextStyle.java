/*
 * Stores a text colour, size and alignment; _set applies them to a graphics context for later text
 * calls, and _text applies them and then draws one string at a point.
 */
package jutils.gui.style;

import processing.core.PConstants;
import processing.core.PGraphics;

@Deprecated()
public class TextStyle implements PConstants{

	public int col;
	public float size;
	public int align;

	public TextStyle(int S_col, float S_size, int S_align) {
		col = S_col;
		size = S_size;
		align = S_align;
	}
	
	public TextStyle(int S_col) {
		col = S_col;
		size = 12;
		align = 0;
	}

	public void _set(PGraphics g) {
		g.fill(col);
		g.textSize(size);
		g.textAlign(align);
	}

	public void _text(PGraphics g, String text, float x, float y) {
		g.fill(col);
		g.textSize(size);
		g.textAlign(align);
		g.text(text, x, y);
	}

}
