/*
 * Exercises the guiv2 widgets one at a time on an off-screen 300 by 200 sketch, setting the mouse
 * and key fields and calling each widget's handlers directly. Buttons are checked for firing once
 * per press or on release and for the fill of each state. The checkbox must toggle only when
 * enabled and pressed inside. The dropdown must call its SidedRunnable and onChange around a
 * change. The slider must follow the mouse, text inputs must edit at the cursor, filter characters
 * and mask text, and Text must draw and measure. Callbacks count into runs, a one-element array
 * that lambdas can change.
 */
package jutils.guiv2;

import static jutils.OffscreenSketch.mouse;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jutils.OffscreenSketch;
import processing.core.PApplet;
import processing.core.PConstants;

class WidgetsTest {

	PApplet p = OffscreenSketch.create(300, 200);
	int[] runs = new int[1];

	@Test
	void buttonRunsOnPressOnceAndDrawsItsStyles() {
		Button button = new Button(p, 10, 10, 100, 20, "OK", false, () -> runs[0]++);
		// A black background means the pixel at 15,15 comes only from the button. Two renders
		// while held fire once, and the pressed fill is 0x3C3FE8.
		p.background(0);
		mouse(p, 50, 20, true);
		button.render();
		button.render();
		assertEquals(1, runs[0]);
		assertEquals(GUI.coloh(0x3C3FE8), p.g.get(15, 15));
		assertTrue(button.amIPressed());

		mouse(p, 50, 20, false);
		button.render();
		// Released but still over the button, the fill is 0x91C8FF.
		assertEquals(GUI.coloh(0x91C8FF), p.g.get(15, 15));

		// Disabled, the press is ignored and the fill turns white.
		button.enabled = false;
		mouse(p, 50, 20, true);
		button.render();
		assertEquals(1, runs[0]);
		assertEquals(GUI.coloh(0xFFFFFF), p.g.get(15, 15));

		button.enabled = true;
		// The point x 200 is past the button's span of 10 to 110, so a press there fires nothing.
		mouse(p, 200, 20, true);
		button.render();
		assertEquals(1, runs[0]);

		// With the release flag, the press alone adds nothing, and the count rises at the render
		// after the release.
		Button onRelease = new Button(p, 10, 10, 100, 20, "OK", true, () -> runs[0]++);
		mouse(p, 50, 20, true);
		onRelease.render();
		assertEquals(1, runs[0]);
		mouse(p, 50, 20, false);
		onRelease.render();
		assertEquals(2, runs[0]);
	}

	@Test
	void checkBoxTogglesOnlyWhenEnabledAndPressedInside() {
		CheckBox box = new CheckBox(p, 10, 10, 20, 20, () -> runs[0]++);
		mouse(p, 15, 15, true);
		// Here the CheckBox toggles through mousePressed rather than render. A press inside sets
		// value and runs onChange once.
		box.mousePressed();
		assertTrue(box.value);
		assertEquals(1, runs[0]);
		assertTrue(box.amIPressed());

		// A press outside, and then a press inside while disabled, both leave value true and the
		// count at 1.
		mouse(p, 50, 15, true);
		box.mousePressed();
		box.enabled = false;
		mouse(p, 15, 15, true);
		box.mousePressed();
		assertTrue(box.value);
		assertEquals(1, runs[0]);
	}

	@SuppressWarnings("deprecation")
	@Test
	void dropdownOpensSelectsAndCloses() {
		List<String> events = new ArrayList<>();
		DropdownElement[] elements = {new DropdownElement(0, "Red"), new DropdownElement(1, "Green"), new DropdownElement(2, "Blue")};
		Dropdown[] dropdown = new Dropdown[1];
		dropdown[0] = new Dropdown(p, 10, 10, 100, 30, elements, new SidedRunnable() {
			public void pre() {
				events.add("pre " + dropdown[0].selectedIndex);
			}

			public void post() {
				events.add("post " + dropdown[0].selectedIndex);
			}
		});
		// onChange is set after construction. By the asserted order, it runs after the
		// SidedRunnable's post and sees the new selection.
		dropdown[0].onChange = () -> events.add("change " + dropdown[0].selected.value);
		mouse(p, 20, 20, true);
		dropdown[0].mousePressed();
		assertTrue(dropdown[0].open);
		assertTrue(dropdown[0].amIHovered());
		dropdown[0].render();

		// This press picks index 2. The events show pre with the old index, then post with the new
		// index, then onChange with the selected value.
		mouse(p, 20, 55, true);
		dropdown[0].mousePressed();
		assertFalse(dropdown[0].open);
		assertEquals(2, dropdown[0].selectedIndex);
		assertEquals(List.of("pre 0", "post 2", "change Blue"), events);

		// Reopening and then pressing at 250,150, outside the list, closes it and keeps the
		// selection at 2.
		mouse(p, 20, 20, true);
		dropdown[0].mousePressed();
		mouse(p, 250, 150, true);
		dropdown[0].mousePressed();
		assertFalse(dropdown[0].open);
		assertEquals(2, dropdown[0].selectedIndex);

		Dropdown empty = new Dropdown(p, 10, 10, 100, 30, new DropdownElement[0]);
		mouse(p, 20, 20, true);
		empty.mousePressed();
		empty.render();
		assertFalse(empty.open);
	}

	@Test
	void sliderFollowsTheMouseWhileHeld() {
		// The track starts at x + height/2 = 20 and is width - height = 100 pixels long. A left
		// press at 70 therefore maps to (70 - 20) / 100 * 10 = 5 on render. An x of 500 is clamped
		// to 10.
		HorizontalSlider slider = new HorizontalSlider(p, 10, 10, 120, 20, 0, 10, () -> runs[0]++);
		mouse(p, 70, 20, true);
		p.mouseButton = PConstants.LEFT;
		slider.mousePressed();
		slider.render();
		assertEquals(5, slider.value, 1e-6);
		assertEquals(1, runs[0]);
		p.mouseX = 500;
		slider.render();
		assertEquals(10, slider.value, 1e-6);

		// After the release, the slider no longer follows x 40. runs reaching 2 shows that
		// onChange ran once more around the release.
		slider.mouseReleased();
		p.mouseX = 40;
		slider.render();
		assertEquals(10, slider.value, 1e-6);
		assertEquals(2, runs[0]);

		// With the right button, the value moves by the mouse's travel instead of jumping to the
		// pointer. From 2, a move of 20 pixels on the 100-pixel track adds 2, which gives 4.
		slider.setValue(2);
		p.mouseButton = PConstants.RIGHT;
		slider.mousePressed();
		slider.render();
		assertEquals(2, slider.value, 1e-6);
		p.mouseX = 60;
		slider.render();
		assertEquals(4, slider.value, 1e-6);
	}

	/**
	 * Sets key and keyCode as a single key event would and hands the event to the input.
	 */
	void type(TextInput input, char key, int keyCode) {
		p.key = key;
		p.keyCode = keyCode;
		input.keyPressed();
	}

	void type(TextInput input, String keys) {
		for (char key : keys.toCharArray()) {
			type(input, key, 0);
		}
	}

	@Test
	void textInputEditsAtTheCursorAndEntersWithEnter() {
		TextInput input = new TextInput(p, 10, 10, 200, 20, TextInputType.STRING, () -> runs[0]++);
		// Keys typed before the input is selected are dropped: the later text has no trace of
		// them.
		type(input, "ignored");
		mouse(p, 20, 20, true);
		input.mousePressed();
		assertTrue(input.selected);
		assertTrue(input.amIHovered());

		// LEFT puts the cursor before b, so c goes in between. Backspace removes the c before the
		// cursor. RIGHT moves past b, so d is appended.
		type(input, "ab");
		type(input, (char) PConstants.CODED, PConstants.LEFT);
		type(input, "c");
		assertEquals("acb", input.text);
		type(input, '\b', 0);
		assertEquals("ab", input.text);
		type(input, (char) PConstants.CODED, PConstants.RIGHT);
		type(input, "d");
		assertEquals("abd", input.text);

		// Enter runs the callback once and deselects the input.
		type(input, '\n', 0);
		assertEquals(1, runs[0]);
		assertFalse(input.selected);
	}

	@Test
	void numberInputsRefuseIllegalCharacters() {
		// Each case is a type, the keys typed and the text that should remain. For INT, the second
		// minus, the x and the dot are refused. For UINT, the minus is refused as well. For FLOAT,
		// the second dot is refused. For UFLOAT, the minus and the second dot are refused.
		String[][] cases = {{"INT", "-1-x.2", "-12"}, {"UINT", "-3.a", "3"}, {"FLOAT", "-1.5.x", "-1.5"}, {"UFLOAT", "-1.5.", "1.5"}};
		for (String[] c : cases) {
			TextInput input = new TextInput(p, 10, 10, 200, 20, TextInputType.valueOf(c[0]));
			input.selected = true;
			type(input, c[1]);
			assertEquals(c[2], input.text, c[0]);
		}

		TextInput input = new TextInput(p, 10, 10, 200, 20, TextInputType.FLOAT);
		input.selected = true;
		type(input, "12");
		// Two LEFTs move the cursor to the start, where a minus is accepted. One more LEFT goes
		// back to the start, and there both a second minus and a dot are refused.
		type(input, (char) PConstants.CODED, PConstants.LEFT);
		type(input, (char) PConstants.CODED, PConstants.LEFT);
		type(input, "-");
		assertEquals("-12", input.text);
		type(input, (char) PConstants.CODED, PConstants.LEFT);
		type(input, "-.");
		assertEquals("-12", input.text);
	}

	@Test
	void passwordInputDrawsNoneOfItsText() {
		// Renders two different texts of the same length and compares the pixels of the input's
		// area. Equal pixels show that none of the characters reached the screen.
		TextInput input = new TextInput(p, 10, 10, 200, 20, TextInputType.PASSWORD);
		int[][] drawn = new int[2][];
		String[] secrets = {"abc", "xyz"};
		for (int i = 0; i < 2; i++) {
			input.text = secrets[i];
			p.background(255);
			input.render();
			drawn[i] = p.g.get(10, 10, 200, 20).pixels;
		}
		assertArrayEquals(drawn[0], drawn[1]);
	}

	@Test
	void textDrawsAndMeasures() {
		Text text = new Text(p, 10, 30, "Hello");
		p.background(255);
		text.render();
		boolean drawn = false;
		// Scans row 25, just above y 30, between x 10 and 40 for any pixel that is not white, as a
		// sign that the text was drawn.
		for (int x = 10; x < 40; x++) {
			drawn |= p.g.get(x, 25) != GUI.coloh(0xFFFFFF);
		}
		assertTrue(drawn);
		assertTrue(text.calcWidth() > 0);
		// The width field must equal calcWidth, and a longer string must measure wider.
		assertEquals(text.width, text.calcWidth());
		assertTrue(new Text(p, 10, 30, "Hello, world").calcWidth() > text.width);
	}

}
