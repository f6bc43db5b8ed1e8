/*
 * GUI screen whose size follows the sketch window: each render copies the applet's current width
 * and height before the inherited render runs.
 */
package jutils.guiv2;

import processing.core.PApplet;

public class FullscreenGUIScreen extends GUIScreen {

	public FullscreenGUIScreen(PApplet applet) {
		super(applet);
	}

	@Override
	public void render() {
		width = p.width;
		height = p.height;
		super.render();
	}
	
}
