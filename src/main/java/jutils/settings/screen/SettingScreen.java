/*
 * Lays out a vertical list of labelled settings. Each add method appends a name label, a value
 * label and a control, wires the control's onChange to update both the returned Pointer and the
 * label, and moves lastY down. render sizes the columns each frame, places the controls and draws
 * everything shifted by x and y. forEach sends draws and input to the controls in local mouse
 * coordinates. While a dropdown is open it disables the other controls and draws open dropdowns
 * last.
 */
package jutils.settings.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import jutils.guiv2.CheckBox;
import jutils.guiv2.Dropdown;
import jutils.guiv2.GUIElement;
import jutils.guiv2.HorizontalSlider;
import jutils.guiv2.Text;
import jutils.guiv2.style.TextStyle;

import processing.core.PApplet;
import processing.core.PConstants;

public class SettingScreen extends GUIElement{

	/**
	 * lastY is the y just below the last added row; new rows start there.
	 */
	public int lastX, lastY;
	/**
	 * When true, forEach ignores presses outside width by height.
	 */
	public boolean hasSize;
	protected List<GUIElement> elements;
	protected List<Text> names, values, seperators;

	public TextStyle seperatorTextStyle = new TextStyle(0, 18, PConstants.CENTER);

	public SettingScreen(PApplet p){
		this.p = p;
		elements = new ArrayList<>();
		enabled = true;
		hasSize = false;
		lastY = 5;
		lastX = 5;
		names = new ArrayList<>();
		values = new ArrayList<>();
		seperators = new ArrayList<>();
	}

	public void render(){
		int textWidth = 0, textWidthMax = 0, widthMax = 0, seperatorWidth, seperatorWidthMax = 0;
		for(Text t : seperators)
			if((seperatorWidth = t.calcWidth()) > seperatorWidthMax)
				seperatorWidthMax = seperatorWidth;
		for(Text t : names)
			if((textWidth = t.calcWidth()) > textWidthMax)
				textWidthMax = textWidth;
		for(GUIElement e : elements)
			if(e.width > widthMax)
				widthMax = e.width;
		// Worked example: widest control 175 and widest name 80 give width 320, and controls are
		// placed at x 140, leaving a 5 px right margin.
		width = widthMax + textWidthMax + 65;
		// A wider separator widens the name column by the difference. For example, a separator of
		// 330 against width 320 adds 20 to textWidthMax and sets width to 340.
		if(width < seperatorWidthMax + 10){
			textWidthMax += seperatorWidthMax - width + 10;
			width = seperatorWidthMax + 10;
		}
		for(GUIElement e : elements){
			e.x = textWidthMax + 60;
			// Checkboxes keep their own width; other controls are stretched to the widest.
			if(!(e instanceof CheckBox))
				e.width = widthMax;
		}

		p.pushMatrix();
		p.translate(x, y);
		for(Text t : names)
			t.render();
		for(Text t : values)
			t.render();
		// Separators are recentred here because width is only final now; addSeperator used the
		// width at the time it was added.
		for(Text t : seperators){
			t.x = width/2;
			t.render();
		}
		forEach(GUIElement::render);
		p.popMatrix();
	}

	public Pointer<Float> addFloat(String name, double startValue, double min, double max){
		addName(name);
		Pointer<Float> pointer = new Pointer<>();
		pointer.value = (float)startValue;
		// The slider starts at lastY, and add then moves lastY to its bottom; render sets its x.
		HorizontalSlider slider = new HorizontalSlider(this.p, 0, lastY, 175, 20, min, max);
		slider.setValue(startValue);
		Text value = new Text(this.p, 5, lastY + 15, startValue + "");
		values.add(value);
		add(slider);
		// Stores the float and shows it rounded to three decimals, so 0.12345 shows as 0.123.
		slider.onChange = () -> value.text = Math.round((pointer.value = (float) slider.value) * 1000) / 1000.0f + "";
		// A 5 px gap between rows.
		lastY += 5;
		return pointer;
	}

	public Pointer<Float> addRadianAngle(String name, double startValue, double min, double max){
		addName(name);
		Pointer<Float> pointer = new Pointer<>();
		// The slider and label work in degrees but the pointer holds radians, so 90 gives about
		// 1.5708.
		pointer.value = (float)Math.toRadians(startValue);
		HorizontalSlider slider = new HorizontalSlider(this.p, 0, lastY, 175, 20, min, max);
		slider.setValue(startValue);
		Text value = new Text(this.p, 5, lastY + 15, startValue + "");
		values.add(value);
		add(slider);
		slider.onChange = () -> {
			value.text = Math.round(slider.value * 1000) / 1000.0f + "°";
			pointer.value = (float)Math.toRadians(slider.value);
		};
		lastY += 5;
		return pointer;
	}

	public Pointer<Integer> addInt(String name, int startValue, int min, int max){
		addName(name);
		Pointer<Integer> pointer = new Pointer<>();
		pointer.value = startValue;
		HorizontalSlider slider = new HorizontalSlider(this.p, 0, lastY, 100, 20, min, max);
		slider.setValue(startValue);
		// One snap for each integer in the range, so 0 to 10 gives 11.
		slider.snaps = max - min + 1;
		Text value = new Text(this.p, 5, lastY + 15, startValue + "");
		values.add(value);
		add(slider);
		// The pointer gets the nearest integer; the label shows it as a float, so 7 reads "7.0".
		slider.onChange = () -> value.text = Math.round((pointer.value = (int) Math.round(slider.value)) * 1000) / 1000.0f + "";
		lastY += 5;
		return pointer;
	}

	public Pointer<Boolean> addBoolean(String name, boolean startValue){
		addName(name);
		Pointer<Boolean> pointer = new Pointer<>();
		pointer.value = startValue;
		CheckBox checkBox = new CheckBox(this.p, 0, lastY, 20, 20);
		checkBox.value = startValue;
		Text value = new Text(this.p, 5, lastY + 15, startValue + "");
		values.add(value);
		add(checkBox);
		checkBox.onChange = () -> value.text = (pointer.value = checkBox.value) + "";
		lastY += 5;
		return pointer;
	}

	public void addSeperator(String name){
		// A separator row is 35 px tall, with its text 20 px below the row top.
		seperators.add(new Text(p, width/2, lastY + 20, name, seperatorTextStyle));
		lastY += 35;
	}

	protected void addName(String name){
		names.add(new Text(p, 55, lastY + 15, name));
	}

	public void add(GUIElement e){
		elements.add(e);
		// Rows stack only if each new element's y equals the current lastY.
		lastY = e.y + e.height;
		lastX = e.x;
	}

	protected void forEach(Consumer<GUIElement> func){
		if(enabled){
			// Mouse coordinates are made local; the restore at the end must stay paired with this.
			p.mouseX -= x;
			p.mouseY -= y;
			boolean wasMousePressed = p.mousePressed;
			if(hasSize)
				p.mousePressed &= p.mouseX >= 0 && p.mouseX < width && p.mouseY >= 0 && p.mouseY < height;
			boolean openDD = false;
			for(GUIElement e : elements){
				openDD |= e instanceof Dropdown && ((Dropdown) e).open;
				e.rendered = false;
			}
			boolean mOpenDD = openDD;
			elements.forEach(e -> {
				boolean wasEnabled = e.enabled;
				// While any dropdown is open, every element is called with enabled off, then its
				// own flag is restored.
				if(mOpenDD)
					e.enabled = false;
				if(!(e instanceof Dropdown) || !((Dropdown) e).open){
					func.accept(e);
					e.rendered = true;
				}
				e.enabled = wasEnabled;
			});
			// open dropdowns are drawn last so they stay on top
			elements.forEach(e -> {
				// The rendered flag stops a second call to a dropdown that opened during the first
				// pass.
				if(e instanceof Dropdown && ((Dropdown) e).open && !e.rendered)
					func.accept(e);
			});
			// Restores the global mouse state for the rest of the sketch.
			p.mousePressed = wasMousePressed;
			p.mouseX += x;
			p.mouseY += y;
		}
	}

	public void mousePressed(){
		forEach(GUIElement::mousePressed);
	}

	public void mouseReleased(){
		forEach(GUIElement::mouseReleased);
	}

	public void keyPressed(){
		forEach(GUIElement::keyPressed);
	}

	public void keyReleased(){
		forEach(GUIElement::keyReleased);
	}
}
