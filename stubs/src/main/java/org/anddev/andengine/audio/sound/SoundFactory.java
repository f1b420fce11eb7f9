/* Stand-in for AndEngine GLES1 (org.anddev.andengine): sounds and music are made from assets and keep their state; nothing sounds. */
package org.anddev.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

public class SoundFactory {
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		final Sound sound = new Sound(pSoundManager, pAssetPath);
		pSoundManager.add(sound);
		return sound;
	}
}
