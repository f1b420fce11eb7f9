/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** Cycles its tiles on updates while animated. */
public class AnimatedSprite extends TiledSprite {
	private boolean mAnimationRunning;
	private long mFrameDuration;
	private long mAnimationProgress;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	public AnimatedSprite animate(final long pFrameDurationEach) {
		this.mFrameDuration = pFrameDurationEach;
		this.mAnimationProgress = 0;
		this.mAnimationRunning = true;
		return this;
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if(this.mAnimationRunning) {
			this.mAnimationProgress += (long)(pSecondsElapsed * 1000);
			final int frames = (int)(this.mAnimationProgress / this.mFrameDuration);
			this.mAnimationProgress -= frames * this.mFrameDuration;
			this.setCurrentTileIndex((this.getCurrentTileIndex() + frames) % this.getTextureRegion().getTileCount());
		}
	}
}
