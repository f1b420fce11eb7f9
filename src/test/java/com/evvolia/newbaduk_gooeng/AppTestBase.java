package com.evvolia.newbaduk_gooeng;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;

import com.evvolia.base.actMain;
import com.evvolia.billing.Billing;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.BaseSprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Robolectric starts it and plays it as a person would: by what shows and by touches. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected MobiBadukActivity mAct;

	protected static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Player data saved before the start. */
	protected static void savePlayer(int p_nGold, int p_nHeart, int p_nChargeTime, long p_lHeartTime) {
		MobiBadukActivity.mGold = p_nGold;
		MobiBadukActivity.mHeart = p_nHeart;
		MobiBadukActivity.mHeartChargeTime = p_nChargeTime;
		MobiBadukActivity.mHeartTime = p_lHeartTime;
		MobiBadukActivity.mSound = 1;
		MobiBadukActivity.saveInfoData(app());
	}

	/** The one way to be paid: the billing stand-in answers paid for this activity, by test code alone. */
	protected void payBilling() {
		mAct.mBilling = new Billing() {
			@Override
			protected boolean isPaid(String p_strProductId) {
				return true;
			}
		};
	}

	protected MobiBadukActivity start() {
		mAct = Robolectric.buildActivity(MobiBadukActivity.class).setup().get();
		idle(0.1);
		return mAct;
	}

	protected static void idle(double p_dSec) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long)(p_dSec * 1000)));
	}

	/** Lets real time pass (the computer's thread) along with the looper's clock until the condition holds. */
	protected static void waitFor(BooleanSupplier p_Cond) throws InterruptedException {
		for(int i = 0; i < 200 && !p_Cond.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle(0.05);
		}
		idle(0.6);
	}

	protected String sceneName() {
		return mAct.mCurScene.getClass().getSimpleName();
	}

	/** The sprites that show the picture (they and their parents visible). */
	protected List<BaseSprite> shown(String p_strPicture) {
		List<BaseSprite> list = new ArrayList<BaseSprite>();
		collect(mAct.getEngine().getScene(), p_strPicture, list);
		return list;
	}

	private static void collect(IEntity p_Entity, String p_strPicture, List<BaseSprite> p_List) {
		for(int i = 0; i < p_Entity.getChildCount(); i++) {
			IEntity child = p_Entity.getChild(i);
			if(!child.isVisible())
				continue;
			if(child instanceof BaseSprite && p_strPicture.equals(((BaseSprite)child).getTextureRegion().toString()))
				p_List.add((BaseSprite)child);
			collect(child, p_strPicture, p_List);
		}
	}

	protected boolean isShown(String p_strPicture) {
		return !shown(p_strPicture).isEmpty();
	}

	protected BaseSprite one(String p_strPicture) {
		List<BaseSprite> list = shown(p_strPicture);
		assertFalse(p_strPicture + " is not shown", list.isEmpty());
		return list.get(list.size() - 1);
	}

	protected int tile(String p_strPicture) {
		return ((TiledSprite)one(p_strPicture)).getCurrentTileIndex();
	}

	/** The tiles of a digit strip that show, left to right, as text (tile 10 as '.'). */
	protected String digits(String p_strPicture) {
		return digits(p_strPicture, -1);
	}

	/** The same, of the row at that y alone (-1: every row). */
	protected String digits(String p_strPicture, float p_fY) {
		List<BaseSprite> list = shown(p_strPicture);
		list.removeIf(sprite -> p_fY >= 0 && sprite.convertLocalToSceneCoordinates(0, 0)[1] != p_fY);
		list.sort((a, b) -> Float.compare(a.convertLocalToSceneCoordinates(0, 0)[0], b.convertLocalToSceneCoordinates(0, 0)[0]));
		StringBuilder str = new StringBuilder();
		for(BaseSprite sprite : list) {
			int n = ((TiledSprite)sprite).getCurrentTileIndex();
			str.append(n == 10 ? "." : Integer.toString(n));
		}
		return str.toString();
	}

	protected void touch(float p_fX, float p_fY, int p_nAction) {
		mAct.getEngine().getScene().onSceneTouchEvent(TouchEvent.obtain(p_fX, p_fY, p_nAction, 0, null));
	}

	protected void touch(float p_fX, float p_fY) {
		touch(p_fX, p_fY, TouchEvent.ACTION_DOWN);
		touch(p_fX, p_fY, TouchEvent.ACTION_UP);
	}

	/** A tap in the middle of the part of the (top) sprite that shows the picture on the screen. */
	protected void tap(String p_strPicture) {
		tap(one(p_strPicture));
	}

	protected void tap(BaseSprite p_Sprite) {
		float[] pos = p_Sprite.convertLocalToSceneCoordinates(0, 0);
		touch((Math.max(pos[0], 0) + Math.min(pos[0] + p_Sprite.getWidth(), actMain.CAMERA_WIDTH)) / 2,
				(Math.max(pos[1], 0) + Math.min(pos[1] + p_Sprite.getHeight(), actMain.CAMERA_HEIGHT)) / 2);
	}

	protected void back() {
		mAct.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
