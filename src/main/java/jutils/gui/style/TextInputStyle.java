/*
 * Deprecated text-input defaults: border Styles for normal, selected and disabled states and
 * TextStyles for text, disabled text and example text.
 */
package jutils.gui.style;

import jutils.gui.GUI;

@Deprecated()
public class TextInputStyle {

	public Style normal;
	public Style selected;
	public Style disabled;
	public TextStyle text;
	public TextStyle textDisabled;
	public TextStyle textExample;

	public TextInputStyle() {
		normal = new Style(255, 127, 1);
		// The middle argument is an opaque colour made by coloh, and the last argument is 2 here
		// against 1 for normal and disabled.
		selected = new Style(255, GUI.coloh(0x60AFFF), 2);
		disabled = new Style(255, 200, 1);
		text = new TextStyle(0);
		textDisabled = new TextStyle(200);
		textExample = new TextStyle(160);
	}

}
