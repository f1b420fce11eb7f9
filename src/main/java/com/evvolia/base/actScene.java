/*
 * Scenes build on this base: a subclass adds atlases, sounds, music and sprites through the add
 * methods, and each one that loads is kept in a list. The activity forwards its load calls here in
 * order: onLoadResources packs and loads the atlases, onLoadScene makes the Scene that the sprite
 * helpers attach to, and onLoadComplete starts the music. changeScene runs the same three steps on
 * the next scene after onRelease has detached, released and unloaded all that this one kept. It
 * then points the activity at the next scene, so back presses and user messages reach it.
 */
package com.evvolia.base;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.ITexture;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder.TextureAtlasSourcePackingException;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;

import android.util.Log;

/**
 * Base of every scene: it keeps the textures, sounds, music and entities that the scene adds, so
 * that onRelease can take them all down, and changeScene hands the engine to the next scene.
 */
public abstract class actScene implements IOnSceneTouchListener, IAccelerometerListener {
	/** Touch handler of a sprite made by addSprite, addTiledSprite or addAnimatedSprite. */
	public interface OnAreaTouchedistener {
		/**
		 * The return value is the sprite's own onAreaTouched result, passed back to the scene's
		 * touch dispatch.
		 */
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
	}

	/**
	 * mAct's mCurScene is switched by changeScene. mScene stays null until onLoadScene, so the
	 * sprite helpers that default to mScene, and every touchable overload, can only run after that
	 * call.
	 */
	protected actMain	mAct;
	protected Engine	mEngine;
	protected Scene		mScene;

	/**
	 * These lists own what the scene added; onRelease walks them to free everything and then
	 * empties them.
	 */
	private ArrayList<BuildableBitmapTextureAtlas>	mTextures	= new ArrayList<BuildableBitmapTextureAtlas>();
	private ArrayList<Sound>		mSounds		= new ArrayList<Sound>();
	private ArrayList<Music>		mMusics		= new ArrayList<Music>();
	private ArrayList<IEntity>		mEntities	= new ArrayList<IEntity>();

	public actScene(actMain pAct, Engine pEngine) {
		mAct = pAct;
		mEngine = pEngine;
	}

	/*********************************** 자원 ***********************************/
	protected ITexture addTexture(int p_nWidth, int p_nHeight) {
		// The atlas is only packed and loaded in onLoadResources, so the atlas and its regions
		// must be added before that call.
		BuildableBitmapTextureAtlas texture = new BuildableBitmapTextureAtlas(p_nWidth, p_nHeight);
		mTextures.add(texture);
		return texture;
	}

	protected TextureRegion addTextureRegion(BuildableBitmapTextureAtlas p_Texture, String p_strAsset) {
		// The region is placed into the atlas; its position is only fixed when the atlas is packed
		// at build time.
		return BitmapTextureAtlasTextureRegionFactory.createFromAsset(p_Texture, mAct, p_strAsset);
	}

	protected TiledTextureRegion addTextureRegion(BuildableBitmapTextureAtlas p_Texture, String p_strAsset, int p_nColumns, int p_nRows) {
		return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(p_Texture, mAct, p_strAsset, p_nColumns, p_nRows);
	}

	// 내려받은 그림파일
	protected TextureRegion addTextureRegion2(BuildableBitmapTextureAtlas p_Texture, String p_strFile) {
		// This reads a file path rather than an asset, so a picture stored on the device can share
		// an atlas with the asset pictures.
		return BitmapTextureAtlasTextureRegionFactory.createFromSource(p_Texture, new FileBitmapTextureAtlasSource(new File(p_strFile)));
	}

	protected int addSound(String p_strAsset) {
		try {
			mSounds.add(SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), mAct, p_strAsset));
			// The index handed back is the sound's position in mSounds, for example 0 for the
			// first sound added and 1 for the second; playSound takes this index.
			return mSounds.size() - 1;
		} catch (IOException e) {
			Log.e("actScene", "sound " + p_strAsset, e);
			// -1 marks a failed load, and playSound's range check turns it into a no-op.
			return -1;
		}
	}

	protected int addMusic(String p_strAsset, boolean p_bLoop) {
		try {
			Music music = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), mAct, p_strAsset);
			// Looping is set once here; the music only starts when onLoadComplete runs.
			music.setLooping(p_bLoop);
			mMusics.add(music);
			return mMusics.size() - 1;
		} catch (IOException e) {
			Log.e("actScene", "music " + p_strAsset, e);
			return -1;
		}
	}

	/**
	 * Any index out of range, including the -1 from a failed addSound, plays nothing.
	 */
	protected void playSound(int p_nIdx) {
		if(p_nIdx >= 0 && p_nIdx < mSounds.size())
			mSounds.get(p_nIdx).play();
	}

	/*********************************** 스프라이트 ***********************************/
	protected Sprite addSprite(float p_fX, float p_fY, TextureRegion p_Region) {
		return addSprite(mScene, p_fX, p_fY, p_Region);
	}

	protected Sprite addSprite(IEntity p_Parent, float p_fX, float p_fY, TextureRegion p_Region) {
		return attach(p_Parent, new Sprite(p_fX, p_fY, p_Region));
	}

	protected Sprite addSprite(float p_fX, float p_fY, TextureRegion p_Region, final OnAreaTouchedistener p_Listener) {
		// The anonymous subclass forwards the sprite's touch to the listener; touchable then
		// registers the sprite on mScene so the scene delivers touches to it.
		return touchable(attach(mScene, new Sprite(p_fX, p_fY, p_Region) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				return p_Listener.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}));
	}

	protected TiledSprite addTiledSprite(float p_fX, float p_fY, TiledTextureRegion p_Region) {
		return addTiledSprite(mScene, p_fX, p_fY, p_Region);
	}

	protected TiledSprite addTiledSprite(IEntity p_Parent, float p_fX, float p_fY, TiledTextureRegion p_Region) {
		return attach(p_Parent, new TiledSprite(p_fX, p_fY, p_Region));
	}

	protected TiledSprite addTiledSprite(float p_fX, float p_fY, TiledTextureRegion p_Region, OnAreaTouchedistener p_Listener) {
		return addTiledSprite(mScene, p_fX, p_fY, p_Region, p_Listener);
	}

	/**
	 * The touch area goes on mScene even when the sprite hangs under another parent.
	 */
	protected TiledSprite addTiledSprite(IEntity p_Parent, float p_fX, float p_fY, TiledTextureRegion p_Region, final OnAreaTouchedistener p_Listener) {
		return touchable(attach(p_Parent, new TiledSprite(p_fX, p_fY, p_Region) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				return p_Listener.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}));
	}

	protected AnimatedSprite addAnimatedSprite(float p_fX, float p_fY, TiledTextureRegion p_Region) {
		// Animated sprites have no parent overload, so they always go straight on the scene.
		return attach(mScene, new AnimatedSprite(p_fX, p_fY, p_Region));
	}

	protected AnimatedSprite addAnimatedSprite(float p_fX, float p_fY, TiledTextureRegion p_Region, final OnAreaTouchedistener p_Listener) {
		return touchable(attach(mScene, new AnimatedSprite(p_fX, p_fY, p_Region) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				return p_Listener.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		}));
	}

	// 장면이 직접 만든 개체 (해방시 떼여낸다)
	protected void addEntites(IEntity p_Entity) {
		// The entity is only tracked, not attached: the caller attaches it itself, and onRelease
		// detaches it with the rest.
		mEntities.add(p_Entity);
	}

	/**
	 * Attaching and tracking in one step keeps every helper-made sprite in mEntities for
	 * onRelease.
	 */
	private <T extends IEntity> T attach(IEntity p_Parent, T p_Entity) {
		p_Parent.attachChild(p_Entity);
		mEntities.add(p_Entity);
		return p_Entity;
	}

	private <T extends Scene.ITouchArea> T touchable(T p_Area) {
		mScene.registerTouchArea(p_Area);
		return p_Area;
	}

	/*********************************** 생명주기 ***********************************/
	protected void onLoadResources() {
		for(BuildableBitmapTextureAtlas texture : mTextures) {
			try {
				// Each atlas is packed with the black-pawn builder, with a spacing of 1 between
				// sources; a packing failure is only logged, and the atlas is still handed to the
				// texture manager.
				texture.build(new BlackPawnTextureBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1));
			} catch (TextureAtlasSourcePackingException e) {
				Log.e("actScene", "texture", e);
			}
			mEngine.getTextureManager().loadTexture(texture);
		}
	}

	protected Scene onLoadScene() {
		// A fresh Scene is made on each call, with this object as its touch listener, so the
		// subclass's onSceneTouchEvent receives every scene touch.
		mScene = new Scene();
		mScene.setOnSceneTouchListener(this);
		return mScene;
	}

	// 음악은 장면이 보이는 동안 울린다
	protected void onLoadComplete() {
		// Every music added plays, looping or not as set in addMusic.
		for(Music music : mMusics)
			music.play();
	}

	protected void onRelease() {
		// The order is: audio released, entities detached, touch areas and update handlers
		// cleared, textures unloaded. The lists are then emptied, so a later call finds nothing
		// left to release.
		for(Music music : mMusics)
			music.release();
		for(Sound sound : mSounds)
			sound.release();
		for(IEntity entity : mEntities)
			entity.detachSelf();
		// mScene is null when this scene never reached onLoadScene.
		if(mScene != null) {
			mScene.clearTouchAreas();
			mScene.clearUpdateHandlers();
		}
		for(BuildableBitmapTextureAtlas texture : mTextures)
			mEngine.getTextureManager().unloadTexture(texture);
		mMusics.clear();
		mSounds.clear();
		mEntities.clear();
		mTextures.clear();
	}

	protected void onBackPressed() {
	}

	/**
	 * Reached through actMain.sendUserMessage, which runs it on the engine's update thread; the
	 * gold purchase, for example, sends its package message number here once paid.
	 */
	protected void onUserMessage(int msg) {
	}

	protected void changeScene(actScene p_Next) {
		// This scene is released before the next one loads, so the old atlases are unloaded before
		// the new ones load. mCurScene is switched last, so during the next scene's onLoadComplete
		// the activity still points at this one.
		onRelease();
		p_Next.onLoadResources();
		mEngine.setScene(p_Next.onLoadScene());
		p_Next.onLoadComplete();
		mAct.mCurScene = p_Next;
	}
}
