/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;

/** Keeps its two ends and its width. */
public class Line extends Shape {
	private float mX2, mY2;
	private float mLineWidth;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2) {
		this(pX1, pY1, pX2, pY2, 1);
	}

	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth) {
		super(pX1, pY1);
		this.mX2 = pX2;
		this.mY2 = pY2;
		this.mLineWidth = pLineWidth;
	}

	public void setLineWidth(final float pLineWidth) { this.mLineWidth = pLineWidth; }

	public void setPosition(final float pX1, final float pY1, final float pX2, final float pY2) {
		super.setPosition(pX1, pY1);
		this.mX2 = pX2;
		this.mY2 = pY2;
	}

	@Override public float getWidth() { return this.mX2 - this.mX; }
	@Override public float getHeight() { return this.mY2 - this.mY; }
}
