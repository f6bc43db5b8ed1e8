/*
 * Groups the text and shape styles a text button uses for its normal, hover, pressed and disabled
 * looks; the no-argument constructor fills in defaults with size-12 centred text.
 */
package jutils.gui.style;

import jutils.gui.GUI;

import processing.core.PConstants;

@Deprecated()
public class ButtonStyle implements PConstants{

	public TextStyle text;
	public TextStyle textDisabled;
	public Style normal;
	public Style hover;
	public Style pressed;
	public Style disabled;

	public ButtonStyle() {
		text = new TextStyle(0, 12, CENTER);
		textDisabled = new TextStyle(200, 12, CENTER);
		normal = new Style(255, 127, 1);
		hover = new Style(GUI.coloh(0x91C8FF), GUI.coloh(0x60AFFF), 3);
		pressed = new Style(GUI.coloh(0x3C3FE8), GUI.coloh(0x656691), 1);
		disabled = new Style(255, 200, 1);
	}

	/**
	 * Keeps the given objects and overwrites their align with CENTER, so any other holder of the
	 * same TextStyle instances sees centred text too.
	 */
	public ButtonStyle(TextStyle S_text, TextStyle S_textDisabled, Style S_normal, Style S_hover, Style S_pressed, Style S_disabled) {
		text = S_text;
		textDisabled = S_textDisabled;
		normal = S_normal;
		hover = S_hover;
		pressed = S_pressed;
		disabled = S_disabled;
		text.align = CENTER;
		textDisabled.align = CENTER;
	}
}
