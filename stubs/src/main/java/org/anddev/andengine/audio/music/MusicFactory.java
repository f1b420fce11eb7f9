/* Stand-in for AndEngine GLES1 (org.anddev.andengine): sounds and music are made from assets and keep their state; nothing sounds. */
package org.anddev.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public class MusicFactory {
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		final Music music = new Music(pMusicManager, pAssetPath);
		pMusicManager.add(music);
		return music;
	}
}
