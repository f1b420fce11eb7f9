/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** Checks that the pictures, stacked with the spacing between them, fit the atlas. */
public class BlackPawnTextureBuilder<T extends IBitmapTextureAtlasSource, A extends BitmapTextureAtlas> implements ITextureBuilder<T, A> {
	private final int mTextureAtlasSourceSpacing;

	public BlackPawnTextureBuilder(final int pTextureAtlasSourceSpacing) {
		this.mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
	}

	@Override
	public void pack(final A pTextureAtlas, final ArrayList<T> pTextureAtlasSources) throws TextureAtlasSourcePackingException {
		int height = 0;
		for(final T source : pTextureAtlasSources) {
			height += source.getHeight() + this.mTextureAtlasSourceSpacing;
			if(source.getWidth() > pTextureAtlas.getWidth() || height - this.mTextureAtlasSourceSpacing > pTextureAtlas.getHeight())
				throw new TextureAtlasSourcePackingException("Could not pack " + source + " into the atlas.");
		}
	}
}
