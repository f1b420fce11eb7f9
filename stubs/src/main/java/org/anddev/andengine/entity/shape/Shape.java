/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements ITouchArea {
	public Shape(final float pX, final float pY) {
		super(pX, pY);
	}

	public abstract float getWidth();
	public abstract float getHeight();

	/** The bounds in scene coordinates (scale ignored). */
	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] origin = this.convertLocalToSceneCoordinates(0, 0);
		return pX >= origin[0] && pX <= origin[0] + this.getWidth() && pY >= origin[1] && pY <= origin[1] + this.getHeight();
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] origin = this.convertLocalToSceneCoordinates(0, 0);
		return new float[] { pX - origin[0], pY - origin[1] };
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
