/*
 * Stores a position, a string and a TextStyle, and draws the string through that style onto the
 * applet graphics captured at construction.
 */
package jutils.gui;

import jutils.gui.style.TextStyle;

import processing.core.PApplet;
import processing.core.PGraphics;

@Deprecated
public class Text {
	
	public float x, y;
	public String text;
	public TextStyle style;
	
	public PGraphics g;
	
	public Text(PApplet p, float S_x, float S_y, String S_text, TextStyle S_style) {
		this.g = p.g;
		this.x = S_x;
		this.y = S_y;
		this.text = S_text;
		this.style = S_style;
	}
	
	public Text(PApplet p, float S_x, float S_y, String S_text) {
		this.g = p.g;
		this.x = S_x;
		this.y = S_y;
		this.text = S_text;
		// Without a given style, a TextStyle constructed with 0 is used.
		this.style = new TextStyle(0);
	}

	public void display() {
		style._text(g, text, x, y);
	}
	
}
