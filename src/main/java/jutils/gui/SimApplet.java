/*
 * Processing applet subclass with no added members, taken as the applet type by GUIScreen.
 */
package jutils.gui;

import processing.core.PApplet;

@Deprecated
public class SimApplet extends PApplet {}
