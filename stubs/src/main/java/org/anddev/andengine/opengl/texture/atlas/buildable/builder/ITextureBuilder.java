/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;

public interface ITextureBuilder<T, A> {
	public void pack(final A pTextureAtlas, final ArrayList<T> pTextureAtlasSources) throws TextureAtlasSourcePackingException;

	public static class TextureAtlasSourcePackingException extends Exception {
		private static final long serialVersionUID = 1L;

		public TextureAtlasSourcePackingException(final String pMessage) {
			super(pMessage);
		}
	}
}
