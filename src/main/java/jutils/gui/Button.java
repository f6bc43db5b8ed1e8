package jutils.gui;

import jutils.gui.style.ButtonStyle;

import processing.core.PApplet;
import processing.core.PGraphics;

@Deprecated
public class Button {
    public int x;
    public int y;
    public int width;
    public int height;
    public String text;
    public boolean enabled;
    public boolean wasPressed;
    /**
     * When true, onPress fires once on release. When false, it fires once when the press starts.
     */
    public boolean dEdge;
    
    public ButtonStyle style;
    
    public AdvRunnable onPress;
    
    public PApplet p;
    public PGraphics g;

    /**
     * Create a new button
     * 
     * @param S_x The x position of the button
     * @param S_y The y position of the button
     * @param S_width The width of the button
     * @param S_height The height of the button
     * @param S_text The text to display on the button
     * @param S_dEdge true to use edge detection
     * @param S_style Button style
     */
    public Button(PApplet S_p, int S_x, int S_y, int S_width, int S_height, String S_text, boolean S_dEdge, ButtonStyle S_style) {
        p = S_p;
        // The graphics target is taken from the applet once, at construction.
        g = p.g;
    	x = S_x;
        y = S_y;
        width = S_width;
        height = S_height;
        text = S_text;
        enabled = true;
        style = S_style;
        onPress = null;
        wasPressed = false;
        dEdge = S_dEdge;
    }
    
    /**
     * Create a new button
     * 
     * @param S_x The x position of the button
     * @param S_y The y position of the button
     * @param S_width The width of the button
     * @param S_height The height of the button
     * @param S_text The text to display on the button
     * @param S_dEdge true to use edge detection
     */
    public Button(PApplet S_p, int S_x, int S_y, int S_width, int S_height, String S_text, boolean S_dEdge) {
        p = S_p;
        g = p.g;
    	x = S_x;
        y = S_y;
        // Width is at least the text width, rounded up and measured with g's text settings at
        // construction time. The overloads that take a style keep the width as given.
        if (S_width > PApplet.ceil(g.textWidth(S_text))) width = S_width;
        else width = PApplet.ceil(g.textWidth(S_text));
        height = S_height;
        text = S_text;
        enabled = true;
        style = new ButtonStyle();
        onPress = null;
        wasPressed = false;
        dEdge = S_dEdge;
    }
    
    /**
     * Create a new button
     * 
     * @param S_x The x position of the button
     * @param S_y The y position of the button
     * @param S_width The width of the button
     * @param S_height The height of the button
     * @param S_text The text to display on the button
     * @param S_dEdge true to use edge detection
     * @param S_style Button style
     * @param S_onPress This method will run when the button is pressed
     */
    public Button (PApplet S_p, int S_x, int S_y, int S_width, int S_height, String S_text, boolean S_dEdge, ButtonStyle S_style, Runnable S_onPress) {
        x = S_x;
        y = S_y;
        width = S_width;
        height = S_height;
        text = S_text;
        enabled = true;
        style = S_style;
        // The Runnable is wrapped by GUI.advRunnable so one callback type is stored.
        onPress = GUI.advRunnable(S_onPress);
        wasPressed = false;
        dEdge = S_dEdge;
        p = S_p;
        g = p.g;
    }
    
    /**
     * Create a new button
     * 
     * @param S_x The x position of the button
     * @param S_y The y position of the button
     * @param S_width The width of the button
     * @param S_height The height of the button
     * @param S_text The text to display on the button
     * @param S_dEdge true to use edge detection
     * @param S_onPress This method will run when the button is pressed
     */
    public Button (PApplet S_p, int S_x, int S_y, int S_width, int S_height, String S_text, boolean S_dEdge, Runnable S_onPress) {
        p = S_p;
        g = p.g;
    	x = S_x;
        y = S_y;
        if (S_width > PApplet.ceil(g.textWidth(S_text))) width = S_width;
        else width = PApplet.ceil(g.textWidth(S_text));
        height = S_height;
        text = S_text;
        enabled = true;
        style = new ButtonStyle();
        onPress = GUI.advRunnable(S_onPress);
        wasPressed = false;
        dEdge = S_dEdge;
    }
    
    /**
     * Create a new button
     * 
     * @param S_x The x position of the button
     * @param S_y The y position of the button
     * @param S_width The width of the button
     * @param S_height The height of the button
     * @param S_text The text to display on the button
     * @param S_dEdge true to use edge detection
     * @param S_style Button style
     * @param S_onPress This method will run when the button is pressed
     */
    public Button (PApplet S_p, int S_x, int S_y, int S_width, int S_height, String S_text, boolean S_dEdge, ButtonStyle S_style, AdvRunnable S_onPress) {
        p = S_p;
        g = p.g;
    	x = S_x;
        y = S_y;
        width = S_width;
        height = S_height;
        text = S_text;
        enabled = true;
        style = S_style;
        onPress = S_onPress;
        wasPressed = false;
        dEdge = S_dEdge;
    }
    
    /**
     * Create a new button
     * 
     * @param S_x The x position of the button
     * @param S_y The y position of the button
     * @param S_width The width of the button
     * @param S_height The height of the button
     * @param S_text The text to display on the button
     * @param S_dEdge true to use edge detection
     * @param S_onPress This method will run when the button is pressed
     */
    public Button (PApplet S_p, int S_x, int S_y, int S_width, int S_height, String S_text, boolean S_dEdge, AdvRunnable S_onPress) {
        p = S_p;
        g = p.g;
        x = S_x;
        y = S_y;
        if (S_width > PApplet.ceil(g.textWidth(S_text))) width = S_width;
        else width = PApplet.ceil(g.textWidth(S_text));
        height = S_height;
        text = S_text;
        enabled = true;
        style = new ButtonStyle();
        onPress = S_onPress;
        wasPressed = false;
        dEdge = S_dEdge;
    }
    
    /**
     * Render the button
     */
    public void render() {
        if (enabled) {
            if (pressed()) {
                style.pressed._rect(g, x, y, width, height);
                // The !wasPressed check makes press mode fire on the first held frame only, not on
                // every frame.
                if (onPress != null && !wasPressed && !dEdge) onPress.run(this);
            } else if (mouseOver()) {
                style.hover._rect(g, x, y, width, height);
            } else {
                style.normal._rect(g, x, y, width, height);
            }
            // Release mode fires on the first frame pressed() turns false. This also happens when
            // the mouse is dragged off the button while held.
            if (!pressed() && wasPressed && dEdge && onPress != null) {
                onPress.run(this);
            }
            // Text is centred horizontally, with its baseline 3 px above the bottom edge.
            style.text._text(g, text, x + width / 2, y + height - 3);
            // Recorded last so the next frame can compare against this one.
            wasPressed = pressed();
        } else {
            // While disabled, no callbacks run and wasPressed is left unchanged.
            style.disabled._rect(g, x, y, width, height);
            style.textDisabled._text(g, text, x + width / 2, y + height - 3);
        }
    }
    
    /**
     * Set whether button is enabled
     */
    public void setEnabled(boolean S_enabled) {
        enabled = S_enabled;
    }
    
    /**
     * Get whether button is enabled
     */
    public boolean isEnabled() {
        return enabled;
    }
    
    /**
     * Return whether button is being pressed
     */
    public boolean pressed() {
        return p.mousePressed && enabled && mouseOver();
    }
    
    /**
     * Return whether button is being hovered over
     */
    public boolean mouseOver() {
        // Inclusive bounds: x=10 with width 20 covers pixels 10 to 29.
        return p.mouseX >= x && p.mouseX <= x+width-1 && p.mouseY >= y && p.mouseY <= y+height-1;
    }
}
