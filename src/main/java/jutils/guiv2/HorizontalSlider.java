/*
 * A horizontal slider mapping a knob position to a value between min and max. mousePressed starts
 * a drag on a hit, render draws the slider and, while the drag lasts, recomputes the fraction from
 * the mouse, clamps, snaps and reports it, and mouseReleased ends the drag.
 */
package jutils.guiv2;

import jutils.guiv2.style.SliderStyle;

import processing.core.PApplet;
import processing.core.PConstants;

public class HorizontalSlider extends GUIElement{
    boolean isHeld, isOffsetHold;
    /**
     * Screen x that maps to the hold-start fraction: the knob centre at zero for a left drag, the
     * press point for a right drag.
     */
    int heldXOffset;
    double holdOffsetValue;
    public double min;
    public double max;
    public double value; 
    public double percentileValue;
    public SliderStyle style;
    public Runnable onChange;
    /**
     * Number of evenly spaced stops including both ends; values below 2 leave the slider
     * continuous.
     */
    public int snaps;

    public HorizontalSlider(PApplet p, int x, int y, int width, int height, double mMin, double mMax){
        super(p, x, y, width, height);
        min = mMin;
        this.value = mMin;
        this.percentileValue = 0;
        max = mMax;
        isHeld = false;
        style = new SliderStyle();
    }

    public HorizontalSlider(PApplet p, int x, int y, int width, int height, double mMin, double mMax, Runnable mOnChange){
        this(p, x, y, width, height, mMin, mMax);
        onChange = mOnChange;
    }

    public HorizontalSlider(PApplet p, int x, int y, int width, int height, double mMin, double mMax, SliderStyle mStyle, Runnable mOnChange){
        this(p, x, y , width, height, mMin, mMax);
        onChange = mOnChange;
        style = mStyle;
    }

    public HorizontalSlider(PApplet p, int x, int y, int width, int height, double mMin, double mMax, SliderStyle mStyle){
        this(p, x, y , width, height, mMin, mMax);
        style = mStyle;
    }

    public void setValue(double mValue) {
        this.value = mValue;
        percentileValue = (value - min) / (max - min);
    }
    @Override
    public void render() {
        p.noStroke();
        p.fill(style.lineColor);
        p.rect(x, y + height / 2f - style.lineWidth / 2f, width, style.lineWidth);
        p.fill(style.ballColor);
        p.stroke(style.ballStroke);
        p.strokeWeight(style.ballStrokeWeight);
        p.ellipseMode(PConstants.CORNER);
        // The knob is a circle of diameter height moving over width - height pixels, so it stays
        // inside the bounds.
        p.ellipse((float) (x + (width - height) * percentileValue), y, height, height);
        p.ellipseMode(PConstants.CENTER);
        if (isHeld) {
            double pPercentileValue = percentileValue;
            // Example: x 100, width 220, height 20, left drag at mouse x 210 gives (210 - 110) /
            // 200 = 0.5.
            percentileValue = (float) (p.mouseX - heldXOffset) / (width - height) + holdOffsetValue;
            if (percentileValue < 0) {
                if (isOffsetHold) {
                    // For a right drag the anchor moves with the overshoot, so dragging back moves
                    // the knob without first undoing it.
                    heldXOffset += percentileValue * width;
                }
                percentileValue = 0;
            }
            else if (percentileValue > 1) {
                if (isOffsetHold) {
                    heldXOffset -= (1 - percentileValue) * width;
                }
                percentileValue = 1;
            }
            // With 5 snaps, 0.6 becomes round(2.4) / 4 = 0.5.
            if (snaps > 1) percentileValue = Math.round(percentileValue * (snaps - 1)) / (double) (snaps - 1);
            value = percentileValue * (max - min) + min;
            // Fires only when the fraction actually changed this frame.
            if (onChange != null && pPercentileValue != percentileValue) onChange.run();
        }
    }

    @Override
    public void mousePressed() {
        isHeld = amIPressed();
        if (isHeld) {
            // Right button drags relative to the current value instead of jumping to the cursor
            isOffsetHold = p.mouseButton == PConstants.RIGHT;
            heldXOffset = isOffsetHold ? p.mouseX : x + height / 2;
            holdOffsetValue = isOffsetHold ? percentileValue : 0;
        }
    }

    @Override
    public void mouseReleased() {
       isHeld = false; 
    }

    @Override
    public void keyPressed() {
       
    }

    @Override
    public void keyReleased() {
        
    }
    
    
}
