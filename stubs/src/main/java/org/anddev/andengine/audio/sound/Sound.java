/* Stand-in for AndEngine GLES1 (org.anddev.andengine): sounds and music are made from assets and keep their state; nothing sounds. */
package org.anddev.andengine.audio.sound;

public class Sound {
	private final SoundManager mSoundManager;
	private final String mAssetPath;
	private int mPlayCount;

	Sound(final SoundManager pSoundManager, final String pAssetPath) {
		this.mSoundManager = pSoundManager;
		this.mAssetPath = pAssetPath;
	}

	/** How often it was played. */
	public int getPlayCount() { return this.mPlayCount; }

	public void play() {
		this.mPlayCount++;
	}

	public void release() {
		this.mSoundManager.remove(this);
	}

	@Override
	public String toString() {
		return this.mAssetPath;
	}
}
