/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import java.io.IOException;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas implements ITexture {
	private final int mWidth, mHeight;
	protected final ArrayList<IBitmapTextureAtlasSource> mTextureAtlasSources = new ArrayList<IBitmapTextureAtlasSource>();

	public BitmapTextureAtlas(final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pTextureAtlasSource) {
		this.mTextureAtlasSources.add(pTextureAtlasSource);
	}

	@Override public int getWidth() { return this.mWidth; }
	@Override public int getHeight() { return this.mHeight; }

	/** A source that read no picture gives no bitmap, as in AndEngine. */
	@Override
	public void loadToHardware(final GL10 pGL) throws IOException {
		for(final IBitmapTextureAtlasSource source : this.mTextureAtlasSources)
			if(source.getWidth() == 0)
				throw new IllegalArgumentException(source.getClass().getSimpleName() + ": " + source + " returned a null Bitmap.");
	}
}
