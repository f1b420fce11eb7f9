/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.ITexture;

/** getWidth() is the whole picture's; the current tile index lives here, so sprites sharing a region share their tile. */
public class TiledTextureRegion extends BaseTextureRegion {
	private final int mTileColumns, mTileRows;
	private int mCurrentTileIndex;

	public TiledTextureRegion(final ITexture pTexture, final int pWidth, final int pHeight, final Object pPicture, final int pTileColumns, final int pTileRows) {
		super(pTexture, pWidth, pHeight, pPicture);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	public int getTileCount() { return this.mTileColumns * this.mTileRows; }
	public int getTileWidth() { return this.mWidth / this.mTileColumns; }
	public int getTileHeight() { return this.mHeight / this.mTileRows; }
	public int getCurrentTileIndex() { return this.mCurrentTileIndex; }
	public void setCurrentTileIndex(final int pTileIndex) { this.mCurrentTileIndex = pTileIndex; }

	@Override
	public TiledTextureRegion deepCopy() {
		final TiledTextureRegion copy = new TiledTextureRegion(this.mTexture, this.mWidth, this.mHeight, this.mPicture, this.mTileColumns, this.mTileRows);
		copy.setCurrentTileIndex(this.mCurrentTileIndex);
		return copy;
	}
}
