/*
 * Base for GUI widgets: holds position, size, flags and the owning PApplet, and offers hit tests
 * against the applet's current mouse position. Subclasses supply the input handlers and render.
 */
package jutils.guiv2;

import processing.core.PApplet;

public abstract class GUIElement {
	
	public int x;
	public int y;
	public int width;
	public int height;
	public boolean enabled;
	public boolean rendered;
	public boolean invisible;
	public PApplet p;
	
	public GUIElement() {
		
	}
	
	public GUIElement(PApplet mP) {
		p = mP;
	}
	
	public GUIElement(PApplet mP, int mX, int mY, int mWidth, int mHeight) {
		p = mP;
		x = mX;
		y = mY;
		width = mWidth;
		height = mHeight;
	}
	
	/**
	 * Half-open bounds: x=10 and width=20 accept mouseX 10 through 29 but not 30.
	 */
	public boolean amIHovered() {
		return p.mouseX >= x
				&& p.mouseY >= y
				&& p.mouseX < x + width
				&& p.mouseY < y + height;
	}
	
	/**
	 * Reads the applet's mousePressed flag, so it is true on every frame the mouse is held over
	 * the element, not only once.
	 */
	public boolean amIPressed() {
		return amIHovered() && p.mousePressed;
	}
	
	public abstract void mousePressed();
	public abstract void mouseReleased();
	public abstract void keyPressed();
	public abstract void keyReleased();
	public abstract void render();
}
