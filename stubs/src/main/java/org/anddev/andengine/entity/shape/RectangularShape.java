/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.entity.shape;

public abstract class RectangularShape extends Shape {
	protected float mWidth, mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override public float getWidth() { return this.mWidth; }
	@Override public float getHeight() { return this.mHeight; }
}
