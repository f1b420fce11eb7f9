/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.entity;

import java.util.ArrayList;

/** Position (relative to the parent), visibility, scale, alpha, colour and children. */
public class Entity implements IEntity {
	protected float mX, mY;
	protected boolean mVisible = true;
	protected float mScaleX = 1, mScaleY = 1;
	protected float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override public float getX() { return this.mX; }
	@Override public float getY() { return this.mY; }

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override public boolean isVisible() { return this.mVisible; }
	@Override public void setVisible(final boolean pVisible) { this.mVisible = pVisible; }

	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	public float getRed() { return this.mRed; }
	public void setAlpha(final float pAlpha) { this.mAlpha = pAlpha; }
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	@Override public IEntity getParent() { return this.mParent; }
	@Override public void setParent(final IEntity pEntity) { this.mParent = pEntity; }

	@Override
	public void attachChild(final IEntity pEntity) {
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public boolean detachChild(final IEntity pEntity) {
		if(this.mChildren.remove(pEntity)) {
			pEntity.setParent(null);
			return true;
		}
		return false;
	}

	@Override
	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	@Override public int getChildCount() { return this.mChildren.size(); }
	@Override public IEntity getChild(final int pIndex) { return this.mChildren.get(pIndex); }

	@Override
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		// Adds only the offsets of this entity and its parents, while AndEngine also applies each
		// entity's scale and rotation.
		float x = pX + this.mX, y = pY + this.mY;
		if(this.mParent != null)
			return this.mParent.convertLocalToSceneCoordinates(x, y);
		return new float[] { x, y };
	}

	@Override
	public final void onUpdate(final float pSecondsElapsed) {
		this.onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for(final IEntity child : this.mChildren.toArray(new IEntity[0]))
			child.onUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
	}
}
