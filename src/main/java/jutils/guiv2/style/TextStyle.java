/*
 * Text color, size and alignment applied to a PGraphics, either alone through _set or together
 * with drawing a string through _text.
 */
package jutils.guiv2.style;

import processing.core.PConstants;
import processing.core.PGraphics;

public class TextStyle implements PConstants{
  
  public int col;
  public float size;
  public int align;
  
  public TextStyle(final int S_col,final float S_size,final int S_align)
  {
    col=S_col;
    size=S_size;
    align=S_align;
  }
  public TextStyle(final int S_col)
  {
    col=S_col;
    size=12;
    // The 0 is passed straight to textAlign; use the three-argument constructor to choose a
    // constant such as CENTER.
    align=0;
  }
  
  
  public void _set(PGraphics g)
  {
    g.fill(col);
    g.textSize(size);
    g.textAlign(align);
  }
  
  
   public void _text(PGraphics g,String text,float x,float y)
  {
    g.fill(col);
    g.textSize(size);
    g.textAlign(align);
    g.text(text,x,y);
  }
}
