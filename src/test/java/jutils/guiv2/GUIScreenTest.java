/*
 * Tests GUIScreen and FullscreenGUIScreen from guiv2. A screen offset in the sketch hands mouse
 * events to its elements in its own coordinates and hides what lies outside its area. It skips
 * invisible elements, gives an open dropdown the press over elements below it, and stacks elements
 * with add and addBelow.
 */
package jutils.guiv2;

import static jutils.OffscreenSketch.mouse;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import jutils.OffscreenSketch;
import processing.core.PApplet;

class GUIScreenTest {

	PApplet p = OffscreenSketch.create(300, 200);
	int[] runs = new int[1];

	@Test
	void screenHandsEventsInLocalCoordinatesAndMasksOutside() {
		// The screen sits at 100,50, so the press at 110,60 lands on the box at local 10,10.
		// mouseX is 110 again afterwards, so the sketch's mouse is restored.
		GUIScreen screen = new GUIScreen(p, 100, 50, 50, 50);
		CheckBox box = new CheckBox(p, 10, 10, 20, 20);
		Button button = new Button(p, 0, 35, 200, 10, "wide", false, () -> runs[0]++);
		screen.add(box);
		screen.add(button);
		mouse(p, 110, 60, true);
		screen.mousePressed();
		assertTrue(box.value);
		assertEquals(110, p.mouseX);

		// The point 200,90 is local 100,40: it is on the 200-wide button but past the screen's
		// 50-wide area. The button must not fire, and mousePressed is left true.
		mouse(p, 200, 90, true);
		screen.render();
		assertEquals(0, runs[0]);
		assertTrue(p.mousePressed);

		// An invisible box ignores the press, so its value stays true instead of toggling back.
		box.invisible = true;
		mouse(p, 110, 60, true);
		screen.mousePressed();
		assertTrue(box.value);
	}

	@Test
	void fullscreenScreenTakesTheSketchSize() {
		FullscreenGUIScreen screen = new FullscreenGUIScreen(p);
		CheckBox box = new CheckBox(p, 250, 150, 20, 20);
		screen.add(box);
		// After one render, the screen has taken the 300 by 200 sketch size, so a box at 250,150
		// can be reached.
		screen.render();
		assertEquals(300, screen.width);
		assertEquals(200, screen.height);
		mouse(p, 255, 155, true);
		screen.mousePressed();
		assertTrue(box.value);
	}

	@Test
	void openDropdownTakesThePressOverTheElementUnderIt() {
		GUIScreen screen = new GUIScreen(p);
		Dropdown dropdown = new Dropdown(p, 10, 10, 100, 30, new DropdownElement[] {new DropdownElement(0, "A"),
				new DropdownElement(1, "B"), new DropdownElement(2, "C")});
		CheckBox box = new CheckBox(p, 15, 50, 20, 20);
		screen.add(dropdown);
		screen.add(box);
		mouse(p, 20, 20, true);
		screen.mousePressed();
		assertTrue(dropdown.open);

		// This press is on the open list and also over the box. The dropdown takes the press and
		// selects index 2, and the box neither toggles nor gets disabled.
		mouse(p, 20, 55, true);
		screen.mousePressed();
		assertEquals(2, dropdown.selectedIndex);
		assertFalse(box.value);
		assertTrue(box.enabled);
	}

	@Test
	void addAndAddBelowStackElements() {
		GUIScreen screen = new GUIScreen(p);
		screen.add(new Button(p, 10, 10, 100, 20, "top", false));
		CheckBox box = new CheckBox(p, 10, 0, 20, 20);
		screen.addBelow(box);
		// addBelow puts the box under the button, which ends at 10 + 20 = 30, with a gap of 5,
		// which gives 35.
		assertEquals(35, box.y);
		HorizontalSlider slider = new HorizontalSlider(p, 10, 0, 100, 20, 0, 1);
		screen.addBelow("label", slider);
		// The label becomes an element of its own, so there are four elements, and lastY ends at
		// the slider's bottom, 80 + 20 = 100.
		assertEquals(80, slider.y);
		assertEquals(4, screen.elements.size());
		assertEquals(100, screen.lastY);
	}

}
