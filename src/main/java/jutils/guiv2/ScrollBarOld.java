/*
 * A deprecated scroll bar drawn straight onto the sketch's graphics: value is an integer step kept
 * in 0..max by scroll, and display turns it into a thumb offset along length.
 */
package jutils.guiv2;

import processing.core.PApplet;
import processing.core.PGraphics;

@Deprecated
public class ScrollBarOld {
    public int x;
    public int y;
    public int length;
    public int max;
    public int value;
    public boolean vertical;
    public PApplet p;
    public PGraphics g;

    ScrollBarOld(PApplet S_p, boolean S_vertical, int S_x, int S_y, int S_length, int S_max) {
        p = S_p;
        g = p.g;
        x = S_x;
        y = S_y;
        length = S_length;
        vertical = S_vertical;
        max = S_max;
    }

    void display() {
        if (max > 0) {
            // Integer division, floored to a 10-pixel minimum: length 200 with max 50 gives 4,
            // raised to 10, and (200 - 10) / 50 = 3 pixels per step.
            int barLength = length / max;
            if (barLength < 10) {
                barLength = 10;
            }
            float pixelPerValue = (length - barLength) / max;
            float pixelOffset = pixelPerValue*value;

            if (vertical) {
                
                g.noStroke();
                g.fill(127);
                // The thumb is two 10-pixel circles joined by a rectangle.
                g.ellipse(x + 5, y + 5 + pixelOffset, 10, 10);
                g.ellipse(x + 5, y + 5 + pixelOffset + barLength - 10, 10, 10);
                g.rect(x, y + 5 + pixelOffset, 10, barLength-10);
                
            }
        }
    }
    
    void scroll(int scroll){
            value += scroll;
            if (value < 0) {
                value = 0;
            }
            if (value > max) {
                value = max;
            }
    }
}
