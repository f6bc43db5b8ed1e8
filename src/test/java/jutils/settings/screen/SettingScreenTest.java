/*
 * Tests SettingScreen. Each add call puts a control and a name label into a row and returns a
 * Pointer that follows the control. Separators are kept apart from the rows. The rows are driven
 * through the screen's own handlers, as a sketch would drive them.
 */
package jutils.settings.screen;

import static jutils.OffscreenSketch.mouse;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import jutils.OffscreenSketch;
import jutils.guiv2.GUIElement;
import jutils.guiv2.HorizontalSlider;
import processing.core.PApplet;
import processing.core.PConstants;

class SettingScreenTest {

	PApplet p = OffscreenSketch.create(400, 300);
	SettingScreen screen = new SettingScreen(p);

	/** Drags the slider of row i from its start to d pixels right of it, as the settings window hands it on. */
	HorizontalSlider drag(int i, int d) {
		// Pressing at x + height/2 + d puts the pointer d pixels along a track that runs width -
		// height pixels from that point. The render applies the value, and the release ends the
		// drag.
		GUIElement slider = screen.elements.get(i);
		mouse(p, slider.x + slider.height / 2 + d, slider.y + 5, true);
		p.mouseButton = PConstants.LEFT;
		screen.mousePressed();
		screen.render();
		screen.mouseReleased();
		return (HorizontalSlider) slider;
	}

	@Test
	void eachSettingAddsARowWhosePointerFollowsTheUser() {
		Pointer<Float> fraction = screen.addFloat("fraction", 0.5, 0, 1);
		Pointer<Float> angle = screen.addRadianAngle("angle", 90, 0, 180);
		Pointer<Integer> count = screen.addInt("count", 3, 0, 10);
		Pointer<Boolean> on = screen.addBoolean("on", false);
		screen.addSeperator("more");
		// Four value rows give four elements and four names. The separator is stored only in
		// seperators.
		assertEquals(4, screen.elements.size());
		assertEquals(4, screen.names.size());
		assertEquals(1, screen.seperators.size());
		// addRadianAngle takes degrees and the pointer holds radians.
		assertEquals(Math.toRadians(90), angle.value, 1e-6);
		screen.render();
		// track is the number of pixels the knob can travel, which is what drag assumes.
		int track = screen.elements.get(0).width - screen.elements.get(0).height;

		// A fifth of the track gives 0.2 on 0..1. Half the track, rounded down by integer
		// division, maps onto 0..180 degrees and is returned in radians.
		drag(0, track / 5);
		assertEquals(0.2f, fraction.value, 1e-6);
		drag(1, track / 2);
		assertEquals(Math.toRadians(180.0 * (track / 2) / track), angle.value, 1e-6);

		// 37 percent of the track is about 3.7 on 0..10. The int row's slider lands on 4, and the
		// pointer and the value label show 4.
		HorizontalSlider countSlider = drag(2, track * 37 / 100);
		assertEquals(4, countSlider.value, 1e-6);
		assertEquals(4, count.value);
		assertEquals(4, Float.parseFloat(screen.values.get(2).text));

		GUIElement box = screen.elements.get(3);
		// Pressing inside the checkbox row turns the pointer true and sets its value label to
		// "true".
		mouse(p, box.x + 5, box.y + 5, true);
		screen.mousePressed();
		assertTrue(on.value);
		assertEquals("true", screen.values.get(3).text);
	}

}
