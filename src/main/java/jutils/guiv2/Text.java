/*
 * A non-interactive label: render draws text at (x, y) through its style, the input callbacks do
 * nothing, and calcWidth measures the text.
 */
package jutils.guiv2;

import jutils.guiv2.style.TextStyle;

import processing.core.PApplet;
import processing.core.PGraphics;

public class Text extends GUIElement {

    public String text;
    public TextStyle style;
    public PGraphics g;
    
    public Text(PApplet p, int S_x, int S_y, String S_text, TextStyle S_style) {
        this.g = p.g;
        x = S_x;
        y = S_y;
        text = S_text;
        style = S_style;
    }

    public Text(PApplet p, int S_x, int S_y, String S_text) {
        this.g = p.g;
        x = S_x;
        y = S_y;
        text = S_text;
        style = new TextStyle(0);
    }

    @Override
    public void render() {
        style._text(g, text, x, y);
    }

    @Override
    public void mousePressed() {
        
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
    
    public int calcWidth() {
        // The style is applied inside a push/pop pair so the width is measured with the label's
        // own font settings without leaving them on the shared graphics; the result is also stored
        // in width.
        g.pushStyle();
        style._set(g);
        width = (int) Math.ceil(g.textWidth(text));
        g.popStyle();
        return width;
    }

}
