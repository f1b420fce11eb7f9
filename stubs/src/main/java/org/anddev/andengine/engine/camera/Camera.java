/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.engine.camera;

public class Camera {
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
	}
}
