/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder.TextureAtlasSourcePackingException;

public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {
	public BuildableBitmapTextureAtlas(final int pWidth, final int pHeight) {
		super(pWidth, pHeight);
	}

	public BuildableBitmapTextureAtlas build(final ITextureBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasSourcePackingAlgorithm) throws TextureAtlasSourcePackingException {
		pTextureAtlasSourcePackingAlgorithm.pack(this, this.mTextureAtlasSources);
		return this;
	}
}
