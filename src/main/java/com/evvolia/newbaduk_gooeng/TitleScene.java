/*
 * Runs the title menu scene. onLoadResources registers every texture region, decides whether to
 * offer a resume prompt, picks the rotating cross-promotion banner and logs a screen view.
 * onLoadScene then builds the sprites with their touch listeners and a one-second timer, and
 * onRelease drops every reference. Several overlays share one scene: help pages, gold shop,
 * purchase prompt, resume prompt and exit prompt. Each is opened and closed only by toggling
 * sprite visibility, and the main-menu buttons refuse touches while certain overlays show.
 * Purchases, the exit prompt and ad setup go to the activity as numbered Handler messages, and
 * onUserMessage shows the purchase-success panel; onLoadResources must run before onLoadScene,
 * which reads the regions it leaves behind.
 */
package com.evvolia.newbaduk_gooeng;

import android.os.Message;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.evvolia.base.actMain;
import com.evvolia.base.actScene;

import java.util.HashMap;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;

/**
 * Title menu scene; every overlay it owns lives in the same Scene and is shown or hidden through
 * setVisible rather than by switching scenes.
 */
public class TitleScene extends actScene 
{
	/**
	 * Keys for the tracker cache in mTrackers; getTracker picks a different tracker source for
	 * each value.
	 */
	public enum TrackerName 
	{
		APP_TRACKER, // Tracker used only in this app.
		GLOBAL_TRACKER, // Tracker used by all the apps from a company. eg: roll-up tracking.
        ECOMMERCE_TRACKER, // Tracker used by all ecommerce transactions from a company.
	}
	// Google Analytics property ID
	private static final String PROPERTY_ID = "UA-00000000-0";
	
	
	/* 배경과 장식들 */
	// 배경그림
	private		BuildableBitmapTextureAtlas mBackgroundTexture;
	/**
	 * Full-screen menu background, drawn at 0,0 before any other sprite in onLoadScene.
	 */
	private		TextureRegion				mBackgroundTextureRegion;
	private		Sprite						mBackgroundSprite;
	// 바둑 시작버튼
	private 	BuildableBitmapTextureAtlas	mBadukStartBtnTexture;
	/**
	 * Two-tile region: tile 0 is the idle look and tile 1 the pressed look, the same layout used
	 * by every two-column button region below.
	 */
	private 	TiledTextureRegion			mBadukStartBtnTextureRegion;
	private 	TiledSprite					mBadukStartBtnSprite;
	// 도움말 버튼
	private 	BuildableBitmapTextureAtlas	mHelpBtnTexture;
	private 	TiledTextureRegion			mHelpBtnTextureRegion;
	private 	TiledSprite					mHelpBtnSprite;
	// 금상점 버튼
	private 	BuildableBitmapTextureAtlas	mShopBtnTexture;
	private 	TiledTextureRegion			mShopBtnTextureRegion;
	private 	TiledSprite					mShopBtnSprite;
	// 다른게임 버튼
	private 	BuildableBitmapTextureAtlas	mEvvoliaGameBtnTexture;
	private 	TiledTextureRegion			mEvvoliaGameBtnTextureRegion;
	/**
	 * Animated, not tiled, so it cycles its eight frames through animate() instead of switching
	 * between an idle and a pressed tile.
	 */
	private 	AnimatedSprite				mEvvoliaGameBtnSprite;

	/* 도움말화면 */
	private 	BuildableBitmapTextureAtlas	mHelpDlgTexture;
	/**
	 * Background of the help overlay; the page sprites, arrows, page numbers and close button are
	 * attached to this sprite, so hiding it hides the whole overlay.
	 */
	private		TextureRegion				mHelpDlgTextureRegion;
	private 	Sprite						mHelpDlgSprite;
	/**
	 * Eight help page images, loaded from main/help_1.png to main/help_8.png into slots 0 to 7.
	 */
	private		BuildableBitmapTextureAtlas	mHelpDlgTxtTexture[] = new BuildableBitmapTextureAtlas[8];
	private		TextureRegion				mHelpDlgTxtTextureRegion[] = new TextureRegion[8];
	private		Sprite						mHelpDlgTxtSprite[] = new Sprite[8];
	private 	BuildableBitmapTextureAtlas	mHelpDlgCloseBtnTexture;
	private 	TiledTextureRegion			mHelpDlgCloseBtnTextureRegion;
	private 	TiledSprite					mHelpDlgCloseBtnSprite;
	// 화면설명번호표시
	private 	BuildableBitmapTextureAtlas mHelpDlgNumTexture;
	private 	TiledTextureRegion			mHelpDlgNumTextureRegion;
	/**
	 * Slot 0 shows the current page number and slot 1 keeps a fixed tile; both use the same
	 * ten-tile digit strip, slot 1 through a deep copy so its tile index is independent.
	 */
	private 	TiledSprite					mHelpDlgNumSprite[] = new TiledSprite[2];
	// 좌우표식단추
	private 	BuildableBitmapTextureAtlas	mHelpDlgArrBtnTexture[] = new BuildableBitmapTextureAtlas[2];
	private 	TiledTextureRegion			mHelpDlgArrBtnTextureRegion[] = new TiledTextureRegion[2];
	private 	TiledSprite					mHelpDlgArrBtnSprite[] = new TiledSprite[2];
	/**
	 * Index of the help page on screen; the arrow buttons keep it between 0 and 6, and viewDlgProc
	 * reads it as an index into mHelpDlgTxtSprite.
	 */
	byte 	mHelpIdx 	= 0;
	
	/* 이어하기 & 새바둑 화면 */
	byte[]	mbyBadukInfo					= null;
	/**
	 * Stays null unless onLoadResources decides to offer the resume prompt, and onLoadScene builds
	 * the resume sprites only when it is non-null, so every reader of mCommonDlgSprite checks for
	 * null first.
	 */
	private 	BuildableBitmapTextureAtlas	mCommonDlgTexture;
	private		TextureRegion				mCommonDlgTextureRegion;
	private 	Sprite						mCommonDlgSprite;
	private 	BuildableBitmapTextureAtlas	mSucceedTxtTexture;
	private		TextureRegion				mSucceedTxtTextureRegion;
	private 	Sprite						mSucceedTxtSprite;
	private 	BuildableBitmapTextureAtlas	mContinueBtnTexture;
	private		TiledTextureRegion			mContinueBtnTextureRegion;
	private 	TiledSprite					mContinueBtnSprite;
	private 	BuildableBitmapTextureAtlas	mNewBadukBtnTexture;
	private		TiledTextureRegion			mNewBadukBtnTextureRegion;
	private 	TiledSprite					mNewBadukBtnSprite;
	
	/* 금상점 화면 */
	private 	BuildableBitmapTextureAtlas	mGoldShopTexture;
	private		TextureRegion				mGoldShopTextureRegion;
	private 	Sprite						mGoldShopSprite;
	// 닫기 단추
	private 	TiledSprite					mCloseBtnSprite;
	// 금구매 단추들
	private 	BuildableBitmapTextureAtlas	mBuyBtnTexture;
	private 	TiledTextureRegion			mBuyBtnTextureRegion;
	/**
	 * Five buy buttons; index i is stored in mGoldBuyIdx and sent to the activity as message 101 +
	 * i.
	 */
	private		TiledSprite					mBuyBtnSprite[] = new TiledSprite[5];
	// 금수 표시
	private		BuildableBitmapTextureAtlas	mShopNumTexture;
	private		TiledTextureRegion			mShopNumTextureRegion;
	/**
	 * Six digit sprites, enough for the largest value viewGoldNumber allows, 999999.
	 */
	private		TiledSprite					mShopNumSprite[] = new TiledSprite[6];
	
	/* 금구매 문의화면 */
	private 	BuildableBitmapTextureAtlas	mGoldBuyDlgTexture;
	private		TextureRegion				mGoldBuyDlgTextureRegion;
	private 	Sprite						mGoldBuyDlgSprite;
	private		BuildableBitmapTextureAtlas	mGoldBuyTxtTexture[] = new BuildableBitmapTextureAtlas[5];
	private		TextureRegion				mGoldTxtTextureRegion[] = new TextureRegion[5];
	private		Sprite						mGoldTxtSprite[] = new Sprite[5];
	// Yes 단추
	private		BuildableBitmapTextureAtlas	mYesDlgBtnTexture;
	private		TiledTextureRegion			mYesDlgBtnTextureRegion;
	private		TiledSprite					mYesDlgBtnSprite;
	// No 단추
	private		BuildableBitmapTextureAtlas	mNoDlgBtnTexture;
	private		TiledTextureRegion			mNoDlgBtnTextureRegion;
	private		TiledSprite					mNoDlgBtnSprite;
	// 금구매성공문의 표식
	private		BuildableBitmapTextureAtlas	mPurSuccessTxtTexture;
	private		TextureRegion				mPurSuccessTxtTextureRegion;
	private 	Sprite						mPurSuccessTxtSprite;
	// 금구매성공문의 닫기단추
	private 	TiledSprite					mPurSuccessCloseBtnSprite;
	
	/** 끝내기 대화창 **/
	private 	BuildableBitmapTextureAtlas	mExitDlgTexture;
	private		TextureRegion				mExitDlgTextureRegion;
	private 	Sprite						mExitDlgSprite;
	private 	BuildableBitmapTextureAtlas	mExitTxtTexture;
	private		TextureRegion				mExitTxtTextureRegion;
	private 	Sprite						mExitTxtSprite;
	private 	BuildableBitmapTextureAtlas	mBackAdTexture;
	private		TextureRegion				mBackAdTextureRegion;
	private 	Sprite						mBackAdSprite;
	private		TiledSprite					mExitYesDlgBtnSprite;
	private		TiledSprite					mExitNoDlgBtnSprite;
	
	/* 음악 */
	private 	int				mIntroMusic = -1;	
	
	// 금전용단추번호(구매)
	private int mGoldBuyIdx = -1;
	// 다른게임 광고 목록
	
    final String g_ProcCode[]={"com.evvolia.pocket8ball","com.apx.evvolia.tengai_gg","com.evvolia.jigsawgoo","com.evvolia.chess.wgmf",
    		"com.evvolia.reversiKingEng","com.evvolia.sudokuestge"};
    /**
     * Bundled banner images, parallel to g_ProcCode: the same index picks both the image and the
     * store target.
     */
    final String g_File[]={"more/Banner060.png","more/Banner066.png","more/Banner072.png","more/chessen.png","more/reversien.png","more/sudokuen.png"};
    /**
     * Must equal the length of g_ProcCode and g_File, since it is the modulus used to index them;
     * it is also the threshold a downloaded list has to exceed before it replaces the bundled one.
     */
    final int GAMES_CNT = 6;
    /**
     * Downloaded banner list from CommonDL; stays null when none is available, and is then left
     * unused.
     */
    public DLInfo[] mdlInfo = null;

	// 광고 Exit버튼, images
	private 	BuildableBitmapTextureAtlas	mButtonTexture = null;
	private 	TextureRegion						mButtonTextureRegion = null;
	private 	Sprite								mButtonSprite = null;
	private 	BuildableBitmapTextureAtlas 	mPopButtonTexture = null;
	private	TiledTextureRegion			mPopButtonTextureRegion = null;
	private	AnimatedSprite				mPopButtonSprite = null;
	
	/**
	 * Store target of the banner on show, passed to callShop.shopProductGoogle on tap.
	 */
	String mStrUrl = "";
	/**
	 * Banner image file name without its folder, sent as the label of the VIEW and CLICK analytics
	 * events.
	 */
	String mStrImgname = "";
	

	/**
	 * One tracker per TrackerName, filled on first request by getTracker.
	 */
	HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

	/*******************************************************************//**
	 * @brief Constructor of TitleScene.
	***********************************************************************/
	public TitleScene(actMain pAct, Engine pEngine) {
		// The base class keeps the activity and engine; the later uses of mAct and mEngine rely on
		// it.
		super(pAct, pEngine);
		// Resets the activity-wide charge flag every time a title scene is created.
		MobiBadukActivity.mChargeFlag = 0;
	}
	
	/**
	 * Returns the cached tracker for trackerId, creating it on the first call; synchronized so two
	 * callers cannot both miss the cache and build duplicate trackers.
	 */
	synchronized Tracker getTracker(TrackerName trackerId) 
	{
        if (!mTrackers.containsKey(trackerId)) 
        {
            // GoogleAnalytics.getInstance returns the shared analytics object for the app context
            // held in mAct.
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(mAct);
            Tracker t;
            // APP_TRACKER is built from the property ID string; the other two come from XML
            // tracker configurations, and any value that is not APP or GLOBAL falls to the
            // ecommerce configuration.
            if(trackerId == TrackerName.APP_TRACKER)
            	t = analytics.newTracker(PROPERTY_ID);
            else if(trackerId == TrackerName.GLOBAL_TRACKER)
            	t = analytics.newTracker(R.xml.global_tracker);
            else
            	t = analytics.newTracker(R.xml.ecommerce_tracker);

            // Stored before returning so later calls reuse this tracker.
            mTrackers.put(trackerId, t);

        }
        // Read back from the map, so a first call and a later call return the same instance.
        return mTrackers.get(trackerId);
    }

	/*******************************************************************//**
	 * @brief 뒤로단추처리
	 * @param none
	 * @return 없음
	***********************************************************************/
	@Override
	protected void onBackPressed()
	{
		// While the help, gold shop or resume overlay is open, the back key does nothing;
		// otherwise it toggles the exit prompt.
		if(mHelpDlgSprite.isVisible())
			return;
		if(mGoldShopSprite.isVisible())
			return;
		if(mCommonDlgSprite != null && mCommonDlgSprite.isVisible())
			return;

		// Exit prompt already showing: message 127 goes to the activity and all six exit-prompt
		// sprites are hidden, the same steps as the No button.
		if(mExitDlgSprite.isVisible())
		{
			// Message.obtain reuses a pooled Message with what = 127 and target set to the
			// activity's handler, so sendMessage queues it on that handler's thread.
			Message msg =  Message.obtain(((MobiBadukActivity)mAct).mHandler, 127);
			((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
			
			mExitDlgSprite.setVisible(false);
			mExitTxtSprite.setVisible(false);
			mExitYesDlgBtnSprite.setVisible(false);
			mExitNoDlgBtnSprite.setVisible(false);
			mBackAdSprite.setVisible(false);
			mPopButtonSprite.setVisible(false);
		}
		else
		{
			// Opening the prompt sends message 126 first, then shows the dimming backdrop, the
			// dialog, its text, both buttons and the animated banner.
			Message msg =  Message.obtain(((MobiBadukActivity)mAct).mHandler, 126);
			((MobiBadukActivity)mAct).mHandler.sendMessage(msg);

			mExitDlgSprite.setVisible(true);
			mExitTxtSprite.setVisible(true);
			mExitYesDlgBtnSprite.setVisible(true);
			mExitNoDlgBtnSprite.setVisible(true);
			mBackAdSprite.setVisible(true);
			mPopButtonSprite.setVisible(true);
		}
	}
	
	/**
	 * Accelerometer input is ignored on this screen.
	 */
	@Override
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData) 
	{	}
	
	/**
	 * Returns false so the scene does not consume raw touches; every reaction on this screen comes
	 * from the per-sprite area listeners.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) 
	{
		// 아무처리도 진행하지 않는다. 
		return false;
	}

	/**
	 * Registers every texture atlas and region the scene needs, chooses the banner and the
	 * resume-prompt case, posts message 121 and logs the screen view, then lets the base class
	 * finish; it must run before onLoadScene.
	 */
	@Override
	protected void onLoadResources() {
		
		/* BackGround PlaneImage */
		mBackgroundTexture 			= (BuildableBitmapTextureAtlas)addTexture(512,1024);
		// Each atlas holds exactly one image, so its size only needs to be a power of two large
		// enough for that image.
		mBackgroundTextureRegion 	= addTextureRegion(mBackgroundTexture,"main/bg_main.png");

		/* 도움말화면 */
		// Background 
		mHelpDlgTexture				= (BuildableBitmapTextureAtlas)addTexture(512,1024);
		mHelpDlgTextureRegion 		= addTextureRegion(mHelpDlgTexture,"main/bg_help.png");
		// Gold shop background, loaded here and centered horizontally in onLoadScene.
		mGoldShopTexture			= (BuildableBitmapTextureAtlas)addTexture(512,1024);
		mGoldShopTextureRegion		= addTextureRegion(mGoldShopTexture,"shop/bg_goldshop.png");
		// Full-screen dimming layer drawn behind the exit prompt.
		mBackAdTexture				= (BuildableBitmapTextureAtlas)addTexture(512,1024);
		mBackAdTextureRegion 		= addTextureRegion(mBackAdTexture,"common/bg_shadow.png");
		// The animated banner shown inside the exit prompt.
		mPopButtonTexture = (BuildableBitmapTextureAtlas)addTexture(512,1024);
		// Split into 1 column by 10 rows, so animate() in onLoadScene steps through ten frames
		// stacked vertically.
		mPopButtonTextureRegion = addTextureRegion(mPopButtonTexture,"main/button_more.png", 1, 10);
		// 도움말에 대한 표식들	
		for(int i = 1; i <= 8; i++)
		{
			// The loop runs i from 1 to 8 to match the file numbers, so each file lands in slot i
			// - 1.
			String szFile = "main/help_" + i + ".png";
			mHelpDlgTxtTexture[i - 1]			= (BuildableBitmapTextureAtlas)addTexture(512,512);
			mHelpDlgTxtTextureRegion[i - 1] 	= addTextureRegion(mHelpDlgTxtTexture[i - 1],szFile);
		}
		
		/* 금구매화면 */
		mGoldBuyDlgTexture			= (BuildableBitmapTextureAtlas)addTexture(512,512);
		mGoldBuyDlgTextureRegion 	= addTextureRegion(mGoldBuyDlgTexture,"common/dlg/pop_item.png");
		for(int i = 0; i < 5; i++)
		{
			// Prompt texts for the five buy buttons come from txt_14.png to txt_18.png: i = 0
			// gives 14 and i = 4 gives 18.
			String szFile = "common/dlg/txt_" + (i + 14) + ".png";
			mGoldBuyTxtTexture[i] 		= (BuildableBitmapTextureAtlas)addTexture(512,256);
			mGoldTxtTextureRegion[i] 	= addTextureRegion(mGoldBuyTxtTexture[i],szFile);
		}
		
		/* 다른게임버튼 */
		mEvvoliaGameBtnTexture			= (BuildableBitmapTextureAtlas)addTexture(1024,128);
		// Eight frames side by side in one row, cycled by animate(200) in onLoadScene.
		mEvvoliaGameBtnTextureRegion	= addTextureRegion(mEvvoliaGameBtnTexture,"more/morebtn.png",8,1);

		/* 기타 버튼들 */
		// 바둑 시작버튼
		mBadukStartBtnTexture 		= (BuildableBitmapTextureAtlas)addTexture(512,128);
		// The 2 by 1 split gives idle and pressed tiles; the same split is used for every button
		// below.
		mBadukStartBtnTextureRegion = addTextureRegion(mBadukStartBtnTexture,"main/bn_gamestart.png",2,1);
		// 도움말버튼
		mHelpBtnTexture 			= (BuildableBitmapTextureAtlas)addTexture(512,128);
		mHelpBtnTextureRegion 		= addTextureRegion(mHelpBtnTexture,"main/bn_help.png",2,1);
		// 금상점버튼
		mShopBtnTexture 			= (BuildableBitmapTextureAtlas)addTexture(256,128);
		mShopBtnTextureRegion 		= addTextureRegion(mShopBtnTexture,"main/bn_shop.png",2,1);
		// 도움말닫기단추 
		mHelpDlgCloseBtnTexture 		= (BuildableBitmapTextureAtlas)addTexture(256,64);
		mHelpDlgCloseBtnTextureRegion 	= addTextureRegion(mHelpDlgCloseBtnTexture,"common/dlg/bn_close.png",2,1);
		// 금구매단추
		mBuyBtnTexture 				= (BuildableBitmapTextureAtlas)addTexture(256,64);
		mBuyBtnTextureRegion 		= addTextureRegion(mBuyBtnTexture,"shop/bn_purchase.png",2,1);
		// 문의창 Yes 단추
		mYesDlgBtnTexture			= (BuildableBitmapTextureAtlas)addTexture(256, 64);
		mYesDlgBtnTextureRegion 	= addTextureRegion(mYesDlgBtnTexture,"common/dlg/bn_yes.png",2,1);
		// 문의창 No 단추
		mNoDlgBtnTexture			= (BuildableBitmapTextureAtlas)addTexture(256, 64);
		mNoDlgBtnTextureRegion 		= addTextureRegion(mNoDlgBtnTexture,"common/dlg/bn_no.png",2,1);
		// 도움말에서의 번호
		mHelpDlgNumTexture			= (BuildableBitmapTextureAtlas)addTexture(256,32);
		// Ten equal tiles across one row, addressed by tile index in viewDlgProc and in
		// onLoadScene.
		mHelpDlgNumTextureRegion 	= addTextureRegion(mHelpDlgNumTexture,"common/txt_num.png",10,1);		
		// 금구매성공표식
		mPurSuccessTxtTexture		= (BuildableBitmapTextureAtlas)addTexture(256,32);
		mPurSuccessTxtTextureRegion = addTextureRegion(mPurSuccessTxtTexture,"common/dlg/txt_24.png");
		// 도움말방향단추
		for(int i = 0; i < 2; i++)
		{
			// i = 0 loads the left arrow and i = 1 the right arrow, matching previous and next in
			// onLoadScene.
			String szFile = (i == 0) ? "setting/bn_arrow_l.png" : "setting/bn_arrow_r.png";
			mHelpDlgArrBtnTexture[i]			= (BuildableBitmapTextureAtlas)addTexture(128, 64);
			mHelpDlgArrBtnTextureRegion[i]		= addTextureRegion(mHelpDlgArrBtnTexture[i], szFile, 2, 1);
		}

		/* 금수(Gold Number) */
		mShopNumTexture					= (BuildableBitmapTextureAtlas)addTexture(128,16);
		// Eleven tiles; viewGoldNumber only selects tiles 0 to 9, one per decimal digit.
		mShopNumTextureRegion 			= addTextureRegion(mShopNumTexture,"game/gold_num.png",11,1);
		
		/* Exit, DirectShop Dialog */
		mExitDlgTexture					= (BuildableBitmapTextureAtlas)addTexture(512,512);
		mExitDlgTextureRegion 			= addTextureRegion(mExitDlgTexture,"common/dlg/pop_common.png");
		mExitTxtTexture					= (BuildableBitmapTextureAtlas)addTexture(512,32);
		mExitTxtTextureRegion 			= addTextureRegion(mExitTxtTexture,"common/dlg/end_e.png");
	
		/* 이어하기 & 새로운바둑 */
		mCommonDlgTexture = null;
		// Reads the saved-game bytes; null means there is nothing to resume.
		mbyBadukInfo	= MobiBadukActivity.loadFile(mAct, MobiBadukActivity.BADUK_INFO_NAME);
		// The resume prompt is built only with saved data, MobiBadukActivity.mFileSize above 6,
		// and mbFirst set; mbFirst is cleared a few lines below, so later loads of this scene skip
		// the prompt while it stays false.
		if( mbyBadukInfo != null && MobiBadukActivity.mFileSize > 6 && MobiBadukActivity.mbFirst )
		{
			// These regions exist only in this branch, so mCommonDlgTexture doubles as the flag
			// onLoadScene checks before creating the resume sprites.
			mCommonDlgTexture				= (BuildableBitmapTextureAtlas)addTexture(512,512);
			mCommonDlgTextureRegion 	= addTextureRegion(mCommonDlgTexture,"common/dlg/pop_common.png");
			mSucceedTxtTexture				= (BuildableBitmapTextureAtlas)addTexture(512,128);
			mSucceedTxtTextureRegion 		= addTextureRegion(mSucceedTxtTexture,"common/dlg/txt_1.png");
			mContinueBtnTexture				= (BuildableBitmapTextureAtlas)addTexture(256, 64);
			mContinueBtnTextureRegion 		= addTextureRegion(mContinueBtnTexture,"common/dlg/bn_resume.png",2,1);
			mNewBadukBtnTexture				= (BuildableBitmapTextureAtlas)addTexture(256, 64);
			mNewBadukBtnTextureRegion 		= addTextureRegion(mNewBadukBtnTexture,"common/dlg/bn_newgame.png",2,1);
		}
		
		// The banner atlas is created up front because both the downloaded and the bundled branch
		// load into it.
		mButtonTexture		= (BuildableBitmapTextureAtlas)addTexture(512, 256);
		// Cross-promotion banner: downloaded list if available, otherwise the bundled one
		boolean bDownload = false;
		// The downloaded list is used only when CommonDL returns an instance with more than
		// GAMES_CNT entries; in every other case bDownload stays false and the bundled list below
		// is used.
		CommonDL commDl = CommonDL.More_GetInstance(mAct);
		if(commDl != null)
		{
			mdlInfo = commDl.More_GetDLInfo();
			if(mdlInfo != null && mdlInfo.length > GAMES_CNT)
			{
				bDownload = true;
				
		    	// Pre-increments the shared banner counter so each load shows the next entry; with
		    	// 8 downloaded entries and g_MoreIdx at 7, it becomes 8 and 8 % 8 picks entry 0.
		    	final int nIdx = (++MobiBadukActivity.g_MoreIdx) % mdlInfo.length;
		    	// Downloaded images are loaded from the CommonDL write folder through
		    	// addTextureRegion2, while bundled images use addTextureRegion.
		    	mButtonTextureRegion	= addTextureRegion2(mButtonTexture,commDl.m_strWritePath  + mdlInfo[nIdx].strFile);
		    	
		    	mStrUrl = mdlInfo[nIdx].szUrl;
		    	mStrImgname = mdlInfo[nIdx].strFile;
			}
		}
		
		// Fallback: rotates through the six bundled banners; g_MoreIdx at 5 becomes 6, and 6 % 6 =
		// 0 picks the first banner and its store target.
		if(bDownload == false)
		{
	    	final int nIdx = (++MobiBadukActivity.g_MoreIdx) % GAMES_CNT;
	    	mButtonTextureRegion	= addTextureRegion(mButtonTexture,g_File[nIdx]);
	    	
	    	mStrUrl = g_ProcCode[nIdx];
	    	// substring(5) drops the five-character "more/" folder prefix, so "more/Banner060.png"
	    	// gives the label "Banner060.png".
	    	mStrImgname = g_File[nIdx].substring(5);
		}
    	
		// Cleared after the resume check, so the prompt is offered at most once while this static
		// flag stays false.
		MobiBadukActivity.mbFirst = false;
		
		/* Music */
		mIntroMusic	= addMusic("intro.ogg", true);
		
        // 광고창 초기화
    	Message msg =  Message.obtain(((MobiBadukActivity)mAct).mHandler, 121);
		((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
		
		// Google 추적정보를 얻어낸다.
		{
			// The tracker is looked up once per load; the screen view and the banner VIEW event
			// are sent only if it is non-null.
			Tracker t = getTracker(TrackerName.APP_TRACKER);

	        if(t != null)
	        {
		        //장면
		        t.setScreenName("MAINMENU");
		        // Sent after setScreenName, so the hit is attributed to the MAINMENU screen.
		        t.send(new HitBuilders.AppViewBuilder().build());
		        t.send(new HitBuilders.EventBuilder()
	                .setCategory("CROSSIMAGE")
	                .setAction("VIEW")
	                .setLabel(mStrImgname)
	                .build());
	        }
		}
        
		// Called last, after every texture, region and music handle above has been registered with
		// the base class.
		super.onLoadResources();
	}
	
	/**
	 * Creates the base scene and adds every sprite with its touch listener, builds all overlays
	 * hidden except the resume prompt when it applies, and starts the one-second heart timer.
	 */
	@Override
	protected Scene onLoadScene()
	{
		// The base class supplies the Scene; every addSprite call below attaches to it through
		// mScene.
		mScene = super.onLoadScene();
		
		/* 배경 */
		mBackgroundSprite = addSprite(0.0f, 0.0f, mBackgroundTextureRegion);

		/* 바둑 시작버튼 */
		mBadukStartBtnSprite = addTiledSprite(240 - (mBadukStartBtnTextureRegion.getWidth() / 4), 400, 
				mBadukStartBtnTextureRegion, new OnAreaTouchedistener() {
					// Start button: it refuses touches while the help, shop, resume or exit
					// overlay is visible, otherwise press shows tile 1 and release opens the game
					// setup scene.
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						// The listener reads overlay sprites created later in this method; that
						// works because touches only arrive after onLoadScene has returned.
						if(mHelpDlgSprite.isVisible() ||
								mGoldShopSprite.isVisible() ||
								(mCommonDlgSprite != null && mCommonDlgSprite.isVisible()) ||
								mExitDlgSprite.isVisible() )
							return false;
						
						switch( pSceneTouchEvent.getAction() )
						{
							case TouchEvent.ACTION_DOWN :
								{
									// Pressed look: scale 1.1 with tile 1, undone on ACTION_UP
									// before the action runs.
									mBadukStartBtnSprite.setScale(1.1f);
									mBadukStartBtnSprite.setCurrentTileIndex(1);
								}
								break;
							case TouchEvent.ACTION_UP :
								{
									mBadukStartBtnSprite.setScale(1.0f);
									mBadukStartBtnSprite.setCurrentTileIndex(0);
									// Both animations are stopped before leaving the scene.
									mEvvoliaGameBtnSprite.stopAnimation();
									mPopButtonSprite.stopAnimation();

									// Removes every update handler on this scene, including the
									// heart timer registered at the end of this method, so it
									// stops ticking once the scene is left.
									mScene.clearUpdateHandlers();
									
									changeScene(new BadukSettingScene(mAct, mEngine));
								}
								break;
							default:
								break;
						};
						return true;
					}
		});
		
		// Cross-promotion banner centered on x 240 by subtracting half the region width; it reacts
		// on release only and opens the store page for mStrUrl.
		mButtonSprite	= addSprite(240 - mButtonTextureRegion.getWidth()/2, 500.0f, mButtonTextureRegion, new actScene.OnAreaTouchedistener() {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
										float pTouchAreaLocalX,
										float pTouchAreaLocalY) {
				// Same overlay guard as the start button, so the banner cannot be tapped through
				// an open overlay.
				if(mHelpDlgSprite.isVisible() ||
						mGoldShopSprite.isVisible() ||
						(mCommonDlgSprite != null && mCommonDlgSprite.isVisible()) ||
						mExitDlgSprite.isVisible() )
					return false;
				
				switch( pSceneTouchEvent.getAction() )
				{
				// A CLICK event with the banner label is logged before the store intent is
				// started.
				case TouchEvent.ACTION_UP :
				{
					try {
						Tracker t = getTracker(TrackerName.APP_TRACKER);
				        
				        if(t != null)
				        {
					        //이벤트
					        t.send(new HitBuilders.EventBuilder()
				                    .setCategory("CROSSIMAGE")
				                    .setAction("CLICK")
				                    .setLabel(mStrImgname)
				                    .build());
				        }
						
				    	// Any exception from the tracker or from starting the activity is
				    	// swallowed, so a failed launch leaves the menu as it was.
				    	mAct.startActivity(callShop.shopProductGoogle(mStrUrl));
				    } catch(Exception exception) {}
				}
				break;
				};
				
				return true;
			}
		});
		// The banner is drawn at 70 percent scale.
		mButtonSprite.setScale(0.7f);

		/* 도움말버튼 */
		mHelpBtnSprite = addTiledSprite(385f, 700.0f, mHelpBtnTextureRegion, new OnAreaTouchedistener() {
			// Help button: on release it shows the help overlay, resets to page 0 and lets
			// viewDlgProc show that page.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if(mHelpDlgSprite.isVisible() ||
						mGoldShopSprite.isVisible() ||
						(mCommonDlgSprite != null && mCommonDlgSprite.isVisible()) ||
						mExitDlgSprite.isVisible() )
					return false;

				switch( pSceneTouchEvent.getAction() )
				{
					case TouchEvent.ACTION_DOWN :
						{
							mHelpBtnSprite.setScale(1.1f);
							mHelpBtnSprite.setCurrentTileIndex(1);
						}
						break;
					case TouchEvent.ACTION_UP :
						{
							mHelpBtnSprite.setScale(1.0f);
							mHelpBtnSprite.setCurrentTileIndex(0);
							// Setting mHelpIdx to 0 before viewDlgProc makes the overlay always
							// reopen on the first page.
							mHelpDlgSprite.setVisible(true);
							mHelpIdx = 0;
							viewDlgProc();
						}
						break;
					default:
						break;
				};
				return true;
			}
	});

		/* 금상점버튼 */
		mShopBtnSprite 	= addTiledSprite(10f, 708.0f, mShopBtnTextureRegion, new OnAreaTouchedistener() {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if(mHelpDlgSprite.isVisible() ||
						mGoldShopSprite.isVisible() ||
						(mCommonDlgSprite != null && mCommonDlgSprite.isVisible()) ||
						mExitDlgSprite.isVisible() )
					return false;
				
				switch( pSceneTouchEvent.getAction() )
				{
					case TouchEvent.ACTION_DOWN :
						{
							mShopBtnSprite.setScale(1.1f);
							mShopBtnSprite.setCurrentTileIndex(1);
						}
						break;
					case TouchEvent.ACTION_UP :
						{
							mShopBtnSprite.setScale(1.0f);
							mShopBtnSprite.setCurrentTileIndex(0);
							// Opening the shop shows its background, close button and all five buy
							// buttons, then draws the current gold through viewGoldNumber, which
							// also reveals the needed digit sprites.
							mGoldShopSprite.setVisible(true);
							mCloseBtnSprite.setVisible(true);
							for(byte i = 0; i < mBuyBtnSprite.length; i++)
								mBuyBtnSprite[i].setVisible(true);
							// MobiBadukActivity.mGold is clamped to 0 to 999999 inside
							// viewGoldNumber, so any int value is shown safely.
							viewGoldNumber(MobiBadukActivity.mGold);
						}
						break;
					default:
						break;
				};
				return true;
			}
		});

		/* 다른게임버튼 */
		mEvvoliaGameBtnSprite 	= addAnimatedSprite(140.0f, 708.0f, mEvvoliaGameBtnTextureRegion, new OnAreaTouchedistener() {
			// Animated store button: on release it logs a MAINMENU SELECT event and opens a store
			// search; exceptions are swallowed like the banner's.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				if(mHelpDlgSprite.isVisible() ||
						mGoldShopSprite.isVisible() ||
						(mCommonDlgSprite != null && mCommonDlgSprite.isVisible()) ||
						mExitDlgSprite.isVisible() )
					return false;

				switch( pSceneTouchEvent.getAction() )
				{
				case TouchEvent.ACTION_UP :
				{
					try {
						Tracker t = getTracker(TrackerName.APP_TRACKER);
				        
				        if(t != null)
				        {
					        //이벤트
					
					        t.send(new HitBuilders.EventBuilder()
					                .setCategory("MAINMENU")
					                .setAction("SELECT")
					                .setLabel("END_CALLSHOP")
					                .build());
				        }
	                   	// The same search is started by the banner inside the exit prompt.
	                   	mAct.startActivity(callShop.shopSearchGoogle("evvolia"));
				    } catch(Exception exception) {}
				}
					break;
				default:
					break;
				}
				
				return true;
			}
		});
		// Animation가 진행간으로 크기조절
		mEvvoliaGameBtnSprite.setScale(1.4f);
		// Animation 진행
		mEvvoliaGameBtnSprite.animate(200);

		/* 도움말화면 실현 */
		// Background
		mHelpDlgSprite = addSprite((actMain.CAMERA_WIDTH - mHelpDlgTextureRegion.getWidth()) / 2, (actMain.CAMERA_HEIGHT - mHelpDlgTextureRegion.getHeight()) / 2, mHelpDlgTextureRegion);
		// Display Info.
		for(int i = 0; i < 8; i++)
		{
			// Page texts are attached to the help background and centered in a 480-wide space at y
			// 150; all start hidden until viewDlgProc shows one.
			mHelpDlgTxtSprite[i] 	= addSprite(mHelpDlgSprite, (480 - mHelpDlgTxtTextureRegion[i].getWidth()) / 2, 150f, 
											mHelpDlgTxtTextureRegion[i] );
			mHelpDlgTxtSprite[i].setVisible(false);
		}
		// Page 8 is drawn at 1.2 times its size.
		mHelpDlgTxtSprite[7].setScale(1.2f);
		// 닫기
		mHelpDlgCloseBtnSprite = addTiledSprite(mHelpDlgSprite, 240 - (mHelpDlgCloseBtnTextureRegion.getWidth() / 4), 570f,
										mHelpDlgCloseBtnTextureRegion, new OnAreaTouchedistener() {
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						// Help controls respond only while the help background is visible;
						// otherwise they return false and the touch is not consumed.
						if(mHelpDlgSprite.isVisible())
						{
							switch( pSceneTouchEvent.getAction() )
							{
								case TouchEvent.ACTION_DOWN :
								{
									mHelpDlgCloseBtnSprite.setScale(1.1f);
									mHelpDlgCloseBtnSprite.setCurrentTileIndex(1);
								}
								break;
								case TouchEvent.ACTION_UP :
								{
									mHelpDlgCloseBtnSprite.setScale(1.0f);
									mHelpDlgCloseBtnSprite.setCurrentTileIndex(0);

									// Hiding the background hides every child attached to it, so
									// the close button needs no further steps.
									mHelpDlgSprite.setVisible(false);
								}
								break;
								default:
								break;
							};
						
							return true;
						}

						return false;
					}
		});
	
		// 이전 표식단추 실현
		mHelpDlgArrBtnSprite[0] = addTiledSprite(mHelpDlgSprite, 
						240 - (mHelpDlgArrBtnTextureRegion[0].getWidth() / 4) - 100, 480.0f,
						mHelpDlgArrBtnTextureRegion[0], new OnAreaTouchedistener() {
							@Override
							public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
									float pTouchAreaLocalY) {
								if(mHelpDlgSprite.isVisible())
								{
									switch( pSceneTouchEvent.getAction() )
									{
										case TouchEvent.ACTION_DOWN :
										{
											mHelpDlgArrBtnSprite[0].setScale(1.1f);
											mHelpDlgArrBtnSprite[0].setCurrentTileIndex(1);
										}
										break;
										case TouchEvent.ACTION_UP :
										{
											mHelpDlgArrBtnSprite[0].setScale(1.0f);
											mHelpDlgArrBtnSprite[0].setCurrentTileIndex(0);
											
											// 이전현시
											mHelpIdx--;
											// Previous arrow wraps from page 0 back to page 6, so
											// the arrows cycle through seven pages.
											if(mHelpIdx <0) mHelpIdx = 6;	
											viewDlgProc();
										}
										break;
										default:
											break;
									};
									
									return true;
								}

								return false;
							}
				});
		// 다음 표식단추 실현
		mHelpDlgArrBtnSprite[1] = addTiledSprite(mHelpDlgSprite, 
				240 - (mHelpDlgArrBtnTextureRegion[1].getWidth() / 4) + 100, 480.0f,
				mHelpDlgArrBtnTextureRegion[1], new OnAreaTouchedistener() {
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						if(mHelpDlgSprite.isVisible())
						{
							switch( pSceneTouchEvent.getAction() )
							{
								case TouchEvent.ACTION_DOWN :
								{
									mHelpDlgArrBtnSprite[1].setScale(1.1f);
									mHelpDlgArrBtnSprite[1].setCurrentTileIndex(1);
								}
								break;
								case TouchEvent.ACTION_UP :
								{
									mHelpDlgArrBtnSprite[1].setScale(1.0f);
									mHelpDlgArrBtnSprite[1].setCurrentTileIndex(0);
									
									// 다음현시
									mHelpIdx++;
									// Next arrow wraps from page 6 to page 0, the counterpart of
									// the previous arrow's wrap.
									if(mHelpIdx > 6) mHelpIdx = 0;	
									viewDlgProc();
								}
								break;
								default:
									break;
							};
							
							return true;
						}

						return false;
					}
		});
		// 번호표식
		mHelpDlgNumSprite[0]		= addTiledSprite(mHelpDlgSprite, 
											240 - (mHelpDlgNumTextureRegion.getWidth() / 2 / 10) - 34, 490f,
											mHelpDlgNumTextureRegion );
		// Second number sprite sits 64 pixels to the right of the first; it uses a deep copy so
		// its fixed tile does not follow the first sprite's changes.
		mHelpDlgNumSprite[1]	= addTiledSprite(mHelpDlgSprite, 
									240 - (mHelpDlgNumTextureRegion.getWidth() / 2 / 10) + 30, 490f,
									mHelpDlgNumTextureRegion.deepCopy() );
		// Fixed at tile 7, while viewDlgProc shows mHelpIdx + 1 on the first sprite, which ranges
		// from 1 to 7.
		mHelpDlgNumSprite[1].setCurrentTileIndex(7);
		
		// The whole help overlay starts hidden; its children were created with it and hide along
		// with it.
		mHelpDlgSprite.setVisible(false);		
		
		/* 이어하기 & 새로운바둑 */
		if(mCommonDlgTexture != null)
		{
			// 대화창설정
			mCommonDlgSprite = addSprite((actMain.CAMERA_WIDTH - mCommonDlgTextureRegion.getWidth()) / 2, (actMain.CAMERA_HEIGHT - mCommonDlgTextureRegion.getHeight()) / 2, mCommonDlgTextureRegion);
			// 문의표식
			mSucceedTxtSprite = addSprite((actMain.CAMERA_WIDTH - mSucceedTxtTextureRegion.getWidth()) / 2, (actMain.CAMERA_HEIGHT - mSucceedTxtTextureRegion.getHeight()) / 2 - 30, mSucceedTxtTextureRegion);
			// '이어하기'단추
			mContinueBtnSprite	= addTiledSprite(219f / 2f, 480f, mContinueBtnTextureRegion, new OnAreaTouchedistener() {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// Resume controls respond only while the resume dialog is visible, and are
					// created only when mCommonDlgTexture was set in onLoadResources.
					if(mCommonDlgSprite.isVisible())
					{
						switch( pSceneTouchEvent.getAction() )
						{
						case TouchEvent.ACTION_DOWN :
						{
							mContinueBtnSprite.setScale(1.1f);
							mContinueBtnSprite.setCurrentTileIndex(1);
						}
						break;
						case TouchEvent.ACTION_UP :
						{
							mContinueBtnSprite.setScale(1.0f);
							mContinueBtnSprite.setCurrentTileIndex(0);
							// Same leave sequence as the start button: stop both animations and
							// clear update handlers before changing scene.
							mEvvoliaGameBtnSprite.stopAnimation();
							mPopButtonSprite.stopAnimation();
							
							mScene.clearUpdateHandlers();
							// Hands the saved bytes and MobiBadukActivity.mFileSize to the game
							// scene, which continues from them.
							changeScene(new BadukScene(mAct, mEngine, mbyBadukInfo, MobiBadukActivity.mFileSize));
						}
						break;
						default:
							break;
						};
						
						return true;
					}

					return false;
				}
			});
			// '새로운 바둑'단추
			mNewBadukBtnSprite	= addTiledSprite(499f / 2, 480f, mNewBadukBtnTextureRegion, new OnAreaTouchedistener() {
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					if(mCommonDlgSprite.isVisible())
					{
						switch( pSceneTouchEvent.getAction() )
						{
						case TouchEvent.ACTION_DOWN :
						{
							mNewBadukBtnSprite.setScale(1.1f);
							mNewBadukBtnSprite.setCurrentTileIndex(1);
						}
						break;
						case TouchEvent.ACTION_UP :
						{
							mNewBadukBtnSprite.setScale(1.0f);
							mNewBadukBtnSprite.setCurrentTileIndex(0);
	
							// Declining resume hides all four resume sprites at once.
							mCommonDlgSprite.setVisible(false);
							mSucceedTxtSprite.setVisible(false);
							mContinueBtnSprite.setVisible(false);
							mNewBadukBtnSprite.setVisible(false);
							
							// Overwrites the saved-game file with a single zero byte, replacing
							// the saved data.
							MobiBadukActivity.saveFile(mAct, MobiBadukActivity.BADUK_INFO_NAME, new byte[1], 0, 1);
						}
						break;
						default:
							break;
						};
						
						return true;
					}

					return false;
				}
			});
		}

		/* 금상점화면 */
		// Background 
		mGoldShopSprite = addSprite((actMain.CAMERA_WIDTH - mGoldShopTextureRegion.getWidth()) / 2, 90.0f, mGoldShopTextureRegion);

		/* 닫기 */
		mCloseBtnSprite = addTiledSprite(240 - (mHelpDlgCloseBtnTextureRegion.getWidth()/4), 721f,
										mHelpDlgCloseBtnTextureRegion.deepCopy(), new OnAreaTouchedistener() {
				// Shop close button uses its own deep copy of the close region; it ignores touches
				// while the purchase prompt is visible so the prompt stays in front.
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					// mCloseBtnSprite visibility stands in for whether the shop is open, since
					// closeShopDlg hides it with the rest of the shop.
					if(mCloseBtnSprite.isVisible() && !mGoldBuyDlgSprite.isVisible())
					{
						switch( pSceneTouchEvent.getAction() )
						{
							case TouchEvent.ACTION_DOWN :
							{
								mCloseBtnSprite.setScale(1.1f);
								mCloseBtnSprite.setCurrentTileIndex(1);
							}
							break;
							case TouchEvent.ACTION_UP :
							{
								mCloseBtnSprite.setScale(1.0f);
								mCloseBtnSprite.setCurrentTileIndex(0);

								// closeShopDlg hides the background, close button, buy buttons and
								// digit sprites together.
								closeShopDlg();
							}
							break;
						};
						
						return true;
					}
										
					return false;
				}
			});

		/* 금구매단추 */
		// 제1단추
		mBuyBtnSprite[0]	= addTiledSprite(340f, 195f, mBuyBtnTextureRegion, new OnAreaTouchedistener() {	
				// Buy button 1; the other four follow the same pattern with their own index and y
				// step of 88 pixels.
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {

					// Ignored while the shop is closed or while the purchase prompt is up.
					if(mBuyBtnSprite[0].isVisible() && !mGoldBuyDlgSprite.isVisible())
					{
						switch( pSceneTouchEvent.getAction() )
						{
							case TouchEvent.ACTION_DOWN :
							{
								mBuyBtnSprite[0].setScale(1.1f);
								mBuyBtnSprite[0].setCurrentTileIndex(1);
							}
							break;
							case TouchEvent.ACTION_UP :
							{
								mBuyBtnSprite[0].setScale(1.0f);
								mBuyBtnSprite[0].setCurrentTileIndex(0);
																
								// 금구매문의창			
								mGoldBuyIdx = 0;
								// Message 101 + 0 = 101 tells the activity which of the five
								// buttons was pressed; buttons 2 to 5 send 102 to 105.
								Message msg =  Message.obtain(((MobiBadukActivity)mAct).mHandler, 101 + mGoldBuyIdx);
								((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
								
							}
							break;
							default:
								break;
						};
						
						return true;
					}
										
					return false;
				}
			});
		// 제2단추
		mBuyBtnSprite[1] = addTiledSprite(340f, 283f, mBuyBtnTextureRegion.deepCopy(), new OnAreaTouchedistener() {	
					// Buy button 2 at y 283 sends 102; it uses a deep copy of the buy region so
					// its pressed tile is independent of the others.
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
	
						// Same guard as button 1, against its own sprite and the purchase prompt.
						if(mBuyBtnSprite[1].isVisible() && !mGoldBuyDlgSprite.isVisible())
						{
							switch( pSceneTouchEvent.getAction() )
							{
								case TouchEvent.ACTION_DOWN :
								{
									mBuyBtnSprite[1].setScale(1.1f);
									mBuyBtnSprite[1].setCurrentTileIndex(1);
								}
								break;
								case TouchEvent.ACTION_UP :
								{
									mBuyBtnSprite[1].setScale(1.0f);
									mBuyBtnSprite[1].setCurrentTileIndex(0);
									
									
									// 금구매문의창			
									mGoldBuyIdx = 1;
									// mGoldBuyIdx = 1, so message 102.
									Message msg =  Message.obtain(((MobiBadukActivity)mAct).mHandler, 101 + mGoldBuyIdx);
									((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
								}
								break;
								default:
									break;
							};
							
							return true;
						}
					
						return false;
					}
				});
		// 제3단추
		mBuyBtnSprite[2]	= addTiledSprite(340f, 371f, mBuyBtnTextureRegion.deepCopy(), new OnAreaTouchedistener() {	
					// Buy button 3 at y 371 sends 103.
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
					
						// Same guard as the other buy buttons.
						if(mBuyBtnSprite[2].isVisible() && !mGoldBuyDlgSprite.isVisible())
						{
							switch( pSceneTouchEvent.getAction() )
							{
								case TouchEvent.ACTION_DOWN :
								{
									mBuyBtnSprite[2].setScale(1.1f);
									mBuyBtnSprite[2].setCurrentTileIndex(1);
								}
								break;
								case TouchEvent.ACTION_UP :
								{
									mBuyBtnSprite[2].setScale(1.0f);
									mBuyBtnSprite[2].setCurrentTileIndex(0);

									
									// 금구매문의창			
									mGoldBuyIdx = 2;
									// mGoldBuyIdx = 2, so message 103.
									Message msg =  Message.obtain(((MobiBadukActivity)mAct).mHandler, 101 + mGoldBuyIdx);
									((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
								}
								break;
								default:
									break;
							};
							
							return true;
						}
						
						return false;
					}
				});
		// 제4단추
		mBuyBtnSprite[3]	= addTiledSprite(340f, 459f, mBuyBtnTextureRegion.deepCopy(), new OnAreaTouchedistener() {	
					// Buy button 4 at y 459 sends 104.
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {

						// Same guard as the other buy buttons.
						if(mBuyBtnSprite[3].isVisible() && !mGoldBuyDlgSprite.isVisible())
						{
						
							switch( pSceneTouchEvent.getAction() )
							{
								case TouchEvent.ACTION_DOWN :
								{
									mBuyBtnSprite[3].setScale(1.1f);
									mBuyBtnSprite[3].setCurrentTileIndex(1);
								}
								break;
								case TouchEvent.ACTION_UP :
								{
									mBuyBtnSprite[3].setScale(1.0f);
									mBuyBtnSprite[3].setCurrentTileIndex(0);

									
									// 금구매문의창			
									mGoldBuyIdx = 3;
									// mGoldBuyIdx = 3, so message 104.
									Message msg =  Message.obtain(((MobiBadukActivity)mAct).mHandler, 101 + mGoldBuyIdx);
									((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
								}
								break;
								default:
									break;
							};
							
							return true;
						}
						return false;
					}
				});
		// 제5단추
		mBuyBtnSprite[4]	= addTiledSprite(340f, 547f, mBuyBtnTextureRegion.deepCopy(), new OnAreaTouchedistener() {	
					// Buy button 5 at y 547 sends 105.
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {

						// Same guard as the other buy buttons.
						if(mBuyBtnSprite[4].isVisible() && !mGoldBuyDlgSprite.isVisible())
						{
							switch( pSceneTouchEvent.getAction() )
							{
								case TouchEvent.ACTION_DOWN :
								{
									mBuyBtnSprite[4].setScale(1.1f);
									mBuyBtnSprite[4].setCurrentTileIndex(1);
								}
								break;
								case TouchEvent.ACTION_UP :
								{
									mBuyBtnSprite[4].setScale(1.0f);
									mBuyBtnSprite[4].setCurrentTileIndex(0);

									
									// 금구매문의창			
									mGoldBuyIdx = 4;
									// mGoldBuyIdx = 4, so message 105.
									Message msg =  Message.obtain(((MobiBadukActivity)mAct).mHandler, 101 + mGoldBuyIdx);
									((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
								}
								break;
								default:
									break;
							};
							
							return true;
						}
						return false;
					}
				});

		// 금수 표시
		mShopNumSprite[0] = addTiledSprite(52 + 108, 650f, mShopNumTextureRegion);
		// Digit sprites are 15 pixels apart starting at x 160 and drawn at 1.5 times size.
		mShopNumSprite[0].setScale(1.5f);
		// Slots 1 to 5 take deep copies so each digit can show its own tile.
		for(int i = 1; i < 6; i++)
		{
			// Slot i sits at x 160 + 15 * i: slot 1 at 175, slot 5 at 235.
			mShopNumSprite[i] = addTiledSprite(i * 15 + 52 + 108, 650f, mShopNumTextureRegion.deepCopy());
			mShopNumSprite[i].setScale(1.5f);
		}
		// 폐창
		closeShopDlg();
		
		/** 금구매 문의화면 실현 **/
		// 화면
		mGoldBuyDlgSprite = addSprite((actMain.CAMERA_WIDTH - mGoldBuyDlgTextureRegion.getWidth()) / 2, (actMain.CAMERA_HEIGHT - mGoldBuyDlgTextureRegion.getHeight()) / 2, mGoldBuyDlgTextureRegion);
		// 표식제작
		for(byte i = 0; i < 5; i++)
			mGoldTxtSprite[i]	= addSprite((actMain.CAMERA_WIDTH - mGoldTxtTextureRegion[i].getWidth()) / 2, (actMain.CAMERA_HEIGHT - mGoldTxtTextureRegion[i].getHeight()) / 2 - 50, mGoldTxtTextureRegion[i]);
		// 구매성공 문의창 표식
		mPurSuccessTxtSprite = addSprite((actMain.CAMERA_WIDTH - mPurSuccessTxtTextureRegion.getWidth()) / 2, (actMain.CAMERA_HEIGHT - mPurSuccessTxtTextureRegion.getHeight()) / 2 - 50, mPurSuccessTxtTextureRegion);
		// Success text stays hidden until onUserMessage shows it.
		mPurSuccessTxtSprite.setVisible(false);
		// yes 단추
		mYesDlgBtnSprite = addTiledSprite(109.5f, 480.5f, mYesDlgBtnTextureRegion, new OnAreaTouchedistener() {
			// Purchase prompt Yes: on release it closes the prompt, sends 101 + mGoldBuyIdx to the
			// activity and then resets the index to -1.
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Visibility of this button is the only guard, so it reacts only while
				// closeGoldBuyDlg has not hidden it.
				if(mYesDlgBtnSprite.isVisible())
				{
					switch( pSceneTouchEvent.getAction() )
					{
						case TouchEvent.ACTION_DOWN :
						{
							mYesDlgBtnSprite.setScale(1.1f);
							mYesDlgBtnSprite.setCurrentTileIndex(1);
						}
						break;
						case TouchEvent.ACTION_UP :
						{
							mYesDlgBtnSprite.setScale(1.0f);
							mYesDlgBtnSprite.setCurrentTileIndex(0);
							
							// The prompt is closed before the message is sent, and the index is
							// read before it is reset on the next lines.
							closeGoldBuyDlg();
							
							// 금구매
							Message msg =  Message.obtain(((MobiBadukActivity)mAct).mHandler, 101 + mGoldBuyIdx);
							((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
							// -1 marks that no buy button is pending.
							mGoldBuyIdx = -1;
						}
						break;
						default:
							break;
					};
					
					return true;
				}
								
				return false;
			}
		});
		// No 단추
		mNoDlgBtnSprite = addTiledSprite(249.5f, 480.5f, mNoDlgBtnTextureRegion, new OnAreaTouchedistener() {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(mNoDlgBtnSprite.isVisible())
				{
					switch( pSceneTouchEvent.getAction() )
					{
						case TouchEvent.ACTION_DOWN :
						{
							mNoDlgBtnSprite.setScale(1.1f);
							mNoDlgBtnSprite.setCurrentTileIndex(1);
						}
						break;
						case TouchEvent.ACTION_UP :
						{
							mNoDlgBtnSprite.setScale(1.0f);
							mNoDlgBtnSprite.setCurrentTileIndex(0);
							
							// No closes the prompt and clears the pending index without sending
							// anything.
							closeGoldBuyDlg();
							
							// 금구매문의창			
							mGoldBuyIdx = -1;
						}
						break;
						default:
							break;
					};
					
					return true;
				}
								
				return false;
			}
		});
		// 구매성공 문의창 닫기 단추
		mPurSuccessCloseBtnSprite = addTiledSprite(240 - (mHelpDlgCloseBtnTextureRegion.getWidth() / 4), 480.5f, 
				mHelpDlgCloseBtnTextureRegion.deepCopy(), new OnAreaTouchedistener() {
					// Close button for the purchase-success panel, centered on x 240 with its own
					// deep copy of the close region.
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {
						// Becomes visible only through onUserMessage, so it reacts only after a
						// success panel has been shown.
						if(mPurSuccessCloseBtnSprite.isVisible())
						{
							switch( pSceneTouchEvent.getAction() )
							{
								case TouchEvent.ACTION_DOWN :
								{
									mPurSuccessCloseBtnSprite.setScale(1.1f);
									mPurSuccessCloseBtnSprite.setCurrentTileIndex(1);
								}
								break;
								case TouchEvent.ACTION_UP :
								{
									mPurSuccessCloseBtnSprite.setScale(1.0f);
									mPurSuccessCloseBtnSprite.setCurrentTileIndex(0);

									// closeGoldBuyDlg hides the panel background, the texts, all
									// four buttons and the success text together.
									closeGoldBuyDlg();
								}
								break;
								default:
									break;
							};
							
							return true;
						}
										
						return false;
					}
		});
		// Hidden here and again by closeGoldBuyDlg below, so the whole purchase prompt starts
		// closed.
		mPurSuccessCloseBtnSprite.setVisible(false);
		// 폐창
		closeGoldBuyDlg();
		
		
		/* Exit, Direct Shop Dlg Info. */
		// 그림
		mBackAdSprite = addSprite(0.0f, 0.0f, mBackAdTextureRegion);
		// Dimming layer behind the exit prompt; it is toggled together with the other exit
		// sprites.
		mBackAdSprite.setVisible(false);
		// 대화창을 보여준다
		mExitDlgSprite = addSprite((actMain.CAMERA_WIDTH - mExitDlgTextureRegion.getWidth()) / 2, (actMain.CAMERA_HEIGHT - mExitDlgTextureRegion.getHeight()) / 2 + MobiBadukActivity.mDlgDH, mExitDlgTextureRegion);
		// The exit dialog, its text and both buttons are shifted down by MobiBadukActivity.mDlgDH.
		mExitDlgSprite.setVisible(false);
		/// 표식
		mExitTxtSprite = addSprite((actMain.CAMERA_WIDTH - mExitTxtTextureRegion.getWidth()) / 2, (actMain.CAMERA_HEIGHT - mExitTxtTextureRegion.getHeight()) / 2 + MobiBadukActivity.mDlgDH, mExitTxtTextureRegion);
		mExitTxtSprite.setVisible(false);
		// Yes 단추
		mExitYesDlgBtnSprite = addTiledSprite(109.5f, 480.5f + MobiBadukActivity.mDlgDH,
				mYesDlgBtnTextureRegion.deepCopy() , new OnAreaTouchedistener() {
					
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// Hidden exit buttons return false so touches pass through while the
						// prompt is closed.
						if(!mExitYesDlgBtnSprite.isVisible())
							return false;

						switch (pSceneTouchEvent.getAction()) 
						{
						case TouchEvent.ACTION_DOWN :
						{
							mExitYesDlgBtnSprite.setScale(1.1f);
							mExitYesDlgBtnSprite.setCurrentTileIndex(1);
						}
						break;
						case TouchEvent.ACTION_UP :
						{
							mExitYesDlgBtnSprite.setScale(1.0f);
							mExitYesDlgBtnSprite.setCurrentTileIndex(0);

							// Yes sends message 127 and hides the prompt exactly as No does, then
							// finishes the activity.
							Message msg =  Message.obtain(((MobiBadukActivity)mAct).mHandler, 127);
							((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
							
							mExitDlgSprite.setVisible(false);
							mExitTxtSprite.setVisible(false);
							mExitYesDlgBtnSprite.setVisible(false);
							mExitNoDlgBtnSprite.setVisible(false);
							mBackAdSprite.setVisible(false);
							mPopButtonSprite.setVisible(false);
							
							// finish() closes the activity after the prompt has been hidden.
							mAct.finish();
						}
						break;
						default :
							break;
						};
						return true;
					}
		});
		// Exit Yes starts hidden; onBackPressed reveals it.
		mExitYesDlgBtnSprite.setVisible(false);		
		// No 단추
		mExitNoDlgBtnSprite = addTiledSprite(249.5f, 480.5f + MobiBadukActivity.mDlgDH,
				mNoDlgBtnTextureRegion.deepCopy() , new OnAreaTouchedistener() {
					
					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						// No mirrors Yes without finishing: it sends 127 and hides all six exit
						// sprites.
						if(!mExitNoDlgBtnSprite.isVisible())
							return false;

						switch (pSceneTouchEvent.getAction()) 
						{
						case TouchEvent.ACTION_DOWN :
						{
							mExitNoDlgBtnSprite.setScale(1.1f);
							mExitNoDlgBtnSprite.setCurrentTileIndex(1);
						}
						break;
						case TouchEvent.ACTION_UP :
						{
							mExitNoDlgBtnSprite.setScale(1.0f);
							mExitNoDlgBtnSprite.setCurrentTileIndex(0);

							// Same message as closing the prompt with the back key.
							Message msg =  Message.obtain(((MobiBadukActivity)mAct).mHandler, 127);
							((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
							
							mExitDlgSprite.setVisible(false);
							mExitTxtSprite.setVisible(false);
							mExitYesDlgBtnSprite.setVisible(false);
							mExitNoDlgBtnSprite.setVisible(false);
							mBackAdSprite.setVisible(false);
							mPopButtonSprite.setVisible(false);
						}
						break;
						default :
							break;
						};
						return true;
					}
		});
		// Exit No starts hidden with the rest of the exit prompt.
		mExitNoDlgBtnSprite.setVisible(false);
		// Animated banner inside the exit prompt, centered horizontally and shifted by
		// MobiBadukActivity.mDlgDH like the other exit sprites; on release it opens the same store
		// search as the store button.
		mPopButtonSprite = addAnimatedSprite((actMain.CAMERA_WIDTH - mPopButtonTextureRegion.getWidth()) / 2, 290f + MobiBadukActivity.mDlgDH, mPopButtonTextureRegion, new OnAreaTouchedistener() {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				// Visibility is its only guard, so it reacts only while the exit prompt is open.
				if(!mPopButtonSprite.isVisible())
					return false;
				switch( pSceneTouchEvent.getAction() )
				{
					case TouchEvent.ACTION_UP :
					{
						try {
							Tracker t = getTracker(TrackerName.APP_TRACKER);
					        
					        if(t != null)
					        {
						        //이벤트
						
						        t.send(new HitBuilders.EventBuilder()
						                .setCategory("MAINMENU")
						                .setAction("SELECT")
						                .setLabel("END_CALLSHOP")
						                .build());
					        }
		                   	// Exceptions are swallowed so a failed launch leaves the prompt open.
		                   	mAct.startActivity(callShop.shopSearchGoogle("evvolia"));
					    } catch(Exception exception) {}
					}
						break;
					default:
						break;
				}
				
				return true;
			}
		});
		// Animation 진행
		mPopButtonSprite.animate(200);
		// The animation is started here but the sprite stays hidden until the exit prompt opens.
		mPopButtonSprite.setVisible(false);
		
		// Repeats every second: while fewer than 4 hearts are held, the countdown drops by one,
		// and when it goes below zero a heart is added.
		mScene.registerUpdateHandler(new TimerHandler(1.0f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// 4 is the heart cap; at 4 the countdown is left untouched.
				if(MobiBadukActivity.mHeart < 4)
				{
					MobiBadukActivity.mHeartChargeTime--;
					// With the countdown at 0, the next tick makes it -1, which triggers the
					// refill and restarts the count at HEART_CHARGE_SEC - 1 because the current
					// second already counts.
					if(MobiBadukActivity.mHeartChargeTime < 0)
					{
						MobiBadukActivity.mHeartChargeTime = MobiBadukActivity.HEART_CHARGE_SEC - 1;
						
						MobiBadukActivity.mHeart++;
						// Reaching the cap resets the countdown to the full HEART_CHARGE_SEC and
						// clears mHeartTime; below the cap, mHeartTime records the current
						// wall-clock time.
						if(MobiBadukActivity.mHeart == 4)
						{			
							MobiBadukActivity.mHeartChargeTime = MobiBadukActivity.HEART_CHARGE_SEC;
							MobiBadukActivity.mHeartTime = 0;
						}
						else MobiBadukActivity.mHeartTime = System.currentTimeMillis();
						// Saved on every refill so the heart count and times persist.
						MobiBadukActivity.saveInfoData(mAct);
					}
				}
			}
       	}));
		// The scene holds the timer until a scene change clears it through clearUpdateHandlers.
		return mScene;
	}

	/*******************************************************************//**
	 * @brief 자원기술자 해방
	 * @param none
	 * @return 없음
	***********************************************************************/
	@Override
	protected void onRelease() {
		// Drops every texture, region and sprite reference before the base class release runs, so
		// none keeps these objects reachable from this scene.
		mBackgroundTexture 			= null;
		mBackgroundTextureRegion 	= null;
		mBackgroundSprite       	= null;
		mBadukStartBtnTexture		= null;
		mBadukStartBtnTextureRegion = null;
		mBadukStartBtnSprite		= null;
		mHelpBtnTexture				= null;
		mHelpBtnTextureRegion 		= null;
		mHelpBtnSprite 				= null;
		mShopBtnTexture 			= null;
		mShopBtnTextureRegion 		= null;
		mShopBtnSprite 				= null;
		mEvvoliaGameBtnTexture		= null;
		mEvvoliaGameBtnTextureRegion 	= null;
		mEvvoliaGameBtnSprite 		= null;
		mHelpDlgTexture				= null;
		mHelpDlgTextureRegion 		= null;
		mHelpDlgSprite 				= null;
		mHelpDlgTxtTexture			= null;
		mHelpDlgTxtTextureRegion 	= null;
		mHelpDlgTxtSprite 			= null;
		mHelpDlgCloseBtnTexture 		= null;
		mHelpDlgCloseBtnTextureRegion 	= null;
		mHelpDlgCloseBtnSprite 			= null;
		mHelpDlgNumTexture			= null;
		mHelpDlgNumTextureRegion 	= null;
		mHelpDlgNumSprite 			= null;
		mHelpDlgArrBtnTexture		= null;
		mHelpDlgArrBtnTextureRegion = null;
		mHelpDlgArrBtnSprite		= null;
		mbyBadukInfo				= null;
		mCommonDlgTexture 			= null;
		mCommonDlgTextureRegion 	= null;
		mCommonDlgSprite 		= null;
		mSucceedTxtTexture 		= null;
		mSucceedTxtTextureRegion 	= null;
		mSucceedTxtSprite 		= null;
		mContinueBtnTexture 	= null;
		mContinueBtnTextureRegion 	= null;
		mContinueBtnSprite 		= null;
		mNewBadukBtnTexture 	= null;
		mNewBadukBtnTextureRegion 	= null;
		mNewBadukBtnSprite 		= null;
		mGoldShopTexture		= null;
		mGoldShopTextureRegion 	= null;
		mGoldShopSprite 		= null;
		mCloseBtnSprite 		= null;
		mBuyBtnTexture 			= null;
		mBuyBtnTextureRegion 	= null;
		mBuyBtnSprite 			= null;
		mShopNumTexture			= null;
		mShopNumTextureRegion 	= null;
		mShopNumSprite 			= null;
		mGoldBuyDlgTexture		= null;
		mGoldBuyDlgTextureRegion 	= null;
		mGoldBuyDlgSprite 		= null;
		mGoldBuyTxtTexture		= null;
		mGoldTxtTextureRegion 	= null;
		mGoldTxtSprite 			= null;
		mYesDlgBtnTexture		= null;
		mYesDlgBtnTextureRegion	= null;
		mYesDlgBtnSprite 		= null;
		mNoDlgBtnTexture		= null;
		mNoDlgBtnTextureRegion 	= null;
		mNoDlgBtnSprite 		= null;
		mPurSuccessTxtTexture	= null;
		mPurSuccessTxtTextureRegion 	= null;
		mPurSuccessTxtSprite 			= null;
		mPurSuccessCloseBtnSprite 		= null;
		mExitDlgTexture					= null;
		mExitDlgTextureRegion 			= null;
		mExitDlgSprite 					= null;
		mExitTxtTexture					= null;
		mExitTxtTextureRegion 			= null;
		mExitTxtSprite 					= null;
		mExitYesDlgBtnSprite = null;
		mExitNoDlgBtnSprite = null;
		mBackAdTexture					= null;
		mBackAdTextureRegion 			= null;
		mBackAdSprite 					= null;
		
		mButtonTexture		= null;
		mButtonTextureRegion	= null;
		mButtonSprite = null;
		mPopButtonTexture = null;
		mPopButtonTextureRegion = null;
		mPopButtonSprite = null;

		// Base release runs last, after this scene's own fields are cleared.
		super.onRelease();
	}
	
	/**
	 * Whatever message value arrives, after the base handling it refreshes the gold count and
	 * shows the purchase-success panel.
	 */
	@Override
	protected void onUserMessage(int msg) 
	{
		super.onUserMessage(msg);
		
		// Updates the shop digits from MobiBadukActivity.mGold before the panel appears.
		viewGoldNumber(MobiBadukActivity.mGold);
		// Only the panel background, success text and its close button are shown; the Yes and No
		// buttons stay hidden.
		mGoldBuyDlgSprite.setVisible(true);
		mPurSuccessTxtSprite.setVisible(true);
		mPurSuccessCloseBtnSprite.setVisible(true);
	}
	
	// 도움말에 대한 처리
	private void viewDlgProc()
	{
		// Hides all eight page texts, then shows only the page at mHelpIdx and sets the page
		// number tile to mHelpIdx + 1, so page 0 shows tile 1.
		for(byte i = 0; i < 8; i++)
			mHelpDlgTxtSprite[i].setVisible(false);
		// mHelpIdx must be 0 to 7 here; the arrows keep it between 0 and 6.
		mHelpDlgTxtSprite[mHelpIdx].setVisible(true);
		mHelpDlgNumSprite[0].setCurrentTileIndex(mHelpIdx + 1);
	}
	
	// 금상점대화창폐창
	private void closeShopDlg()
	{
		// Hides every shop sprite; called once at setup in onLoadScene and by the shop close
		// button.
		mGoldShopSprite.setVisible(false);
		mCloseBtnSprite.setVisible(false);
		// Fixed counts of 5 and 6 match the sizes of mBuyBtnSprite and mShopNumSprite.
		for(int i = 0; i < 5; i++)
			mBuyBtnSprite[i].setVisible(false);
		for(int i = 0; i < 6; i++)
			mShopNumSprite[i].setVisible(false);
	}


	// 현재금수를 설정한다.
	private void viewGoldNumber(int p_nNum)
	{
		// Clamps the value to 0 to 999999 so it never needs more than the six digit sprites, then
		// shows its decimal digits left-aligned from slot 0.
		if(p_nNum > 999999)
			p_nNum = 999999;
		else if(p_nNum < 0)
			p_nNum = 0;
		// The decimal string of a clamped non-negative int is plain ASCII digits, so each byte is
		// one digit.
		byte[] byStr = Integer.toString(p_nNum).getBytes();
	
		// All six slots are hidden first, so digits from a longer earlier value do not remain.
		for(int i = 0; i < 6; i++)
			mShopNumSprite[i].setVisible(false);
		// 1234 gives 4 bytes, so slots 0 to 3 are filled and slots 4 and 5 stay hidden.
		final int len 	= byStr.length;
		// Visiting order does not matter; each slot i gets the digit at string position i.
		for(int i = len - 1; i >= 0; i--)
		{
			// Subtracting 0x30, the ASCII code of '0', turns '1' through '9' into tiles 1 to 9.
			mShopNumSprite[i].setCurrentTileIndex(byStr[i] - 0x30);
			mShopNumSprite[i].setVisible(true);
		}
	}

	// 금구매 대화창 폐창을 진행한다.
	private void closeGoldBuyDlg()
	{
		// Hides everything the purchase prompt or success panel can show; used at setup and by the
		// Yes, No and success close buttons.
		mGoldBuyDlgSprite.setVisible(false);
		for(int i = 0; i < 5; i++)
			mGoldTxtSprite[i].setVisible(false);
		mYesDlgBtnSprite.setVisible(false);
		mNoDlgBtnSprite.setVisible(false);
		mPurSuccessTxtSprite.setVisible(false);
		mPurSuccessCloseBtnSprite.setVisible(false);
	}
	
	// 금구매 대화창 현시를 진행한다.
	private void viewGoldBuyDlg()
	{
		// Shows the prompt background, the text for mGoldBuyIdx and the Yes and No buttons.
		mGoldBuyDlgSprite.setVisible(true);
		// mGoldBuyIdx must be 0 to 4 here; at -1 this indexing throws.
		mGoldTxtSprite[mGoldBuyIdx].setVisible(true);
		mYesDlgBtnSprite.setVisible(true);
		mNoDlgBtnSprite.setVisible(true);
	}
}
