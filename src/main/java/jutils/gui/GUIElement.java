/*
 * Deprecated base for widgets: holds the sketch, bounds and disabled flag, and declares the input
 * and render callbacks.
 */
package jutils.gui;

@Deprecated
public abstract class GUIElement {
    public SimApplet a;
    public int x, y, w, h;
    public boolean disabled;

    public abstract void mousePressed();
    public abstract void mouseReleased();
    public abstract void keyPressed();
    public abstract void keyReleased();
    public abstract void render();
}
