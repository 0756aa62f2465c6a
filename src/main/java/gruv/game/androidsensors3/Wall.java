/*
 * Keeps a rectangle's bounds and its four edge objects together. The constructor builds the edges,
 * setBounds rewrites the bounds, the scale and the edges in one call, and draw paints a filled
 * rectangle with staggered mortar lines sized from GameSettings. The edges are public and shared
 * with callers, so setBounds updates them in place rather than replacing them.
 */
package gruv.game.androidsensors3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A wall block: draws its rectangle with a brick pattern and keeps its four edges in step with the
 * bounds.
 */
public class Wall {

	public Span leftEdge;
	public Span rightEdge;
	public Bar topEdge;
	public Bar bottomEdge;
	
	// scale factor for the brick pattern
	private int scale;

	// bounds
	private int top;
	private int bottom;
	private int left;
	private int right;

	/**
	 * One Paint serves both the fill and the lines; only its color changes between them.
	 */
	Paint paint = new Paint();

	/**
	 * scale is not set here and stays 0, so setBounds must run before draw, or the brick step is
	 * 0.
	 */
	public Wall(int left, int top, int right, int bottom) {
		this.top = top;
		this.bottom = bottom;
		this.left = left;
		this.right = right;

		// The left and right edges are Spans that run from top to bottom; the top and bottom edges
		// are Bars that run from left to right.
		leftEdge = new Span(left, top, bottom);
		rightEdge = new Span(right, top, bottom);
		topEdge = new Bar(top, left, right);
		bottomEdge = new Bar(bottom, left, right);
	}

	/**
	 * Updates the walls in place, so callers holding a wall reference see the new bounds.
	 */
	public void setBounds(int left, int top, int right, int bottom, int scale) {
		this.top = top;
		this.bottom = bottom;
		this.left = left;
		this.right = right;
		this.scale = scale;

		leftEdge.setValues(left, top, bottom);
		rightEdge.setValues(right, top, bottom);
		topEdge.setValues(top, left, right);
		bottomEdge.setValues(bottom, left, right);
	}

	public void draw(Canvas canvas) {

		paint.setColor(Color.argb(0xff, 0xea, 0xc2, 0x7c));
		canvas.drawRect(new Rect(left, top, right, bottom), paint);

		// The brick size comes from two game settings multiplied by scale. A step of 0 would make
		// the divisions below throw ArithmeticException.
		int yStep = (int) (GameSettings.getBrickHeight() * scale);
		int xStep = (int) (GameSettings.getBrickWidth() * scale);
		// Integer division drops a partial brick: a 100-pixel-tall wall with yStep 30 gets 3 rows,
		// so lines fall at top+0, 30, 60 and 90.
		int rows = (bottom - top) / yStep;
		// Width 95 with xStep 20 floors to 4, so each row gets 4 joints.
		int cols = (right - left) / xStep;
		int x1 = 0, y1 = 0;

		paint.setColor(Color.argb(0xff, 0xcc, 0xa4, 0x5e));
		// Horizontal lines run from top to bottom, including row 0. Vertical joints are drawn
		// between each line and the one above it.
		for (int r = 0; r <= rows; r++) {
			y1 = top + (r * yStep);
			canvas.drawLine(left, y1, right, y1, paint);
			// Joints on odd rows are shifted by half a brick to stagger them. With xStep 20, even
			// rows put joints at left+0, 20, 40 and odd rows at left+10, 30, 50.
			if (r > 0) {
				if (r % 2 == 0)
					for (int c = 0; c < cols; c++) {
						x1 = left + (c * xStep);
						canvas.drawLine(x1, y1 - yStep, x1, y1, paint);
					}
				else
					for (int c = 0; c <= cols - 1; c++) {
						x1 = xStep / 2 + left + (c * xStep);
						canvas.drawLine(x1, y1 - yStep, x1, y1, paint);
					}
			}
		}
	}
}
