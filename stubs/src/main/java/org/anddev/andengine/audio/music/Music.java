/* Stand-in for AndEngine GLES1 (org.anddev.andengine): sounds and music are made from assets and keep their state; nothing sounds. */
package org.anddev.andengine.audio.music;

public class Music {
	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mLooping;
	private boolean mReleased;

	Music(final String pAssetPath) {
		this.mAssetPath = pAssetPath;
	}

	public boolean isPlaying() { return this.mPlaying; }
	public boolean isLooping() { return this.mLooping; }
	public boolean isReleased() { return this.mReleased; }
	public void setLooping(final boolean pLooping) { this.mLooping = pLooping; }
	public void play() { this.mPlaying = true; }
	public void stop() { this.mPlaying = false; }

	public void release() {
		this.mPlaying = false;
		this.mReleased = true;
	}

	@Override
	public String toString() {
		return this.mAssetPath;
	}
}
