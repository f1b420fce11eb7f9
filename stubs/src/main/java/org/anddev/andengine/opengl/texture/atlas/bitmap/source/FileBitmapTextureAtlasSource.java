/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import android.util.Log;

/** A picture in a file (a downloaded banner); its size comes from the PNG header. */
public class FileBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final File mFile;
	private int mWidth, mHeight;

	public FileBitmapTextureAtlasSource(final File pFile) {
		this.mFile = pFile;
		try (FileInputStream in = new FileInputStream(pFile)) {
			final int[] size = AssetBitmapTextureAtlasSource.readPngSize(in);
			this.mWidth = size[0];
			this.mHeight = size[1];
		} catch (final IOException e) {
			Log.e("AndEngine", "Failed loading Bitmap in FileBitmapTextureAtlasSource. File: " + pFile, e);
		}
	}

	@Override public int getWidth() { return this.mWidth; }
	@Override public int getHeight() { return this.mHeight; }

	@Override
	public String toString() {
		return this.mFile.getPath();
	}
}
