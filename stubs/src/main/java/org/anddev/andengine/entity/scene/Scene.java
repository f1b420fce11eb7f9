/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Has no background and no child scene, both of which AndEngine's Scene offers, so touches and
 * updates go straight to this scene.
 */
public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	public void registerTouchArea(final ITouchArea pTouchArea) { this.mTouchAreas.add(pTouchArea); }
	public void clearTouchAreas() { this.mTouchAreas.clear(); }

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { this.mUpdateHandlers.add(pUpdateHandler); }
	public void clearUpdateHandlers() { this.mUpdateHandlers.clear(); }

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) { this.mOnSceneTouchListener = pOnSceneTouchListener; }

	/** Hands the touch to the touch areas that contain it, in the order of registration, until one takes it; then to the scene's listener. */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		for(final ITouchArea touchArea : this.mTouchAreas.toArray(new ITouchArea[0])) {
			if(touchArea.contains(x, y)) {
				final float[] local = touchArea.convertSceneToLocalCoordinates(x, y);
				if(touchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]))
					return true;
			}
		}
		return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for(final IUpdateHandler updateHandler : this.mUpdateHandlers.toArray(new IUpdateHandler[0]))
			updateHandler.onUpdate(pSecondsElapsed);
		super.onManagedUpdate(pSecondsElapsed);
	}

	public static interface ITouchArea {
		public boolean contains(final float pX, final float pY);
		public float[] convertSceneToLocalCoordinates(final float pX, final float pY);
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY);
	}

	public static interface IOnSceneTouchListener {
		public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent);
	}
}
