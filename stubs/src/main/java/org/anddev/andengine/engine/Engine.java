/* Stand-in for AndEngine GLES1 (org.anddev.andengine): it keeps the state that the game sets and reads, and draws nothing. */
package org.anddev.andengine.engine;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.TextureManager;

/** Once started, its updates run on Android's main looper every FRAME_MILLIS, each passing the elapsed seconds to the scene. */
public class Engine {
	private static final long FRAME_MILLIS = 1000 / 30;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	/**
	 * AndEngine runs updates on its own update thread; this stub posts each tick to the main
	 * looper, so updates share the UI thread with touch and lifecycle calls.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			Engine.this.onUpdate((now - Engine.this.mLastTick) / 1000f);
			Engine.this.mLastTick = now;
			Engine.this.mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
	}

	public TextureManager getTextureManager() { return this.mTextureManager; }
	/**
	 * Always returns a manager here, whatever the EngineOptions say, while AndEngine throws
	 * IllegalStateException when sound (or music) was not enabled in the options.
	 */
	public SoundManager getSoundManager() { return this.mSoundManager; }
	public MusicManager getMusicManager() { return this.mMusicManager; }
	public Scene getScene() { return this.mScene; }
	public void setScene(final Scene pScene) { this.mScene = pScene; }

	public void onLoadComplete(final Scene pScene) {
		this.setScene(pScene);
	}

	public void start() {
		if(!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, FRAME_MILLIS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	/** Runs on the next update. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	protected void onUpdate(final float pSecondsElapsed) {
		for(final Runnable runnable : this.mUpdateThreadRunnables.toArray(new Runnable[0])) {
			this.mUpdateThreadRunnables.remove(runnable);
			runnable.run();
		}
		if(this.mScene != null)
			this.mScene.onUpdate(pSecondsElapsed);
	}
}
