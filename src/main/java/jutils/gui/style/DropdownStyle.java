/*
 * Deprecated dropdown defaults: Style and TextStyle values for normal and disabled states, plus
 * hover and selected highlight colours.
 */
package jutils.gui.style;

import jutils.gui.GUI;

@Deprecated()
public class DropdownStyle {

	public Style normal;
	public Style disabled;
	public int hover;
	public int selected;
	public TextStyle text;
	public TextStyle textDisabled;

	public DropdownStyle() {
		normal = new Style(255, 127, 1);
		disabled = new Style(255, 200, 1);
		// coloh ORs in a full alpha byte so the 0xRRGGBB value is opaque.
		hover = GUI.coloh(0x91C8FF);
		selected = GUI.coloh(0xD0E6FF);
		text = new TextStyle(0);
		textDisabled = new TextStyle(200);
	}

}
