/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
	public static final int ACTION_OUTSIDE = MotionEvent.ACTION_OUTSIDE;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;

	private float mX, mY;
	private int mAction;

	/**
	 * Drops the pointer ID and MotionEvent, which AndEngine keeps, and allocates rather than
	 * pooling.
	 */
	public static TouchEvent obtain(final float pX, final float pY, final int pAction, final int pPointerID, final MotionEvent pMotionEvent) {
		final TouchEvent touchEvent = new TouchEvent();
		touchEvent.mX = pX;
		touchEvent.mY = pY;
		touchEvent.mAction = pAction;
		return touchEvent;
	}

	public float getX() { return this.mX; }
	public float getY() { return this.mY; }
	public int getAction() { return this.mAction; }
}
