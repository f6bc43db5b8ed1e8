package jutils.gui;

import jutils.gui.style.DropdownStyle;

import processing.core.PApplet;
import processing.core.PGraphics;

@Deprecated
public class Dropdown {
    public int x;
    public int y;
    public int width;
    public int height;
    
    /**
     * Starts at 0 even with no elements. Closed rendering checks the element count before
     * indexing.
     */
    public int selectedIndex;
    
    public boolean open;
    public boolean enabled;
    
    public DropdownElement[] elements;
    
    public DropdownStyle style;
    
    /**
     * pre runs before selectedIndex changes and post after, so a listener can read both the old
     * and the new value.
     */
    public SidedRunnable onChange;
    
    public PApplet p;
    public PGraphics g;
    
    /**
     * Create a new dropdown
     * 
     * @param S_x The x position of the dropdown
     * @param S_y The y position of the dropdown
     * @param S_width The width of the dropdown
     * @param S_height The height of the dropdown
     * @param S_elements Dropdown elements
     */
    public Dropdown(PApplet S_p, int S_x, int S_y, int S_width, int S_height, DropdownElement[] S_elements) {
        p = S_p;
        g = p.g;
    	this.x = S_x;
        this.y = S_y;
        this.width = S_width;
        this.height = S_height;
        this.selectedIndex = 0;
        this.open = false;
        this.enabled = true;
        this.elements = S_elements;
        this.style = new DropdownStyle();
        this.onChange = null;
    }
    
    /**
     * Create a new dropdown
     * 
     * @param S_x The x position of the dropdown
     * @param S_y The y position of the dropdown
     * @param S_width The width of the dropdown
     * @param S_height The height of the dropdown
     * @param S_elements Dropdown elements
     * @param S_style Style object
     */
    public Dropdown(PApplet S_p, int S_x, int S_y, int S_width, int S_height, DropdownElement[] S_elements, DropdownStyle S_style) {
        p = S_p;
        g = p.g;
    	this.x = S_x;
        this.y = S_y;
        this.width = S_width;
        this.height = S_height;
        this.selectedIndex = 0;
        this.open = false;
        this.enabled = true;
        this.elements = S_elements;
        this.style = S_style;
        this.onChange = null;
    }
    
    /**
     * Create a new dropdown
     * 
     * @param S_x The x position of the dropdown
     * @param S_y The y position of the dropdown
     * @param S_width The width of the dropdown
     * @param S_height The height of the dropdown
     * @param S_elements Dropdown elements
     * @param S_onChange Change listener
     */
    public Dropdown(PApplet S_p, int S_x, int S_y, int S_width, int S_height, DropdownElement[] S_elements, SidedRunnable S_onChange) {
        this.x = S_x;
        this.y = S_y;
        this.width = S_width;
        this.height = S_height;
        this.selectedIndex = 0;
        this.open = false;
        this.enabled = true;
        this.elements = S_elements;
        this.style = new DropdownStyle();
        this.onChange = S_onChange;
        p = S_p;
        g = p.g;
    }
    
    /**
     * Create a new dropdown
     * 
     * @param S_x The x position of the dropdown
     * @param S_y The y position of the dropdown
     * @param S_width The width of the dropdown
     * @param S_height The height of the dropdown
     * @param S_elements Dropdown elements
     * @param S_style Style object
     * @param S_onChange Change listener
     */
    public Dropdown(PApplet S_p, int S_x, int S_y, int S_width, int S_height, DropdownElement[] S_elements, DropdownStyle S_style, SidedRunnable S_onChange) {
        p = S_p;
        g = p.g;
    	this.x = S_x;
        this.y = S_y;
        this.width = S_width;
        this.height = S_height;
        this.selectedIndex = 0;
        this.open = false;
        this.enabled = true;
        this.elements = S_elements;
        this.style = S_style;
        this.onChange = S_onChange;
    }
    
    /**
     * Display the dropdown
     */
    public void render() {
        // The open list is drawn from y downward over the box, in a column that excludes the arrow
        // square on the right.
        if (open && enabled) { //If dropdown is open
            style.normal._set(g);
            g.rect(x, y, width, height); //Draw dropdown box
            
            // When open, both arrow strokes meet at the top centre, so the arrow points up.
            g.line(x+width-height+height/4,y+height/4*3, x+width-height/2,y+height/4); //Draw arrow
            g.line(x+width-height/4,y+height/4*3, x+width-height/2,y+height/4);        //  ^         ^
            
            //Draw dropdown options
            int optionHeight = (elements.length * (height/3*2))+1;
            int optiony = y;
            
            g.strokeWeight(1);
            g.stroke(0);
            
            g.rect(x, optiony, width-height, optionHeight);
            
            for (int i=0; i<elements.length; i++) {
                
                if (p.mouseX >= x && p.mouseX < x+width-height &&
                    p.mouseY >= optiony + (height/3*2*i) && p.mouseY < optiony + (height/3*2*(i+1))) { //If button is hovered

                    g.noStroke();
                    g.fill(style.hover);
                    g.rect(x+1, optiony + (height/3*2*i)+1, width-height-1, height/3*2);

                    // Selection happens here while the mouse is held over a row, not in clicked().
                    // The list closes in the same frame.
                    if (p.mousePressed) { // If mouse is clicked
                        if (onChange != null) onChange.pre();
                        selectedIndex = i; // Change value
                        open = false; // Close dropdown
                        if (onChange != null) onChange.post();
                    }
                    
                } else if (selectedIndex == i) { //If button is selected
                    g.noStroke();
                    g.fill(style.selected);
                    g.rect(x+1, optiony + (height/3*2*i)+1, width-height-1, height/3*2);
                }
                // Each label's baseline sits on the bottom edge of its row.
                style.text._text(g, elements[i].value, x + 5, optiony + (height/3*2*(i+1)));
            }
        } else { // If dropdown is closed
            if (enabled) style.normal._set(g);
            else style.disabled._set(g);

            g.rect(x, y, width, height); // Draw dropdown box
            g.line(x+width-height,y, x+width-height,y+height); // Draw arrow box

            // When closed, the strokes meet at the bottom centre, so the arrow points down.
            g.line(x+width-height+height/4,y+height/4, x+width-height/2,y+height/4*3); // Draw arrow
            g.line(x+width-height/4,y+height/4, x+width-height/2,y+height/4*3);        //  ^        ^

            // Draw dropdown selected value
            if (enabled) style.text._set(g);
            else style.textDisabled._set(g);
            
            // Guards the index against an empty element list.
            if (elements.length > 0) g.text(elements[selectedIndex].value, x+5, y+height/4*3);
        }
    }
    
    /**
     * Mouse clicked handler
     */
    public void clicked() {
        if (enabled) {
            // Clicks inside an open list do nothing here; render handles the selection.
            if (open) { // If dropdown is open
                int optionHeight = (elements.length * (height/3*2))+1;
                int optiony = y;

                // If mouse isn't in dropdown boundaries, close dropdown
                if (p.mouseX < x || p.mouseX > x+width-height ||
                        p.mouseY < optiony || p.mouseY > optiony + optionHeight) {
                    open = false;
                }
            } else if (!open && p.mouseX >= x && p.mouseX < x+width &&
                                p.mouseY >= y && p.mouseY < y+height &&
                                elements.length >= 1) {
                // If user clicks on dropdown, open it
                open = true;
            }
        }
    }
    
}
