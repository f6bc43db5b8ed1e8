/*
 * Deprecated texture-button style holding one image per state; the constructor stores the given
 * references as they are, with no null checks.
 */
package jutils.gui.style;

import processing.core.PImage;

@Deprecated()
public class TextureButtonStyle {

	public PImage normal;
	public PImage hover;
	public PImage pressed;
	public PImage disabled;

	public TextureButtonStyle(PImage S_normal, PImage S_hover, PImage S_pressed, PImage S_disabled) {
		normal = S_normal;
		hover = S_hover;
		pressed = S_pressed;
		disabled = S_disabled;
	}

}
