/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.opengl.texture;

import java.io.IOException;

import javax.microedition.khronos.opengles.GL10;

public interface ITexture {
	public int getWidth();
	public int getHeight();
	public void loadToHardware(final GL10 pGL) throws IOException;
}
