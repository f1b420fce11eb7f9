/* Stand-in for AndEngine GLES1 (org.anddev.andengine): sounds and music are made from assets and keep their state; nothing sounds. */
package org.anddev.andengine.audio.sound;

public class Sound {
	private final String mAssetPath;
	private int mPlayCount;
	private boolean mReleased;

	Sound(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	/** How often it was played. */
	public int getPlayCount() { return this.mPlayCount; }
	public boolean isReleased() { return this.mReleased; }

	public void play() {
		this.mPlayCount++;
	}

	public void release() {
		this.mReleased = true;
	}

	@Override
	public String toString() {
		return this.mAssetPath;
	}
}
