package com.evvolia.base;

import android.view.KeyEvent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Base of the activity: a 480x800 portrait engine with sound and music, and the scene that shows
 * (the subclass sets the first one), to which loading, the back key and user messages go.
 */
public abstract class actMain extends BaseGameActivity {
	public static final int CAMERA_WIDTH = 480;
	public static final int CAMERA_HEIGHT = 800;

	public actScene mCurScene = null;

	@Override
	public Engine onLoadEngine() {
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions options = new EngineOptions(true, ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		return new Engine(options.setNeedsSound(true).setNeedsMusic(true));
	}

	@Override
	public void onLoadResources() {
		mCurScene.onLoadResources();
	}

	@Override
	public Scene onLoadScene() {
		return mCurScene.onLoadScene();
	}

	@Override
	public void onLoadComplete() {
		mCurScene.onLoadComplete();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			mCurScene.onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 사용자 통보를 현재 장면에 넘긴다 (엔진 갱신흐름에서)
	public void sendUserMessage(final int msg) {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				mCurScene.onUserMessage(msg);
			}
		});
	}
}
