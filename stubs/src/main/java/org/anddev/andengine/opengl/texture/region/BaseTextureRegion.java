/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

/** Size from the picture; the region knows its picture (toString), so that what shows can be told. */
public abstract class BaseTextureRegion {
	protected final ITexture mTexture;
	protected final int mWidth, mHeight;
	protected final Object mPicture;

	public BaseTextureRegion(final ITexture pTexture, final int pWidth, final int pHeight, final Object pPicture) {
		this.mTexture = pTexture;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mPicture = pPicture;
	}

	public int getWidth() { return this.mWidth; }
	public int getHeight() { return this.mHeight; }

	public abstract BaseTextureRegion deepCopy();

	@Override
	public String toString() {
		return String.valueOf(this.mPicture);
	}
}
