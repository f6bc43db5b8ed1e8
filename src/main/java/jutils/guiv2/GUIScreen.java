/*
 * Keeps an ordered list of child elements as one panel at (x, y) and forwards each input event and
 * each render to its visible children through forEach, which makes the sketch's mouse coordinates
 * panel-local during the call. While a dropdown is open the others are disabled for the call and
 * open dropdowns go last, so they draw on top. The add methods record the last bottom edge so
 * later elements can stack beneath it.
 */
package jutils.guiv2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import processing.core.PApplet;

public class GUIScreen extends GUIElement {

    protected List<GUIElement> elements;
    /**
     * Bottom edge and left x of the most recently added element, used by the addBelow methods.
     */
    public int lastX, lastY;
    /**
     * When true, presses outside the width by height rectangle are hidden from children; the
     * position-less constructor leaves it false.
     */
    public boolean hasSize;

    public GUIScreen(PApplet mP) {
        this.p = mP;
        elements = new ArrayList<>();
        this.enabled = true;
        hasSize = false;
    }

    public GUIScreen(PApplet mP, int mX, int mY, int mWidth, int mHeight) {
        this.p = mP;
        elements = new ArrayList<>();
        this.enabled = true;
        hasSize = true;
        this.x = mX;
        this.y = mY;
        this.width = mWidth;
        this.height = mHeight;

    }

    protected void forEach(Consumer<GUIElement> func) {
        if (enabled) {
            // The shared mouse fields are shifted in place so children hit-test in local
            // coordinates; they are shifted back at the end.
            p.mouseX -= x;
            p.mouseY -= y;
            boolean wasMousePressed = p.mousePressed;
            if (hasSize) {
                p.mousePressed &= p.mouseX >= 0 && p.mouseX < width && p.mouseY >= 0 && p.mouseY < height;
            }
            boolean openDD = false;
            for (GUIElement e : elements) {
                if (e.invisible) continue;
                openDD |= e instanceof Dropdown && ((Dropdown) e).open;
                e.rendered = false;
            }
            final boolean mOpenDD = openDD;
            elements.forEach(e -> {
                if (e.invisible) return;
                boolean wasEnabled = e.enabled;
                if (mOpenDD) {
                    e.enabled = false;
                }
                // Open dropdowns are skipped here and handled in the last pass; rendered marks
                // elements already served so a dropdown opened by this very event is not served
                // twice.
                if (!(e instanceof Dropdown) || !((Dropdown) e).open) {
                    func.accept(e);
                    e.rendered = true;
                }
                e.enabled = wasEnabled;
            });
            elements.forEach(e -> {
                if (e.invisible) return;
                if (e instanceof Dropdown && ((Dropdown) e).open && !e.rendered) {
                    func.accept(e);
                }
            });
            p.mousePressed = wasMousePressed;
            p.mouseX += x;
            p.mouseY += y;
        }
    }

    @Override
    public void mousePressed() {
        forEach(GUIElement::mousePressed);
    }

    @Override
    public void mouseReleased() {
        forEach(GUIElement::mouseReleased);
    }

    @Override
    public void keyPressed() {
        forEach(GUIElement::keyPressed);
    }

    @Override
    public void keyReleased() {
        forEach(GUIElement::keyReleased);
    }

    @Override
    public void render() {
        p.pushMatrix();
        p.translate(x, y);
        forEach(GUIElement::render);
        p.popMatrix();
    }

    public void add(GUIElement e) {
        elements.add(e);
        this.lastY = e.y + e.height;
        this.lastX = e.x;
    }

    public void addBelow(String text, GUIElement e) {
        add(new Text(p, e.x, lastY + 20, text));
        e.y = lastY + 5;
        add(e);
    }

    public void addBelow(CheckBox e, String text) {
        // Captured before the label is added, so with lastY 100 the box sits at 105 and the label
        // at 120, on one row rather than stacked.
        int y = lastY + 5;
        add(new Text(p, e.x, lastY + 20, text));
        e.y = y;
        add(e);
    }

    public void addBelow(GUIElement e) {
        e.y = lastY + 5;
        add(e);
    }

    public void remove(GUIElement e) {
        elements.remove(e);
    }

}
