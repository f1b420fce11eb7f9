/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.engine.camera;

public class Camera {
	private final float mWidth, mHeight;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() { return this.mWidth; }
	public float getHeight() { return this.mHeight; }
}
