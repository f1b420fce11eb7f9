/* Stand-in for AndEngine GLES1 (org.anddev.andengine): sounds and music are made from assets and keep their state; nothing sounds. */
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;
import java.util.List;

/** The sounds made and not yet released. */
public class SoundManager {
	private final ArrayList<Sound> mSounds = new ArrayList<Sound>();

	public void add(final Sound pSound) { this.mSounds.add(pSound); }
	public boolean remove(final Sound pSound) { return this.mSounds.remove(pSound); }
	public List<Sound> getSounds() { return this.mSounds; }
}
