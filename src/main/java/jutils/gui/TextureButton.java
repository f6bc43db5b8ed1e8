/*
 * Draws a clickable image button in a Processing sketch and runs its callback once per click. Each
 * render call picks one of four style images from the mouse state and the enabled flag, then
 * compares the current press with wasPressed from the previous call to find the edge. Clicks are
 * only noticed when render runs, so call it once per frame; dEdge picks whether the callback fires
 * as the press starts or after it ends.
 */
package jutils.gui;

import jutils.gui.style.TextureButtonStyle;

import processing.core.PApplet;
import processing.core.PGraphics;

@Deprecated()
public class TextureButton {

	public int x, y, width, height;
	public boolean enabled;
	/**
	 * Press state from the last enabled render, so the callback fires on a change and not on every
	 * held frame.
	 */
	public boolean wasPressed;
	public boolean dEdge;
	public TextureButtonStyle style;
	public AdvRunnable onPress;
	public PApplet p;
	public PGraphics g;

	public TextureButton(PApplet S_p, int S_x, int S_y, int S_width, int S_height, boolean S_dEdge, TextureButtonStyle S_style) {
		p = S_p;
		g = p.g;
		x = S_x;
		y = S_y;
		width = S_width;
		height = S_height;
		enabled = true;
		style = S_style;
		onPress = null;
		wasPressed = false;
		dEdge = S_dEdge;
	}

	public TextureButton(PApplet S_p, int S_x, int S_y, int S_width, int S_height, boolean S_dEdge, TextureButtonStyle S_style,
			Runnable S_onPress) {
		p = S_p;
		g = p.g;
		x = S_x;
		y = S_y;
		width = S_width;
		height = S_height;
		enabled = true;
		style = S_style;
		onPress = GUI.advRunnable(S_onPress);
		wasPressed = false;
		dEdge = S_dEdge;
	}

	public TextureButton(PApplet S_p, int S_x, int S_y, int S_width, int S_height, boolean S_dEdge, TextureButtonStyle S_style,
			AdvRunnable S_onPress) {
		x = S_x;
		y = S_y;
		width = S_width;
		height = S_height;
		enabled = true;
		style = S_style;
		onPress = S_onPress;
		wasPressed = false;
		dEdge = S_dEdge;
		p = S_p;
		g = p.g;
	}

	public void render() {
		if (enabled) {
			if (pressed()) {
				g.image(style.pressed, x, y, width, height);
				if (onPress != null && !wasPressed && !dEdge) onPress.run(this);
			} else if (mouseOver()) {
				g.image(style.hover, x, y, width, height);
			} else {
				g.image(style.normal, x, y, width, height);
			}
			// With dEdge set, the callback fires on the first render after pressed() turns false;
			// dragging off the button while held also counts, because pressed() requires
			// mouseOver().
			if (!pressed() && wasPressed && dEdge && onPress != null) onPress.run(this);
			wasPressed = pressed();
		} else {
			g.image(style.disabled, x, y, width, height);
		}
	}

	public void setEnabled(boolean S_enabled) {
		enabled = S_enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean pressed() {
		return p.mousePressed && enabled && mouseOver();
	}

	public boolean mouseOver() {
		// Inclusive bounds: x=10 and width=20 accept mouseX 10 through 29.
		return p.mouseX >= x && p.mouseX <= (x + width - 1) && p.mouseY >= y && p.mouseY <= y + height - 1;
	}

}
