package jutils.guiv2;

import jutils.gui.style.DropdownStyle;

import processing.core.PApplet;

/**
 * The closed box shows the selected text plus an arrow in a square column of side height at the
 * right. When open, a list of rows, each height/3*2 tall, is drawn from y downward, left of that
 * column.
 */
public class Dropdown extends GUIElement {

	public int selectedIndex;
	public boolean open;
	public DropdownElement selected;
	public DropdownElement[] elements;
	public DropdownStyle style;
	/**
	 * When set, pre() runs before and post() after the selection changes. onChange runs after
	 * post().
	 */
	public SidedRunnable oldChange;
	public Runnable onChange;

	/**
	 * Creates a Dropdown (combobox) object with a custom style and a custom onChange method that executes before and
	 * after the selected element changes.
	 * @param S_x the x coordinate
	 * @param S_y the y coordinate
	 * @param S_width the width of the dropdown object
	 * @param S_height the height of the dropdown object
	 * @param S_elements all the elements in the dropdown object
	 * @param S_style the style of the dropdown object
	 * @param S_onChange the method to run whenever the element being held is changed
	 */
	@Deprecated()
	public Dropdown(PApplet S_p, int S_x, int S_y, int S_width, int S_height, DropdownElement[] S_elements, DropdownStyle S_style,
			SidedRunnable S_onChange) {
		p = S_p;
		x = S_x;
		y = S_y;
		width = S_width;
		height = S_height;
		selectedIndex = 0;
		open = false;
		enabled = true;
		elements = S_elements;
		style = S_style;
		oldChange = S_onChange;
		// With no elements, selected is null and selectedIndex stays 0. render() skips the text
		// and mousePressed() never opens the list.
		selected = elements.length > 0 ? elements[0] : null;
	}

	/**
	 * Creates a Dropdown (combobox) object with a custom style and no onChange method.
	 * @param S_x the x coordinate
	 * @param S_y the y coordinate
	 * @param S_width the width of the dropdown object
	 * @param S_height the height of the dropdown object
	 * @param S_elements all the elements in the dropdown object
	 * @param S_style the style of the dropdown object
	 */
	public Dropdown(PApplet S_p, int S_x, int S_y, int S_width, int S_height, DropdownElement[] S_elements, DropdownStyle S_style) {
		p = S_p;
		x = S_x;
		y = S_y;
		width = S_width;
		height = S_height;
		selectedIndex = 0;
		open = false;
		enabled = true;
		elements = S_elements;
		style = S_style;
		oldChange = null;
		selected = elements.length > 0 ? elements[0] : null;
	}

	/**
	 * Creates a Dropdown (combobox) object with a default style and a custom onChange method that executes before and
	 * after the selected element changes.
	 * @param S_x the x coordinate
	 * @param S_y the y coordinate
	 * @param S_width the width of the dropdown object
	 * @param S_height the height of the dropdown object
	 * @param S_elements all the elements in the dropdown object
	 * @param S_onChange the method to run whenever the element being held is changed
	 */
	@Deprecated()
	public Dropdown(PApplet S_p, int S_x, int S_y, int S_width, int S_height, DropdownElement[] S_elements, SidedRunnable S_onChange) {
		x = S_x;
		y = S_y;
		width = S_width;
		height = S_height;
		selectedIndex = 0;
		open = false;
		enabled = true;
		elements = S_elements;
		style = new DropdownStyle();
		oldChange = S_onChange;
		p = S_p;
		selected = elements.length > 0 ? elements[0] : null;
	}

	/**
	 * Creates a Dropdown (combobox) object with a default style and no onChange method.
	 * @param S_x the x coordinate
	 * @param S_y the y coordinate
	 * @param S_width the width of the dropdown object
	 * @param S_height the height of the dropdown object
	 * @param S_elements all the elements in the dropdown object
	 */
	public Dropdown(PApplet S_p, int S_x, int S_y, int S_width, int S_height, DropdownElement[] S_elements) {
		p = S_p;
		x = S_x;
		y = S_y;
		width = S_width;
		height = S_height;
		selectedIndex = 0;
		open = false;
		enabled = true;
		elements = S_elements;
		style = new DropdownStyle();
		oldChange = null;
		selected = elements.length > 0 ? elements[0] : null;
	}

	/**
	 * Creates a Dropdown (combobox) object with a default style and a custom onChange method.
	 * @param S_x the x coordinate
	 * @param S_y the y coordinate
	 * @param S_width the width of the dropdown object
	 * @param S_height the height of the dropdown object
	 * @param S_elements all the elements in the dropdown object
	 * @param S_onChange the method to run whenever the element being held is changed
	 */
	public Dropdown(PApplet S_p, int S_x, int S_y, int S_width, int S_height, DropdownElement[] S_elements, Runnable S_onChange) {
		p = S_p;
		x = S_x;
		y = S_y;
		width = S_width;
		height = S_height;
		selectedIndex = 0;
		open = false;
		enabled = true;
		elements = S_elements;
		onChange = S_onChange;
		oldChange = null;
		style = new DropdownStyle();
		selected = elements.length > 0 ? elements[0] : null;
	}

	@Override
	public void render() {
		if (open && enabled) {
			style.normal._set(p.g);
			p.rect(x, y, width, height);
			// When open the arrow points up; in the closed state below it points down.
			p.line(x + width - height + height / 4, y + height / 4 * 3, x + width - height / 2, y + height / 4);
			p.line(x + width - height / 4, y + height / 4 * 3, x + width - height / 2, y + height / 4);
			// Row height uses integer division: height 30 gives 20 px rows and height 20 gives 12
			// px rows. With 4 elements at height 30 the list is 81 px tall.
			int optionHeight = elements.length * (height / 3 * 2) + 1;
			int optiony = y;
			p.strokeWeight(1);
			p.stroke(0);
			p.rect(x, optiony, width - height, optionHeight);
			for (int i = 0; i < elements.length; i++) {
				// The hover highlight takes precedence over the selected highlight for the same
				// row.
				if (p.mouseX >= x && p.mouseX < x + width - height && p.mouseY >= optiony + height / 3 * 2 * i
						&& p.mouseY < optiony + height / 3 * 2 * (i + 1)) {
					p.noStroke();
					p.fill(style.hover);
					p.rect(x + 1, optiony + height / 3 * 2 * i + 1, width - height - 1, height / 3 * 2);
				} else if (selectedIndex == i) {
					p.noStroke();
					p.fill(style.selected);
					p.rect(x + 1, optiony + height / 3 * 2 * i + 1, width - height - 1, height / 3 * 2);
				}
				// Each label's baseline is the bottom edge of its row.
				style.text._text(p.g, elements[i].value, x + 5, optiony + height / 3 * 2 * (i + 1));
			}
		} else {
			if (enabled) style.normal._set(p.g);
			else style.disabled._set(p.g);
			p.rect(x, y, width, height);
			p.line(x + width - height, y, x + width - height, y + height);
			p.line(x + width - height + height / 4, y + height / 4, x + width - height / 2, y + height / 4 * 3);
			p.line(x + width - height / 4, y + height / 4, x + width - height / 2, y + height / 4 * 3);
			if (enabled) style.text._set(p.g);
			else style.textDisabled._set(p.g);
			// selectedIndex must be a valid index into elements whenever elements is non-empty,
			// since it indexes the array directly.
			if (elements.length > 0) p.text(elements[selectedIndex].value, x + 5, y + height / 4 * 3);
		}
	}

	/**
	 * A click that opens the list cannot also pick an option, because selection is checked only
	 * while the list is already open.
	 */
	@Override
	public void mousePressed() {
		if (enabled) {
			if (open) {
				int optionHeight = elements.length * (height / 3 * 2) + 1;
				int optiony = y;
				// A click outside the list area closes it without changing the selection.
				if (p.mouseX < x || p.mouseX > x + width - height || p.mouseY < optiony || p.mouseY > optiony + optionHeight) {
					open = false;
				}
				for (int i = 0; i < elements.length; i++) {
					if (p.mousePressed && p.mouseX >= x && p.mouseX < x + width - height && p.mouseY >= optiony + height / 3 * 2 * i
							&& p.mouseY < optiony + height / 3 * 2 * (i + 1)) {
						if (oldChange != null) oldChange.pre();
						selectedIndex = i;
						selected = elements[i];
						open = false;
						if (oldChange != null) oldChange.post();
						if (onChange != null) onChange.run();
					}
				}
			} else {
				if (!open && p.mouseX >= x && p.mouseX < x + width && p.mouseY >= y && p.mouseY < y + height) {
					if (elements.length >= 1) {
						open = true;
					}
				}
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
