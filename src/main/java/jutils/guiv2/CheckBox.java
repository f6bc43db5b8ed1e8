package jutils.guiv2;

import jutils.gui.style.CheckboxStyle;

import processing.core.PApplet;

/**
 * Toggle drawn as a box holding a check mark when value is true and a cross when false. It changes
 * only in mousePressed(), never in render().
 */
public class CheckBox extends GUIElement {

	public boolean value;
	public CheckboxStyle style;
	public Runnable onChange;

	/**
	 * Construct a checkbox with a custom style and no onChange method
	 * @param S_x the x coordinate of the checkbox
	 * @param S_y the y coordinate of the checkbox
	 * @param S_width the width of the checkbox
	 * @param S_height the height of the checkbox
	 * @param S_style the checkbox style
	 */
	public CheckBox(PApplet S_p, int S_x, int S_y, int S_width, int S_height, CheckboxStyle S_style) {
		p = S_p;
		x = S_x;
		y = S_y;
		width = S_width;
		height = S_height;
		value = false;
		enabled = true;
		style = S_style;
		onChange = null;
	}

	/**
	 * Construct a checkbox with a default style and no onChange method
	 * @param S_x the x coordinate of the checkbox
	 * @param S_y the y coordinate of the checkbox
	 * @param S_width the width of the checkbox
	 * @param S_height the height of the checkbox
	 */
	public CheckBox(PApplet S_p, int S_x, int S_y, int S_width, int S_height) {
		p = S_p;
		x = S_x;
		y = S_y;
		width = S_width;
		height = S_height;
		value = false;
		enabled = true;
		style = new CheckboxStyle();
		onChange = null;
	}

	/**
	 * Construct a checkbox with a default style and an onChange method
	 * @param S_x the x coordinate of the checkbox
	 * @param S_y the y coordinate of the checkbox
	 * @param S_width the width of the checkbox
	 * @param S_height the height of the checkbox
	 * @param S_onChange the method to run when this checkbox's value is changed
	 */
	public CheckBox(PApplet S_p, int S_x, int S_y, int S_width, int S_height, Runnable S_onChange) {
		p = S_p;
		x = S_x;
		y = S_y;
		width = S_width;
		height = S_height;
		value = false;
		enabled = true;
		style = new CheckboxStyle();
		onChange = S_onChange;
	}

	/**
	 * Construct a checkbox with a custom style and an onChange method
	 * @param S_x the x coordinate of the checkbox
	 * @param S_y the y coordinate of the checkbox
	 * @param S_width the width of the checkbox
	 * @param S_height the height of the checkbox
	 * @param S_style the checkbox style
	 * @param S_onChange the method to run when this checkbox's value is changed
	 */
	public CheckBox(PApplet S_p, int S_x, int S_y, int S_width, int S_height, CheckboxStyle S_style, Runnable S_onChange) {
		p = S_p;
		x = S_x;
		y = S_y;
		width = S_width;
		height = S_height;
		value = false;
		enabled = true;
		style = S_style;
		onChange = S_onChange;
	}

	@Override
	public void render() {
		if (enabled) {
			if (value) {
				style.box._set(p.g);
				p.g.rect(x, y, width, height);
				style.check._set(p.g);
				// Check mark: from the middle of the left edge down to the bottom centre, then up
				// to the top-right corner. height/2 is integer division.
				p.g.line(x, y + height / 2, x + width / 2, y + height);
				p.g.line(x + width / 2, y + height, x + width, y);
			} else {
				style.box._set(p.g);
				p.g.rect(x, y, width, height);
				style.cross._set(p.g);
				p.g.line(x, y, x + width, y + height);
				p.g.line(x + width, y, x, y + height);
			}
		} else {
			// When disabled, the box and both marks are drawn in the single disabled style.
			style.disabled._set(p.g);
			p.g.rect(x, y, width, height);
			if (value) {
				p.g.line(x, y + height / 2, x + width / 2, y + height);
				p.g.line(x + width / 2, y + height, x + width, y);
			} else {
				p.g.line(x, y, x + width, y + height);
				p.g.line(x + width, y, x, y + height);
			}
		}
	}

	@Override
	public void mousePressed() {
		if (enabled) {
			// Half-open bounds: with x=10 and width=20, mouseX 10 to 29 hits. Each press event
			// flips value once, and onChange runs after the flip, so it sees the new value.
			if (p.mouseX >= x && p.mouseX < x + width && p.mouseY >= y && p.mouseY < y + height) {
				value = !value;
				if (onChange != null) onChange.run();
			}
		}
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
