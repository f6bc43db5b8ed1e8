/*
 * Holds the Style used for a checkbox's check mark, cross, box and disabled look. One constructor
 * supplies default colors; the other stores the given styles unchanged.
 */
package jutils.guiv2.style;

import jutils.guiv2.GUI;

public class CheckboxStyle{
  
  public Style check, cross, box, disabled;
  
  
  public CheckboxStyle()
  {

    check = new Style(255, GUI.coloh(0x00CC00), 1.0f);
    cross = new Style(255, GUI.coloh(0xff0000), 1.0f);
    box = new Style(255, 127, 1.0f);
    disabled = new Style(255, 192, 1.0f);
  }


  public CheckboxStyle(Style S_check, Style S_cross, Style S_box, Style S_disabled)
  {
    check = S_check;
    cross = S_cross;
    box = S_box;
    disabled = S_disabled;
  }
}
