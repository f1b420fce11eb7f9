/*
 * Process-wide static fields hold the player's gold, hearts, heart clock and sound setting, which
 * loadInfoData reads from a small private file and saveInfoData writes back. They also hold the Go
 * engine objects, which are made once. onCreate loads the player data and creates the engine
 * objects before the engine starts, and onLoadEngine makes the title the first scene. Scenes post
 * message numbers to mHandler on the main looper; 101 to 105 start a gold purchase, and a paid
 * result adds the gold, saves it and is sent back to the current scene through sendUserMessage.
 */
package com.evvolia.newbaduk_gooeng;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evvolia.ads.Ads;
import com.evvolia.base.actMain;
import com.evvolia.billing.Billing;

import org.anddev.andengine.engine.Engine;

/**
 * Launcher activity. It holds the player's saved data, the Go engine's objects and the handler
 * that answers the scenes' messages (gold purchases and ads). The first scene is the title.
 */
public class MobiBadukActivity extends actMain {
	// 저장된 대국기록 파일
	public static final String BADUK_INFO_NAME = "baduk_info.dat";
	// 사용자 자료 파일 (금, 하트, 충전시간, 소리)
	static final String USER_INFO_NAME = "user_info.dat";
	// 하트 하나의 충전시간(초)
	static final int HEART_CHARGE_SEC = 20 * 60;
	// 금구매 꾸레미 (통보 101 ~ 105)
	static final int[] GOLD_PACKAGE = {1000, 2000, 5000, 10000, 20000};

	/**
	 * Byte count of the last loadFile call; it is 0 when the file was missing or unreadable.
	 */
	public static int mFileSize = 0;

	public static int mGold = 0;
	public static int mHeart = 4;
	public static int mHeartChargeTime = HEART_CHARGE_SEC;
	public static long mHeartTime = 0;
	public static byte mSound = 1;

	public static boolean mbFirst = true;
	public static int g_MoreIdx = 0;
	public static int mDlgDH = 0;
	public static int mChargeFlag = 0;

	/**
	 * These are static and created only while null, so the Go engine objects outlive the activity
	 * and are reused when it is created again in the same process.
	 */
	public static BadukEngine mBadukEngine = null;
	public static Territory mTerritory = null;
	public static Autogega mAutogega = null;

	public Billing mBilling = new Billing();
	public Ads mAds = new Ads();

	/**
	 * 101 to 105 buy a gold package, 121 shows the banner and 125 the full-screen ad; 126 and 127
	 * call showDialogAd with true for 126 and false for 127. Any other number is ignored.
	 */
	public Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what >= 101 && msg.what <= 105)
				buyGold(msg.what);
			else if(msg.what == 121)
				mAds.showBanner();
			else if(msg.what == 125)
				mAds.showFullScreenAd();
			else if(msg.what == 126 || msg.what == 127)
				mAds.showDialogAd(msg.what == 126);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mbFirst = true;
		g_MoreIdx = 0;
		mDlgDH = 0;
		mChargeFlag = 0;
		// Player data is read before super.onCreate, so the title scene created during the
		// engine's loading already sees it.
		loadInfoData(this, System.currentTimeMillis());
		if(mBadukEngine == null) {
			mBadukEngine = new BadukEngine();
			mTerritory = new Territory();
			mAutogega = new Autogega();
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public Engine onLoadEngine() {
		Engine engine = super.onLoadEngine();
		// Set here because actMain forwards onLoadResources, onLoadScene and onLoadComplete to
		// mCurScene, so it must exist before those calls.
		mCurScene = new TitleScene(this, engine);
		return engine;
	}

	// 금구매: 결제를 문의하고 결과를 기다린다
	private void buyGold(final int p_nMsg) {
		// The package index is the message minus 101: message 103 buys GOLD_PACKAGE[2], 5000 gold,
		// as product "gold_5000". mChargeFlag stays 1 until billing answers, paid or not.
		final int nGold = GOLD_PACKAGE[p_nMsg - 101];
		mChargeFlag = 1;
		mBilling.purchase(this, "gold_" + nGold, new Billing.OnPurchaseFinishedListener() {
			@Override
			public void onPurchaseFinished(String p_strProductId, boolean p_bPaid) {
				mChargeFlag = 0;
				if(p_bPaid) {
					mGold += nGold;
					saveInfoData(MobiBadukActivity.this);
					sendUserMessage(p_nMsg);
				}
			}
		});
	}

	/** The file's bytes from the app's private files, or null when there is none; mFileSize is their count. */
	public static byte[] loadFile(Context p_Context, String p_strName) {
		// Reset first, so a missing or unreadable file leaves 0.
		mFileSize = 0;
		try (FileInputStream in = p_Context.openFileInput(p_strName)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			for(int n; (n = in.read(buf)) > 0; )
				out.write(buf, 0, n);
			mFileSize = out.size();
			return out.toByteArray();
		} catch (FileNotFoundException e) {
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void saveFile(Context p_Context, String p_strName, byte[] p_byData, int p_nOffset, int p_nLength) {
		try (FileOutputStream out = p_Context.openFileOutput(p_strName, Context.MODE_PRIVATE)) {
			out.write(p_byData, p_nOffset, p_nLength);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void saveInfoData(Context p_Context) {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// The layout is big-endian: an int for gold, an int for hearts, an int for the charge
		// time, a long for the heart-clock start in ms and one sound byte, 21 bytes in all;
		// loadInfoData must read them in this order.
		try (DataOutputStream out = new DataOutputStream(buf)) {
			out.writeInt(mGold);
			out.writeInt(mHeart);
			out.writeInt(mHeartChargeTime);
			out.writeLong(mHeartTime);
			out.writeByte(mSound);
		} catch (IOException e) {
			e.printStackTrace();
		}
		saveFile(p_Context, USER_INFO_NAME, buf.toByteArray(), 0, buf.size());
	}

	/**
	 * Loads the player's data (first run: 0 gold, 4 hearts, sound on) and counts the hearts charged
	 * while the app was closed: one per full period since mHeartTime, up to 4.
	 */
	static void loadInfoData(Context p_Context, long p_lNow) {
		// Defaults are set before reading, so a missing file gives first-run values, and a file
		// cut short keeps the fields read so far with defaults for the rest.
		mGold = 0;
		mHeart = 4;
		mHeartChargeTime = HEART_CHARGE_SEC;
		mHeartTime = 0;
		mSound = 1;
		byte[] data = loadFile(p_Context, USER_INFO_NAME);
		if(data == null)
			return;
		try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
			mGold = in.readInt();
			mHeart = in.readInt();
			mHeartChargeTime = in.readInt();
			mHeartTime = in.readLong();
			mSound = in.readByte();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// An mHeartTime of 0 means no clock is running. Example: 2 hearts and 1500 s since
		// mHeartTime give 1 heart charged, so 3 hearts, with the clock start moved forward 1200 s
		// and 900 s left. 2500 s would give 2 hearts charged, reaching 4, which stops the clock.
		if(mHeart < 4 && mHeartTime != 0) {
			long lSec = (p_lNow - mHeartTime) / 1000;
			int nCharged = (int)(lSec / HEART_CHARGE_SEC);
			mHeart += nCharged;
			if(mHeart >= 4) {
				mHeart = 4;
				mHeartChargeTime = HEART_CHARGE_SEC;
				mHeartTime = 0;
			} else {
				mHeartTime += nCharged * HEART_CHARGE_SEC * 1000L;
				mHeartChargeTime = (int)(HEART_CHARGE_SEC - (lSec - nCharged * HEART_CHARGE_SEC));
			}
			// This saves even when no heart was charged, so the recomputed time left is on disk.
			saveInfoData(p_Context);
		}
	}
}
