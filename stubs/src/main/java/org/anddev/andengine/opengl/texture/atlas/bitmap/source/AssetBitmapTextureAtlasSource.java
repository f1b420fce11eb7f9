/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.util.Log;

/** A picture in the assets; its size comes from the PNG header. A missing picture logs here and fails when loaded. */
public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final String mAssetPath;
	private int mWidth, mHeight;

	public AssetBitmapTextureAtlasSource(final Context pContext, final String pAssetPath) {
		this.mAssetPath = pAssetPath;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			final int[] size = readPngSize(in);
			this.mWidth = size[0];
			this.mHeight = size[1];
		} catch (final IOException e) {
			Log.e("AndEngine", "Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + pAssetPath, e);
		}
	}

	/** Width and height from a PNG's IHDR chunk. */
	static int[] readPngSize(final InputStream pInputStream) throws IOException {
		final DataInputStream in = new DataInputStream(pInputStream);
		in.skipBytes(16);
		return new int[] { in.readInt(), in.readInt() };
	}

	@Override public int getWidth() { return this.mWidth; }
	@Override public int getHeight() { return this.mHeight; }

	@Override
	public String toString() {
		return this.mAssetPath;
	}
}
