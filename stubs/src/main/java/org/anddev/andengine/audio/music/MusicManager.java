/* Stand-in for AndEngine GLES1 (org.anddev.andengine): sounds and music are made from assets and keep their state; nothing sounds. */
package org.anddev.andengine.audio.music;

import java.util.ArrayList;
import java.util.List;

/** The musics made and not yet released. */
public class MusicManager {
	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	public void add(final Music pMusic) { this.mMusics.add(pMusic); }
	public boolean remove(final Music pMusic) { return this.mMusics.remove(pMusic); }
	public List<Music> getMusics() { return this.mMusics; }
}
