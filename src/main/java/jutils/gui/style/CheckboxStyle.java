/*
 * Holds the shape styles for a checkbox: the box, the mark drawn when checked, the mark drawn when
 * unchecked, and one style for the disabled state; the no-argument constructor supplies defaults.
 */
package jutils.gui.style;

import jutils.gui.GUI;

@Deprecated()
public class CheckboxStyle {

	public Style check;
	public Style cross;
	public Style box;
	public Style disabled;

	public CheckboxStyle() {
		check = new Style(255, GUI.coloh(0x00CC00), 1);
		cross = new Style(255, GUI.coloh(0xFF0000), 1);
		box = new Style(255, 127, 1);
		disabled = new Style(255, 192, 1);
	}

	public CheckboxStyle(Style s_check, Style s_cross, Style s_box, Style s_disabled) {
		check = s_check;
		cross = s_cross;
		box = s_box;
		disabled = s_disabled;
	}

}
