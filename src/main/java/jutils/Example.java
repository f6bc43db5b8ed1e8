/*
 * Demo sketch that builds a guiv2 GUIScreen of a button, checkbox, slider, text input and
 * dropdown, each printing its value when it fires, and reads two values from a settings window to
 * draw a circle. setup fills the screen and must run before draw, which uses screen, size and
 * filled. Processing's mouse and key callbacks are forwarded to the screen, which renders each
 * frame.
 */
package jutils;

import jutils.guiv2.*;
import jutils.settings.SettingWindow;
import jutils.settings.screen.Pointer;

import processing.core.PApplet;

/** The library's example sketch: a guiv2 screen whose widgets print what happens, and a settings window. */
public class Example extends PApplet {

	/**
	 * Created in setup; draw and the input callbacks dereference it, so it must not be used before
	 * setup runs.
	 */
	GUIScreen screen;
	/**
	 * Pointers returned by the settings screen; draw reads .value every frame, so edits in the
	 * settings window show on the next frame.
	 */
	Pointer<Float> size;
	Pointer<Boolean> filled;

	public static void main(String[] args) {
		PApplet.main(Example.class.getName());
	}

	@Override
	public void settings() { size(400, 300); }

	@Override
	public void setup() {
		screen = new GUIScreen(this);
		screen.add(new Button(this, 20, 20, 100, 20, "Press me", false, () -> System.out.println("button pressed")));
		CheckBox checkBox = new CheckBox(this, 20, 0, 20, 20);
		checkBox.onChange = () -> System.out.println("checkbox " + checkBox.value);
		// Every element after the button is given y 0 and added with addBelow instead of add.
		screen.addBelow(checkBox);
		HorizontalSlider slider = new HorizontalSlider(this, 20, 0, 150, 20, 0, 1);
		slider.onChange = () -> System.out.println("slider " + (float) slider.value);
		screen.addBelow(slider);
		TextInput input = new TextInput(this, 20, 0, 150, 20, TextInputType.STRING, "type, then Enter");
		input.onEnter = () -> System.out.println("text " + input.text);
		screen.addBelow(input);
		DropdownElement[] colours = { new DropdownElement(0, "Red"), new DropdownElement(1, "Green"), new DropdownElement(2, "Blue") };
		Dropdown dropdown = new Dropdown(this, 20, 0, 150, 30, colours);
		dropdown.onChange = () -> System.out.println("dropdown " + dropdown.selected.value);
		screen.addBelow(dropdown);

		SettingWindow settings = SettingWindow.create();
		// Registers a float setting with start value 40 and bounds 10 and 100, which draw uses as
		// the circle's width and height.
		size = settings.screen.addFloat("size", 40, 10, 100);
		filled = settings.screen.addBoolean("filled", true);
	}

	@Override
	public void draw() {
		background(255);
		screen.render();
		// Processing's fill state is global, so fill or noFill must be set before ellipse to
		// affect it.
		if (filled.value) fill(0);
		else noFill();
		ellipse(300, 60, size.value, size.value);
	}

	/**
	 * The screen gets input only through these overrides; removing one stops every widget from
	 * seeing that event.
	 */
	@Override
	public void mousePressed() { screen.mousePressed(); }
	@Override
	public void mouseReleased() { screen.mouseReleased(); }
	@Override
	public void keyPressed() { screen.keyPressed(); }
	@Override
	public void keyReleased() { screen.keyReleased(); }
}
