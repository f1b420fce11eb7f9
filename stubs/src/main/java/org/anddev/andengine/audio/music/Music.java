/* Stand-in for AndEngine GLES1 (org.anddev.andengine): sounds and music are made from assets and keep their state; nothing sounds. */
package org.anddev.andengine.audio.music;

public class Music {
	private final MusicManager mMusicManager;
	private final String mAssetPath;
	private boolean mPlaying;
	private boolean mLooping;

	Music(final MusicManager pMusicManager, final String pAssetPath) {
		this.mMusicManager = pMusicManager;
		this.mAssetPath = pAssetPath;
	}

	public boolean isPlaying() { return this.mPlaying; }
	public boolean isLooping() { return this.mLooping; }
	public void setLooping(final boolean pLooping) { this.mLooping = pLooping; }
	public void play() { this.mPlaying = true; }

	public void release() {
		this.mPlaying = false;
		this.mMusicManager.remove(this);
	}

	@Override
	public String toString() {
		return this.mAssetPath;
	}
}
