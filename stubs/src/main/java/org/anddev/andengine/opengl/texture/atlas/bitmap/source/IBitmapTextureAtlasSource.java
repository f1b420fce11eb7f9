/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	public int getWidth();
	public int getHeight();
}
