package jutils.guiv2;

import jutils.guiv2.style.ButtonStyle;

import processing.core.PApplet;

/**
 * Press detection is polled in render() and the mouse and key hooks stay empty, so render() must
 * be called every frame for onPress to fire.
 */
public class Button extends GUIElement {

	public String text;
	public boolean wasPressed;
	public boolean dEdge;
	public ButtonStyle style;
	public AdvRunnable onPress;

	/**
	 * Creates a Button object with a custom style and no onPress method.
	 * @param S_x the x coordinate of the button
	 * @param S_y the y coordinate of the button
	 * @param S_width the width of the button
	 * @param S_height the height of the button
	 * @param S_text the text to display on the button
	 * @param S_dEdge whether or not the button should be activated when it is released
	 * @param S_style the style to use for this button
	 */
	public Button(PApplet S_p, int S_x, int S_y, int S_width, int S_height, String S_text, boolean S_dEdge, ButtonStyle S_style) {
		p = S_p;
		x = S_x;
		y = S_y;
		width = S_width;
		height = S_height;
		text = S_text;
		enabled = true;
		style = S_style;
		onPress = null;
		wasPressed = false;
		dEdge = S_dEdge;
	}

	/**
	 * Creates a Button object with a default style and no onPress method.
	 * If the button is too small to display the text, it will expand to the size of the text.
	 * @param S_x the x coordinate of the button
	 * @param S_y the y coordinate of the button
	 * @param S_width the width of the button
	 * @param S_height the height of the button
	 * @param S_text the text to display on the button
	 * @param S_dEdge whether or not the button should be activated when it is released
	 */
	public Button(PApplet S_p, int S_x, int S_y, int S_width, int S_height, String S_text, boolean S_dEdge) {
		p = S_p;
		x = S_x;
		y = S_y;
		// The width grows to fit the text, measured with the applet's current text settings rather
		// than the button's style. For example, textWidth 47.3 with S_width 40 gives width 48.
		// Only the default-style constructors do this.
		if (S_width > PApplet.ceil(p.textWidth(S_text))) width = S_width;
		else width = PApplet.ceil(p.textWidth(S_text));
		height = S_height;
		text = S_text;
		enabled = true;
		style = new ButtonStyle();
		onPress = null;
		wasPressed = false;
		dEdge = S_dEdge;
	}

	/**
	 * Creates a Button object with a custom style and a custom onPress method.
	 * @param S_x the x coordinate of the button
	 * @param S_y the y coordinate of the button
	 * @param S_width the width of the button
	 * @param S_height the height of the button
	 * @param S_text the text to display on the button
	 * @param S_dEdge whether or not the button should be activated when it is released
	 * @param S_style the style to use for this button
	 * @param S_onPress the method to run whenever this button is pressed
	 */
	public Button(PApplet S_p, int S_x, int S_y, int S_width, int S_height, String S_text, boolean S_dEdge, ButtonStyle S_style,
			Runnable S_onPress) {
		// p is assigned last. Nothing earlier in this constructor reads it.
		x = S_x;
		y = S_y;
		width = S_width;
		height = S_height;
		text = S_text;
		enabled = true;
		style = S_style;
		onPress = GUI.advRunnable(S_onPress);
		wasPressed = false;
		dEdge = S_dEdge;
		p = S_p;
	}

	/**
	 * Creates a Button object with a default style and a custom onPress method.
	 * If the button is too small to display the text, it will expand to the size of the text.
	 * @param S_x the x coordinate of the button
	 * @param S_y the y coordinate of the button
	 * @param S_width the width of the button
	 * @param S_height the height of the button
	 * @param S_text the text to display on the button
	 * @param S_dEdge whether or not the button should be activated when it is released
	 * @param S_onPress the method to run whenever this button is pressed
	 */
	public Button(PApplet S_p, int S_x, int S_y, int S_width, int S_height, String S_text, boolean S_dEdge,
			Runnable S_onPress) {
		p = S_p;
		x = S_x;
		y = S_y;
		if (S_width > PApplet.ceil(p.textWidth(S_text))) width = S_width;
		else width = PApplet.ceil(p.textWidth(S_text));
		height = S_height;
		text = S_text;
		enabled = true;
		style = new ButtonStyle();
		onPress = GUI.advRunnable(S_onPress);
		wasPressed = false;
		dEdge = S_dEdge;
	}

	/**
	 * Creates a Button object with a custom style and a custom onPress method that receives the button object from which it
	 * was activated by.
	 * @param S_x the x coordinate of the button
	 * @param S_y the y coordinate of the button
	 * @param S_width the width of the button
	 * @param S_height the height of the button
	 * @param S_text the text to display on the button
	 * @param S_dEdge whether or not the button should be activated when it is released
	 * @param S_style the style to use for this button
	 * @param S_onPress the method to run whenever this button is pressed
	 */
	public Button(PApplet S_p, int S_x, int S_y, int S_width, int S_height, String S_text, boolean S_dEdge, ButtonStyle S_style,
			AdvRunnable S_onPress) {
		p = S_p;
		x = S_x;
		y = S_y;
		width = S_width;
		height = S_height;
		text = S_text;
		enabled = true;
		style = S_style;
		onPress = S_onPress;
		wasPressed = false;
		dEdge = S_dEdge;
	}

	/**
	 * Creates a Button object with a default style and a custom onPress method that receives the button object from which it
	 * was activated by.
	 * If the button is too small to display the text, it will expand to the size of the text.
	 * @param S_x the x coordinate of the button
	 * @param S_y the y coordinate of the button
	 * @param S_width the width of the button
	 * @param S_height the height of the button
	 * @param S_text the text to display on the button
	 * @param S_dEdge whether or not the button should be activated when it is released
	 * @param S_onPress the method to run whenever this button is pressed
	 */
	public Button(PApplet S_p, int S_x, int S_y, int S_width, int S_height, String S_text, boolean S_dEdge,
			AdvRunnable S_onPress) {
		p = S_p;
		x = S_x;
		y = S_y;
		if (S_width > PApplet.ceil(p.textWidth(S_text))) width = S_width;
		else width = PApplet.ceil(p.textWidth(S_text));
		height = S_height;
		text = S_text;
		enabled = true;
		style = new ButtonStyle();
		onPress = S_onPress;
		wasPressed = false;
		dEdge = S_dEdge;
	}

	@Override
	public void render() {
		if (enabled) {
			if (pressed()) {
				style.pressed._rect(p.g, x, y, width, height);
				// wasPressed stops this from firing again on later frames of the same hold.
				if (onPress != null && !wasPressed && !dEdge) onPress.run(this);
			} else if (mouseOver()) {
				style.hover._rect(p.g, x, y, width, height);
			} else {
				style.normal._rect(p.g, x, y, width, height);
			}
			if (!pressed() && wasPressed && dEdge && onPress != null) onPress.run(this);
			// The text x is the integer centre, so width 25 gives x+12. The baseline sits 3 px
			// above the bottom edge: y=100 and height=20 give 117.
			style.text._text(p.g, text, x + width / 2, y + height - 3);
			// pressed() is evaluated again here, so a callback that disables the button leaves
			// wasPressed false for the next frame.
			wasPressed = pressed();
		} else {
			style.disabled._rect(p.g, x, y, width, height);
			style.textDisabled._text(p.g, text, x + width / 2, y + height - 3);
		}
	}

	public boolean pressed() {
		return p.mousePressed && enabled && mouseOver();
	}

	public boolean mouseOver() {
		return p.mouseX >= x && p.mouseX <= (x + width - 1) && p.mouseY >= y && p.mouseY <= y + height - 1;
	}

	/**
	 * Empty because the button polls the mouse in render().
	 */
	@Override
	public void mousePressed() {
		
	}

	@Override
	public void mouseReleased() {
		
	}

	@Override
	public void keyPressed() {
		
	}

	@Override
	public void keyReleased() {
		
	}

}
