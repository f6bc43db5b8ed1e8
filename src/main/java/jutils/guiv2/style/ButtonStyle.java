/*
 * Bundles the text styles and box styles a button uses for each of its states. The no-argument
 * constructor fills in defaults. The other constructor stores caller-supplied styles and forces
 * both text styles to centered alignment.
 */
package jutils.guiv2.style;

import jutils.guiv2.GUI;

import processing.core.PConstants;

public class ButtonStyle implements PConstants{
  
  public TextStyle text,textDisabled;
  public Style normal,hover,pressed,disabled;
  public ButtonStyle()
  {
    text=new TextStyle(0,12,CENTER);
    textDisabled=new TextStyle(200,12,CENTER);
    normal=new Style(255,127,1.0f);
    hover=new Style(GUI.coloh(0x91c8ff),GUI.coloh(0x60afff),3.0f);
    pressed=new Style(GUI.coloh(0x3c3fe8),GUI.coloh(0x656691),1.0f);
    disabled=new Style(255,200,1.0f);
  }
  public ButtonStyle(TextStyle S_text,TextStyle S_textDisabled,Style S_normal,Style S_hover,Style S_pressed,Style S_disabled)
  {
    text=S_text;
    textDisabled=S_textDisabled;
    normal=S_normal;
    hover=S_hover;
    pressed=S_pressed;
    disabled=S_disabled;
    
    // This sets align on the passed TextStyle objects themselves, so anything else holding them
    // also becomes centered.
    text.align=CENTER;
    textDisabled.align=CENTER;
  }
  
}
