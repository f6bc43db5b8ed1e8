/*
 * Stores a fill colour, stroke colour and stroke weight and applies them to a Processing graphics
 * context. _set only changes the context's state so later draw calls use it, while _rect, _ellipse
 * and _line apply the same three settings and then draw one shape.
 */
package jutils.gui.style;

import processing.core.PGraphics;

@Deprecated()
public class Style {

	public int fill, stroke;
	public float strokeWeight;

	public Style(int S_fill, int S_stroke, float S_strokeWeight) {
		fill = S_fill;
		stroke = S_stroke;
		strokeWeight = S_strokeWeight;
	}

	public void _set(PGraphics g) {
		g.fill(fill);
		g.stroke(stroke);
		g.strokeWeight(strokeWeight);
	}

	public void _rect(PGraphics g, float x, float y, float width, float height) {
		g.fill(fill);
		g.stroke(stroke);
		g.strokeWeight(strokeWeight);
		g.rect(x, y, width, height);
	}

	public void _ellipse(PGraphics g, float x, float y, float width, float height) {
		g.fill(fill);
		g.stroke(stroke);
		g.strokeWeight(strokeWeight);
		g.ellipse(x, y, width, height);
	}

	public void _line(PGraphics g, float bx, float by, float ex, float ey) {
		g.fill(fill);
		g.stroke(stroke);
		g.strokeWeight(strokeWeight);
		g.line(bx, by, ex, ey);
	}

}
