package jutils;

import processing.core.PApplet;
import processing.core.PGraphics;
import processing.awt.PGraphicsJava2D;

/**
 * A sketch drawing on an off-screen canvas, for the GUI tests: they set its mouse and keys and call the
 * widgets' own handlers, as a sketch would.
 */
public class OffscreenSketch {

	public static PApplet create(int mWidth, int mHeight) {
		PApplet p = new PApplet();
		PGraphics g = new PGraphicsJava2D();
		g.setParent(p);
		g.setPrimary(false);
		g.setSize(mWidth, mHeight);
		p.g = g;
		p.width = mWidth;
		p.height = mHeight;
		// Drawing is begun once and never ended, so widgets can render and tests can read pixels
		// back without a sketch loop.
		g.beginDraw();
		return p;
	}

	public static void mouse(PApplet p, int mX, int mY, boolean mPressed) {
		p.mouseX = mX;
		p.mouseY = mY;
		p.mousePressed = mPressed;
	}

}
