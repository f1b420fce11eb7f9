/*
 * Runs the settings screen shown before a BadukScene starts, built on AndEngine. onLoadResources
 * creates every texture region that onLoadScene then turns into sprites, so it must run first.
 * Arrow buttons cycle five byte fields (stone, board, level, handicap, dum) and keep the matching
 * tiled labels in step. The start button spends HEART_MINUS[board] of the static
 * MobiBadukActivity.mHeart, saves, and passes the five values to a new BadukScene. Gold and heart
 * shops and a single yes/no dialog panel are sprites toggled by visibility, and that visibility
 * also serves as modal state that most buttons check before reacting. A repeating one-second timer
 * counts MobiBadukActivity.mHeartChargeTime down while fewer than four hearts remain, and
 * viewChrageTime turns each expiry into one more heart.
 */
package com.evvolia.newbaduk_gooeng;

import android.os.Message;

import com.evvolia.base.actMain;
import com.evvolia.base.actScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;

/**
 * Every field below is read and written by the scene's own touch listeners and helpers. The
 * listeners run only after onLoadScene has assigned all sprites, which is why they can refer to
 * sprites created further down in that method.
 */
public class BadukSettingScene extends actScene{
	/**
	 * Arrow column centres and row layout: row r (0 stone, 1 board, 2 level, 3 handicap, 4 dum)
	 * sits at BTN_Y2 + r * BTN_DH, so the rows fall at y 225, 312, 399, 486 and 573.
	 */
	final float BTN_X1 = 274;
	final float BTN_X2 = 434;
	final float BTN_Y2 = 225;
	final float BTN_DH = 87;
	
	//Scene
	private BuildableBitmapTextureAtlas mBackgroundTexture;
	private TextureRegion mBackgroundTextureRegion;
	/**
	 * Full-screen background placed at 0,0 before any other sprite.
	 */
	private Sprite mBackgroundSprite;
	
	// 사용자  설정
	private BuildableBitmapTextureAtlas mArrLBtnTexture;
	private TiledTextureRegion mArrLBtnTextureRegion;
	/**
	 * Left arrows indexed by the same row numbers as the layout constants above; mArrRBtnSprite
	 * mirrors it for the right arrows.
	 */
	private TiledSprite[] mArrLBtnSprite = new TiledSprite[5];
	private BuildableBitmapTextureAtlas mArrRBtnTexture;
	private TiledTextureRegion mArrRBtnTextureRegion;
	private TiledSprite[] mArrRBtnSprite = new TiledSprite[5];
	
	// 사용자
	private BuildableBitmapTextureAtlas mStoneTexture;
	private TiledTextureRegion mStoneTextureRegion;
	private TiledSprite mStoneSprite;
	
	// 판
	private BuildableBitmapTextureAtlas mBoardTexture;
	private TiledTextureRegion mBoardTextureRegion;
	private TiledSprite mBoardSprite;
	
	// 레벨
	private BuildableBitmapTextureAtlas mLevelTexture;
	private TiledTextureRegion mLevelTextureRegion;
	private TiledSprite mLevelSprite;

	// 핸디캡
	private BuildableBitmapTextureAtlas mHandicapTexture;
	private TiledTextureRegion mHandicapTextureRegion;
	private TiledSprite mHandicapSprite;

	// 덤
	private BuildableBitmapTextureAtlas mDumTexture;
	private TiledTextureRegion mDumTextureRegion;
	private TiledSprite mDumSprite;

	// 덤숫자
	private BuildableBitmapTextureAtlas mDumNumTexture;
	/**
	 * Ten-tile digit strip. No sprite uses it directly: the charge timer, the heart-cost digit and
	 * the dialog price digits each get a deep copy of it.
	 */
	private TiledTextureRegion mDumNumTextureRegion;
	
	// 시작하기
	private BuildableBitmapTextureAtlas mStartTexture;
	private TiledTextureRegion mStartTextureRegion;
	private TiledSprite mStartSprite;
	
	// 상점
	private BuildableBitmapTextureAtlas mShopBtnTexture;
	private TiledTextureRegion mShopBtnTextureRegion;
	private TiledSprite mShopBtnSprite;

	// 하트 갯수
	private BuildableBitmapTextureAtlas mHeartTexture;
	private TextureRegion mHeartTextureRegion;
	/**
	 * Four heart icons at x 58 + 47 * i, one lit for each held heart up to four.
	 */
	private Sprite[] mHeartSprite = new Sprite[4];
	private BuildableBitmapTextureAtlas mHeartChargeBtnTexture;
	private TiledTextureRegion mHeartChargeBtnTextureRegion;
	private TiledSprite mHeartChargeBtnSprite;

	private BuildableBitmapTextureAtlas mMaxTexture;
	private TextureRegion mMaxTextureRegion;
	/**
	 * Badge shown by viewHeart only when exactly four hearts are held.
	 */
	private Sprite mMaxSprite;
	
	// 충전시간
	private BuildableBitmapTextureAtlas mTimeColTexture;
	private TextureRegion mTimeColTextureRegion;
	private Sprite mTimeColSprite;

	// + 기호
	private BuildableBitmapTextureAtlas mPlusMarkTexture;
	private TextureRegion mPlusMarkTextureRegion;
	/**
	 * Shown by viewHeart only above four hearts, in front of the surplus count.
	 */
	private Sprite mPlusMarkSprite;

	// 시작하는데 사용될 하트 갯수  (- 기호 포함)
	private BuildableBitmapTextureAtlas mStartHeartTexture;
	private TextureRegion mStartHeartTextureRegion;
	private Sprite mStartHeartSprite;

	/**
	 * Shows HEART_MINUS[mbySelBoard], the number of hearts the start button will take; both board
	 * arrows update it.
	 */
	private TiledSprite mSHeartNumSprite;


	/**
	 * Four digit sprites shared by two displays: the mm:ss charge timer at TIME_X, or the surplus
	 * heart count at COUNT_X, depending on whether viewChrageTime or viewHeart positioned them
	 * last.
	 */
	private TiledSprite[] mTimeNumSprite = new TiledSprite[4];
	
	//상점 다이얼로그
	private BuildableBitmapTextureAtlas mGoldShopTexture;
	private TextureRegion mGoldShopTextureRegion;
	/**
	 * Gold shop background. It shares its position and buy buttons with the heart shop, and
	 * viewShopDlg shows at most one of the two.
	 */
	private Sprite mGoldShopSprite;
	
	private BuildableBitmapTextureAtlas mHeartShopTexture;
	private TextureRegion mHeartShopTextureRegion;
	private Sprite mHeartShopSprite;
	
	private BuildableBitmapTextureAtlas mCloseBtnTexture;
	private TiledTextureRegion mCloseBtnTextureRegion;
	private TiledSprite mCloseBtnSprite;
	
	private BuildableBitmapTextureAtlas mBuyBtnTexture;
	private TiledTextureRegion mBuyBtnTextureRegion;
	/**
	 * One buy button per package row, shared by both shops; each handler tells the shops apart by
	 * whether mGoldShopSprite is visible.
	 */
	private TiledSprite[] mBuyBtnSprite = new TiledSprite[5];
	
	private BuildableBitmapTextureAtlas mShopNumTexture;
	private TiledTextureRegion mShopNumTextureRegion;
	/**
	 * Six left-aligned gold digits, enough for the 999999 cap applied in viewGoldNumber.
	 */
	private TiledSprite[] mShopNumSprite = new TiledSprite[6];
	
	// 하트가 없을때
	private BuildableBitmapTextureAtlas mHeartEmptyDlgTexture;
	private TextureRegion mHeartEmptyDlgTextureRegion;
	/**
	 * Shared dialog background. Its visibility is the test the other controls use to know that a
	 * dialog is open over them.
	 */
	private Sprite mHeartEmptyDlgSprite;
	
	private BuildableBitmapTextureAtlas mHeartEmptyTxtTexture;
	private TextureRegion mHeartEmptyTxtTextureRegion;
	private Sprite mHeartEmptyTxtSprite;

	/**
	 * Seven price digits for the heart purchase dialog, placed by HEART_X and HEART_Y. Slots 0..2
	 * hold the heart count and slots 3..6 hold the gold price, both right-aligned.
	 */
	private TiledSprite[] mHeartNumSprite = new TiledSprite[7];
	
	// 골드가 없을때
	private BuildableBitmapTextureAtlas mGoldEmptyTxtTexture;
	private TextureRegion mGoldEmptyTxtTextureRegion;
	private Sprite mGoldEmptyTxtSprite;
	
	private BuildableBitmapTextureAtlas mYesDlgBtnTexture;
	private TiledTextureRegion mYesDlgBtnTextureRegion;
	private TiledSprite mYesDlgBtnSprite;
	
	private BuildableBitmapTextureAtlas mNoDlgBtnTexture;
	private TiledTextureRegion mNoDlgBtnTextureRegion;
	private TiledSprite mNoDlgBtnSprite;
	
	/**
	 * One purchase text per gold package, shown by viewGoldHeartDlg(false, i) for i from 0 to 4.
	 */
	private BuildableBitmapTextureAtlas[] mGoldBuyTxtTexture = new BuildableBitmapTextureAtlas[5]; 
	private TextureRegion[] mGoldBuyTxtTextureRegion = new TextureRegion[5];
	private Sprite[] mGoldBuyTxtSprite = new Sprite[5];
	
	private BuildableBitmapTextureAtlas mHeartBuyTxtTexture;
	private TextureRegion mHeartBuyTxtTextureRegion;
	private Sprite mHeartBuyTxtSprite;
	
	private BuildableBitmapTextureAtlas mPurSuccessTxtTexture;
	private TextureRegion mPurSuccessTxtTextureRegion;
	private Sprite mPurSuccessTxtSprite;
	
	/**
	 * Close button of the purchase-success panel, built on a deep copy of the shop close button's
	 * region.
	 */
	private TiledSprite mPurSuccessCloseBtnSprite; 
	
	/**
	 * x positions of the timer digits minute, minute, second, second; the colon sprite sits at
	 * 311, between the minute pair and the second pair.
	 */
	private final int[] TIME_X = {272, 292, 321, 338};
	/**
	 * x positions of up to three digits of the surplus heart count shown after the plus mark.
	 */
	private final int[] COUNT_X = {292, 309, 326};
	/**
	 * Pairs with HEART_Y: slots 0..2 sit on the upper row at y 345 and slots 3..6 on the lower row
	 * at y 379. Slots 2 and 6 share x 202, so both right-aligned numbers end in the same column.
	 */
	private final int[] HEART_X = {162, 182, 202, 142, 162, 182, 202};
	private final int[] HEART_Y = {345, 345, 345, 379, 379, 379, 379};
	
	/**
	 * Hearts the start button takes, indexed by mbySelBoard: board 0 costs 1, board 1 costs 2 and
	 * board 2 costs 3. The same value is the tile index shown by mSHeartNumSprite.
	 */
	final int[] HEART_MINUS = {1, 2, 3};
	/**
	 * Largest handicap of each board, indexed by mbySelBoard, as the handicap arrows wrap.
	 */
	final int[] HANDICAP_MAX = {2, 4, 8};
	
	/**
	 * Heart packages as parallel arrays: package i gives HEART_COUNT[i] hearts for HEART_GOLD[i]
	 * gold. For example, package 2 is 24 hearts for 2000 gold. The index matches buy button row
	 * 0..4.
	 */
	final int[] HEART_COUNT = {5, 11, 24, 60, 130};
	final int[] HEART_GOLD = {500, 1000, 2000, 5000, 9900};
	
	/**
	 * Gold package row picked in the gold shop, or -1. The Yes handler's last branch sends
	 * mGoldBuyIdx + 101 and then resets it to -1.
	 */
	private int mGoldBuyIdx = -1;
	/**
	 * Heart package row awaiting confirmation. It is set only after a first gold check passes, and
	 * the Yes handler checks HEART_GOLD[mHeartBuyIdx] again before charging.
	 */
	private int mHeartBuyIdx = -1;
	
	/**
	 * Choices passed in this order to BadukScene: stone 0..1, board 0..2 and level 0..2, each
	 * wrapping at both ends of its range.
	 */
	byte mbySelUser = 0;
	byte mbySelBoard = 2;
	byte mbyLevel = 0;
	/**
	 * Dum cycles through 1..8 on its own arrows and is forced to 0 while a handicap is set; its
	 * value is also the tile index of mDumSprite.
	 */
	byte mbyDum = 7;
	byte mbyOldDum = mbyDum;	// 핸디캡 해제시 되돌릴 덤
	/**
	 * Ranges over 0..HANDICAP_MAX[mbySelBoard]; any value above 0 locks the dum arrows.
	 */
	byte mbyHandicap = 0;	// 핸디캡
	
	/**
	 * Resets the selections to the same defaults as the field initializers, so each new settings
	 * scene starts at stone 0, board 2, level 0, dum 7 and no handicap. It also clears the static
	 * MobiBadukActivity.mChargeFlag.
	 */
	public BadukSettingScene(actMain aAct, Engine pEngine) {
		super(aAct, pEngine);
		mbySelUser = 0;
		mbySelBoard = 2;
		mbyLevel = 0;
		mbyDum = 7;
		mbyOldDum = mbyDum;
		mbyHandicap = 0;
		MobiBadukActivity.mChargeFlag = 0;
	}

	/**
	 * Tilt input has no effect on this screen.
	 */
	@Override
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData) { }
	
	@Override
	protected void onBackPressed()
	{
		// Clearing the update handlers first stops the one-second heart timer, so it stops
		// decrementing mHeartChargeTime once this scene is left for TitleScene.
		mScene.clearUpdateHandlers();
		changeScene(new TitleScene(mAct, mEngine));
	}	
	
	@Override
	protected void onLoadResources()
	{
		// Each image gets its own atlas, and the regions are kept in fields because onLoadScene
		// needs all of them. Where addTextureRegion takes two more numbers, they give the tile
		// columns and rows of a tiled region.
		mBackgroundTexture = (BuildableBitmapTextureAtlas) addTexture(512, 1024);
		mBackgroundTextureRegion = addTextureRegion(mBackgroundTexture, "setting/bg_setting.png");
		
		mGoldShopTexture = (BuildableBitmapTextureAtlas) addTexture(512, 1024);
		mGoldShopTextureRegion = addTextureRegion(mGoldShopTexture, "shop/bg_goldshop.png");
		
		mHeartShopTexture = (BuildableBitmapTextureAtlas) addTexture(512, 1024);
		mHeartShopTextureRegion = addTextureRegion(mHeartShopTexture, "shop/bg_heartshop.png");
		
		mHeartEmptyDlgTexture = (BuildableBitmapTextureAtlas) addTexture(512, 512);
		mHeartEmptyDlgTextureRegion = addTextureRegion(mHeartEmptyDlgTexture, "common/dlg/pop_item.png");
		
		mHeartEmptyTxtTexture = (BuildableBitmapTextureAtlas) addTexture(512, 256);
		mHeartEmptyTxtTextureRegion = addTextureRegion(mHeartEmptyTxtTexture, "common/dlg/txt_8.png");
		
		mGoldEmptyTxtTexture = (BuildableBitmapTextureAtlas) addTexture(512, 256);
		mGoldEmptyTxtTextureRegion = addTextureRegion(mGoldEmptyTxtTexture, "common/dlg/txt_13.png");
				
		for(int i = 0; i < 5; i++)
		{
			// Adding 14 to i maps package rows 0..4 to txt_14.png through txt_18.png, one purchase
			// text per gold package.
			String szFile = "common/dlg/txt_" + (i + 14) + ".png";
			
			mGoldBuyTxtTexture[i] = (BuildableBitmapTextureAtlas) addTexture(512, 128);
			mGoldBuyTxtTextureRegion[i] = addTextureRegion(mGoldBuyTxtTexture[i], szFile);
		}
		mHeartBuyTxtTexture = (BuildableBitmapTextureAtlas) addTexture(512, 256);
		mHeartBuyTxtTextureRegion = addTextureRegion(mHeartBuyTxtTexture, "common/dlg/txt_19.png");
		
		// Button regions have two tiles: tile 0 is the idle look, and tile 1 is the pressed look
		// that each touch listener sets on ACTION_DOWN.
		mStartTexture = (BuildableBitmapTextureAtlas) addTexture(512, 128);
		mStartTextureRegion = addTextureRegion(mStartTexture, "setting/bn_start.png", 2, 1);
		
		mShopBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 128);
		mShopBtnTextureRegion = addTextureRegion(mShopBtnTexture, "main/bn_shop.png", 2, 1);
		
		mCloseBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 64);
		mCloseBtnTextureRegion = addTextureRegion(mCloseBtnTexture, "common/dlg/bn_close.png", 2, 1);
		
		mBuyBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 64);
		mBuyBtnTextureRegion = addTextureRegion(mBuyBtnTexture, "shop/bn_purchase.png", 2, 1);
				
		mHeartChargeBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 64);
		mHeartChargeBtnTextureRegion = addTextureRegion(mHeartChargeBtnTexture, "setting/bn_charge.png", 2, 1);
		
		mYesDlgBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 64);
		mYesDlgBtnTextureRegion = addTextureRegion(mYesDlgBtnTexture, "common/dlg/bn_yes.png", 2, 1);
		mNoDlgBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 64);
		mNoDlgBtnTextureRegion = addTextureRegion(mNoDlgBtnTexture, "common/dlg/bn_no.png", 2, 1);
		
		mArrLBtnTexture = (BuildableBitmapTextureAtlas) addTexture(128, 64);
		mArrLBtnTextureRegion = addTextureRegion(mArrLBtnTexture, "setting/bn_arrow_l.png", 2, 1);
		mArrRBtnTexture = (BuildableBitmapTextureAtlas) addTexture(128, 64);
		mArrRBtnTextureRegion = addTextureRegion(mArrRBtnTexture, "setting/bn_arrow_r.png", 2, 1);
		
		mStoneTexture = (BuildableBitmapTextureAtlas) addTexture(128, 64);
		mStoneTextureRegion = addTextureRegion(mStoneTexture, "common/sel_br.png", 2, 1);
		
		mBoardTexture = (BuildableBitmapTextureAtlas) addTexture(256, 32);
		// Three tiles, one per board index 0..2, chosen by mbySelBoard.
		mBoardTextureRegion = addTextureRegion(mBoardTexture, "common/txt_1.png", 3, 1);

		mLevelTexture = (BuildableBitmapTextureAtlas) addTexture(256, 32);
		// Three tiles, one per level 0..2, chosen by mbyLevel.
		mLevelTextureRegion = addTextureRegion(mLevelTexture, "common/txt_2.png", 3, 1);

		mHandicapTexture = (BuildableBitmapTextureAtlas) addTexture(1024, 32);
		// Nine tiles, one for each handicap value from 0 to 8.
		mHandicapTextureRegion = addTextureRegion(mHandicapTexture, "common/txt_4.png", 9, 1);


		mDumNumTexture = (BuildableBitmapTextureAtlas) addTexture(256, 32);
		mDumNumTextureRegion = addTextureRegion(mDumNumTexture, "common/txt_num.png", 10, 1);
		
		mPurSuccessTxtTexture = (BuildableBitmapTextureAtlas) addTexture(256, 32);
		mPurSuccessTxtTextureRegion = addTextureRegion(mPurSuccessTxtTexture, "common/dlg/txt_24.png");
		
		mStartHeartTexture = (BuildableBitmapTextureAtlas) addTexture(128, 64);
		mStartHeartTextureRegion = addTextureRegion(mStartHeartTexture, "setting/bn_start_heart.png");		

		mDumTexture = (BuildableBitmapTextureAtlas) addTexture(512, 32);
		// Nine tiles indexed by mbyDum: tile 0 appears while a handicap is set, and tiles 1..8
		// otherwise.
		mDumTextureRegion = addTextureRegion(mDumTexture, "common/txt_8.png", 9, 1);

		mHeartTexture = (BuildableBitmapTextureAtlas) addTexture(64, 64);
		mHeartTextureRegion = addTextureRegion(mHeartTexture, "setting/bn_heart.png");
		
		mMaxTexture = (BuildableBitmapTextureAtlas) addTexture(64, 32);
		mMaxTextureRegion = addTextureRegion(mMaxTexture, "setting/bn_heart_max.png");
		
		mShopNumTexture = (BuildableBitmapTextureAtlas) addTexture(128, 16);
		// Eleven tiles; the digit code in viewGoldNumber only selects tiles 0..9.
		mShopNumTextureRegion = addTextureRegion(mShopNumTexture, "game/gold_num.png", 11, 1);
				
		mPlusMarkTexture = (BuildableBitmapTextureAtlas) addTexture(32, 32);
		mPlusMarkTextureRegion=  addTextureRegion(mPlusMarkTexture, "setting/bn_heart_plus.png");
		
		mTimeColTexture = (BuildableBitmapTextureAtlas) addTexture(16, 16);
		mTimeColTextureRegion = addTextureRegion(mTimeColTexture, "setting/bn_heart_time.png");

		// Sends message 121 to the activity's handler before the base class finishes its resource
		// loading; what the message does is decided by the activity.
		Message msg = Message.obtain(((MobiBadukActivity)mAct).mHandler, 121);
		((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
		
		super.onLoadResources();
	}
	
	@Override
	protected Scene onLoadScene()
	{
		// mScene must be assigned here, because the timer is registered on it at the end of this
		// method and the start and back paths clear its handlers.
		mScene = super.onLoadScene();
	
		// Background
		mBackgroundSprite = addSprite(0, 0, mBackgroundTextureRegion);

		//////////////////////////////////////////////////////////////////////////////////
		// 하트 표시
		for(int i = 0; i < 4; i++)
			mHeartSprite[i] = addSprite(58 + 47 * i, 158, mHeartTextureRegion);

		mMaxSprite = addSprite(288, 166, mMaxTextureRegion);
		// The max badge and the colon start hidden; viewHeart and viewChrageTime decide whether to
		// show them.
		mMaxSprite.setVisible(false);

		// 충전시간 구분 기호
		mTimeColSprite = addSprite(311, 169, mTimeColTextureRegion);
		mTimeColSprite.setVisible(false);

		for(int i = 0; i < 4; i++)
		{
			// Each digit gets a deepCopy because in org.anddev AndEngine a TiledSprite's current
			// tile index is stored on its TiledTextureRegion, so sprites sharing one region would
			// all show the same digit.
			mTimeNumSprite[i] = addTiledSprite(TIME_X[i], 166, 
					mDumNumTextureRegion.deepCopy());
			mTimeNumSprite[i].setVisible(false);
		}
		// 충전버튼 : 하트 상점 열기
		mHeartChargeBtnSprite = addTiledSprite(360, 154, mHeartChargeBtnTextureRegion, 
				new OnAreaTouchedistener(){ 
					@Override 
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
					{ 
						// Opens the heart shop on release. While either shop or the dialog panel
						// is showing, it returns false and leaves the touch unhandled.
						boolean bHandled = false; 
						if(!mGoldShopSprite.isVisible() && !mHeartShopSprite.isVisible() && !mHeartEmptyDlgSprite.isVisible())
						{	
							bHandled = true; 
					
							switch(pSceneTouchEvent.getAction()) 
							{
							case TouchEvent.ACTION_DOWN: 
								mHeartChargeBtnSprite.setScale(1.1f);
								mHeartChargeBtnSprite.setCurrentTileIndex(1);
								break; 
							case TouchEvent.ACTION_UP: 
								mHeartChargeBtnSprite.setScale(1.0f);
								mHeartChargeBtnSprite.setCurrentTileIndex(0);
								viewShopDlg(false);
								break; 
							}
						}
						
						return bHandled; 
					} 
				}
		);

		// + 기호
		mPlusMarkSprite = addSprite(275, 167, mPlusMarkTextureRegion);
		// The plus mark must exist before the viewHeart call that follows, because that call hides
		// or shows it together with the max badge and the timer digits.
		mPlusMarkSprite.setScale(1.2f);

		// 하트 갯수 체크
		viewHeart(MobiBadukActivity.mHeart);
		////////////////////////////////////////////////////////////////////////////////
		// 사용자 모드
		mArrLBtnSprite[0] = addTiledSprite(BTN_X1 - (mArrLBtnTextureRegion.getWidth() / 4), BTN_Y2, mArrLBtnTextureRegion, 
				new OnAreaTouchedistener(){ 
				@Override 
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
				{ 
					boolean bHandled = false; 
					// This guard appears on every settings control: while a shop background or the
					// dialog panel is visible, the touch is ignored and not reported as handled.
					// Only DOWN and UP change anything; other actions pass through the switch
					// untouched.
					if(!mGoldShopSprite.isVisible() && !mHeartShopSprite.isVisible() && !mHeartEmptyDlgSprite.isVisible())
					{
					
					bHandled = true; 
					
					switch(pSceneTouchEvent.getAction()) 
					{ 
						case TouchEvent.ACTION_DOWN: 
							mArrLBtnSprite[0].setScale(1.1f);
							mArrLBtnSprite[0].setCurrentTileIndex(1);
							break; 
						case TouchEvent.ACTION_UP:
							mArrLBtnSprite[0].setScale(1.0f);
							mArrLBtnSprite[0].setCurrentTileIndex(0);
							// With only two stone values, stepping left from 0 wraps to 1, and the
							// stone sprite then shows the matching tile.
							mbySelUser--;
							if(mbySelUser < 0)
								mbySelUser = 1;
							
							mStoneSprite.setCurrentTileIndex(mbySelUser);
							break;
					}
					} 
					return bHandled; 
				} }
		);
		
		mArrRBtnSprite[0] = addTiledSprite(BTN_X2 - (mArrRBtnTextureRegion.getWidth() / 4), BTN_Y2, mArrRBtnTextureRegion, 
				new OnAreaTouchedistener(){ 
				@Override 
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
				{ 
					boolean bHandled = false; 
					if(!mGoldShopSprite.isVisible() && !mHeartShopSprite.isVisible() && !mHeartEmptyDlgSprite.isVisible())
					{
						bHandled = true; 
					
					switch(pSceneTouchEvent.getAction()) 
					{ 
						case TouchEvent.ACTION_DOWN: 
							mArrRBtnSprite[0].setScale(1.1f);
							mArrRBtnSprite[0].setCurrentTileIndex(1);
							break; 
						case TouchEvent.ACTION_UP:
							mArrRBtnSprite[0].setScale(1.0f);
							mArrRBtnSprite[0].setCurrentTileIndex(0);
							mbySelUser++;
							if(mbySelUser > 1)
								mbySelUser = 0;

							mStoneSprite.setCurrentTileIndex(mbySelUser);
							break; 
					}
					} 
					return bHandled; 
				} }
		);

		// Created after both arrows. Its tile index starts at 0, which matches the default
		// mbySelUser of 0.
		mStoneSprite = addTiledSprite(354 - (mStoneTextureRegion.getWidth() / 4),
															BTN_Y2 + 3, mStoneTextureRegion);
		////////////////////////////////////////////////////////////////////////////////
		// 판 모드
		mArrLBtnSprite[1] = addTiledSprite(BTN_X1 - (mArrLBtnTextureRegion.getWidth() / 4), BTN_Y2 + BTN_DH, mArrLBtnTextureRegion.deepCopy(), 
				new OnAreaTouchedistener(){ 
				@Override 
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
				{ 
					boolean bHandled = false; 
					if(!mGoldShopSprite.isVisible() && !mHeartShopSprite.isVisible() && !mHeartEmptyDlgSprite.isVisible())
					{
						bHandled = true; 
					
					switch(pSceneTouchEvent.getAction()) 
					{ 
						case TouchEvent.ACTION_DOWN: 
							mArrLBtnSprite[1].setScale(1.1f);
							mArrLBtnSprite[1].setCurrentTileIndex(1);
							break; 
						case TouchEvent.ACTION_UP:
							mArrLBtnSprite[1].setScale(1.0f);
							mArrLBtnSprite[1].setCurrentTileIndex(0);
							mbySelBoard--;
							// Stepping left from board 0 wraps to board 2.
							if(mbySelBoard < 0)
							mbySelBoard = 2;
							mBoardSprite.setCurrentTileIndex(mbySelBoard);
							
							// The heart cost shown next to the start button follows the board at
							// once; for example, moving to board 1 shows 2.
							mSHeartNumSprite.setCurrentTileIndex(HEART_MINUS[mbySelBoard]);
							// A handicap beyond the new board's range drops to its largest.
							if(mbyHandicap > HANDICAP_MAX[mbySelBoard])
								mbyHandicap = (byte)HANDICAP_MAX[mbySelBoard];
							// Redrawn even when the value is unchanged, so the label matches
							// mbyHandicap after any clamp.
							mHandicapSprite.setCurrentTileIndex(mbyHandicap);
							break; 
					}
					} 
					return bHandled; 
				} }
		);
		mArrRBtnSprite[1] = addTiledSprite(BTN_X2 - (mArrRBtnTextureRegion.getWidth() / 4), BTN_Y2 + BTN_DH, 
				mArrRBtnTextureRegion.deepCopy(), 
				new OnAreaTouchedistener(){ 
				@Override 
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
				{ 
					boolean bHandled = false; 
					if(!mGoldShopSprite.isVisible() && !mHeartShopSprite.isVisible() && !mHeartEmptyDlgSprite.isVisible())
					{
						bHandled = true; 
					
					switch(pSceneTouchEvent.getAction()) 
					{ 
						case TouchEvent.ACTION_DOWN: 
							mArrRBtnSprite[1].setScale(1.1f);
							mArrRBtnSprite[1].setCurrentTileIndex(1);
							break; 
						case TouchEvent.ACTION_UP:
							mArrRBtnSprite[1].setScale(1.0f);
							mArrRBtnSprite[1].setCurrentTileIndex(0);
							mbySelBoard++;
							if(mbySelBoard > 2)
								mbySelBoard = 0;
							
							mBoardSprite.setCurrentTileIndex(mbySelBoard);
							mSHeartNumSprite.setCurrentTileIndex(HEART_MINUS[mbySelBoard]);
							// Example: on board 2 with handicap 6, the right arrow wraps to board
							// 0, whose maximum is 2, so the handicap becomes 2. Every maximum is
							// at least 2, so a clamp never brings a handicap down to 0; dum stays
							// at 0 and mbyOldDum is untouched.
							if(mbyHandicap > HANDICAP_MAX[mbySelBoard])
								mbyHandicap = (byte)HANDICAP_MAX[mbySelBoard];
							mHandicapSprite.setCurrentTileIndex(mbyHandicap);
							break; 
					}
					} 
					return bHandled; 
				} }
		); 
		
		mBoardSprite = addTiledSprite(354 - (mBoardTextureRegion.getWidth() / 6),
				BTN_Y2 + BTN_DH + 14, mBoardTextureRegion);
		// The board label starts on the default board 2. The level and handicap labels keep their
		// initial tile 0, which matches their zero defaults.
		mBoardSprite.setCurrentTileIndex(mbySelBoard);
		mBoardSprite.setScale(1.4f);
		////////////////////////////////////////////////////////////////////////////////
		// 레벨 모드
		mArrLBtnSprite[2] = addTiledSprite(BTN_X1 - (mArrLBtnTextureRegion.getWidth() / 4), BTN_Y2 + 2 * BTN_DH, mArrLBtnTextureRegion.deepCopy(), 
				new OnAreaTouchedistener(){ 
				@Override 
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
				{ 
					boolean bHandled = false; 
					if(!mGoldShopSprite.isVisible() && !mHeartShopSprite.isVisible() && !mHeartEmptyDlgSprite.isVisible())
					{
						bHandled = true; 
					
					switch(pSceneTouchEvent.getAction()) 
					{ 
						case TouchEvent.ACTION_DOWN: 
							mArrLBtnSprite[2].setScale(1.1f);
							mArrLBtnSprite[2].setCurrentTileIndex(1);
							break; 
						case TouchEvent.ACTION_UP:
							mArrLBtnSprite[2].setScale(1.0f);
							mArrLBtnSprite[2].setCurrentTileIndex(0);
							mbyLevel--;
							// Stepping left from level 0 wraps to level 2.
							if(mbyLevel < 0)
							mbyLevel = 2;
							mLevelSprite.setCurrentTileIndex(mbyLevel);
							break; 
					}
					} 
					return bHandled; 
				} }
		);
		mArrRBtnSprite[2] = addTiledSprite(BTN_X2 - (mArrRBtnTextureRegion.getWidth() / 4), BTN_Y2 + 2 * BTN_DH, mArrRBtnTextureRegion.deepCopy(), 
				new OnAreaTouchedistener(){ 
				@Override 
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
				{ 
					boolean bHandled = false; 
					if(!mGoldShopSprite.isVisible() && !mHeartShopSprite.isVisible() && !mHeartEmptyDlgSprite.isVisible())
					{
						bHandled = true; 
					
					switch(pSceneTouchEvent.getAction()) 
					{ 
						case TouchEvent.ACTION_DOWN: 
							mArrRBtnSprite[2].setScale(1.1f);
							mArrRBtnSprite[2].setCurrentTileIndex(1);
							break; 
						case TouchEvent.ACTION_UP: 
							mArrRBtnSprite[2].setScale(1.0f);
							mArrRBtnSprite[2].setCurrentTileIndex(0);
							mbyLevel++;
							if(mbyLevel > 2)
								mbyLevel = 0;
							mLevelSprite.setCurrentTileIndex(mbyLevel);
							break; 
					}
					} 
					return bHandled; 
				} }
		); 
		
		mLevelSprite = addTiledSprite(354 - (mLevelTextureRegion.getWidth() / 6),
				BTN_Y2 + 2 * BTN_DH + 14, mLevelTextureRegion);
		mLevelSprite.setScale(1.4f);
		////////////////////////////////////////////////////////////////////////////////
		// 핸디캡 모드
		mArrLBtnSprite[3] = addTiledSprite(BTN_X1 - (mArrLBtnTextureRegion.getWidth() / 4), BTN_Y2 + 3 * BTN_DH, mArrLBtnTextureRegion.deepCopy(), 
				new OnAreaTouchedistener(){ 
				@Override 
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
				{ 
					boolean bHandled = false; 
					if(!mGoldShopSprite.isVisible() && !mHeartShopSprite.isVisible() && !mHeartEmptyDlgSprite.isVisible())
					{
						bHandled = true; 
					
					switch(pSceneTouchEvent.getAction()) 
					{ 
						case TouchEvent.ACTION_DOWN: 
							mArrLBtnSprite[3].setScale(1.1f);
							mArrLBtnSprite[3].setCurrentTileIndex(1);
							break; 
						case TouchEvent.ACTION_UP: 
							mArrLBtnSprite[3].setScale(1.0f);
							mArrLBtnSprite[3].setCurrentTileIndex(0);

							// Each board has its own top value, the same numbers as in
							// HANDICAP_MAX; for example, stepping left from 0 on board 1 wraps to
							// 4.
							if(mbySelBoard == 0)
							{
								mbyHandicap--;
							if(mbyHandicap < 0)
								mbyHandicap = 2;
							}
							else if(mbySelBoard == 1)
							{
								mbyHandicap--;
							if(mbyHandicap < 0)
								mbyHandicap = 4;
							}
							else 
							{
								mbyHandicap--;
							if(mbyHandicap < 0)
								mbyHandicap = 8;
							}

							mHandicapSprite.setCurrentTileIndex(mbyHandicap);
							// Dum is parked in mbyOldDum on the first step into a handicap.
							// Starting from dum 7, handicap 0→1 stores 7 and sets dum to 0; 1→2
							// finds dum already 0 and keeps the stored 7; returning to handicap 0
							// restores 7.
							if(mbyHandicap > 0)
							{
								if(mbyDum != 0)
									mbyOldDum = mbyDum;
								mbyDum = 0;
								setViewDum();
							}
							else
							{
								// With no handicap, the stored dum comes back. Both branches
								// redraw through setViewDum after changing mbyDum.
								mbyDum = mbyOldDum;
								setViewDum();
							}
							break; 
					}
					} 
					return bHandled; 
				} }
		);
		mArrRBtnSprite[3] = addTiledSprite(BTN_X2 - (mArrRBtnTextureRegion.getWidth() / 4), BTN_Y2 + 3 * BTN_DH, mArrRBtnTextureRegion.deepCopy(), 
				new OnAreaTouchedistener(){ 
				@Override 
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
				{ 
					boolean bHandled = false; 
					if(!mGoldShopSprite.isVisible() && !mHeartShopSprite.isVisible() && !mHeartEmptyDlgSprite.isVisible())
					{
						bHandled = true; 
					
					switch(pSceneTouchEvent.getAction()) 
					{ 
						case TouchEvent.ACTION_DOWN: 
							mArrRBtnSprite[3].setScale(1.1f);
							mArrRBtnSprite[3].setCurrentTileIndex(1);
							break; 
						case TouchEvent.ACTION_UP: 
							mArrRBtnSprite[3].setScale(1.0f);
							mArrRBtnSprite[3].setCurrentTileIndex(0);

							// Stepping right past the board's maximum wraps to 0; for example, on
							// board 0 handicap 2 goes to 0, which restores the stored dum below.
							if(mbySelBoard == 0)
							{
								mbyHandicap++;
							if(mbyHandicap > 2)
								mbyHandicap = 0;
							}
							else if(mbySelBoard == 1)
							{
								mbyHandicap++;
							if(mbyHandicap > 4)
								mbyHandicap = 0;
							}
							else 
							{
								mbyHandicap++;
							if(mbyHandicap > 8)
								mbyHandicap = 0;
							}
							mHandicapSprite.setCurrentTileIndex(mbyHandicap);

							if(mbyHandicap > 0)
							{
								if(mbyDum != 0)
									mbyOldDum = mbyDum;
								mbyDum = 0;
								setViewDum();
							}
							else 
							{
								mbyDum = mbyOldDum;
								setViewDum();
							}
							break; 
					}
					} 
					return bHandled; 
				} }
		); 
		
		// Nine-tile label with one tile per handicap value from 0 to 8.
		mHandicapSprite = addTiledSprite(354 - (mHandicapTextureRegion.getWidth() / 20),
				BTN_Y2 + 3 * BTN_DH + 14, mHandicapTextureRegion);
		mHandicapSprite.setScale(1.4f);
		/////////////////////////////////////////////////////////////////////////////////
		// 덤 모드
		mArrLBtnSprite[4] = addTiledSprite(BTN_X1 - (mArrLBtnTextureRegion.getWidth() / 4), BTN_Y2 + 4 * BTN_DH, mArrLBtnTextureRegion.deepCopy(), 
				new OnAreaTouchedistener(){ 
				@Override 
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
				{ 
					boolean bHandled = false; 
					// The extra mbyHandicap <= 0 check freezes the dum arrows while a handicap is
					// set, which keeps dum at 0 until the handicap returns to 0.
					if(!mGoldShopSprite.isVisible() && !mHeartShopSprite.isVisible() && !mHeartEmptyDlgSprite.isVisible() && mbyHandicap <= 0)
					{
						bHandled = true; 
					
					switch(pSceneTouchEvent.getAction()) 
					{ 
						case TouchEvent.ACTION_DOWN: 
							mArrLBtnSprite[4].setScale(1.1f);
							mArrLBtnSprite[4].setCurrentTileIndex(1);
							break; 
						case TouchEvent.ACTION_UP: 
							mArrLBtnSprite[4].setScale(1.0f);
							mArrLBtnSprite[4].setCurrentTileIndex(0);
							mbyDum--;
							// Dum stays within 1..8 here: stepping left from 1 wraps to 8. The
							// value 0 is only reached through the handicap arrows.
							if(mbyDum < 1)
								mbyDum = 8;
							setViewDum();
							break; 
					}
					} 
					return bHandled; 
				} }
		);
		mArrRBtnSprite[4] = addTiledSprite(BTN_X2 - (mArrRBtnTextureRegion.getWidth() / 4), BTN_Y2 + 4 * BTN_DH, mArrRBtnTextureRegion.deepCopy(), 
				new OnAreaTouchedistener(){ 
				@Override 
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
				{ 
					boolean bHandled = false; 
					// Same guard as the left dum arrow, including the handicap lock.
					if(!mGoldShopSprite.isVisible() && !mHeartShopSprite.isVisible() && !mHeartEmptyDlgSprite.isVisible() && mbyHandicap <= 0)
					{
						bHandled = true; 
					
					switch(pSceneTouchEvent.getAction()) 
					{ 
						case TouchEvent.ACTION_DOWN: 
							mArrRBtnSprite[4].setScale(1.1f);
							mArrRBtnSprite[4].setCurrentTileIndex(1);
							break; 
						case TouchEvent.ACTION_UP: 
							mArrRBtnSprite[4].setScale(1.0f);
							mArrRBtnSprite[4].setCurrentTileIndex(0);
							mbyDum++;
							// Stepping right from 8 wraps back to 1.
							if(mbyDum > 8)
								mbyDum = 1;
							setViewDum();
							break; 
					}
					} 
					return bHandled; 
				} }
		);

		mDumSprite = addTiledSprite(354 - (mDumTextureRegion.getWidth() / 18),
				BTN_Y2 + 4 * BTN_DH + 14, mDumTextureRegion);
		mDumSprite.setScale(1.4f);
		// Draws the default dum of 7 at once; mDumSprite must exist before this call.
		setViewDum();

		////////////////////////////////////////////////////////////////////////////////
		// 상점 버튼
		mShopBtnSprite = addTiledSprite(10, 708, mShopBtnTextureRegion, 
				new OnAreaTouchedistener(){ 
				@Override 
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
				{ 
					boolean bHandled = false; 
					if(!mGoldShopSprite.isVisible() && !mHeartShopSprite.isVisible() && !mHeartEmptyDlgSprite.isVisible())
					{	
						bHandled = true; 
					
					switch(pSceneTouchEvent.getAction()) 
					{ 
						case TouchEvent.ACTION_DOWN: 
							mShopBtnSprite.setScale(1.1f);
							mShopBtnSprite.setCurrentTileIndex(1);
							break; 
						case TouchEvent.ACTION_UP: 
							mShopBtnSprite.setScale(1.0f);
							mShopBtnSprite.setCurrentTileIndex(0);
							// The shop button opens the gold shop, while the heart charge button
							// opens the heart shop.
							viewShopDlg(true);
							break; 
					}
					} 
					return bHandled; 
				} }
		);

		// 시작 버튼
		mStartSprite = addTiledSprite(240 - (mStartTextureRegion.getWidth() / 4), 670, mStartTextureRegion, 
				new OnAreaTouchedistener(){ 
					@Override 
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
					{ 
						boolean bHandled = false; 
						if(!mGoldShopSprite.isVisible() && !mHeartShopSprite.isVisible() && !mHeartEmptyDlgSprite.isVisible())
						{	
							bHandled = true; 
						
						switch(pSceneTouchEvent.getAction()) 
						{ 
							case TouchEvent.ACTION_DOWN: 
								mStartSprite.setScale(1.1f);
								mStartSprite.setCurrentTileIndex(1);
								break; 
							case TouchEvent.ACTION_UP: 
								mStartSprite.setScale(1.0f);
								mStartSprite.setCurrentTileIndex(0);

								// Example: on board 2 the cost is 3, so 3 or more hearts starts
								// the game, while 2 hearts opens the out-of-hearts dialog instead.
								if(MobiBadukActivity.mHeart >= HEART_MINUS[mbySelBoard])
								{
									MobiBadukActivity.mHeart -= HEART_MINUS[mbySelBoard];
									// mHeartTime 0 means no charge period is running, so going
									// below 4 hearts begins one now; at 4 or more none runs. A
									// running period keeps its original start.
									if(MobiBadukActivity.mHeartTime == 0 && MobiBadukActivity.mHeart < 4)
									{
										MobiBadukActivity.mHeartTime = System.currentTimeMillis();
									}
									// The spent hearts and any newly started charge period are
									// saved before leaving the scene.
									MobiBadukActivity.saveInfoData(mAct);
									// Stops this scene's heart timer before BadukScene takes over,
									// as onBackPressed does.
									mScene.clearUpdateHandlers(); 
									changeScene(new BadukScene(mAct, mEngine, mbySelUser, mbySelBoard, mbyLevel, mbyDum, mbyHandicap));
								}
								else
								{
									// Heart mode with index -1 selects the out-of-hearts text, and
									// its Yes button leads to the heart shop.
									viewGoldHeartDlg(true, -1);
								}
								break; 
						}
						} 
						return bHandled; 
					} 
				});

		// 시작후 감소되는 하트 갯수
		mStartHeartSprite = addSprite(312, 648, mStartHeartTextureRegion);
		
		mSHeartNumSprite = addTiledSprite(339, 667, mDumNumTextureRegion.deepCopy());
		// Set now because the board arrows only update it when the board changes.
		mSHeartNumSprite.setCurrentTileIndex(HEART_MINUS[mbySelBoard]);
		
		////////////////////////////////////////////////////////////////////////////////////////////
		// 상점 다이얼로그
		mGoldShopSprite = addSprite((actMain.CAMERA_WIDTH - mGoldShopTextureRegion.getWidth()) / 2, 90, mGoldShopTextureRegion);
		// Both shop backgrounds are centred horizontally at y 90, in the same place, so the shared
		// buy buttons line up with either one.
		mHeartShopSprite = addSprite((actMain.CAMERA_WIDTH - mHeartShopTextureRegion.getWidth()) / 2, 90, mHeartShopTextureRegion);
		
		mCloseBtnSprite = addTiledSprite(240 - (mCloseBtnTextureRegion.getWidth() / 4), 721, mCloseBtnTextureRegion, 
				new OnAreaTouchedistener(){ 
					@Override 
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
					{ 
						boolean bHandled = false; 
						// The close button reacts only while it is shown and no dialog panel sits
						// above the shop.
						if(mCloseBtnSprite.isVisible() && !mHeartEmptyDlgSprite.isVisible())
						{	
							bHandled = true; 
					
							switch(pSceneTouchEvent.getAction()) 
							{ 
								case TouchEvent.ACTION_DOWN: 
									mCloseBtnSprite.setScale(1.1f);
									mCloseBtnSprite.setCurrentTileIndex(1);
									break; 
								case TouchEvent.ACTION_UP: 
									mCloseBtnSprite.setScale(1.0f);
									mCloseBtnSprite.setCurrentTileIndex(0);
									closeShopDlg();
									break; 
							}
						} 
						return bHandled; 
					} 
				});
		
		mBuyBtnSprite[0] = addTiledSprite(340, 195, mBuyBtnTextureRegion, 
				new OnAreaTouchedistener(){ 
					@Override 
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
					{ 
						boolean bHandled = false; 
						// Buy buttons react only while a shop has shown them and no dialog panel
						// covers them.
						if(mBuyBtnSprite[0].isVisible() && !mHeartEmptyDlgSprite.isVisible())
						{	
							bHandled = true; 
					
							switch(pSceneTouchEvent.getAction()) 
							{ 
								case TouchEvent.ACTION_DOWN: 
									mBuyBtnSprite[0].setScale(1.1f);
									mBuyBtnSprite[0].setCurrentTileIndex(1);
									break; 
								case TouchEvent.ACTION_UP: 
									mBuyBtnSprite[0].setScale(1.0f);
									mBuyBtnSprite[0].setCurrentTileIndex(0);
									
									// In the gold shop the row is recorded and a handler message
									// is sent at once, without a confirmation panel.
									if(mGoldShopSprite.isVisible())
									{
										mGoldBuyIdx = 0;
										// Rows 0..4 send 101..105, the same code the Yes handler
										// derives as mGoldBuyIdx + 101.
										Message msg = Message.obtain(((MobiBadukActivity)mAct).mHandler, 101);
										((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
									}
									else
									{
										// In the heart shop, gold is checked first. Package 0
										// needs 500 gold: with enough, the confirmation panel
										// offers 5 hearts for 500; otherwise it shows the
										// out-of-gold text.
										if(MobiBadukActivity.mGold >= HEART_GOLD[0])
										{
											mHeartBuyIdx = 0;
											viewGoldHeartDlg(true, mHeartBuyIdx);
										}
										else
											viewGoldHeartDlg(false, -1);
									}
									break; 
							}
						} 
						return bHandled; 
					} 
				});
		
		mBuyBtnSprite[1] = addTiledSprite(340, 283, mBuyBtnTextureRegion.deepCopy(), 
				new OnAreaTouchedistener(){ 
					@Override 
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
					{ 
						boolean bHandled = false; 
						if(mBuyBtnSprite[1].isVisible() && !mHeartEmptyDlgSprite.isVisible())
						{	
							bHandled = true; 
					
							switch(pSceneTouchEvent.getAction()) 
							{ 
								case TouchEvent.ACTION_DOWN: 
									mBuyBtnSprite[1].setScale(1.1f);
									mBuyBtnSprite[1].setCurrentTileIndex(1);
									break; 
								case TouchEvent.ACTION_UP: 
									mBuyBtnSprite[1].setScale(1.0f);
									mBuyBtnSprite[1].setCurrentTileIndex(0);
									
									if(mGoldShopSprite.isVisible())
									{
										mGoldBuyIdx = 1;
										Message msg = Message.obtain(((MobiBadukActivity)mAct).mHandler, 102);
										((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
									}
									else
									{
										// Package 1 offers 11 hearts for 1000 gold.
										if(MobiBadukActivity.mGold >= HEART_GOLD[1])
										{
											mHeartBuyIdx = 1;
											viewGoldHeartDlg(true, mHeartBuyIdx);
										}
										else
											viewGoldHeartDlg(false, -1);
									}
									break; 
							}
						} 
						return bHandled; 
					} 
				});
		
		mBuyBtnSprite[2] = addTiledSprite(340, 371, mBuyBtnTextureRegion.deepCopy(), 
				new OnAreaTouchedistener(){ 
					@Override 
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
					{ 
						boolean bHandled = false; 
						if(mBuyBtnSprite[2].isVisible() && !mHeartEmptyDlgSprite.isVisible())
						{	
							bHandled = true; 
					
							switch(pSceneTouchEvent.getAction()) 
							{ 
								case TouchEvent.ACTION_DOWN: 
									mBuyBtnSprite[2].setScale(1.1f);
									mBuyBtnSprite[2].setCurrentTileIndex(1);
									break; 
								case TouchEvent.ACTION_UP: 
									mBuyBtnSprite[2].setScale(1.0f);
									mBuyBtnSprite[2].setCurrentTileIndex(0);
									
									if(mGoldShopSprite.isVisible())
									{
										mGoldBuyIdx = 2;
										Message msg = Message.obtain(((MobiBadukActivity)mAct).mHandler, 103);
										((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
									}
									else
									{
										if(MobiBadukActivity.mGold >= HEART_GOLD[2])
										{
											mHeartBuyIdx = 2;
											viewGoldHeartDlg(true, mHeartBuyIdx);
										}
										else
											viewGoldHeartDlg(false, -1);
									}
									break; 
							}
						} 
						return bHandled; 
					} 
				});

		mBuyBtnSprite[3] = addTiledSprite(340, 459, mBuyBtnTextureRegion.deepCopy(), 
				new OnAreaTouchedistener(){ 
					@Override 
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
					{ 
						boolean bHandled = false; 
						if(mBuyBtnSprite[3].isVisible() && !mHeartEmptyDlgSprite.isVisible())
						{	
							bHandled = true; 
					
							switch(pSceneTouchEvent.getAction()) 
							{ 
								case TouchEvent.ACTION_DOWN: 
									mBuyBtnSprite[3].setScale(1.1f);
									mBuyBtnSprite[3].setCurrentTileIndex(1);
									break; 
								case TouchEvent.ACTION_UP: 
									mBuyBtnSprite[3].setScale(1.0f);
									mBuyBtnSprite[3].setCurrentTileIndex(0);
									
									if(mGoldShopSprite.isVisible())
									{
										mGoldBuyIdx = 3;
										Message msg = Message.obtain(((MobiBadukActivity)mAct).mHandler, 104);
										((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
									}
									else
									{
										// Package 3 offers 60 hearts for 5000 gold; with 4200
										// gold, the out-of-gold text would show instead.
										if(MobiBadukActivity.mGold >= HEART_GOLD[3])
										{
											mHeartBuyIdx = 3;
											viewGoldHeartDlg(true, mHeartBuyIdx);
										}
										else
											viewGoldHeartDlg(false, -1);
									}
									break; 
							}
						} 
						return bHandled; 
					} 
				});

		mBuyBtnSprite[4] = addTiledSprite(340, 547, mBuyBtnTextureRegion.deepCopy(), 
				new OnAreaTouchedistener(){ 
					@Override 
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
					{ 
						boolean bHandled = false; 
						if(mBuyBtnSprite[4].isVisible() && !mHeartEmptyDlgSprite.isVisible())
						{	
							bHandled = true; 
					
							switch(pSceneTouchEvent.getAction()) 
							{ 
								case TouchEvent.ACTION_DOWN: 
									mBuyBtnSprite[4].setScale(1.1f);
									mBuyBtnSprite[4].setCurrentTileIndex(1);
									break; 
								case TouchEvent.ACTION_UP: 
									mBuyBtnSprite[4].setScale(1.0f);
									mBuyBtnSprite[4].setCurrentTileIndex(0);
									
									if(mGoldShopSprite.isVisible())
									{
										mGoldBuyIdx = 4;
										Message msg = Message.obtain(((MobiBadukActivity)mAct).mHandler, 105);
										((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
									}
									else
									{
										// Package 4 offers 130 hearts for 9900 gold. This is the
										// largest entry, and it still fits the three heart-digit
										// and four gold-digit slots of the dialog.
										if(MobiBadukActivity.mGold >= HEART_GOLD[4])
										{
											mHeartBuyIdx = 4;
											viewGoldHeartDlg(true, mHeartBuyIdx);
										}
										else
											viewGoldHeartDlg(false, -1);
									}
									break; 
							}
						} 
						return bHandled; 
					} 
				});

		mShopNumSprite[0] = addTiledSprite(160, 650, mShopNumTextureRegion);
		mShopNumSprite[0].setScale(1.5f);
		// Slot i sits at x 160 + 15 * i. Slot 0 uses the original region and slots 1..5 use deep
		// copies, so each slot keeps its own digit.
		for(int i = 1; i < 6; i++)
		{
			mShopNumSprite[i] = addTiledSprite(160 + i * 15, 650, mShopNumTextureRegion.deepCopy());
			mShopNumSprite[i].setScale(1.5f);
		}
		
		
		// viewHeart hid the timer earlier. With fewer than four hearts, this brings the timer back
		// with the current countdown before the first tick.
		if(MobiBadukActivity.mHeart < 4)
			viewChrageTime();
		
		// Hides the shop pieces just built, so the screen opens with no shop shown.
		closeShopDlg();
		//////////////////////////////////////////////////////////////////////////////
		mHeartEmptyDlgSprite = addSprite((actMain.CAMERA_WIDTH - mHeartEmptyDlgTextureRegion.getWidth()) / 2, (actMain.CAMERA_HEIGHT - mHeartEmptyDlgTextureRegion.getHeight()) / 2, mHeartEmptyDlgTextureRegion);
		// The dialog panel is centred on both axes; each text placed on it is centred
		// horizontally, 50 px above the centre.
		mHeartEmptyDlgSprite.setVisible(false);
		mHeartEmptyTxtSprite = addSprite((actMain.CAMERA_WIDTH - mHeartEmptyTxtTextureRegion.getWidth()) / 2, (actMain.CAMERA_HEIGHT - mHeartEmptyTxtTextureRegion.getHeight()) / 2 - 50, mHeartEmptyTxtTextureRegion);
		mHeartEmptyTxtSprite.setVisible(false);
		mGoldEmptyTxtSprite = addSprite((actMain.CAMERA_WIDTH - mGoldEmptyTxtTextureRegion.getWidth()) / 2, (actMain.CAMERA_HEIGHT - mGoldEmptyTxtTextureRegion.getHeight()) / 2 - 50, mGoldEmptyTxtTextureRegion);
		mGoldEmptyTxtSprite.setVisible(false);
		for(int i = 0; i < 5; i++)
		{
			mGoldBuyTxtSprite[i] = addSprite((actMain.CAMERA_WIDTH - mGoldBuyTxtTextureRegion[i].getWidth()) / 2, (actMain.CAMERA_HEIGHT - mGoldBuyTxtTextureRegion[i].getHeight()) / 2 - 50, mGoldBuyTxtTextureRegion[i]);
			mGoldBuyTxtSprite[i].setVisible(false);
		}
		mHeartBuyTxtSprite = addSprite((actMain.CAMERA_WIDTH - mHeartBuyTxtTextureRegion.getWidth()) / 2, (actMain.CAMERA_HEIGHT - mHeartBuyTxtTextureRegion.getHeight()) / 2 - 50, mHeartBuyTxtTextureRegion);
		mHeartBuyTxtSprite.setVisible(false);
		
		for(int i = 0; i < 7; i++)
		{
			// Each price digit gets its own region copy, for the same tile-index reason as the
			// timer digits.
			mHeartNumSprite[i] =  addTiledSprite(HEART_X[i], HEART_Y[i], mDumNumTextureRegion.deepCopy());
			mHeartNumSprite[i].setVisible(false);
		}
		mPurSuccessTxtSprite = addSprite((actMain.CAMERA_WIDTH - mPurSuccessTxtTextureRegion.getWidth()) / 2, (actMain.CAMERA_HEIGHT - mPurSuccessTxtTextureRegion.getHeight()) / 2 - 50, mPurSuccessTxtTextureRegion);
		mPurSuccessTxtSprite.setVisible(false);
		
		mYesDlgBtnSprite = addTiledSprite(109.5f, 480.5f, mYesDlgBtnTextureRegion, 
				new OnAreaTouchedistener(){ 
					@Override 
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
					{ 
						boolean bHandled = false; 
						// Yes works out which dialog is open from which text sprite is visible,
						// checking in this order: out of hearts, out of gold, heart purchase, and
						// otherwise gold purchase.
						if(mYesDlgBtnSprite.isVisible())
						{	
							bHandled = true; 
					
							switch(pSceneTouchEvent.getAction()) 
							{ 
								case TouchEvent.ACTION_DOWN: 
									mYesDlgBtnSprite.setScale(1.1f);
									mYesDlgBtnSprite.setCurrentTileIndex(1);
									break; 
								case TouchEvent.ACTION_UP: 
									mYesDlgBtnSprite.setScale(1.0f);
									mYesDlgBtnSprite.setCurrentTileIndex(0);
									if(mHeartEmptyTxtSprite.isVisible())
									{
										colseGoldHeartDlg();
										// From the out-of-hearts text, Yes closes the panel and
										// opens the heart shop.
										viewShopDlg(false);
									}
									else if(mGoldEmptyTxtSprite.isVisible())
									{
										colseGoldHeartDlg();
										// From the out-of-gold text, Yes closes the panel and
										// opens the gold shop.
										viewShopDlg(true);
									}
									else if(mHeartBuyTxtSprite.isVisible())
									{
										// Gold is checked again at the point of deduction; for
										// example, package 3 needs at least 5000.
										if(MobiBadukActivity.mGold >= HEART_GOLD[mHeartBuyIdx])
										{
											colseGoldHeartDlg();
											MobiBadukActivity.mGold -= HEART_GOLD[mHeartBuyIdx];
											MobiBadukActivity.mHeart += HEART_COUNT[mHeartBuyIdx];
											// Reaching four or more hearts ends charging: the
											// countdown goes back to HEART_CHARGE_SEC and
											// mHeartTime 0 marks that no charge period is running,
											// the same reset viewChrageTime performs on reaching
											// four.
											if(MobiBadukActivity.mHeart >= 4)
											{
												MobiBadukActivity.mHeartChargeTime = MobiBadukActivity.HEART_CHARGE_SEC;
												MobiBadukActivity.mHeartTime = 0;
											}
											MobiBadukActivity.saveInfoData(mAct);
											
											// colseGoldHeartDlg above hid everything, so the panel
											// is raised again with only the success text and its
											// close button.
											mPurSuccessCloseBtnSprite.setVisible(true);
											mHeartEmptyDlgSprite.setVisible(true);
											mPurSuccessTxtSprite.setVisible(true);
											
											// Both displays are refreshed from the updated
											// statics: the shop's gold digits and the heart icons,
											// badge or surplus.
											viewGoldNumber(MobiBadukActivity.mGold);
											viewHeart(MobiBadukActivity.mHeart);
										}
										else
										{
											// Without enough gold, the panel stays open and the
											// heart offer is swapped for the out-of-gold text, so
											// the next Yes opens the gold shop.
											mHeartBuyTxtSprite.setVisible(false);
											for(int i = 0; i < 7; i++)
											{
												mHeartNumSprite[i].setVisible(false);
											}
											mGoldEmptyTxtSprite.setVisible(true);
										}
									}
									else
									{
										colseGoldHeartDlg();
										// Example: row 2 gives message 103, the same code the gold
										// shop's third buy button sends. The index is cleared
										// afterwards.
										Message msg = Message.obtain(((MobiBadukActivity)mAct).mHandler, (mGoldBuyIdx + 101));
										((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
										mGoldBuyIdx = -1;
									}									
									break; 
							}
						} 
						return bHandled; 
					} 
				});
		// Yes, No and the success close button start hidden; viewGoldHeartDlg and the purchase
		// paths show them.
		mYesDlgBtnSprite.setVisible(false);
		
		mNoDlgBtnSprite = addTiledSprite(249.5f, 480.5f, mNoDlgBtnTextureRegion, 
				new OnAreaTouchedistener(){ 
					@Override 
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
					{ 
						boolean bHandled = false; 
						if(mNoDlgBtnSprite.isVisible())
						{	
							bHandled = true; 
					
							switch(pSceneTouchEvent.getAction()) 
							{ 
								case TouchEvent.ACTION_DOWN: 
									mNoDlgBtnSprite.setScale(1.1f);
									mNoDlgBtnSprite.setCurrentTileIndex(1);
									break; 
								case TouchEvent.ACTION_UP: 
									mNoDlgBtnSprite.setScale(1.0f);
									mNoDlgBtnSprite.setCurrentTileIndex(0);
									// No closes only the panel; a shop open underneath stays open.
									colseGoldHeartDlg();
									break; 
							}
						} 
						return bHandled; 
					} 
				});
		mNoDlgBtnSprite.setVisible(false);
		
		mPurSuccessCloseBtnSprite = addTiledSprite(240 - (mCloseBtnTextureRegion.getWidth() / 4), 480.5f, mCloseBtnTextureRegion.deepCopy(), 
				new OnAreaTouchedistener(){ 
					@Override 
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) 
					{ 
						boolean bHandled = false; 
						// This button is visible only with the purchase-success panel, and closing
						// removes the whole panel.
						if(mPurSuccessCloseBtnSprite.isVisible())
						{	
							bHandled = true; 
					
							switch(pSceneTouchEvent.getAction()) 
							{ 
								case TouchEvent.ACTION_DOWN: 
									mPurSuccessCloseBtnSprite.setScale(1.1f);
									mPurSuccessCloseBtnSprite.setCurrentTileIndex(1);
									break; 
								case TouchEvent.ACTION_UP: 
									mPurSuccessCloseBtnSprite.setScale(1.0f);
									mPurSuccessCloseBtnSprite.setCurrentTileIndex(0);
									colseGoldHeartDlg();
									break; 
							}
						} 
						return bHandled; 
					} 
				});
		mPurSuccessCloseBtnSprite.setVisible(false);
		
		///////////////// 충전시간 업데이트
		mScene.registerUpdateHandler(new TimerHandler(1.0f, 
				true, new ITimerCallback() {
					// Fires every second until the scene's update handlers are cleared. The
					// countdown moves only while fewer than four hearts are held, so at four or
					// more it stays at the value last set.
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						if(MobiBadukActivity.mHeart < 4)
						{
							// Example: from 0 the decrement gives -1, and viewChrageTime then adds
							// a heart and restarts the countdown at 1199, shown as 19:59.
							MobiBadukActivity.mHeartChargeTime--;
							
							viewChrageTime();
						}
					}
				}));
		
		return mScene;
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
	{
		// Returning false leaves every touch to the area listeners registered with the sprites.
		return false;
	}
	
	@Override
	protected void onRelease() {
		// Drops this scene's references to atlases, regions and sprites, including the sprite
		// arrays, before the base class release runs. Any use of these fields afterwards would
		// meet null.
		mBackgroundTexture = null;
		mBackgroundTextureRegion = null;
		mBackgroundSprite = null;
	
		mArrLBtnTexture = null;
		mArrLBtnTextureRegion = null;
		mArrLBtnSprite= null;
	
		mArrRBtnTexture = null;
		mArrRBtnTextureRegion = null;
		mArrRBtnSprite= null;
		
		mStoneTexture = null;
		mStoneTextureRegion = null;
		mStoneSprite = null;
	
		mBoardTexture = null;
		mBoardTextureRegion = null;
		mBoardSprite = null;
		
		mLevelTexture = null;
		mLevelTextureRegion = null;
		mLevelSprite = null;
	
		mHandicapTexture = null;
		mHandicapTextureRegion = null;
		mHandicapSprite = null;

		mDumTexture = null;
		mDumTextureRegion = null;
		mDumSprite = null;

		mDumNumTexture = null;
		mDumNumTextureRegion = null;
	
		mStartTexture = null;
		mStartTextureRegion = null;
		mStartSprite = null;
		
		mShopBtnTexture = null;
		mShopBtnTextureRegion = null;
		mShopBtnSprite = null;
		
		mHeartTexture = null;
		mHeartTextureRegion = null;
		mHeartSprite = null;
		
		mHeartChargeBtnTexture = null;
		mHeartChargeBtnTextureRegion = null;
		mHeartChargeBtnSprite = null;
		
		mMaxTexture = null;
		mMaxTextureRegion = null;
		mMaxSprite = null;
		
		mTimeColTexture = null;
		mTimeColTextureRegion = null;
		mTimeColSprite = null;
		
		mPlusMarkTexture = null;
		mPlusMarkTextureRegion = null;
		mPlusMarkSprite = null;
		
		mStartHeartTexture = null;
		mStartHeartTextureRegion = null;
		mStartHeartSprite = null;
		
		mSHeartNumSprite = null;
		
		mTimeNumSprite = null;
		
		mGoldShopTexture = null;
		mGoldShopTextureRegion = null;
		mGoldShopSprite = null;
		
		mHeartShopTexture = null;
		mHeartShopTextureRegion = null;
		mHeartShopSprite = null;
		
		mCloseBtnTexture = null;
		mCloseBtnTextureRegion = null;
		mCloseBtnSprite = null;
		
		mBuyBtnTexture = null;
		mBuyBtnTextureRegion = null;
		mBuyBtnSprite = null;
		
		mShopNumTexture = null;
		mShopNumTextureRegion = null;
		mShopNumSprite = null;
		
		mHeartEmptyDlgTexture = null;
		mHeartEmptyDlgTextureRegion = null;
		mHeartEmptyDlgSprite = null;
		
		mHeartEmptyTxtTexture = null;
		mHeartEmptyTxtTextureRegion = null;
		mHeartEmptyTxtSprite = null;
		
		mHeartNumSprite = null;
		
		mGoldEmptyTxtTexture = null;
		mGoldEmptyTxtTextureRegion = null;
		mGoldEmptyTxtSprite = null;
		
		mYesDlgBtnTexture = null;
		mYesDlgBtnTextureRegion = null;
		mYesDlgBtnSprite = null;
		
		mNoDlgBtnTexture = null;
		mNoDlgBtnTextureRegion = null;
		mNoDlgBtnSprite = null;
		
		mGoldBuyTxtTexture = null;
		mGoldBuyTxtTextureRegion = null;
		mGoldBuyTxtSprite = null;
		
		mHeartBuyTxtTexture = null;
		mHeartBuyTxtTextureRegion = null;
		mHeartBuyTxtSprite = null;
		
		mPurSuccessTxtTexture = null;
		mPurSuccessTxtTextureRegion = null;
		mPurSuccessTxtSprite = null;
		
		mPurSuccessCloseBtnSprite = null;
		
		super.onRelease();
	}
	
	@Override
	protected void onUserMessage(int msg)
	{
		super.onUserMessage(msg);
		
		// 구입 성공
		viewGoldNumber(MobiBadukActivity.mGold);
		// Whatever message arrives, once the base class has handled it the gold digits are
		// refreshed and the purchase-success panel is raised over the shop.
		mPurSuccessCloseBtnSprite.setVisible(true);
		mHeartEmptyDlgSprite.setVisible(true);
		mPurSuccessTxtSprite.setVisible(true);
	}
	
	
	/**
	 * The tile index equals mbyDum, so tile 0 appears under a handicap and tiles 1..8 otherwise;
	 * callers change mbyDum before calling this.
	 */
	private void setViewDum()
	{
		// 덤 표시 (핸디캡이면 0)
		mDumSprite.setCurrentTileIndex(mbyDum);
	}
	
	private void viewGoldNumber(int p_nNum)
	{
		// Clamping keeps the figure within six digits and rules out a minus sign, whose byte minus
		// '0' would not be a digit tile.
		if(p_nNum > 999999)
			p_nNum = 999999;
		else if(p_nNum < 0)
			p_nNum = 0;
		
		byte[] byStr = Integer.toString(p_nNum).getBytes();
		
		// All six slots are hidden first, so a shorter figure leaves no old digits behind.
		for(int i = 0; i < 6; i++)
		{
			mShopNumSprite[i].setVisible(false);
		}
						
		int len = byStr.length;
		
		for(int i = len - 1; i >= 0; i--)
		{
			// Each byte of the decimal string minus '0' is the digit's value, used as its tile
			// index. For example, 2500 lights slots 0..3 with 2, 5, 0, 0 and leaves slots 4 and 5
			// hidden.
			mShopNumSprite[i].setCurrentTileIndex(byStr[i] - '0');
			mShopNumSprite[i].setVisible(true);
		}
	}

	private void viewShopDlg(boolean p_bGold)
	{
		// The two shop backgrounds are mutually exclusive, so the buy handlers can tell which shop
		// is open from mGoldShopSprite alone.
		if(p_bGold)
		{
			mGoldShopSprite.setVisible(true);
			mHeartShopSprite.setVisible(false);
		}
		else
		{
			mHeartShopSprite.setVisible(true);
			mGoldShopSprite.setVisible(false);
		}
		
		mCloseBtnSprite.setVisible(true);
		
		for(int i = 0; i < 5; i++)
		{
			mBuyBtnSprite[i].setVisible(true);
		}
		
		// Both shops show the current gold, read from the static MobiBadukActivity.mGold.
		viewGoldNumber(MobiBadukActivity.mGold);
	}
	
	private void closeShopDlg()
	{
		mGoldShopSprite.setVisible(false);
		mHeartShopSprite.setVisible(false);
		
		mCloseBtnSprite.setVisible(false);
		
		for(int i = 0; i < 5; i++)
		{
			mBuyBtnSprite[i].setVisible(false);
		}
		
		// The gold digits belong to the shop, so they are hidden with it.
		for(int i = 0; i < 6; i++)
		{
			mShopNumSprite[i].setVisible(false);
		}
	}
	
	// 1초마다 업데이트 되는 시간
	private void viewChrageTime()
	{
		// 충전시간이 끝나면 하트 1개 충전
		if(MobiBadukActivity.mHeartChargeTime < 0)
		{
			// When the countdown drops below 0, one heart is added and the countdown restarts at
			// 1199 seconds. If that heart makes four, charging stops; otherwise mHeartTime is set
			// to the current time as the start of the next period. The new count is then saved and
			// redrawn.
			MobiBadukActivity.mHeartChargeTime = 1199;
			
			// 하트 갯수 업데이트
			MobiBadukActivity.mHeart++;
			if(MobiBadukActivity.mHeart == 4)
			{
				MobiBadukActivity.mHeartChargeTime = MobiBadukActivity.HEART_CHARGE_SEC;
				MobiBadukActivity.mHeartTime = 0;
			}
			else
				MobiBadukActivity.mHeartTime = System.currentTimeMillis();
			MobiBadukActivity.saveInfoData(mAct);
			
			// 하트 수량 업데이트
			viewHeart(MobiBadukActivity.mHeart);
		}
		
		// Example: 1199 seconds gives nMin 19 and nSecond 59, drawn as the digits 1, 9, 5 and 9.
		int nMin = MobiBadukActivity.mHeartChargeTime / 60;
		int nSecond = MobiBadukActivity.mHeartChargeTime % 60;

		if(nMin > 9)
			mTimeNumSprite[0].setCurrentTileIndex(1);
		else
			mTimeNumSprite[0].setCurrentTileIndex(0);
		mTimeNumSprite[0].setCurrentTileIndex((nMin / 10));
		mTimeNumSprite[1].setCurrentTileIndex(nMin % 10);
		mTimeNumSprite[2].setCurrentTileIndex((nSecond / 10));
		mTimeNumSprite[3].setCurrentTileIndex(nSecond % 10);
		
		// At four or more hearts the timer is hidden.
		if(MobiBadukActivity.mHeart >= 4)
		{
			mTimeColSprite.setVisible(false);
			for(int i =0; i < 4; i++)
				mTimeNumSprite[i].setVisible(false);
		}
		else
		{
			// The colon's visibility serves as a flag: the digits are moved back to TIME_X only
			// when the timer was hidden, because viewHeart hides the colon each time it runs and
			// may have moved the digits to COUNT_X.
			if(mTimeColSprite.isVisible() == false)
			{
				for(int i =0; i < 4; i++)
				{
					mTimeNumSprite[i].setPosition(TIME_X[i], 166);
					mTimeNumSprite[i].setVisible(true);
				}
				mTimeColSprite.setVisible(true);	
			}
		}
	}
	
	// 하트 갯수 표시
	private void viewHeart(int p_nHeart)
	{
		for(int i = 0; i < 4; i++)
		{
			// Icons are lit from MobiBadukActivity.mHeart, which every caller in this scene also
			// passes as p_nHeart. Any count of four or more lights all four icons.
			if(i < MobiBadukActivity.mHeart)
				mHeartSprite[i].setVisible(true);
			else
				mHeartSprite[i].setVisible(false);
		}
		
		// 하트 수에 따른 시간표시 좌표 조절
		mTimeColSprite.setVisible(false);
		// These sprites are reset here, so below four hearts the timer stays hidden until
		// viewChrageTime shows it again.
		for(int i =0; i < 4; i++)
			mTimeNumSprite[i].setVisible(false); 
		
		mPlusMarkSprite.setVisible(false);
		mMaxSprite.setVisible(false);
		
		// Exactly four hearts shows the max badge; more than four shows the plus mark and the
		// surplus; fewer shows neither.
		if(MobiBadukActivity.mHeart == 4)
		{
			mMaxSprite.setVisible(true);
		}
		else if(MobiBadukActivity.mHeart > 4)
		{
			mPlusMarkSprite.setVisible(true);
			
			// 999개까지 표시
			int nCount = 0;
			// The surplus over four is capped at 999 so it fits the three COUNT_X slots. For
			// example, 17 hearts gives 13, drawn as 1 at x 292 and 3 at x 309.
			if(MobiBadukActivity.mHeart - 4 > 999)
				nCount = 999;
			else
				nCount = MobiBadukActivity.mHeart - 4;
			
			byte[] byStr = Integer.toString(nCount).getBytes();
			
			int len = byStr.length;
			for(int i = len - 1; i >= 0; i--)
			{
				mTimeNumSprite[i].setCurrentTileIndex(byStr[i] - '0');
				mTimeNumSprite[i].setVisible(true);
				mTimeNumSprite[i].setPosition(COUNT_X[i], 166);	
			}
		}
	}
	
	/**
	 * Hides the dialog panel and every text, number and button that can appear on it, leaving any
	 * shop beneath it as it was.
	 */
	private void colseGoldHeartDlg()
	{
		mHeartEmptyDlgSprite.setVisible(false);
		
		mHeartEmptyTxtSprite.setVisible(false);
		
		mGoldEmptyTxtSprite.setVisible(false);
		
		mYesDlgBtnSprite.setVisible(false);
		mNoDlgBtnSprite.setVisible(false);
		
		for(int i = 0; i < 5; i++)
		{
			mGoldBuyTxtSprite[i].setVisible(false);
		}
		
		mHeartBuyTxtSprite.setVisible(false);
		for(int i = 0; i < 7; i++)
		{
			mHeartNumSprite[i].setVisible(false);
		}
		
		mPurSuccessTxtSprite.setVisible(false);
		mPurSuccessCloseBtnSprite.setVisible(false);
	}
	
	// 하트/골드 구입 다이얼로그
	private void viewGoldHeartDlg(boolean p_bHeart, int p_nIdx)
	{
		// The panel and both Yes and No are shown in every case. The mode and index then choose
		// the text: an index outside 0..4, such as -1, picks the out-of-hearts or out-of-gold text
		// for that mode.
		mHeartEmptyDlgSprite.setVisible(true);
		mYesDlgBtnSprite.setVisible(true);
		mNoDlgBtnSprite.setVisible(true);
		
		if(p_bHeart)	// 하트
		{
			if(p_nIdx >= 0 && p_nIdx <= 4)
			{
				mHeartBuyTxtSprite.setVisible(true);
				// Example: index 2 shows the heart purchase text, with 24 hearts and 2000 gold
				// filled in by viewHeartGold.
				viewHeartGold(HEART_COUNT[p_nIdx], HEART_GOLD[p_nIdx]);
			}
			else
				mHeartEmptyTxtSprite.setVisible(true);
		}
		else	// 골드
		{
			if(p_nIdx >= 0 && p_nIdx <= 4)
			{
				mGoldBuyTxtSprite[p_nIdx].setVisible(true);
			}
			else
				mGoldEmptyTxtSprite.setVisible(true);
		}
	}
	
	private void viewHeartGold(int p_nHeart, int p_nGold)
	{
		// All seven slots are hidden first, so shorter numbers leave no digits from an earlier
		// offer.
		for(int i = 0; i < 7; i++)
		{
			mHeartNumSprite[i].setVisible(false);
		}
		
		// 하트
		String szCount = Integer.toString(p_nHeart);
		byte[] byStr = szCount.getBytes();
		
		int len = byStr.length;
		
		// Heart digits fill slots 2, 1 and 0 from the last digit backwards. For example, 24 puts 4
		// in slot 2 and 2 in slot 1, leaving slot 0 hidden.
		for(int i = len - 1, j = 2; i >= 0 && j >= 0; i--, j--)
		{
			mHeartNumSprite[j].setCurrentTileIndex(byStr[i] - '0');
			mHeartNumSprite[j].setVisible(true);
		}
	
		// 골드
		szCount = Integer.toString(p_nGold);
		byStr = szCount.getBytes();
		
		len = byStr.length;
		
		// Gold digits fill slots from 6 downwards; 2000 takes slots 6, 5, 4 and 3 at x 202, 182,
		// 162 and 142. Every HEART_GOLD entry has at most four digits, so the gold price stays
		// within slots 3..6.
		for(int i = len - 1, j = 6; i >= 0 && j >= 0; i--, j--)
		{
			mHeartNumSprite[j].setCurrentTileIndex(byStr[i] - '0');
			mHeartNumSprite[j].setVisible(true);
		}
	}
}
