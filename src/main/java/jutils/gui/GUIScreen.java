package jutils.gui;

import java.util.List;
import java.util.function.Consumer;

/**
 * A class for a GUI element scene
 */
@Deprecated
public class GUIScreen extends GUIElement {
  
  List<GUIElement> elements;
  
  GUIScreen(SimApplet applet) {
    
    
  }
  
  /**
   * Runs func on every child with the mouse translated into local coordinates
   * and mouse presses outside the screen bounds masked.
   */
  private void forEach(Consumer<GUIElement> func) {
    if (!disabled) {
      a.mouseX -= x;
      a.mouseY -= y;
      boolean wasMousePressed = a.mousePressed;
      // The press is masked to the w by h area in local coordinates. It and the mouse offsets are
      // restored in reverse order so callers see the original state.
      a.mousePressed &= a.mouseX >= 0 && a.mouseX < w && a.mouseY >= 0 && a.mouseY < h;
      elements.forEach(func);
      a.mousePressed = wasMousePressed;
      a.mouseX += x;
      a.mouseY += y;
    }
  }
  
  @Override
  public void mousePressed() {
    forEach(e -> e.mousePressed());
  }
  
  @Override
  public void mouseReleased() {
    forEach(e -> e.mouseReleased());
  }
  
  @Override
  public void keyPressed() {
    forEach(e -> e.keyPressed());
  }
  
  @Override
  public void keyReleased() {
    forEach(e -> e.keyReleased());
  }
  
  @Override
  public void render() {
    // The drawing matrix is shifted by the same x and y as the mouse, so drawn and hit-tested
    // positions agree. push/pop keeps the shift local.
    a.pushMatrix();
    a.translate(x, y);
    forEach(e -> e.render());
    a.popMatrix();
  }
  
}
