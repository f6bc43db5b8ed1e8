/*
 * Drives the deprecated jutils.gui widgets on an off-screen 300 by 200 sketch. Each test sets the
 * mouse fields and calls render or clicked directly, as a sketch's draw loop would. Callback
 * arguments or tags go into the senders list, and the assertions check its contents and order.
 * Buttons are checked for firing on press or on release and for being disabled. The checkbox must
 * toggle only inside its box, the dropdown must open and select, the scroll bar must clamp, and
 * the texture button must draw the image for its state.
 */
package jutils.gui;

import static jutils.OffscreenSketch.mouse;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jutils.OffscreenSketch;
import jutils.gui.style.TextureButtonStyle;
import processing.core.PApplet;
import processing.core.PConstants;
import processing.core.PImage;

/**
 * Silences warnings from using deprecated members of this package, such as GUI.coloh.
 */
@SuppressWarnings("deprecation")
class DeprecatedWidgetsTest {

	/**
	 * JUnit Jupiter makes a new test instance for each test method by default, so each test gets a
	 * fresh sketch and an empty senders list.
	 */
	PApplet p = OffscreenSketch.create(300, 200);
	List<Object> senders = new ArrayList<>();

	@Test
	void buttonRunsOnPressWithItselfUnlessDisabled() {
		Button button = new Button(p, 10, 10, 100, 20, "OK", false, sender -> senders.add(sender));
		mouse(p, 50, 20, true);
		// Two renders with the mouse held add only one entry, so a held press fires once, and the
		// button passes itself as the sender.
		button.render();
		button.render();
		assertEquals(List.of(button), senders);

		// Releasing first makes the next press count as a new one. Once the button is disabled,
		// that press adds nothing.
		mouse(p, 50, 20, false);
		button.render();
		button.setEnabled(false);
		mouse(p, 50, 20, true);
		button.render();
		assertEquals(1, senders.size());

		// With the release flag true, a render while the mouse is still down fires nothing. The
		// callback runs at the render after the release.
		Button onRelease = new Button(p, 10, 10, 100, 20, "OK", true, sender -> senders.add(sender));
		onRelease.render();
		assertEquals(1, senders.size());
		mouse(p, 50, 20, false);
		onRelease.render();
		assertEquals(List.of(button, onRelease), senders);
	}

	@Test
	void checkboxTogglesAndRunsOnChangeOnlyInside() {
		Checkbox box = new Checkbox(p, 10, 10, 20, 20, () -> senders.add("changed"));
		// The point 15,15 is inside the box spanning 10 to 30, so the box toggles and onChange
		// runs once.
		mouse(p, 15, 15, true);
		box.render();
		assertTrue(box.value);
		assertEquals(1, senders.size());

		// At x 50 the pointer is outside the box, so the value stays true and onChange does not
		// run again.
		mouse(p, 50, 15, true);
		box.render();
		assertTrue(box.value);
		assertEquals(1, senders.size());
	}

	@Test
	void dropdownOpensOnClickAndSelectsOnRender() {
		DropdownElement[] elements = {new DropdownElement("r", "Red"), new DropdownElement("g", "Green"), new DropdownElement("b", "Blue")};
		// A one-element array lets the anonymous SidedRunnable read the dropdown while it is still
		// being built, since a local variable can't be used in its own initializer.
		Dropdown[] dropdown = new Dropdown[1];
		dropdown[0] = new Dropdown(p, 10, 10, 100, 30, elements, new SidedRunnable() {
			public void pre() {
				senders.add("pre " + dropdown[0].selectedIndex);
			}

			public void post() {
				senders.add("post " + dropdown[0].selectedIndex);
			}
		});
		mouse(p, 20, 20, true);
		dropdown[0].clicked();
		assertTrue(dropdown[0].open);

		// The test expects this render to close the list and pick index 1. The pre callback sees
		// the old index 0 and the post callback sees the new index.
		mouse(p, 20, 35, true);
		dropdown[0].render();
		assertFalse(dropdown[0].open);
		assertEquals(1, dropdown[0].selectedIndex);
		assertEquals(List.of("pre 0", "post 1"), senders);

		// The first click reopens the list, and a second click at 250,150, far from the dropdown,
		// closes it.
		dropdown[0].clicked();
		mouse(p, 250, 150, true);
		dropdown[0].clicked();
		assertFalse(dropdown[0].open);

		// An empty dropdown must still be closed after a click and a render.
		Dropdown empty = new Dropdown(p, 10, 10, 100, 30, new DropdownElement[0]);
		mouse(p, 20, 20, true);
		empty.clicked();
		empty.render();
		assertFalse(empty.open);
	}

	@Test
	void scrollBarKeepsItsValueWithinRange() {
		// By the assertions, scroll adds to the value and clamps it to 0..5: 0 + 3 = 3, then 3 +
		// 10 is capped at 5, then 5 - 20 is raised to 0.
		ScrollBar bar = new ScrollBar(p, true, 10, 10, 100, 5);
		bar.scroll(3);
		assertEquals(3, bar.value);
		bar.scroll(10);
		assertEquals(5, bar.value);
		bar.scroll(-20);
		assertEquals(0, bar.value);
	}

	/**
	 * Builds a 4 by 4 image in one solid colour. updatePixels makes the filled pixel array take
	 * effect.
	 */
	PImage image(int colour) {
		PImage image = new PImage(4, 4, PConstants.RGB);
		java.util.Arrays.fill(image.pixels, colour);
		image.updatePixels();
		return image;
	}

	@Test
	void textureButtonDrawsItsStateImage() {
		// Four differently coloured images let a single pixel show which state was drawn. The test
		// expects the third while pressed, the second when over the button but not pressed, and
		// the fourth when disabled.
		TextureButtonStyle style = new TextureButtonStyle(image(GUI.coloh(0xFF0000)), image(GUI.coloh(0x00FF00)),
				image(GUI.coloh(0x0000FF)), image(GUI.coloh(0x808080)));
		TextureButton button = new TextureButton(p, 10, 10, 40, 40, false, style, sender -> senders.add(sender));
		mouse(p, 30, 30, true);
		button.render();
		// The point 30,30 is inside the 40 by 40 button at 10,10, so the pixel there comes from
		// the drawn texture.
		assertEquals(GUI.coloh(0x0000FF), p.g.get(30, 30));
		assertEquals(List.of(button), senders);

		mouse(p, 30, 30, false);
		button.render();
		assertEquals(GUI.coloh(0x00FF00), p.g.get(30, 30));

		button.setEnabled(false);
		mouse(p, 30, 30, true);
		button.render();
		assertEquals(GUI.coloh(0x808080), p.g.get(30, 30));
		assertEquals(1, senders.size());

		TextureButton onRelease = new TextureButton(p, 10, 10, 40, 40, true, style, sender -> senders.add(sender));
		mouse(p, 30, 30, true);
		onRelease.render();
		assertEquals(1, senders.size());
		mouse(p, 30, 30, false);
		onRelease.render();
		assertEquals(List.of(button, onRelease), senders);
	}

}
