/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.entity;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public interface IEntity extends IUpdateHandler {
	public float getX();
	public float getY();
	public void setPosition(final float pX, final float pY);
	public boolean isVisible();
	public void setVisible(final boolean pVisible);
	public IEntity getParent();
	public void setParent(final IEntity pEntity);
	public void attachChild(final IEntity pEntity);
	public boolean detachChild(final IEntity pEntity);
	public boolean detachSelf();
	public int getChildCount();
	public IEntity getChild(final int pIndex);
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY);
}
