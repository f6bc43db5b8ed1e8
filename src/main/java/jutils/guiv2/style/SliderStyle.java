/*
 * Plain color and width settings for a slider's line and ball. There is a default constructor and
 * one that copies five values in the same order the fields are declared.
 */
package jutils.guiv2.style;

import processing.core.PConstants;

public class SliderStyle implements PConstants
{

  public int lineColor;
  public int lineWidth;

  public int ballColor;
  public int ballStroke;
  public int ballStrokeWeight;



  public SliderStyle()
  {
    lineColor = 192;
    lineWidth = 3;
    ballColor = 255;
    ballStroke = 0;
    ballStrokeWeight = 1;
  }
  public SliderStyle(
    int mLineColor, 
    int mLineWidth, 
    int mBallColor, 
    int mBallStroke, 
    int mBallStrokeWeight)
  {
    lineColor = mLineColor;
    lineWidth = mLineWidth;
    ballColor = mBallColor;
    ballStroke = mBallStroke;
    ballStrokeWeight = mBallStrokeWeight;
  }
}
