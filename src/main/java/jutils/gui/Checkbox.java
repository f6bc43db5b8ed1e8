package jutils.gui;

import jutils.gui.style.CheckboxStyle;

import processing.core.PApplet;
import processing.core.PGraphics;

@Deprecated
public class Checkbox {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean value;
    public boolean enabled;
    
    public CheckboxStyle style;
    
    /**
     * Runs after value has been toggled, so it sees the new state.
     */
    public Runnable onChange;
    
    public PApplet p;
    public PGraphics g;
    
    /**
     * Create a new checkbox
     * 
     * @param S_x The x position of the checkbox
     * @param S_y The y position of the checkbox
     * @param S_width The width of the checkbox
     * @param S_height The height of the checkbox
     */
    public Checkbox(PApplet S_p, int S_x, int S_y, int S_width, int S_height) {
        p = S_p;
        g = p.g;
    	this.x = S_x;
        this.y = S_y;
        this.width = S_width;
        this.height = S_height;
        this.value = false;
        this.enabled = true;
        this.style = new CheckboxStyle();
        this.onChange = null;
    }
    
    /**
     * Create a new checkbox
     * 
     * @param S_x The x position of the checkbox
     * @param S_y The y position of the checkbox
     * @param S_width The width of the checkbox
     * @param S_height The height of the checkbox
     * @param S_style Checkbox style
     */
    public Checkbox(PApplet S_p, int S_x, int S_y, int S_width, int S_height, CheckboxStyle S_style) {
        p = S_p;
        g = p.g;
    	this.x = S_x;
        this.y = S_y;
        this.width = S_width;
        this.height = S_height;
        this.value = false;
        this.enabled = true;
        this.style = S_style;
        this.onChange = null;
    }
    
    /**
     * Create a new checkbox
     * 
     * @param S_x The x position of the checkbox
     * @param S_y The y position of the checkbox
     * @param S_width The width of the checkbox
     * @param S_height The height of the checkbox
     * @param S_onChange This method will run when the checkbox is changed
     */
    public Checkbox(PApplet S_p, int S_x, int S_y, int S_width, int S_height, Runnable S_onChange) {
        p = S_p;
        g = p.g;
    	this.x = S_x;
        this.y = S_y;
        this.width = S_width;
        this.height = S_height;
        this.value = false;
        this.enabled = true;
        this.style = new CheckboxStyle();
        this.onChange = S_onChange;
    }
    
    /**
     * Create a new checkbox
     * 
     * @param S_x The x position of the checkbox
     * @param S_y The y position of the checkbox
     * @param S_width The width of the checkbox
     * @param S_height The height of the checkbox
     * @param S_style Style object
     * @param S_onChange This method will run when the checkbox is changed
     */
    public Checkbox(PApplet S_p, int S_x, int S_y, int S_width, int S_height, CheckboxStyle S_style, Runnable S_onChange) {
        p = S_p;
        g = p.g;
    	this.x = S_x;
        this.y = S_y;
        this.width = S_width;
        this.height = S_height;
        this.value = false;
        this.enabled = true;
        this.style = S_style;
        this.onChange = S_onChange;
    }
    
    /**
     * Display the checkbox
     */
    public void display() {
        // A checked box draws a tick and an unchecked one draws a cross, both using the enabled
        // styles.
        if (enabled) {
            if (value) { //If checkbox is checked
                style.box._set(g);
                g.rect(x, y, width, height);

                style.check._set(g);
                // The tick runs from the left midpoint down to the bottom centre, then up to the
                // top-right corner.
                g.line(x, y+height/2, x+width/2, y+height);
                g.line(x+width/2, y+height, x+width, y);
            } else { //If checkbox is not checked
                style.box._set(g);
                g.rect(x, y, width, height);

                style.cross._set(g);
                g.line(x, y, x+width, y+height);
                g.line(x+width, y, x, y+height);
            }
        } else { //If checkbox is disabled
            // A disabled box draws the box and its mark with the disabled style.
            style.disabled._set(g);
            g.rect(x, y, width, height);
            
            if (value) { //If checkbox is checked
                g.line(x, y+height/2, x+width/2, y+height);
                g.line(x+width/2, y+height, x+width, y);
            } else { //If checkbox is not checked
                g.line(x, y, x+width, y+height);
                g.line(x+width, y, x, y+height);
            }
        }
    }
    
    
    /**
     * Mouse clicked handler
     */
    public void render() {
        // Toggles on every call while the mouse is inside. Call it once per click, not once per
        // frame, or the value flips repeatedly.
        if (enabled && p.mouseX >= x && p.mouseX < x+width &&
                       p.mouseY >= y && p.mouseY < y+height) {
            value = !value;
            if (onChange != null) onChange.run();
        }
    }
}
