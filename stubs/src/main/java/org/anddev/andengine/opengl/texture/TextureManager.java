/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.opengl.texture;

import java.io.IOException;
import java.util.HashSet;

/** Loads at once what AndEngine would load on its GL thread: a texture whose picture can't be read fails here. */
public class TextureManager {
	private final HashSet<ITexture> mTexturesLoaded = new HashSet<ITexture>();

	public boolean loadTexture(final ITexture pTexture) {
		try {
			pTexture.loadToHardware(null);
		} catch (final IOException e) {
			throw new IllegalArgumentException(e);
		}
		return this.mTexturesLoaded.add(pTexture);
	}

	public boolean unloadTexture(final ITexture pTexture) {
		return this.mTexturesLoaded.remove(pTexture);
	}
}
