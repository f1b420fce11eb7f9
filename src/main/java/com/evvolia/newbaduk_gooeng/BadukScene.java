/*
 * Runs one game of baduk against the engine's AI on an AndEngine scene. It builds the board,
 * stones, buttons and dialogs, turns a board touch into a previewed move that the put button
 * confirms, and hands the AI's turn to a worker thread. The rules engine, the two territory
 * evaluators, gold, hearts and the save routine are statics on MobiBadukActivity. The game record
 * in mbyBadukInfo is rewritten to a file after every placed move and every takeback, and the
 * second constructor replays such a record. The worker only computes a move; a half-second timer
 * on the update thread places it, and after two passes or an AI pass it offers counting, where the
 * player accepts the automatic territory or edits it by touching points.
 */
package com.evvolia.newbaduk_gooeng;

import android.os.Message;

import com.evvolia.base.actMain;
import com.evvolia.base.actScene;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.primitive.Rectangle;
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
 * Scene for one game against the AI. Its fields hold game state, board layout values, and the
 * textures and sprites that onLoadResources loads, onLoadScene builds and onRelease drops.
 */
public class BadukScene extends actScene {
	/**
	 * Last move from the AI worker, x then y. The worker writes it, and the timer reads it only
	 * after mbAIMoveReady turns true; an x of -1 is treated by the timer as an AI pass.
	 */
	static int[] mAi_move = new int[2];
	
	/**
	 * Worker that computes the AI move. Initialize creates it, and the exit buttons and onRelease
	 * end it and set it to null, which is why the timer checks it for null before use.
	 */
	private AI_CalThread mAiThread = null;
	
	
	
	/************************** variable ****************************/
	final int[][] mValueList = {
	  { 2, 1 },
	  { 9, 13, 19 ,},
	  { 3, 2, 1 },
	  { 0, 1, 2 },
	  { 0, 5, 15, 25, 35, 45, 55, 65, 75, 85, 95 },
	  { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 }
  };
	
	/**
	 * Row indices into mValueList, whose rows turn a stored setting index into a value: row 0 maps
	 * the user's stone choice 0 or 1 to AI colour 2 or 1, row 1 gives board sizes 9, 13 and 19,
	 * row 2 levels 3 down to 1, row 4 the dum in tenths of a point (index 7 gives 65, that is 6.5,
	 * because scores are multiplied by 10 before it is added), and row 5 handicap 0 to 9.
	 */
	final byte SET_COMCOLOR = 0;
	final byte SET_BOARDSIZE = 1;
	final byte SET_LEVEL = 2;
	final byte SET_COMTIME = 3;
	final byte SET_DOM = 4;
	final byte SET_HANDICAP = 5;
	
	/**
	 * Values resolved from mValueList by Initialize. mAiStoneColor is 1 or 2, and the user plays
	 * the other colour.
	 */
	int mAiStoneColor = 0;
	int mLine = 0;
	int mLevel = 0;
	int mDum = 0;
	int mHandicap = 0;
	/**
	 * Raw dum index, kept to pick the dum tile in the info row.
	 */
	byte mbyDum = 0;
	/**
	 * Prisoner totals read from the engine by countCaptureStone: mWhiteDeadCnt counts dead
	 * colour-2 stones and mBlackDeadCnt dead colour-1 stones, and getBadukResult credits each to
	 * the side that took them.
	 */
	int mWhiteDeadCnt = 0;
	int mBlackDeadCnt = 0;
	/**
	 * Final margin in tenths of a point; getBadukResult uses its sign to pick the winner tile and
	 * then makes it positive for display.
	 */
	int mBadukResult = 0;
	/**
	 * mbShowTerritory is set while a territory map is drawn, either the paid estimate or the final
	 * count, and it blocks pass, retract and pause; mbShowManualgega lets board touches edit the
	 * final count.
	 */
	boolean mbShowTerritory = false;
	boolean mbShowManualgega = false;
	/**
	 * Set by putStone when the engine reports two passes; declining the counting prompt clears it.
	 */
	boolean mbBadukEnd = false;
	/**
	 * Input gates that setEnableBoard_EtcButton switches together, and that the dialogs and the
	 * territory view also set one by one.
	 */
	boolean mbBoardTouchEnable = true;
	boolean mbPassBtnEnable = true;
	boolean mbRetractBtnEnable = true;
	boolean mbTerrBtnEnable = true;
	boolean mbPauseBtnEnable = true;
	
	/**
	 * Board copy from SS_GetBoard with a fixed stride of 19 per row whatever the board size, so
	 * row i, column j sits at i*19+j; 0 is empty, and 1 and 2 are stones. mTerrBoardData has the
	 * same layout and holds the owner of each point.
	 */
	byte[] mBoardData = new byte[361];
	byte[] mTerrBoardData = new byte[361];
	/**
	 * Filled by SS_GetKifuMove with the last move's x and y in its first two slots; a negative x
	 * or y is read as a pass.
	 */
	int[] mLastPos = new int[3];
	
	/**
	 * Saved game record: bytes 0 to 4 are the setting indices, byte 5 the colour that moves first,
	 * then one x,y pair per move, with -1,-1 for a pass. mBadukDataLen is the used length; after
	 * the six-byte header there is room for 509 pairs.
	 */
	public byte[] mbyBadukInfo = new byte[1024];
	public int mBadukDataLen = 0;
	
	
	/************************* render *****************************/
	final float BOARD_X = 0, BOARD_Y = 196;
	/**
	 * Size of the board sprite; the guide lines span this whole area.
	 */
	final float BOARD_W = 480, BOARD_H = 500;
	/**
	 * Board-local position of the first intersection and the spacing between lines, set by
	 * setLineInfo for the chosen size.
	 */
	float mStartX = 0, mStartY = 0;
	float mGridWidth = 0, mGridHeight = 0;
	/**
	 * Intersection picked by the last touch, or -1,-1 when the touch fell outside the grid or the
	 * preview was refused.
	 */
	int mPutX = -1, mPutY = -1;
	
	/**
	 * Stone, focus and mark sprites are full size on 9 lines and scaled down by these factors on
	 * 13 and 19 lines.
	 */
	private final float STONE_SCALE_13 = 0.69f;
	private final float STONE_SCALE_19 = 0.48f;
	/**
	 * Multiplier on every grid value in setLineInfo.
	 */
	float mScale = 1.0f;
	
	/**
	 * Dialog kinds passed to viewItemDlg. Each selects the text sprite shown in the shared item
	 * dialog, and only BUY_DONE gets a close button in place of yes and no.
	 */
	final byte ITEM_RETRACT = 0;
	final byte ITEM_TERRITORY = 1;
	final byte GOLD_EMPTY = 2, GOLD_BUY_1 = 3, GOLD_BUY_2 = 4, GOLD_BUY_3 = 5, GOLD_BUY_4 = 6, GOLD_BUY_5 = 7;
	final byte BUY_DONE = 8, PASS_TXT = 9;
	
	/**
	 * Index 0 to 4 of the gold pack last chosen in the shop, or -1 when none; the yes button of a
	 * gold text dialog sends message 101 plus this index.
	 */
	private int mGoldBuyIdx = -1;
	
	/**
	 * Y positions of the bottom buttons; the put button and the end buttons use the upper one.
	 */
	final int BTM_BTN_Y = 707, BTM_BTN_Y1 = 727;
	/**
	 * Rest position of the arrow over the put button; while it is visible the timer moves it 10
	 * pixels down and back every half second.
	 */
	final int ARROW_X = 383, ARROW_Y = 672;
	
	boolean mArrowUp = true;
	
	/************************* texture & sprite *****************************/
	private BuildableBitmapTextureAtlas mBackgroundTexture = null;
	private TextureRegion mBackgroundTextureRegion = null;
	/**
	 * Board background. Lines, stones and marks are attached to it as children, so they use its
	 * local coordinates.
	 */
	private Sprite mBackgroundSprite = null;
	
	private BuildableBitmapTextureAtlas mBoardTexture = null;
	private TextureRegion mBoardTextureRegion = null;
	private Sprite mBoardSprite = null;
	
	private BuildableBitmapTextureAtlas mbdkInfoLvlTexture = null;
	private TiledTextureRegion mbdkInfoLvlTextureRegion = null;
	private TiledSprite mbdkInfoLvlSprite = null;
	
	private BuildableBitmapTextureAtlas mbdkInfoLineTexture = null;
	private TiledTextureRegion mbdkInfoLineTextureRegion = null;
	private TiledSprite mbdkInfoLineSprite = null;
	
	private BuildableBitmapTextureAtlas mbdkInfoDumTexture = null;
	private TiledTextureRegion mbdkInfoDumTextureRegion = null;
	private TiledSprite mbdkInfoDumSprite = null;
	
	private BuildableBitmapTextureAtlas mSoundBtnTexture = null;
	private TiledTextureRegion mSoundBtnTextureRegion = null;
	private TiledSprite mSoundBtnSprite = null;
	
	private BuildableBitmapTextureAtlas mPauseBtnTexture = null;
	private TiledTextureRegion mPauseBtnTextureRegion = null;
	private TiledSprite mPauseBtnSprite = null;
	
	private BuildableBitmapTextureAtlas mUserStoneTexture = null;
	private TiledTextureRegion mUserStoneTextureRegion = null;
	private TiledSprite mUserStoneSprite = null;
	/**
	 * The AI icon gets a copy of the user's stone region, so the two icons can show different
	 * tiles.
	 */
	private TiledSprite mAiStoneSprite = null;
	
	private BuildableBitmapTextureAtlas mThinkTexture = null;
	private TiledTextureRegion mThinkTextureRegion = null;
	/**
	 * Turn indicator, moved between the user's side and the AI's side.
	 */
	private AnimatedSprite mThinkAnimation = null;
	
	private BuildableBitmapTextureAtlas mPassTxtTexture = null;
	private TextureRegion mPassTxtTextureRegion = null;
	private Sprite mPassTxtSprite = null;
	
	private BuildableBitmapTextureAtlas mDeadStoneTexture = null;
	private TiledTextureRegion mDeadStoneTextureRegion = null;
	/**
	 * Three digit tiles each, hundreds, tens and ones, for the prisoners each side has taken.
	 */
	private TiledSprite[] mUserCatStoneSprite = new TiledSprite[3];
	private TiledSprite[] mAiCatStoneSprite = new TiledSprite[3];
	
	private BuildableBitmapTextureAtlas mPointTexture = null;
	private TextureRegion mPointTextureRegion = null;
	
	private BuildableBitmapTextureAtlas mStoneTexture = null;
	private TiledTextureRegion mStoneTextureRegion = null;
	/**
	 * One sprite per intersection, indexed mLine*row+column, so only the first mLine*mLine entries
	 * are filled.
	 */
	private TiledSprite[] mStoneSprite = new TiledSprite[361];
	
	private BuildableBitmapTextureAtlas mLastStoneMarkTexture = null;
	private TextureRegion mLastStoneMarkTextureRegion = null;
	/**
	 * Single marker that setLastStoneMark moves onto the latest move.
	 */
	private Sprite mLastStoneSprite = null;
	
	private BuildableBitmapTextureAtlas mFocusTexture = null;
	private TextureRegion mFocusTextureRegion = null;
	
	private BuildableBitmapTextureAtlas mPassBtnTexture = null;
	private TiledTextureRegion mPassBtnTextureRegion = null;
	private TiledSprite mPassBtnSprite = null;
	
	private BuildableBitmapTextureAtlas mRetractBtnTexture = null;
	private TiledTextureRegion mRetractBtnTextureRegion = null;
	private TiledSprite mRetractBtnSprite = null;
	
	private BuildableBitmapTextureAtlas mTerrBtnTexture = null;
	private TiledTextureRegion mTerrBtnTextureRegion = null;
	private TiledSprite mTerrBtnSprite = null;
	
	private BuildableBitmapTextureAtlas mPutBtnTexture = null;
	private TiledTextureRegion mPutBtnTextureRegion = null;
	private TiledSprite mPutBtnSprite = null;
	
	private BuildableBitmapTextureAtlas mArrowTexture = null;
	private TextureRegion mArrowTextureRegion = null;
	private Sprite mArrowSprite = null;
	
	private BuildableBitmapTextureAtlas mExitBtnTexture = null;
	private TiledTextureRegion mExitBtnTextureRegion = null;
	
	private BuildableBitmapTextureAtlas mManCalBtnTexture = null;
	private TiledTextureRegion mManCalBtnTextureRegion = null;
	
	private BuildableBitmapTextureAtlas mCalDoneBtnTexture = null;
	private TiledTextureRegion mCalDoneBtnTextureRegion = null;
	
	private BuildableBitmapTextureAtlas mCalReqTxtTexture = null;
	private TextureRegion mCalReqTxtTextureRegion = null;
	
	private BuildableBitmapTextureAtlas mGiveupTxtTexture = null;
	private TextureRegion mGiveupTxtTextureRegion = null;
	
	private BuildableBitmapTextureAtlas mResultTxtTexture = null;
	private TextureRegion mResultTxtTextureRegion = null;
	
	private BuildableBitmapTextureAtlas mResultTieTxtTexture = null;
	private TextureRegion mResultTieTxtTextureRegion = null;
	
	private BuildableBitmapTextureAtlas mBWTxtTexture = null;
	private TiledTextureRegion mBWTxtTextureRegion = null;
	
	private BuildableBitmapTextureAtlas mResultNumTexture = null;
	private TiledTextureRegion mResultNumTextureRegion = null;
	
	private BuildableBitmapTextureAtlas mGoldNumTexture = null;
	private TiledTextureRegion mGoldNumTextureRegion = null;
	
	private BuildableBitmapTextureAtlas mYesBtnTexture = null;
	private TiledTextureRegion mYesBtnTextureRegion = null;
	
	private BuildableBitmapTextureAtlas mNoBtnTexture = null;
	private TiledTextureRegion mNoBtnTextureRegion = null;
	
	private BuildableBitmapTextureAtlas mYesDlgBtnTexture = null;
	private TiledTextureRegion mYesDlgBtnTextureRegion = null;
	
	private BuildableBitmapTextureAtlas mNoDlgBtnTexture = null;
	private TiledTextureRegion mNoDlgBtnTextureRegion = null;
	
	private BuildableBitmapTextureAtlas mItemDlgTexture = null;
	private TextureRegion mItemDlgTextureRegion = null;
	/**
	 * Frame shared by every item dialog; the pause dialog uses the same texture region.
	 */
	private Sprite mItemDlgSprite = null;
	
	private BuildableBitmapTextureAtlas mRetractTxtTexture = null;
	private TextureRegion mRetractTxtTextureRegion = null;
	private Sprite mRetractTxtSprite = null;
	
	private BuildableBitmapTextureAtlas mTerrTxtTexture = null;
	private TextureRegion mTerrTxtTextureRegion = null;
	private Sprite mTerrTxtSprite = null;
	
	private BuildableBitmapTextureAtlas mCloseBtnTexture = null;
	private TiledTextureRegion mCloseBtnTextureRegion = null;
	private TiledSprite mCloseBtnSprite = null;
	
	private BuildableBitmapTextureAtlas mGiveupBtnTexture = null;
	private TiledTextureRegion mGiveupBtnTextureRegion = null;
	
	private BuildableBitmapTextureAtlas mSaveExitBtnTexture = null;
	private TiledTextureRegion mSaveExitBtnTextureRegion = null;
	
	private BuildableBitmapTextureAtlas mGoldShopTexture = null;
	private TextureRegion mGoldShopTextureRegion = null;
	private Sprite mGoldShopSprite = null;
	/**
	 * Shop close button, built from a copy of the close-button region.
	 */
	private TiledSprite mGoldDlgCloseBtnSprite = null;
	
	private BuildableBitmapTextureAtlas mBuyBtnTexture = null;
	private TiledTextureRegion mBuyBtnTextureRegion = null;
	/**
	 * Five buy buttons, one per gold pack, and the six-digit gold count shown inside the shop.
	 */
	private TiledSprite[] mBuyBtnSprite = new TiledSprite[5];
	private TiledSprite[] mShopNumSprite = new TiledSprite[6];
	
	private BuildableBitmapTextureAtlas mGoldEmptyTxtTexture = null;
	private TextureRegion mGoldEmptyTxtTextureRegion = null;
	private Sprite mGoldEmptyTxtSprite = null;
	
	private BuildableBitmapTextureAtlas mPurSuccessTxtTexture = null;
	private TextureRegion mPurSuccessTxtTextureRegion = null;
	private Sprite mPurSuccessTxtSprite = null;
	
	/**
	 * Five gold pack texts, loaded from consecutively numbered files and shown by the GOLD_BUY_1
	 * to GOLD_BUY_5 dialogs.
	 */
	private BuildableBitmapTextureAtlas[] mGoldBuyTxtTexture = new BuildableBitmapTextureAtlas[5];
	private TextureRegion[] mGoldTxtTextureRegion = new TextureRegion[5];
	private Sprite[] mGoldTxtSprite = new Sprite[5];
	
	private TiledSprite mYesItemDlgBtnSprite = null;
	private TiledSprite mNoItemDlgBtnSprite = null;
	
	private BuildableBitmapTextureAtlas mBackAdTexture = null;
	private TextureRegion mBackAdTextureRegion = null;
	
  // ===========================================================
  // public Constructors
  // ===========================================================
	public BadukScene(actMain act,Engine eng, byte p_byUserStone, byte p_byLine, byte p_byLevel, byte p_byDum, byte p_byHandicap) {
		// Starts a new game and writes the setting indices into the record header.
		super(act, eng);
		
		Initialize(p_byUserStone, p_byLine, p_byLevel, p_byDum, p_byHandicap);
		
		mbyBadukInfo[0] = p_byUserStone;
		mbyBadukInfo[1] = p_byLine;
		mbyBadukInfo[2] = p_byLevel;
		mbyBadukInfo[3] = p_byDum;
		mbyBadukInfo[4] = p_byHandicap;
		// Byte 5 first gets the user's colour; onLoadComplete overwrites it with the AI's colour
		// when the AI moves first, so it ends up naming the first mover.
		mbyBadukInfo[5] = (mAiStoneColor == 1) ? (byte)2 : (byte)1;
		// The header is six bytes, and moves are appended from index 6.
		mBadukDataLen = 6;
		
		mTimeCnt = 0;
		// A new game, so onLoadComplete works out from handicap and colour whether the AI moves
		// first.
		mbContinue = false;
	}
	
	/**
	 * Resumes a saved game from a record laid out like mbyBadukInfo: settings come from bytes 0 to
	 * 4, and every later x,y pair is replayed on the engine.
	 */
	public BadukScene(actMain act,Engine eng, byte[] p_byBadukInfo, int p_nBadukInfoLen) {
		super(act, eng);
		
		// p_nBadukInfoLen must not exceed 1024 or the array's length, or this copy throws.
		System.arraycopy(p_byBadukInfo, 0, mbyBadukInfo, 0, p_nBadukInfoLen);
		Initialize(p_byBadukInfo[0], p_byBadukInfo[1], p_byBadukInfo[2], p_byBadukInfo[3], p_byBadukInfo[4]);
		
		mContinueCnt = 0;
		// mBadukDataLen restarts at the header size and grows only for replayed pairs, so a
		// trailing odd byte is not counted.
		mBadukDataLen = 6;
		mTimeCnt = 0;
		
		// Each pair is played for the side the engine says is on move, then the turn advances, as
		// in putStone. Example: a length of 11 replays the pairs at 6 and 8, leaving mBadukDataLen
		// at 10 and mContinueCnt at 2, and byte 10 is not used.
		for(int i = 6; i < p_nBadukInfoLen - 1; i+=2){
			MobiBadukActivity.mBadukEngine.SS_PutStone(p_byBadukInfo[i], p_byBadukInfo[i + 1], MobiBadukActivity.mBadukEngine.SS_GetTurn());
			MobiBadukActivity.mBadukEngine.SS_NextTurn();
			mBadukDataLen+=2;
			mContinueCnt++;
		}
		
		// Tells onLoadComplete to find whose turn it is from mContinueCnt instead of from the
		// handicap.
		mbContinue = true;
	}
	
	
	/**
	 * Shared by both constructors: resets game flags, turns setting indices into values, starts
	 * the AI worker and sets up the engine. An index outside its mValueList row throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private void Initialize(byte p_byUserStone, byte p_byLine, byte p_byLevel, byte p_byDum, byte p_byHandicap){
		mWhiteDeadCnt = 0;
		mBlackDeadCnt = 0;
		mbBadukEnd = false;
		mbShowTerritory = false;
		mbShowManualgega = false;
		MobiBadukActivity.mChargeFlag = 0;
		setEnableBoard_EtcButton(true);
		
		mAiStoneColor = mValueList[SET_COMCOLOR][p_byUserStone];
		mLine = mValueList[SET_BOARDSIZE][p_byLine];
		mLevel = mValueList[SET_LEVEL][p_byLevel];
		mDum = mValueList[SET_DOM][p_byDum];
		mHandicap = mValueList[SET_HANDICAP][p_byHandicap];
		
		// The worker thread starts here and waits until get_AIPoint is called.
		mAiThread = new AI_CalThread();
		
		// The engine receives the values resolved above, not the indices.
		MobiBadukActivity.mBadukEngine.SS_SetPlayInfo(mLine, mLevel, mAiStoneColor, mDum, mHandicap, 1);
		// Status 4 is the one that the board touch and the timer require before placing stones;
		// accepting the counting prompt switches it to 1.
		MobiBadukActivity.mBadukEngine.SS_SetStatus(4);
		
		mbyDum = p_byDum;
	}
	
	/**
	 * Builds the sound toggle and the pause button at the top of the screen.
	 */
	private void setUpperBtnSprite() {
		mSoundBtnSprite = addTiledSprite(292.5f, 80, mSoundBtnTextureRegion,
				new OnAreaTouchedistener() {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
						boolean rtn = false;
						
						// A button handler returns true, claiming the touch, only while its sprite
						// is visible; every button in this class follows this pattern, some with
						// extra gates.
						if(mSoundBtnSprite.isVisible()){
							rtn = true;
							switch (pSceneTouchEvent.getAction()) {
				        // Release flips mSound between 1 and 0, shows the matching tile (0 for on,
				        // 1 for off) and saves the setting at once.
				        case TouchEvent.ACTION_UP: 
									mSoundBtnSprite.setScale(1.0f);
									
									if(MobiBadukActivity.mSound == 1){
										MobiBadukActivity.mSound = 0;
										mSoundBtnSprite.setCurrentTileIndex(1);
									}else{
										MobiBadukActivity.mSound = 1;
										mSoundBtnSprite.setCurrentTileIndex(0);
									}
									MobiBadukActivity.saveInfoData(mAct);
									break;
								case TouchEvent.ACTION_DOWN:
									// Pressed buttons grow to 1.1 and shrink back on release.
									mSoundBtnSprite.setScale(1.1f);
				        default:
							}
						}
						
						return rtn;
					}
			
		});
		
		// The first tile follows the saved sound setting.
		if(MobiBadukActivity.mSound == 1){
			mSoundBtnSprite.setCurrentTileIndex(0);
		}else{
			mSoundBtnSprite.setCurrentTileIndex(1);
		}
		
		mPauseBtnSprite = addTiledSprite(392.5f, 80, mPauseBtnTextureRegion,
				new OnAreaTouchedistener() {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
						boolean rtn = false;
						
						// Pause is refused while the pause dialog is already up, while the buttons
						// are disabled, or while a territory map is shown. mPauseDlgSprite is made
						// by setPauseMenuSprite at the end of onLoadScene, before any touch can
						// arrive.
						if(mPauseBtnSprite.isVisible() && !mPauseDlgSprite.isVisible() && mbPauseBtnEnable && !mbShowTerritory){
							rtn = true;
							switch (pSceneTouchEvent.getAction()) {
				        case TouchEvent.ACTION_UP: 
				        	mPauseBtnSprite.setScale(1.0f);
				        	set_pause_dlg(true);
				        	setEnableBoard_EtcButton(false);
									break;
								case TouchEvent.ACTION_DOWN:
									mPauseBtnSprite.setScale(1.1f);
				        default:
							}
						}
						
						return rtn;
					}
			
		});
	}
	
	/**
	 * Info row. The level tile is 3 minus the level value, so level 3 shows tile 0 and level 1
	 * shows tile 2; board-size tiles 0, 1 and 2 stand for 9, 13 and 19 lines.
	 */
	private void setBadukInfoSprite(){
		mbdkInfoLvlSprite = addTiledSprite(133.5f, 155, mbdkInfoLvlTextureRegion);
		mbdkInfoLvlSprite.setCurrentTileIndex(mValueList[SET_LEVEL][0] - mLevel);
		
		mbdkInfoLineSprite = addTiledSprite(204.5f, 157, mbdkInfoLineTextureRegion);
		if(mLine == 19){
			mbdkInfoLineSprite.setCurrentTileIndex(2);
		}else if(mLine == 13){
			mbdkInfoLineSprite.setCurrentTileIndex(1);
		}else{
			mbdkInfoLineSprite.setCurrentTileIndex(0);
		}
		
		mbdkInfoDumSprite = addTiledSprite(288.5f, 157, mbdkInfoDumTextureRegion);
		// The dum tile is chosen by the raw index, not by the dum value.
		mbdkInfoDumSprite.setCurrentTileIndex(mbyDum);
		mbdkInfoDumSprite.setScale(1.1f);
	}
	
	/**
	 * Colour icons and prisoner counters for both sides: the user on the left at x 67, the AI on
	 * the right at x 349. Tile 0 stands for colour 1 and tile 1 for colour 2, as in
	 * drawBadukStone.
	 */
	private void setUserAiInfoSprite(){
		if(mAiStoneColor == 2){
			mUserStoneSprite = addTiledSprite(67, 134, mUserStoneTextureRegion);
			mUserStoneSprite.setCurrentTileIndex(0);
			
			// Each sprite needs its own region copy, because with AndEngine's tiled regions the
			// current tile lives in the region, and a shared region would show one tile on both
			// sprites.
			mAiStoneSprite = addTiledSprite(349, 134, mUserStoneTextureRegion.deepCopy());
			mAiStoneSprite.setCurrentTileIndex(1);
		}else{
			mUserStoneSprite = addTiledSprite(67, 134, mUserStoneTextureRegion);
			mUserStoneSprite.setCurrentTileIndex(1);
			
			mAiStoneSprite = addTiledSprite(349, 134, mUserStoneTextureRegion.deepCopy());
			mAiStoneSprite.setCurrentTileIndex(0);
		}
		
		// Starts over the user's icon at x 69; putAiStoneRequest moves it over the AI's icon at
		// 351.
		mThinkAnimation = addAnimatedSprite(69, 136, mThinkTextureRegion);
		mThinkAnimation.animate(200);
		
		mUserCatStoneSprite[0] = addTiledSprite(21, 169, mDeadStoneTextureRegion.deepCopy());
		mUserCatStoneSprite[1] = addTiledSprite(35, 169, mDeadStoneTextureRegion.deepCopy());
		mUserCatStoneSprite[2] = addTiledSprite(49, 169, mDeadStoneTextureRegion.deepCopy());
		
		mAiCatStoneSprite[0] = addTiledSprite(430, 169, mDeadStoneTextureRegion.deepCopy());
		mAiCatStoneSprite[1] = addTiledSprite(444, 169, mDeadStoneTextureRegion.deepCopy());
		mAiCatStoneSprite[2] = addTiledSprite(458, 169, mDeadStoneTextureRegion.deepCopy());
		
		// Each counter shows the stones of the other colour that its side captured: with the AI on
		// colour 1, the user's counter gets the dead colour-1 stones.
		if(mAiStoneColor == 1){
			viewCaptureStone(mBlackDeadCnt, mWhiteDeadCnt);
		}else{
			viewCaptureStone(mWhiteDeadCnt, mBlackDeadCnt);
		}
	}

	/*****************************************************************************
	 * 바둑판 보조 스프라이트
	 ****************************************************************************/
	private Line[] mLineH = new Line[19], mLineV = new Line[19];
	/**
	 * Guide lines follow a finger across the board. mLineH and mLineV draw the grid, mPointSprite
	 * the star points, and mTerrRect one small square per point for territory.
	 */
	private Line mMoveLineH = null, mMoveLineV = null;
	private Sprite[] mPointSprite = new Sprite[9];
	private Sprite mFocusSprite = null;
	private TiledSprite mFocusStoneSprite = null;
	private Rectangle[] mTerrRect = new Rectangle[361];
	/**
	 * Builds everything drawn on the board as children of mBoardSprite, in board-local coordinates
	 * from setLineInfo, which must run first.
	 */
	private void setBoardEtcSprite(){
		setLineInfo();
		
		// Half the point image plus half a pixel, subtracted so that each star point centres on
		// its intersection.
		float gap = mPointTextureRegion.getWidth() / 2 + 0.5f;
		
		// Only mLine of the 19 line slots are filled.
		for(int i = 0; i < mLine; i++){
			// Lines run from the first to the last intersection; on 19 lines at scale 1 that is x
			// 15 to 15+18*25 = 465.
			mLineH[i] = new Line(mStartX, mStartY + i * mGridHeight, mStartX + mGridWidth * (mLine - 1), mStartY + i * mGridHeight, 1);
			mLineH[i].setColor(0, 0, 0);
			addEntites(mLineH[i]);
			mBoardSprite.attachChild(mLineH[i]);
			
			mLineV[i] = new Line(mStartX + i * mGridWidth, mStartY, mStartX + i * mGridWidth, mStartY + mGridHeight * (mLine - 1), 1);
			mLineV[i].setColor(0, 0, 0);
			addEntites(mLineV[i]);
			mBoardSprite.attachChild(mLineV[i]);
		}
		
		// Star points: on 9 lines at indices 2 and 6, on 13 lines at 3 and 9 plus the centre 6,
		// and on 19 lines at every pairing of 3, 9 and 15.
		if(mLine == 9){
			mPointSprite[0] = addSprite(mBoardSprite, mStartX + mGridWidth * 2 - gap, mStartY + mGridHeight * 2 - gap, mPointTextureRegion);
			mPointSprite[1] = addSprite(mBoardSprite, mStartX + mGridWidth * 2 - gap, mStartY + mGridHeight * 6 - gap, mPointTextureRegion);
			mPointSprite[2] = addSprite(mBoardSprite, mStartX + mGridWidth * 6 - gap, mStartY + mGridHeight * 2 - gap, mPointTextureRegion);
			mPointSprite[3] = addSprite(mBoardSprite, mStartX + mGridWidth * 6 - gap, mStartY + mGridHeight * 6 - gap, mPointTextureRegion);
			
		}else if(mLine == 13){
			mPointSprite[0] = addSprite(mBoardSprite, mStartX + mGridWidth * 3 - gap, mStartY + mGridHeight * 3 - gap, mPointTextureRegion);
			mPointSprite[1] = addSprite(mBoardSprite, mStartX + mGridWidth * 3 - gap, mStartY + mGridHeight * 9 - gap, mPointTextureRegion);
			mPointSprite[2] = addSprite(mBoardSprite, mStartX + mGridWidth * 9 - gap, mStartY + mGridHeight * 3 - gap, mPointTextureRegion);
			mPointSprite[3] = addSprite(mBoardSprite, mStartX + mGridWidth * 9 - gap, mStartY + mGridHeight * 9 - gap, mPointTextureRegion);
			mPointSprite[4] = addSprite(mBoardSprite, mStartX + mGridWidth * 6 - gap, mStartY + mGridHeight * 6 - gap, mPointTextureRegion);
		}else{
			mPointSprite[0] = addSprite(mBoardSprite, mStartX + mGridWidth * 3 - gap, mStartY + mGridHeight * 3 - gap, mPointTextureRegion);
			mPointSprite[1] = addSprite(mBoardSprite, mStartX + mGridWidth * 3 - gap, mStartY + mGridHeight * 9 - gap, mPointTextureRegion);
			mPointSprite[2] = addSprite(mBoardSprite, mStartX + mGridWidth * 3 - gap, mStartY + mGridHeight * 15 - gap, mPointTextureRegion);
			mPointSprite[3] = addSprite(mBoardSprite, mStartX + mGridWidth * 9 - gap, mStartY + mGridHeight * 3 - gap, mPointTextureRegion);
			mPointSprite[4] = addSprite(mBoardSprite, mStartX + mGridWidth * 9 - gap, mStartY + mGridHeight * 9 - gap, mPointTextureRegion);
			mPointSprite[5] = addSprite(mBoardSprite, mStartX + mGridWidth * 9 - gap, mStartY + mGridHeight * 15 - gap, mPointTextureRegion);
			mPointSprite[6] = addSprite(mBoardSprite, mStartX + mGridWidth * 15 - gap, mStartY + mGridHeight * 3 - gap, mPointTextureRegion);
			mPointSprite[7] = addSprite(mBoardSprite, mStartX + mGridWidth * 15 - gap, mStartY + mGridHeight * 9 - gap, mPointTextureRegion);
			mPointSprite[8] = addSprite(mBoardSprite, mStartX + mGridWidth * 15 - gap, mStartY + mGridHeight * 15 - gap, mPointTextureRegion);
		}
		
		// One scale for stone, focus and mark sprites, chosen by board size.
		float _scale = 1.0f;
		if(mLine == 13){
			_scale = STONE_SCALE_13;
		}else if(mLine == 19){
			_scale = STONE_SCALE_19;
		}
		
		/*****************************************************************************
		 * 포커스 이미지 초기화
		 ****************************************************************************/
		mFocusSprite = addSprite(mBoardSprite, 0, 0, mFocusTextureRegion);
		mFocusSprite.setScale(_scale);
		mFocusSprite.setVisible(false);
		
		/*****************************************************************************
		 * 돌 이미지 초기화
		 ****************************************************************************/
		mStoneSprite[0] = addTiledSprite(mBoardSprite, mStartX - mStoneTextureRegion.getWidth() / 4, mStartY - mStoneTextureRegion.getHeight() / 2, mStoneTextureRegion);
		mStoneSprite[0].setScale(_scale);
		mStoneSprite[0].setVisible(false);
		
		// Index mLine*i+j with i the row and j the column; slot 0 was made above.
		for(int i = 0; i < mLine; i++){
			for(int j = 0; j < mLine; j++){
				if( i == 0 && j == 0){
					continue;
				}
				mStoneSprite[mLine * i + j] = addTiledSprite(mBoardSprite, mStartX + mGridWidth * j - mStoneTextureRegion.getWidth() / 4, mStartY - mStoneTextureRegion.getHeight() / 2 + mGridHeight * i, mStoneTextureRegion.deepCopy());
				mStoneSprite[mLine * i + j].setScale(_scale);
				mStoneSprite[mLine * i + j].setVisible(false);
			}
		}
		
		// Translucent preview of the user's stone at the picked point, in the colour the AI does
		// not play.
		mFocusStoneSprite = addTiledSprite(mBoardSprite, 0, 0, mStoneTextureRegion.deepCopy());
		mFocusStoneSprite.setScale(_scale);
		mFocusStoneSprite.setVisible(false);
		mFocusStoneSprite.setAlpha(0.6f);
		
		if(mAiStoneColor == 1){
			mFocusStoneSprite.setCurrentTileIndex(1);
		}else{
			mFocusStoneSprite.setCurrentTileIndex(0);
		}
		
		mLastStoneSprite = addSprite(mBoardSprite, 0, 0, mLastStoneMarkTextureRegion);
		mLastStoneSprite.setScale(_scale);
		mLastStoneSprite.setVisible(false);
		
		
		/*****************************************************************************
		 * 집계산 Rect 초기화
		 ****************************************************************************/
		for(int i = 0; i < mLine; i++){
			for(int j = 0; j < mLine; j++){
				// A 6 by 6 square centred on the intersection, hidden until a territory map is
				// shown.
				mTerrRect[mLine * i + j] = new Rectangle(mStartX + mGridWidth * j - 3, mStartY - 3 + mGridHeight * i, 6, 6);
				mTerrRect[mLine * i + j].setVisible(false);
				addEntites(mTerrRect[mLine * i + j]);
				mBoardSprite.attachChild(mTerrRect[mLine * i + j]);
			}
		}
		
		// Made at the origin; the board touch handler moves and shows the guide lines.
		mMoveLineH = new Line(0, 0, BOARD_W, 0);
		mMoveLineH.setColor(1, 0.98f, 0.21f);
		mMoveLineH.setLineWidth(3);
		addEntites(mMoveLineH);
		mBoardSprite.attachChild(mMoveLineH);
		
		mMoveLineV = new Line(0, 0, 0, BOARD_H);
		mMoveLineV.setColor(1, 0.98f, 0.21f);
		mMoveLineV.setLineWidth(3);
		addEntites(mMoveLineV);
		mBoardSprite.attachChild(mMoveLineV);
		
		mMoveLineH.setVisible(false);
		mMoveLineV.setVisible(false);
	}
	
	/**
	 * Splits each count into hundreds, tens and ones and sets one digit tile for each. Example:
	 * 123 gives 1, 2 and 3, and 7 gives 0, 0 and 7.
	 */
	private void viewCaptureStone(int p_nUserCnt, int p_nAiCnt){
		int hun, ten, one;
		
		hun = 0;
		if(p_nUserCnt >= 100){
			hun = p_nUserCnt / 100;
			p_nUserCnt =  p_nUserCnt % 100;
		}
		mUserCatStoneSprite[0].setCurrentTileIndex(hun);
		
		ten = 0;
		if(p_nUserCnt >= 10){
			ten = p_nUserCnt / 10;
			p_nUserCnt =  p_nUserCnt % 10;
		}
		mUserCatStoneSprite[1].setCurrentTileIndex(ten);
		
		one = p_nUserCnt;
		mUserCatStoneSprite[2].setCurrentTileIndex(one);
		
		hun = 0;
		if(p_nAiCnt >= 100){
			hun = p_nAiCnt / 100;
			p_nAiCnt =  p_nAiCnt % 100;
		}
		mAiCatStoneSprite[0].setCurrentTileIndex(hun);
		
		ten = 0;
		if(p_nAiCnt >= 10){
			ten = p_nAiCnt / 10;
			p_nAiCnt =  p_nAiCnt % 10;
		}
		mAiCatStoneSprite[1].setCurrentTileIndex(ten);
		
		one = p_nAiCnt;
		mAiCatStoneSprite[2].setCurrentTileIndex(one);
	}
	
	/**
	 * Builds the pass, retract, territory and put buttons and the arrow. The first three cancel a
	 * waiting preview (put tile not 0) by resetting the put button, hiding focus, preview and
	 * arrow, and restoring the last-stone mark.
	 */
	private void setBottomMenuSprite(){
		mPassBtnSprite = addTiledSprite(7, BTM_BTN_Y1, mPassBtnTextureRegion,
				new OnAreaTouchedistener() {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
						boolean rtn = false;
						
						// Pass works only while its gate is open and no territory map is up; it
						// does not pass at once but asks for confirmation through the PASS_TXT
						// dialog.
						if(mPassBtnSprite.isVisible() && mbPassBtnEnable && !mbShowTerritory){
							rtn = true;
							switch (pSceneTouchEvent.getAction()) {
				        case TouchEvent.ACTION_UP: 
				        	mPassBtnSprite.setScale(1.0f);
				        	mPassBtnSprite.setCurrentTileIndex(0);
				        	
				        	if(mPutBtnSprite.getCurrentTileIndex() != 0){
				        		mPutBtnSprite.setCurrentTileIndex(0);
				    			mArrowSprite.setVisible(false);
				    			mFocusSprite.setVisible(false);
				    			mFocusStoneSprite.setVisible(false);
				    			setLastStoneMark();
				    		}
				    		
				    		viewItemDlg(PASS_TXT);
				    		
									break;
								case TouchEvent.ACTION_DOWN:
									mPassBtnSprite.setScale(1.1f);
									mPassBtnSprite.setCurrentTileIndex(1);
									break;
				        default:
							}
						}
						
						return rtn;
					}
			
		});
		
		mRetractBtnSprite = addTiledSprite(119, BTM_BTN_Y1, mRetractBtnTextureRegion,
				new OnAreaTouchedistener() {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
						boolean rtn = false;
						
						// Takeback needs at least two moves in the engine, since confirming it
						// retracts two. The dialog is offered only with at least RETRACT_GOLD
						// gold; otherwise the gold-empty dialog leads to the shop.
						if(mRetractBtnSprite.isVisible() && mbRetractBtnEnable && !mbShowTerritory && MobiBadukActivity.mBadukEngine.SS_GetCurrentNum() >= 2){
							rtn = true;
							switch (pSceneTouchEvent.getAction()) {
				        case TouchEvent.ACTION_UP:
				        	mRetractBtnSprite.setScale(1.0f);
				        	mRetractBtnSprite.setCurrentTileIndex(0);
				        	
				        	if(MobiBadukActivity.mGold >= RETRACT_GOLD){
					        	viewItemDlg(ITEM_RETRACT);
					        }else{
					        	viewItemDlg(GOLD_EMPTY);
					        }
				        	
				        	if(mPutBtnSprite.getCurrentTileIndex() != 0){
				        		mPutBtnSprite.setCurrentTileIndex(0);
				        		setLastStoneMark();
				    			mArrowSprite.setVisible(false);
				    			mFocusSprite.setVisible(false);
				    			mFocusStoneSprite.setVisible(false);
				    		}
									break;
								case TouchEvent.ACTION_DOWN:
									mRetractBtnSprite.setScale(1.1f);
									mRetractBtnSprite.setCurrentTileIndex(1);
									break;
				        default:
							}
						}
						
						return rtn;
					}
			
		});
		
		mTerrBtnSprite = addTiledSprite(231, BTM_BTN_Y1, mTerrBtnTextureRegion,
				new OnAreaTouchedistener() {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
						boolean rtn = false;
						
						// Unlike pass and retract, this button is not blocked by mbShowTerritory,
						// so a second press can close the map; it still needs two moves in the
						// engine.
						if(mTerrBtnSprite.isVisible() && mbTerrBtnEnable && MobiBadukActivity.mBadukEngine.SS_GetCurrentNum() >= 2){
							rtn = true;
							switch (pSceneTouchEvent.getAction()) {
				        case TouchEvent.ACTION_UP: 
				        	mTerrBtnSprite.setScale(1.0f);
				        	mTerrBtnSprite.setCurrentTileIndex(0);
				        	
			        		// Second press: hide the map squares, reopen the board and buttons,
			        		// and redraw the stones.
			        		if(mbShowTerritory){
				        		mbShowTerritory = false;
				        		mbBoardTouchEnable = true;
										mbPassBtnEnable = true;
										mbRetractBtnEnable = true;
										mbPauseBtnEnable = true;
										for(int i = 0; i < mLine; i++){
											for(int j = 0; j < mLine; j++){
												mTerrRect[mLine * i + j].setVisible(false);
											}
										}
										
										drawBadukStone();
				        	}else{
				        		// First press: the map costs TERRITORY_GOLD, charged only when the
				        		// dialog is confirmed.
				        		if(MobiBadukActivity.mGold >= TERRITORY_GOLD){
					        		viewItemDlg(ITEM_TERRITORY);
					        	}else{
					        		viewItemDlg(GOLD_EMPTY);
					        	}
				        	}
				        	
				        	if(mPutBtnSprite.getCurrentTileIndex() != 0){
				        		mPutBtnSprite.setCurrentTileIndex(0);
				        		setLastStoneMark();
				    			mArrowSprite.setVisible(false);
				    			mFocusSprite.setVisible(false);
				    			mFocusStoneSprite.setVisible(false);
				    		}
				    		
									break;
								case TouchEvent.ACTION_DOWN:
									mTerrBtnSprite.setScale(1.1f);
									mTerrBtnSprite.setCurrentTileIndex(1);
				        default:
							}
						}
						
						return rtn;
					}
			
		});
		
		// Commits the previewed move at mPutX, mPutY. Its tile is 0 when idle, 1 while a legal
		// preview waits and 2 while pressed, and it reacts only when the tile is not 0.
		mPutBtnSprite = addTiledSprite(350, BTM_BTN_Y, mPutBtnTextureRegion,
				new OnAreaTouchedistener() {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
						boolean rtn = false;
						
						if(mPutBtnSprite.isVisible() && mPutBtnSprite.getCurrentTileIndex() != 0){
							rtn = true;
							switch (pSceneTouchEvent.getAction()) {
				        case TouchEvent.ACTION_UP: 
				        	mPutBtnSprite.setScale(1.0f);
				        	mPutBtnSprite.setCurrentTileIndex(0);
				        	
				        	mFocusSprite.setVisible(false);
				        	mFocusStoneSprite.setVisible(false);
									mArrowSprite.setVisible(false);
				        	
					    		// If the engine accepts the move, the AI is asked to answer; a
					    		// refused move leaves the turn with the user.
					    		if(putStone(mPutX, mPutY)){
					    			putAiStoneRequest();
					    		}
					    		
									break;
								case TouchEvent.ACTION_DOWN:
									mPutBtnSprite.setScale(1.1f);
									mPutBtnSprite.setCurrentTileIndex(2);
				        default:
							}
						}
						
						return rtn;
					}
			
		});
		
		mArrowSprite = addSprite(ARROW_X, ARROW_Y, mArrowTextureRegion);
		mArrowSprite.setVisible(false);
	}
	
	private Sprite mCalReqTxtSprite = null;
	private Sprite mResultTxtSprite = null;
	private Sprite mGiveupTxtSprite = null;
	private Sprite mResultTieTxtSprite = null;
	private TiledSprite mBWTxtSprite = null;
	private TiledSprite[] mGoldNumSprite = new TiledSprite[6];
	private TiledSprite mYesBtnSprite = null, mNoBtnSprite = null;
	private TiledSprite mManCalBtnSprite = null;
	private TiledSprite mExitBtnSprite = null;
	private TiledSprite mCalDoneBtnSprite = null;
	
	private TiledSprite[] mResultNumSprite = new TiledSprite[5];
	
	/**
	 * Builds the end-of-game widgets: the counting prompt with yes and no, the result text and
	 * digits, the gold counter, and the manual-count, finish and exit buttons. All but the gold
	 * digits start hidden.
	 */
	private void setCalculateSprite(){
		mCalReqTxtSprite = addSprite(21.5f, 731.5f, mCalReqTxtTextureRegion);
		mCalReqTxtSprite.setVisible(false);
		mCalReqTxtSprite.setScale(1.1f);
		
		mGiveupTxtSprite = addSprite(31.5f, 731.5f, mGiveupTxtTextureRegion);
		mGiveupTxtSprite.setVisible(false);
		mGiveupTxtSprite.setScale(1.1f);
		
		mResultTieTxtSprite = addSprite(31.5f, 731.5f, mResultTieTxtTextureRegion);
		mResultTieTxtSprite.setVisible(false);
		mResultTieTxtSprite.setScale(1.1f);
		
		mResultTxtSprite = addSprite(31.5f, 731.5f, mResultTxtTextureRegion);
		mResultTxtSprite.setVisible(false);
		mResultTxtSprite.setScale(1.1f);
		
		mBWTxtSprite = addTiledSprite(61, 721.5f, mBWTxtTextureRegion);
		mBWTxtSprite.setVisible(false);
		mBWTxtSprite.setScale(1.1f);
		
		// Five result digit slots; getBadukResult draws tile 10 of the 11-tile region as the
		// decimal point.
		mResultNumSprite[0] = addTiledSprite(75.5f, 753, mResultNumTextureRegion);
		mResultNumSprite[0].setVisible(false);
		mResultNumSprite[0].setScale(1.1f);
   
		for(int i = 1; i < 5; i++){
			// Slots 1 to 4 sit 11 pixels apart from x 86, each with its own region copy so they
			// can show different digits.
			mResultNumSprite[i] = addTiledSprite(65.5f + i * 11 + 10, 753, mResultNumTextureRegion.deepCopy());
			mResultNumSprite[i].setVisible(false);
			mResultNumSprite[i].setScale(1.2f);
		}
		
		/****************6자리 골드수*********************/
		mGoldNumSprite[0] = addTiledSprite(71, 702, mGoldNumTextureRegion);
		
		// Gold digits are left aligned: viewGold puts the first digit in slot 0.
		for(int i = 1; i < 6; i++){
			mGoldNumSprite[i] = addTiledSprite(i * 11 + 60 + 10, 702, mGoldNumTextureRegion.deepCopy());
		}
		
		/***********************Yes/No 버튼**********************/
		mYesBtnSprite = addTiledSprite(313, 730, mYesBtnTextureRegion,
				new OnAreaTouchedistener() {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
						boolean rtn = false;
						
						// Accepting the counting prompt: the think animation stops, the engine
						// moves to status 1, the automatic territory is computed and drawn, the
						// margin is shown, and the manual-count and exit buttons appear.
						if(mYesBtnSprite.isVisible()){
							rtn = true;
							switch (pSceneTouchEvent.getAction()) {
				        case TouchEvent.ACTION_UP:
				        	mYesBtnSprite.setScale(1.0f);
				        	mYesBtnSprite.setCurrentTileIndex(0);
				        	
									mThinkAnimation.stopAnimation();
									
									//계가로 넘어가는 부분
									MobiBadukActivity.mBadukEngine.SS_SetStatus(1);
									mCalReqTxtSprite.setVisible(false);
									mYesBtnSprite.setVisible(false);
									mNoBtnSprite.setVisible(false);
									
									mManCalBtnSprite.setVisible(true);
									mExitBtnSprite.setVisible(true);
									
									// getAutogegaBoard must fill mTerrBoardData before
									// mbShowTerritory makes drawBadukStone paint it.
									getAutogegaBoard();
									
									mbShowTerritory = true;
									getBadukResult();
									drawBadukStone();
									
									// Overwrites the saved record with a single byte, dropping the
									// move list of the finished game.
									byte[] buf = new byte[1];
									MobiBadukActivity.saveFile(mAct, MobiBadukActivity.BADUK_INFO_NAME, buf, 0, buf.length);
				        	
				        	break;
								case TouchEvent.ACTION_DOWN:
									mYesBtnSprite.setScale(1.1f);
									mYesBtnSprite.setCurrentTileIndex(1);
				        default:
							}
						}
						
						return rtn;
					}
			
		});
		// Yes and no stay hidden until badukCalRequest shows them.
		mYesBtnSprite.setVisible(false);
		
		mNoBtnSprite = addTiledSprite(399, 730, mNoBtnTextureRegion,
				new OnAreaTouchedistener() {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
						boolean rtn = false;
						
						if(mNoBtnSprite.isVisible()){
							rtn = true;
							switch (pSceneTouchEvent.getAction()) {
				        case TouchEvent.ACTION_UP: 
				        	mNoBtnSprite.setScale(1.0f);
				        	mNoBtnSprite.setCurrentTileIndex(0);
				        	
									badukCalRequest_Cancel();
									
									break;
								case TouchEvent.ACTION_DOWN:
									mNoBtnSprite.setScale(1.1f);
									mNoBtnSprite.setCurrentTileIndex(1);
				        default:
							}
						}
						
						return rtn;
					}
			
		});
		mNoBtnSprite.setVisible(false);
		
		/***********************merual and end 버튼**********************/
		mManCalBtnSprite = addTiledSprite(280, BTM_BTN_Y, mManCalBtnTextureRegion,
				new OnAreaTouchedistener() {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
						boolean rtn = false;
						
						if(mManCalBtnSprite.isVisible()){
							rtn = true;
							switch (pSceneTouchEvent.getAction()) {
				        case TouchEvent.ACTION_UP:
				        	mManCalBtnSprite.setScale(1.0f);
				        	mManCalBtnSprite.setCurrentTileIndex(0);
				        	
				        	// Manual counting: board touches now reach the counting branch of the
				        	// board handler, which flips points through AG_PB_ChangePT, and the
				        	// shown result is hidden until the player finishes.
				        	mbBoardTouchEnable = true;
				        	mbShowManualgega = true;
				        	
									mManCalBtnSprite.setVisible(false);
									mExitBtnSprite.setVisible(false);
									mCalDoneBtnSprite.setVisible(true);
									
									//계가 정보를 사라지게 한다.
									disappear_BadukResult();
				        	
				        	break;
								case TouchEvent.ACTION_DOWN:
									mManCalBtnSprite.setScale(1.1f);
									mManCalBtnSprite.setCurrentTileIndex(1);
				        default:
							}
						}
						
						return rtn;
					}
			
		});
		mManCalBtnSprite.setVisible(false);
		
		mExitBtnSprite = addTiledSprite(380, BTM_BTN_Y, mExitBtnTextureRegion,
				new OnAreaTouchedistener() {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
						boolean rtn = false;
						
						if(mExitBtnSprite.isVisible()){
							rtn = true;
							switch (pSceneTouchEvent.getAction()) {
				        case TouchEvent.ACTION_UP:
				        	mExitBtnSprite.setScale(1.0f);
				        	mExitBtnSprite.setCurrentTileIndex(0);
				        	
				        	//현재 프로세스에서 떠난다.
									mAiThread.threadEnd();
									mAiThread = null;
									
									mScene.clearUpdateHandlers();
									
									changeScene(new BadukSettingScene(mAct, mEngine));
									
									// Message 125 goes to the activity's handler after the scene
									// switch.
									Message msg = Message.obtain(((MobiBadukActivity)mAct).mHandler, 125);
									((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
				        	
				        	break;
								case TouchEvent.ACTION_DOWN:
									mExitBtnSprite.setScale(1.1f);
									mExitBtnSprite.setCurrentTileIndex(1);
				        default:
							}
						}
						
						return rtn;
					}
			
		});
		mExitBtnSprite.setVisible(false);
		
		mCalDoneBtnSprite = addTiledSprite(380, BTM_BTN_Y, mCalDoneBtnTextureRegion,
				new OnAreaTouchedistener() {

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
						boolean rtn = false;
						
						if(mCalDoneBtnSprite.isVisible()){
							rtn = true;
							switch (pSceneTouchEvent.getAction()) {
				        case TouchEvent.ACTION_UP:
				        	mCalDoneBtnSprite.setScale(1.0f);
				        	mCalDoneBtnSprite.setCurrentTileIndex(0);
				        	
				        	// Finishing the manual count locks the board again and works out the
				        	// margin from the edited map.
				        	mCalDoneBtnSprite.setVisible(false);
									mExitBtnSprite.setVisible(true);
									mbBoardTouchEnable = false;
				        	
				        	getBadukResult();
				        	
				        	break;
								case TouchEvent.ACTION_DOWN:
									mCalDoneBtnSprite.setScale(1.1f);
									mCalDoneBtnSprite.setCurrentTileIndex(1);
				        default:
							}
						}
						
						return rtn;
					}
			
		});
		mCalDoneBtnSprite.setVisible(false);
	}
	
	/**
	 * Shop dialog with five buy buttons and a six-digit gold count, hidden until viewGoldDlg.
	 */
	private void setGoldDlgSprite(){
		mGoldShopSprite = addSprite((actMain.CAMERA_WIDTH - mGoldShopTextureRegion.getWidth()) / 2, 90, mGoldShopTextureRegion);
		mGoldShopSprite.setVisible(false);
		
		// 240 minus a quarter of the two-tile region's width, which is half a tile, centres the
		// button at x 240.
		mGoldDlgCloseBtnSprite = addTiledSprite(240 - mCloseBtnTextureRegion.getWidth() / 4, 721, mCloseBtnTextureRegion.deepCopy(), 
				new OnAreaTouchedistener() {
			
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean rtn = false;
				
				// Shop buttons ignore touches while the item dialog lies over the shop.
				if(mGoldDlgCloseBtnSprite.isVisible() && !mItemDlgSprite.isVisible()){
					rtn = true;
					switch (pSceneTouchEvent.getAction()) {
		        case TouchEvent.ACTION_UP:
		        	mGoldDlgCloseBtnSprite.setScale(1.0f);
		        	mGoldDlgCloseBtnSprite.setCurrentTileIndex(0);
		        	// Closing the shop also reopens the board and the buttons.
		        	closeGoldDlg();
		        	setEnableBoard_EtcButton(true);
		        	break;
					case TouchEvent.ACTION_DOWN:
						mGoldDlgCloseBtnSprite.setScale(1.1f);
						mGoldDlgCloseBtnSprite.setCurrentTileIndex(1);
		        default:
					}
				}
				
				return rtn;
			}
		});
		mGoldDlgCloseBtnSprite.setVisible(false);
		
		mBuyBtnSprite[0] = addTiledSprite(340, 195, mBuyBtnTextureRegion, 
				new OnAreaTouchedistener() {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean rtn = false;
				
				if(mBuyBtnSprite[0].isVisible() && !mItemDlgSprite.isVisible()){
					rtn = true;
					switch (pSceneTouchEvent.getAction()) {
		        case TouchEvent.ACTION_UP:
		        	mBuyBtnSprite[0].setScale(1.0f);
		        	mBuyBtnSprite[0].setCurrentTileIndex(0);
		        	// The pack index is kept so that the later confirmation can resend the
		        	// matching message; buttons 0 to 4 send 101 to 105.
		        	mGoldBuyIdx = 0;
		        	Message msg = Message.obtain(((MobiBadukActivity)mAct).mHandler, 101);
					((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
		        	break;
					case TouchEvent.ACTION_DOWN:
						mBuyBtnSprite[0].setScale(1.1f);
						mBuyBtnSprite[0].setCurrentTileIndex(1);
						
		        default:
					}
				}
				
				return rtn;
			}
		});
		mBuyBtnSprite[0].setVisible(false);
		
		mBuyBtnSprite[1] = addTiledSprite(340, 283, mBuyBtnTextureRegion.deepCopy(), 
				new OnAreaTouchedistener() {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean rtn = false;
				
				if(mBuyBtnSprite[1].isVisible() && !mItemDlgSprite.isVisible()){
					rtn = true;
					switch (pSceneTouchEvent.getAction()) {
		        case TouchEvent.ACTION_UP:
		        	mBuyBtnSprite[1].setScale(1.0f);
		        	mBuyBtnSprite[1].setCurrentTileIndex(0);
		        	mGoldBuyIdx = 1;
		        	Message msg = Message.obtain(((MobiBadukActivity)mAct).mHandler, 102);
					((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
		        	break;
					case TouchEvent.ACTION_DOWN:
						mBuyBtnSprite[1].setScale(1.1f);
						mBuyBtnSprite[1].setCurrentTileIndex(1);
						
		        default:
					}
				}
				return rtn;
			}
		});
		mBuyBtnSprite[1].setVisible(false);
		
		mBuyBtnSprite[2] = addTiledSprite(340, 371, mBuyBtnTextureRegion.deepCopy(), 
				new OnAreaTouchedistener() {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean rtn = false;
				
				if(mBuyBtnSprite[2].isVisible() && !mItemDlgSprite.isVisible()){
					rtn = true;
					switch (pSceneTouchEvent.getAction()) {
		        case TouchEvent.ACTION_UP: 
		        	mBuyBtnSprite[2].setScale(1.0f);
		        	mBuyBtnSprite[2].setCurrentTileIndex(0);
		        	mGoldBuyIdx = 2;
		        	Message msg = Message.obtain(((MobiBadukActivity)mAct).mHandler, 103);
					((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
		        	break;
					case TouchEvent.ACTION_DOWN:
						mBuyBtnSprite[2].setScale(1.1f);
						mBuyBtnSprite[2].setCurrentTileIndex(1);
						
		        default:
					}
				}
				
				return rtn;
			}
		});
		mBuyBtnSprite[2].setVisible(false);
		
		mBuyBtnSprite[3] = addTiledSprite(340, 459, mBuyBtnTextureRegion.deepCopy(), 
				new OnAreaTouchedistener() {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean rtn = false;
				
				if(mBuyBtnSprite[3].isVisible() && !mItemDlgSprite.isVisible()){
					rtn = true;
					switch (pSceneTouchEvent.getAction()) {
		        case TouchEvent.ACTION_UP: 
		        	mBuyBtnSprite[3].setScale(1.0f);
		        	mBuyBtnSprite[3].setCurrentTileIndex(0);
		        	mGoldBuyIdx = 3;
		        	Message msg = Message.obtain(((MobiBadukActivity)mAct).mHandler, 104);
					((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
		        	break;
					case TouchEvent.ACTION_DOWN:
						mBuyBtnSprite[3].setScale(1.1f);
						mBuyBtnSprite[3].setCurrentTileIndex(1);
						
		        default:
					}
				}
				
				return rtn;
			}
		});
		mBuyBtnSprite[3].setVisible(false);
		
		mBuyBtnSprite[4] = addTiledSprite(340, 547, mBuyBtnTextureRegion.deepCopy(), 
				new OnAreaTouchedistener() {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean rtn = false;
				
				if(mBuyBtnSprite[4].isVisible() && !mItemDlgSprite.isVisible()){
					rtn = true;
					switch (pSceneTouchEvent.getAction()) {
		        case TouchEvent.ACTION_UP: 
		        	mBuyBtnSprite[4].setScale(1.0f);
		        	mBuyBtnSprite[4].setCurrentTileIndex(0);
		        	mGoldBuyIdx = 4;
		        	Message msg = Message.obtain(((MobiBadukActivity)mAct).mHandler, 105);
					((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
		        	break;
					case TouchEvent.ACTION_DOWN:
						mBuyBtnSprite[4].setScale(1.1f);
						mBuyBtnSprite[4].setCurrentTileIndex(1);
						
		        default:
					}
				}
				
				return rtn;
			}
		});
		mBuyBtnSprite[4].setVisible(false);
		
		
		/*******************************6 Digit Num*****************************/
		
		mShopNumSprite[0] = addTiledSprite(160, 650, mGoldNumTextureRegion.deepCopy());
		mShopNumSprite[0].setScale(1.5f);
		mShopNumSprite[0].setVisible(false);
		
		// Shop digits sit 15 pixels apart and are drawn 1.5 times larger.
		for(int i = 1; i < 6; i++){
			mShopNumSprite[i] = addTiledSprite(160 + i * 15, 650, mGoldNumTextureRegion.deepCopy());
			mShopNumSprite[i].setScale(1.5f);
			mShopNumSprite[i].setVisible(false);
		}
	}
	
	/**
	 * Shows the shop and writes the current gold into both digit rows.
	 */
	private void viewGoldDlg(){
		for(int i = 0; i < 5; i++){
			mBuyBtnSprite[i].setVisible(true);
		}
		
		mGoldDlgCloseBtnSprite.setVisible(true);
		mGoldShopSprite.setVisible(true);
		
		viewGold(MobiBadukActivity.mGold, true);
	}
	
	private void closeGoldDlg(){
		// Clearing the index makes the yes button of a gold text dialog send nothing.
		mGoldBuyIdx = -1;
		
		for(int i = 0; i < 6; i++){
			mShopNumSprite[i].setVisible(false);
		}
		
		for(int i = 0; i < 5; i++){
			mBuyBtnSprite[i].setVisible(false);
		}
		
		mGoldDlgCloseBtnSprite.setVisible(false);
		
		mGoldShopSprite.setVisible(false);
	}
	
	/**
	 * Builds the shared item dialog: one frame, several texts of which viewItemDlg shows one, a
	 * close button for BUY_DONE, and yes and no for the rest.
	 */
	private void setItemDlgSprite(){
		mItemDlgSprite = addSprite((actMain.CAMERA_WIDTH - mItemDlgTextureRegion.getWidth()) / 2, (actMain.CAMERA_HEIGHT - mItemDlgTextureRegion.getHeight()) / 2, mItemDlgTextureRegion);
		mItemDlgSprite.setVisible(false);
		
		mRetractTxtSprite = addSprite((actMain.CAMERA_WIDTH - mRetractTxtTextureRegion.getWidth()) / 2, 258, mRetractTxtTextureRegion);
		mRetractTxtSprite.setVisible(false);
		
		mTerrTxtSprite = addSprite((actMain.CAMERA_WIDTH - mTerrTxtTextureRegion.getWidth()) / 2, 258, mTerrTxtTextureRegion);
		mTerrTxtSprite.setVisible(false);
		
		mGoldEmptyTxtSprite = addSprite((actMain.CAMERA_WIDTH - mGoldEmptyTxtTextureRegion.getWidth()) / 2, (actMain.CAMERA_HEIGHT - mGoldEmptyTxtTextureRegion.getHeight()) / 2 -50, mGoldEmptyTxtTextureRegion);
		mGoldEmptyTxtSprite.setVisible(false);
		
		mPurSuccessTxtSprite = addSprite((actMain.CAMERA_WIDTH - mPurSuccessTxtTextureRegion.getWidth()) / 2, (actMain.CAMERA_HEIGHT - mPurSuccessTxtTextureRegion.getHeight()) / 2 - 50, mPurSuccessTxtTextureRegion);
		mPurSuccessTxtSprite.setVisible(false);
		
		mPassTxtSprite = addSprite((actMain.CAMERA_WIDTH - mPassTxtTextureRegion.getWidth()) / 2, (actMain.CAMERA_HEIGHT - mPassTxtTextureRegion.getHeight()) / 2 - 50, mPassTxtTextureRegion);
		mPassTxtSprite.setVisible(false);
		
		for(int i = 0; i < 5; i++){
			mGoldTxtSprite[i] = addSprite((actMain.CAMERA_WIDTH - mGoldTxtTextureRegion[i].getWidth()) / 2, (actMain.CAMERA_HEIGHT - mGoldTxtTextureRegion[i].getHeight()) / 2 - 50, mGoldTxtTextureRegion[i]);
			mGoldTxtSprite[i].setVisible(false);
		}
	
		// Close button used only by the purchase-done notice.
		mCloseBtnSprite = addTiledSprite(179.5f, 479, mCloseBtnTextureRegion,
				new OnAreaTouchedistener() {
					
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
								boolean rtn = false;
								
								if(mCloseBtnSprite.isVisible()){
					        rtn = true;
									switch (pSceneTouchEvent.getAction()) {
						        case TouchEvent.ACTION_UP: 
						        	mCloseBtnSprite.setScale(1.0f);
						        	mCloseBtnSprite.setCurrentTileIndex(0);
						        	closeItemDlg();
											break;
										case TouchEvent.ACTION_DOWN:
											mCloseBtnSprite.setScale(1.1f);
											mCloseBtnSprite.setCurrentTileIndex(1);
										break;
						        default:
									}
								}
								
								return rtn;
							}
					
		});
		mCloseBtnSprite.setVisible(false);
		
		mYesItemDlgBtnSprite = addTiledSprite(109.5f, 480.5f, mYesDlgBtnTextureRegion,
				new OnAreaTouchedistener() {
					
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
								boolean rtn = false;
								
								// The yes button works out which dialog it serves from the visible
								// text sprite.
								if(mYesItemDlgBtnSprite.isVisible()){
					        rtn = true;
									switch (pSceneTouchEvent.getAction()) {
						        case TouchEvent.ACTION_UP: 
						        	mYesItemDlgBtnSprite.setScale(1.0f);
						        	mYesItemDlgBtnSprite.setCurrentTileIndex(0);
						        	
						        	// Takeback: two retracts undo the last two moves so the user
						        	// is on move again, and four bytes (two x,y pairs) come off
						        	// the record before it is saved.
						        	if(mRetractTxtSprite.isVisible()){
						        		closeItemDlg();
						        		
						        		MobiBadukActivity.mBadukEngine.SS_Retract();
										MobiBadukActivity.mBadukEngine.SS_Retract();
										mBadukDataLen -= 4;
										
										MobiBadukActivity.saveFile(mAct, MobiBadukActivity.BADUK_INFO_NAME, mbyBadukInfo, 0, mBadukDataLen);
										
										//다시 그리기
										MobiBadukActivity.mBadukEngine.SS_GetBoard(mBoardData);
										setLastStoneMark();
										drawBadukStone();
										countCaptureStone();
										
										// Gold is charged only after the takeback is done, and it
										// is saved at once, the same RETRACT_GOLD that the button
										// checked before opening the dialog.
										MobiBadukActivity.mGold -= RETRACT_GOLD;
										MobiBadukActivity.saveInfoData(mAct);
										viewGold(MobiBadukActivity.mGold, false);
										setEnableBoard_EtcButton(true);
						        	}else if(mTerrTxtSprite.isVisible()){
						        		closeItemDlg();
						        		
						        		mbShowTerritory = true;
						        		//하는 중, 집계산을 구하게 끔 처리
						        		System.arraycopy(mBoardData, 0, mTerrBoardData, 0, mBoardData.length);
										MobiBadukActivity.mTerritory.SS_EvalTerritory(mLine, mDum, mTerrBoardData);
										
										mbBoardTouchEnable = false;
										mbPassBtnEnable = false;
										mbRetractBtnEnable = false;
										mbPauseBtnEnable = false;
										
										drawBadukStone();
										
										// Gold is charged after the map is computed and saved at
										// once.
										MobiBadukActivity.mGold -= TERRITORY_GOLD;
										MobiBadukActivity.saveInfoData(mAct);
										viewGold(MobiBadukActivity.mGold, false);
										setEnableBoard_EtcButton(true);
						        	}else if(mGoldEmptyTxtSprite.isVisible()){
						        		closeItemDlg();
						        		
						        		viewGoldDlg();
						        	}else{
						        		// Gold pack dialog: resend the purchase message for the
						        		// stored pack; the dialog closes only when an index is
						        		// stored.
						        		if(mGoldTxtSprite[0].isVisible() || mGoldTxtSprite[1].isVisible() || mGoldTxtSprite[2].isVisible() || mGoldTxtSprite[3].isVisible() || mGoldTxtSprite[4].isVisible()){
						        			//Gold 구매 Message
						        			if( mGoldBuyIdx >= 0 && mGoldBuyIdx <= 4){
						        				Message msg = Message.obtain(((MobiBadukActivity)mAct).mHandler, 101 + mGoldBuyIdx);
												((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
												closeItemDlg();
											}
						        		}else if(mPassTxtSprite.isVisible()){
						        			// A pass is sent to the engine as -1,-1, and a pass
						        			// that the engine accepts also hands the turn to the
						        			// AI.
						        			if(putStone(-1, -1)){
									    		putAiStoneRequest();
									    	}
						        			closeItemDlg();
						        		}
						        	}
											break;
										case TouchEvent.ACTION_DOWN:
											mYesItemDlgBtnSprite.setScale(1.1f);
											mYesItemDlgBtnSprite.setCurrentTileIndex(1);
										break;
						        default:
									}
								}
								
								return rtn;
							}
					
		});
		mYesItemDlgBtnSprite.setVisible(false);
		
		// The no button only closes the dialog.
		mNoItemDlgBtnSprite = addTiledSprite(249.5f, 480.5f, mNoDlgBtnTextureRegion,
				new OnAreaTouchedistener() {
					
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
								boolean rtn = false;
								
								if(mNoItemDlgBtnSprite.isVisible()){
					        rtn = true;
									switch (pSceneTouchEvent.getAction()) {
						        case TouchEvent.ACTION_UP: 
						        	mNoItemDlgBtnSprite.setScale(1.0f);
						        	mNoItemDlgBtnSprite.setCurrentTileIndex(0);
						        	
						        	// When the shop is still open, its inputs stay closed until
						        	// the shop's own close button.
						        	closeItemDlg();
						        	if(!mGoldShopSprite.isVisible())
						        		setEnableBoard_EtcButton(true);
						        	
											break;
										case TouchEvent.ACTION_DOWN:
											mNoItemDlgBtnSprite.setScale(1.1f);
											mNoItemDlgBtnSprite.setCurrentTileIndex(1);
										break;
						        default:
									}
								}
								
								return rtn;
							}
					
		});
		mNoItemDlgBtnSprite.setVisible(false);
	}
	
	
	/******************************* operate ************************************/
	private void setLineInfo() {
		// Layout per board size in board-local pixels. Example for 9 lines: the last line lies at
		// x 32+8*52 = 448 and y 34+8*54 = 466, inside the 480 by 500 board.
		if(mLine == 9){
			mStartX = 32 * mScale;
			mStartY = 34 * mScale;
			
			mGridWidth = 52 * mScale;
			mGridHeight = 54 * mScale;
		}else if(mLine == 13){
			mStartX = 24 * mScale;
			mStartY = 22 * mScale;
			
			mGridWidth = 36 * mScale;
			mGridHeight = 38 * mScale;
		}else{
			mStartX = 15 * mScale;
			mStartY = 16 * mScale;
			
			mGridWidth = 25 * mScale;
			mGridHeight = 26 * mScale;
		}
	}

	/**
	 * Resets the star points to full size; the counts 4, 5 and 9 match the points made in
	 * setBoardEtcSprite.
	 */
	private void setScalePoint(){
		int _num;
		
		if(mLine == 9){
			_num = 4;
		}else if(mLine == 13){
			_num = 5;
		}else{
			_num = 9;
		}
		
		for(int i = 0; i < _num;i++){
			mPointSprite[i].setScale(1.0f);
		}
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Scene-level touches are left unhandled here; the board and the buttons handle their own
		// areas.
		return false;
	}
	
	/**
	 * Opens or closes the board and the pass, retract, territory and pause buttons together; the
	 * put button is not gated by this.
	 */
	private void setEnableBoard_EtcButton(boolean p_bEnable){
		mbBoardTouchEnable = p_bEnable;
		mbPassBtnEnable = p_bEnable;
		mbRetractBtnEnable = p_bEnable;
		mbTerrBtnEnable = p_bEnable;
		mbPauseBtnEnable = p_bEnable;
	}
	
	/**
	 * Hides the bottom buttons and blocks pause while the counting prompt or the give-up result is
	 * shown.
	 */
	private void disapper_bottom_btn(){
		mPassBtnSprite.setVisible(false);
		mRetractBtnSprite.setVisible(false);
		mTerrBtnSprite.setVisible(false);
		mPutBtnSprite.setVisible(false);
		
		mbPauseBtnEnable = false;
	}
	
	/**
	 * Shows the bottom buttons again and reopens pause.
	 */
	private void view_bottom_btn(){
		mPassBtnSprite.setVisible(true);
		mPutBtnSprite.setVisible(true);
		mRetractBtnSprite.setVisible(true);
		mTerrBtnSprite.setVisible(true);
		
		mbPauseBtnEnable = true;
	}
	
	/**
	 * Shows or hides the pause dialog and tells the activity through message 126 on open and 127
	 * on close. Opening also cancels a waiting preview.
	 */
	private void set_pause_dlg(boolean p_bView){
		if(p_bView){
			Message msg = Message.obtain(((MobiBadukActivity)mAct).mHandler, 126);
			((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
		}else{
			Message msg = Message.obtain(((MobiBadukActivity)mAct).mHandler, 127);
			((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
		}
		
		mPauseDlgSprite.setVisible(p_bView);
		mPauseCloseBtnSprite.setVisible(p_bView);
		mGiveupBtnSprite.setVisible(p_bView);
		mSaveExitBtnSprite.setVisible(p_bView);
		mBackAdSprite.setVisible(p_bView);
		
		mbBoardTouchEnable= p_bView;
		
		if(p_bView){
			if(mPutBtnSprite.getCurrentTileIndex() != 0){
				mPutBtnSprite.setCurrentTileIndex(0);
    			mArrowSprite.setVisible(false);
    			mFocusSprite.setVisible(false);
    			mFocusStoneSprite.setVisible(false);
    			setLastStoneMark();
    		}
		}
	}
	
	/**
	 * Plays x,y for the side on move. On success the move is added to the record and saved, the
	 * board is copied before the turn advances, the last-stone mark moves, a second pass is
	 * flagged, and prisoners and stones are redrawn. A refused move returns false and changes
	 * nothing.
	 */
	private boolean putStone(int x, int y){
		boolean rtn = false;
		
		if( MobiBadukActivity.mBadukEngine.SS_PutStone(x, y, MobiBadukActivity.mBadukEngine.SS_GetTurn()) >= 0 ){
			rtn = true;
			
			// A pass, x of -1, makes no stone sound.
			if(MobiBadukActivity.mSound == 1 && x != -1){
				playSound(mStoneSound);
			}
			
			// Each coordinate fits in a byte; -1 is stored as a byte and widens back to -1 when
			// replayed.
			mbyBadukInfo[mBadukDataLen++] = (byte)x;
			mbyBadukInfo[mBadukDataLen++] = (byte)y;
			
			MobiBadukActivity.saveFile(mAct, MobiBadukActivity.BADUK_INFO_NAME, mbyBadukInfo, 0, mBadukDataLen);
			
			MobiBadukActivity.mBadukEngine.SS_GetBoard(mBoardData);
			MobiBadukActivity.mBadukEngine.SS_NextTurn();
			
			setLastStoneMark();
			
			// Two passes end play: mbBadukEnd is set and the thinking animation is hidden.
			if(MobiBadukActivity.mBadukEngine.SS_GetPassCount() >= 2){
				mbBadukEnd = true;
				mThinkAnimation.setVisible(false);
			}
			
			countCaptureStone();
			
			drawBadukStone();
		}
		
		return rtn;
	}
	
	// The prisoner counters show the captures of the moves that the engine holds now.
	private void countCaptureStone(){
		int _nCurr;
		
		// Dead counts are read at the current move number, so after a takeback they drop back as
		// well.
		_nCurr = MobiBadukActivity.mBadukEngine.SS_GetCurrentNum();
		mWhiteDeadCnt = MobiBadukActivity.mBadukEngine.SS_GetDeadToNum(_nCurr, 2);
		mBlackDeadCnt = MobiBadukActivity.mBadukEngine.SS_GetDeadToNum(_nCurr, 1);
		if(mAiStoneColor == 1){
			viewCaptureStone(mBlackDeadCnt, mWhiteDeadCnt);
		}else{
			viewCaptureStone(mWhiteDeadCnt, mBlackDeadCnt);
		}
	}
	
	/**
	 * Hands the turn to the AI: inputs close, the thinking animation moves to the AI side, and the
	 * worker is woken. The timer reopens the inputs when the move arrives.
	 */
	private void putAiStoneRequest(){
		//set bottom btn
		setEnableBoard_EtcButton(false);
		mThinkAnimation.setVisible(true);
		mThinkAnimation.setPosition(351, 136);
		
		mAiThread.get_AIPoint();
	}
	
	/**
	 * Makes the stone sprites match mBoardData. The board array has stride 19 and the sprite array
	 * stride mLine, so both indices are needed: on 9 lines, row 2, column 3 is board index 41 and
	 * sprite index 21.
	 */
	private void drawBadukStone(){
		for(int i = 0; i < mLine; i++){
			for(int j = 0; j < mLine; j++){
				if(mBoardData[i * 19 + j] > 0){
					if(mBoardData[i * 19 + j] == 1){
						mStoneSprite[mLine * i + j].setCurrentTileIndex(0);
					}else if(mBoardData[i * 19 + j] == 2){
						mStoneSprite[mLine * i + j].setCurrentTileIndex(1);
					}
					
					mStoneSprite[mLine * i + j].setVisible(true);
				}else{
					mStoneSprite[mLine * i + j].setVisible(false);
				}
			}
		}
		
		// Territory squares: owner 1 is drawn black, owner 2 white, and anything else is hidden.
		if(mbShowTerritory){
			for(int i = 0; i < mLine; i++){
				for(int j = 0; j < mLine; j++){
					if(mTerrBoardData[i * 19 + j] == 1){
						mTerrRect[mLine * i + j].setColor(0, 0, 0);
						mTerrRect[mLine * i + j].setVisible(true);
					}else if(mTerrBoardData[i * 19 + j] == 2){
						mTerrRect[mLine * i + j].setColor(1, 1, 1);
						mTerrRect[mLine * i + j].setVisible(true);
					}else{
						mTerrRect[mLine * i + j].setVisible(false);
					}
				}
			}
		}
	}
	
	/**
	 * Moves the last-stone mark onto the engine's latest move. A pass leaves the mark where it
	 * was, and with no moves it is hidden. Kifu x is the column and y the row, so the sprite index
	 * is x + y*mLine.
	 */
	private void setLastStoneMark(){
		int _curNum = MobiBadukActivity.mBadukEngine.SS_GetCurrentNum();
		float _setX, _setY;
		
		if(_curNum > 0){
			MobiBadukActivity.mBadukEngine.SS_GetKifuMove(_curNum, mLastPos);
			if(mLastPos[0] > -1 && mLastPos[1] > -1){
				// The stone sprite's position plus half a tile gives the intersection, from which
				// the mark's own offset is then taken.
				_setX = mStoneSprite[mLastPos[0] + mLastPos[1] * mLine].getX() + mStoneSprite[0].getWidth() / 4 - mLastStoneSprite.getWidth() / 4;
				_setY = mStoneSprite[mLastPos[0] + mLastPos[1] * mLine].getY() + mStoneSprite[0].getHeight() / 2 - mLastStoneSprite.getHeight() / 2;
				mLastStoneSprite.setPosition(_setX, _setY);
				mLastStoneSprite.setVisible(true);
			}
		}else{
			mLastStoneSprite.setVisible(false);
		}
	}
	
	/**
	 * Puts the focus ring and the translucent preview stone at p_nX, p_nY, with the same offsets
	 * as the last-stone mark.
	 */
	private void viewStoneMark(int p_nX, int p_nY){
		float _setX, _setY;
		
		_setX = mStoneSprite[mLine * p_nY + p_nX].getX() + mStoneSprite[0].getWidth() / 4 - mLastStoneSprite.getWidth() / 4;
		_setY = mStoneSprite[mLine * p_nY + p_nX].getY() + mStoneSprite[0].getHeight() / 2 - mLastStoneSprite.getHeight() / 2;
		mFocusSprite.setPosition(_setX, _setY);
		mFocusSprite.setVisible(true);
		mFocusStoneSprite.setVisible(true);
		mFocusStoneSprite.setPosition(_setX, _setY);
	}
	
	/**
	 * Writes gold as decimal digits, capped at 999999 to fit six slots. Each digit tile is the
	 * character code minus 48, so '7' (55) gives tile 7. Both rows are hidden first, the shop row
	 * is filled only when p_bDlgGoldView is true, and any exception is caught and ignored.
	 */
	private void viewGold(int p_nGold, boolean p_bDlgGoldView){
		try{
			
		
		if(p_nGold > 999999)
			p_nGold = 999999;
		
		byte[] by = Integer.toString(p_nGold).getBytes();
		
		for(int i = 0; i < 6; i++){
			mGoldNumSprite[i].setVisible(false);
			mShopNumSprite[i].setVisible(false);
		}
		
		for(int i = by.length - 1; i >= 0; i--){
			mGoldNumSprite[i].setCurrentTileIndex(by[i] - 48);
			mGoldNumSprite[i].setVisible(true);
		}
		
		if(p_bDlgGoldView){
			for(int i = by.length - 1; i >= 0; i--){
				mShopNumSprite[i].setCurrentTileIndex(by[i] - 48);
				mShopNumSprite[i].setVisible(true);
			}
		}
		}catch(Exception ex){
			
		}
	}
	
	/**
	 * Opens the item dialog and closes the board and the buttons. The yes, no and close handlers
	 * later tell which dialog is up from the visible text sprite.
	 */
	private void viewItemDlg(byte p_byDlg){
		setEnableBoard_EtcButton(false);
		mItemDlgSprite.setVisible(true);
		
		switch (p_byDlg) {
		case ITEM_RETRACT:
			mRetractTxtSprite.setVisible(true);
			break;
		case ITEM_TERRITORY:
			mTerrTxtSprite.setVisible(true);
			break;
		case GOLD_EMPTY:
			mGoldEmptyTxtSprite.setVisible(true);
			break;
		case GOLD_BUY_1:
			mGoldTxtSprite[0].setVisible(true);
			break;
		case GOLD_BUY_2:
			mGoldTxtSprite[1].setVisible(true);
			break;
		case GOLD_BUY_3:
			mGoldTxtSprite[2].setVisible(true);
			break;
		case GOLD_BUY_4:
			mGoldTxtSprite[3].setVisible(true);
			break;
		case GOLD_BUY_5:
			mGoldTxtSprite[4].setVisible(true);
			break;
		case BUY_DONE:
			mPurSuccessTxtSprite.setVisible(true);
			break;
		case PASS_TXT:
			mPassTxtSprite.setVisible(true);
		default:
			break;
		}
		
		// A purchase notice has nothing to confirm, so it gets only a close button.
		if(p_byDlg == BUY_DONE){
			mCloseBtnSprite.setVisible(true);
		}else{
			mYesItemDlgBtnSprite.setVisible(true);
			mNoItemDlgBtnSprite.setVisible(true);
		}
	}
	
	/**
	 * Hides the frame, every text and all three buttons, whichever dialog was open; it does not
	 * reopen the inputs.
	 */
	private void closeItemDlg(){
		mItemDlgSprite.setVisible(false);
		
		mRetractTxtSprite.setVisible(false);
		mTerrTxtSprite.setVisible(false);
		mGoldEmptyTxtSprite.setVisible(false);
		mPurSuccessTxtSprite.setVisible(false);
		mPassTxtSprite.setVisible(false);
		
		mCloseBtnSprite.setVisible(false);
		
		mYesItemDlgBtnSprite.setVisible(false);
		mNoItemDlgBtnSprite.setVisible(false);
		
		for(int i = 0; i < 5; i++){
			mGoldTxtSprite[i].setVisible(false);
		}
	}
	
	/**
	 * Offers counting after two passes or an AI pass: the bottom buttons and the board are locked,
	 * the prompt with yes and no is shown, and the marks are hidden.
	 */
	private void badukCalRequest(){
		//disapper bottom btn, show yes no btn
		disapper_bottom_btn();
		
		mThinkAnimation.setVisible(false);
		mCalReqTxtSprite.setVisible(true);
		mYesBtnSprite.setVisible(true);
		mNoBtnSprite.setVisible(true);
		
		mbBoardTouchEnable = false;
		mLastStoneSprite.setVisible(false);
		
		mFocusSprite.setVisible(false);
		mFocusStoneSprite.setVisible(false);
	}
	
	/**
	 * Declining counting resumes play: buttons, board, turn indicator and last-stone mark come
	 * back, and mbBadukEnd is cleared.
	 */
	private void badukCalRequest_Cancel(){
		view_bottom_btn();
		
		mThinkAnimation.setVisible(true);
		mCalReqTxtSprite.setVisible(false);
		mYesBtnSprite.setVisible(false);
		mNoBtnSprite.setVisible(false);
		
		mbBoardTouchEnable = true;
		mLastStoneSprite.setVisible(true);
		mbBadukEnd = false;
	}
	
	/**
	 * Copies the board and lets the autogega evaluator write the owner of each point into
	 * mTerrBoardData, with the board copy as its input.
	 */
	private void getAutogegaBoard(){
		System.arraycopy(mBoardData, 0, mTerrBoardData, 0, mBoardData.length);
		MobiBadukActivity.mAutogega.AG_PB_GetTerritory(mLine, mDum, mTerrBoardData);
		short[] _territory = new short[2];
		MobiBadukActivity.mAutogega.AG_PB_EnumTerritory(_territory);
	}

	/**
	 * Each territory point scores 1 for its owner, plus 1 more when a stone of the other colour
	 * stands on it, and each side adds the stones it captured. Both scores are multiplied by 10
	 * and the dum is added to colour 2. Example: colour 1 has 30, colour 2 has 25 and dum is 65,
	 * so 315-300 = 15 and colour 2 wins by 1.5.
	 */
	private void getBadukResult(){
		int _blackScore = 0;
		int _whiteScore = 0;
		
		//집점수 구하기
		for(int i = 0; i < mLine; i++){
			for(int j = 0; j < mLine; j++){
				if(mTerrBoardData[i * 19 + j] == 1){
					//흑집일 때
					_blackScore++;
					
					if(mBoardData[i * 19 + j] == 2){
						_blackScore++;
					}
				}else if(mTerrBoardData[i * 19 + j] == 2){
					//백집일 때
					_whiteScore++;
					
					if(mBoardData[i * 19 + j] == 1){
						_whiteScore++;
					}
				}
			}
		}

		//상대 아웃된 돌 Count를 자신의 집수에 포함
		_whiteScore += mBlackDeadCnt;
		_blackScore += mWhiteDeadCnt;
		
		//10을 곱해준다.
		_whiteScore *= 10;
		_blackScore *= 10;

		//덤 적용
		mBadukResult = (_whiteScore + mDum) - _blackScore;
		
		// A positive margin means colour 2 wins (tile 1), a negative one colour 1 (tile 0); the
		// value is then made positive for display.
		if(mBadukResult != 0){
			if(mBadukResult > 0){
				mBWTxtSprite.setCurrentTileIndex(1);
			}else{
				mBWTxtSprite.setCurrentTileIndex(0);
				mBadukResult *= -1;
			}
			
			mResultTxtSprite.setVisible(true);
			mBWTxtSprite.setVisible(true);
			
			//집수가 10 미만일 때
			if(mBadukResult < 10){
				for(int i = 0; i < 5; i++){
					mResultNumSprite[i].setVisible(false);
				}
				
				mResultNumSprite[4].setCurrentTileIndex(5);
				mResultNumSprite[4].setVisible(true);

				mResultNumSprite[3].setCurrentTileIndex(10);
				mResultNumSprite[3].setVisible(true);
			
				mResultNumSprite[2].setCurrentTileIndex(0);
				mResultNumSprite[2].setVisible(true);
			}else{
				// Otherwise the digits are written right to left from slot by.length, with the
				// decimal point before the last digit. Example: 15 puts 5 in slot 2, the point in
				// slot 1 and 1 in slot 0, reading 1.5; 1234 fills slots 0 to 4 as 123.4.
				byte[] by = Integer.toString(mBadukResult).getBytes();
				
				for(int i = 0; i < 5; i++){
					mResultNumSprite[i].setVisible(false);
				}
				
				int _pos = by.length;
				for(int i = by.length - 1; i >= 0; i--){
					mResultNumSprite[_pos].setCurrentTileIndex(by[i] - 48);
					mResultNumSprite[_pos].setVisible(true);
					if(--_pos < 0){
						return;
					}
					
					//마지막 자리 앞에 소수점 표시
					if(_pos == by.length - 1){
						mResultNumSprite[_pos].setCurrentTileIndex(10);
						mResultNumSprite[_pos].setVisible(true);
						if(--_pos < 0){
							return;
						}
					}
				}
			}
		//무승부
		}else{
			mResultTieTxtSprite.setVisible(true);
		}
	}
	
	/**
	 * Hides every result widget so manual counting starts with an empty result line.
	 */
	private void disappear_BadukResult(){
		for(int i = 0; i < 5; i++){
			mResultNumSprite[i].setVisible(false);
		}
		
		mResultTieTxtSprite.setVisible(false);
		mResultTxtSprite.setVisible(false);
		mBWTxtSprite.setVisible(false);
	}
	
	
	/************************else game variable *************************/
	private int mStoneSound = -1;
	
	/**
	 * Half-second timer ticks, counted toward one second of heart recharge.
	 */
	private int mTimeCnt = 0;
	/**
	 * True when the scene resumes a saved game; mContinueCnt is the number of moves replayed.
	 */
	private boolean mbContinue = false;
	private int mContinueCnt = 0;
	
	/**
	 * Gold cost of one takeback and of one territory estimate, checked before the dialog opens and
	 * charged on confirmation.
	 */
	private final int RETRACT_GOLD = 200;
	private final int TERRITORY_GOLD = 200;
	
	/******************************** game loop ******************************/
	
	@Override
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData) {
		
	}
	@Override
	protected void onBackPressed() {
		// Back opens the pause dialog only on the user's turn, shown by the thinking animation
		// being hidden or on the user side (x at most 240, where the AI side is 351), only with no
		// dialog or shop open, and only while pause is enabled.
		if((!mThinkAnimation.isVisible() || (mThinkAnimation.getX() <= 240)) && !mItemDlgSprite.isVisible() && !mPauseDlgSprite.isVisible() && !mGoldShopSprite.isVisible()){
			if(mbPauseBtnEnable){
				set_pause_dlg(true);
				setEnableBoard_EtcButton(false);
			}
		}
	}
	
	@Override
	protected void onLoadResources() {
		/**************** preLoad Texture Region ********************/
		mBackgroundTexture = (BuildableBitmapTextureAtlas) addTexture(512, 1024);
		// Each image gets its own atlas; tiled images are cut into the given columns and rows,
		// such as the 11-tile digit strips and the 2-tile button states.
		mBackgroundTextureRegion = addTextureRegion(mBackgroundTexture, "game/bg_game.png");
		
		mGoldShopTexture = (BuildableBitmapTextureAtlas) addTexture(512, 1024);
		mGoldShopTextureRegion = addTextureRegion(mGoldShopTexture, "shop/bg_goldshop.png");
		
		mBackAdTexture = (BuildableBitmapTextureAtlas) addTexture(512, 1024);
		mBackAdTextureRegion = addTextureRegion(mBackAdTexture, "common/bg_shadow.png");
		
		mBoardTexture = (BuildableBitmapTextureAtlas) addTexture(512, 512);
		mBoardTextureRegion = addTextureRegion(mBoardTexture, "game/board.png");
		
		mItemDlgTexture = (BuildableBitmapTextureAtlas) addTexture(512, 512);
		mItemDlgTextureRegion = addTextureRegion(mItemDlgTexture, "common/dlg/pop_item.png");
		
		mRetractTxtTexture = (BuildableBitmapTextureAtlas) addTexture(512, 256);
		mRetractTxtTextureRegion = addTextureRegion(mRetractTxtTexture, "common/dlg/item_t1.png");
		
		mTerrTxtTexture = (BuildableBitmapTextureAtlas) addTexture(512, 256);
		mTerrTxtTextureRegion = addTextureRegion(mTerrTxtTexture, "common/dlg/item_t2.png");
		
		mGoldEmptyTxtTexture = (BuildableBitmapTextureAtlas) addTexture(512, 256);
		mGoldEmptyTxtTextureRegion = addTextureRegion(mGoldEmptyTxtTexture, "common/dlg/txt_13.png");
		
		for(int i = 0; i < 5; i++){
			String _file = "common/dlg/txt_" + (i + 14) + ".png";
			mGoldBuyTxtTexture[i] = (BuildableBitmapTextureAtlas) addTexture(512, 128);
			mGoldTxtTextureRegion[i] = addTextureRegion(mGoldBuyTxtTexture[i], _file);
		}
		
		mYesDlgBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 64);
		mYesDlgBtnTextureRegion = addTextureRegion(mYesDlgBtnTexture, "common/dlg/bn_yes.png", 2, 1);
		
		mNoDlgBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 64);
		mNoDlgBtnTextureRegion = addTextureRegion(mNoDlgBtnTexture, "common/dlg/bn_no.png", 2, 1);
		
		mThinkTexture = (BuildableBitmapTextureAtlas) addTexture(512, 64);
		mThinkTextureRegion = addTextureRegion(mThinkTexture, "game/effect_turn.png", 5, 1);
		
		mCloseBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 64);
		mCloseBtnTextureRegion = addTextureRegion(mCloseBtnTexture, "common/dlg/bn_close.png", 2, 1);
		
		mPutBtnTexture = (BuildableBitmapTextureAtlas) addTexture(512, 128);
		mPutBtnTextureRegion = addTextureRegion(mPutBtnTexture, "game/bn_run.png", 3, 1);
		
		mBuyBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 64);
		mBuyBtnTextureRegion = addTextureRegion(mBuyBtnTexture, "shop/bn_purchase.png", 2, 1);
		
		mArrowTexture = (BuildableBitmapTextureAtlas) addTexture(64, 64);
		mArrowTextureRegion = addTextureRegion(mArrowTexture, "game/bn_run_1.png");
		
		
		mPassBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 128);
		mPassBtnTextureRegion = addTextureRegion(mPassBtnTexture, "game/bn_pass.png", 2, 1);
		
		mGiveupBtnTexture = (BuildableBitmapTextureAtlas) addTexture(1024, 128);
		mGiveupBtnTextureRegion = addTextureRegion(mGiveupBtnTexture, "game/bn_giveup.png", 2, 1);
		
		mSaveExitBtnTexture = (BuildableBitmapTextureAtlas) addTexture(1024, 128);
		mSaveExitBtnTextureRegion = addTextureRegion(mSaveExitBtnTexture, "game/bn_quit.png", 2, 1);
		
		mRetractBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 128);
		mRetractBtnTextureRegion = addTextureRegion(mRetractBtnTexture, "game/bn_remove.png", 2, 1);
		
		mTerrBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 128);
		mTerrBtnTextureRegion = addTextureRegion(mTerrBtnTexture, "game/bn_think.png", 2, 1);
		
		mManCalBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 128);
		mManCalBtnTextureRegion = addTextureRegion(mManCalBtnTexture, "game/bn_end3.png", 2, 1);
		
		mExitBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 128);
		mExitBtnTextureRegion = addTextureRegion(mExitBtnTexture, "game/bn_end2.png", 2, 1);
		
		mCalDoneBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 128);
		mCalDoneBtnTextureRegion = addTextureRegion(mCalDoneBtnTexture, "game/bn_end1.png", 2, 1);
		
		mSoundBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 64);
		mSoundBtnTextureRegion = addTextureRegion(mSoundBtnTexture, "common/bn_sound.png", 2, 1);
		
		mPauseBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 64);
		mPauseBtnTextureRegion = addTextureRegion(mPauseBtnTexture, "game/bn_pause.png", 2, 1);
		
		
		mYesBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 64);
		mYesBtnTextureRegion = addTextureRegion(mYesBtnTexture, "game/bn_end_yes.png", 2, 1);
		
		mNoBtnTexture = (BuildableBitmapTextureAtlas) addTexture(256, 64);
		mNoBtnTextureRegion = addTextureRegion(mNoBtnTexture, "game/bn_end_no.png", 2, 1);
		
		
		mbdkInfoLvlTexture = (BuildableBitmapTextureAtlas) addTexture(256, 32);
		mbdkInfoLvlTextureRegion = addTextureRegion(mbdkInfoLvlTexture, "common/txt_2.png", 3, 1);
		
		mbdkInfoLineTexture = (BuildableBitmapTextureAtlas) addTexture(256, 32);
		mbdkInfoLineTextureRegion = addTextureRegion(mbdkInfoLineTexture, "common/txt_1.png", 3, 1);
		
		mbdkInfoDumTexture = (BuildableBitmapTextureAtlas) addTexture(512, 32);
		mbdkInfoDumTextureRegion = addTextureRegion(mbdkInfoDumTexture, "common/txt_8.png", 9, 1);
		
		mPurSuccessTxtTexture = (BuildableBitmapTextureAtlas) addTexture(256, 32);
		mPurSuccessTxtTextureRegion = addTextureRegion(mPurSuccessTxtTexture, "common/dlg/txt_24.png");
		
		mUserStoneTexture = (BuildableBitmapTextureAtlas) addTexture(128, 64);
		mUserStoneTextureRegion = addTextureRegion(mUserStoneTexture, "game/stone.png", 2, 1);
		
		mDeadStoneTexture = (BuildableBitmapTextureAtlas) addTexture(256, 32);
		mDeadStoneTextureRegion = addTextureRegion(mDeadStoneTexture, "common/num.png", 11, 1);
		
		mCalReqTxtTexture = (BuildableBitmapTextureAtlas) addTexture(512, 64);
		mCalReqTxtTextureRegion = addTextureRegion(mCalReqTxtTexture, "game/gametxt_1.png");
		
		mGiveupTxtTexture = (BuildableBitmapTextureAtlas) addTexture(512, 64);
		mGiveupTxtTextureRegion = addTextureRegion(mGiveupTxtTexture, "game/gametxt_4.png");
		
		mResultTxtTexture = (BuildableBitmapTextureAtlas) addTexture(512, 64);
		mResultTxtTextureRegion = addTextureRegion(mResultTxtTexture, "game/gametxt_2.png");
		
		mResultTieTxtTexture = (BuildableBitmapTextureAtlas) addTexture(512, 64);
		mResultTieTxtTextureRegion = addTextureRegion(mResultTieTxtTexture, "game/gametxt_3.png");
		
		mResultNumTexture = (BuildableBitmapTextureAtlas) addTexture(128, 16);
		mResultNumTextureRegion = addTextureRegion(mResultNumTexture, "game/gametxt_2_num.png", 11, 1);
		
		mGoldNumTexture = (BuildableBitmapTextureAtlas) addTexture(128, 16);
		mGoldNumTextureRegion = addTextureRegion(mGoldNumTexture, "game/gold_num.png", 11, 1);
		
		mBWTxtTexture = (BuildableBitmapTextureAtlas) addTexture(128, 64);
		mBWTxtTextureRegion = addTextureRegion(mBWTxtTexture, "game/gametxt_2_stone.png", 2, 1);
		
		mPassTxtTexture = (BuildableBitmapTextureAtlas) addTexture(256, 32);
		mPassTxtTextureRegion = addTextureRegion(mPassTxtTexture, "game/gametxt_pass.png");
		
		//stone texture
		mStoneTexture = (BuildableBitmapTextureAtlas) addTexture(128, 64);
		// The board stones load the stone image again in an atlas separate from the side icons.
		mStoneTextureRegion = addTextureRegion(mStoneTexture, "game/stone.png", 2, 1);
		
		mLastStoneMarkTexture = (BuildableBitmapTextureAtlas) addTexture(64, 64);
		mLastStoneMarkTextureRegion = addTextureRegion(mLastStoneMarkTexture, "game/stone_last.png");
		
		mFocusTexture = (BuildableBitmapTextureAtlas) addTexture(64, 64);
		mFocusTextureRegion = addTextureRegion(mFocusTexture, "game/focus.png");
		
		mPointTexture = (BuildableBitmapTextureAtlas) addTexture(8, 8);
		mPointTextureRegion = addTextureRegion(mPointTexture, "game/linepoint.png");
		
		mStoneSound = addSound("so_0.ogg");
		
		// The base class is called after every region and the sound are registered.
		super.onLoadResources();
	}
	
	@Override
	protected Scene onLoadScene() {
		// Builds the scene in order: background and info, the board sprite with its touch handler,
		// the board children that need mBoardSprite, buttons, dialogs, gold digits, the timer and
		// then the pause menu. viewGold needs the shop digits from setGoldDlgSprite, so it runs
		// after it.
		mScene = super.onLoadScene();
		
		mBackgroundSprite = addSprite(0, 0, mBackgroundTextureRegion);
		
		setBadukInfoSprite();
		setUserAiInfoSprite();
		
		mBoardSprite = new Sprite(BOARD_X, BOARD_Y, mBoardTextureRegion){
			@Override
			public boolean onAreaTouched( TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean rtn = false;
				
				// The board takes touches while open, when no territory map is up or manual
				// counting is on.
				if(mbBoardTouchEnable && (!mbShowTerritory || mbShowManualgega)){
					rtn = true;
					
					switch (pSceneTouchEvent.getAction()) {
                    case TouchEvent.ACTION_DOWN: 
                    case TouchEvent.ACTION_MOVE: 
                    	// Snaps to the nearest intersection by adding half a spacing and
                    	// truncating. Example on 19 lines: local x 52 gives (52-15+12.5)/25 =
                    	// 1.98, column 1. The int cast truncates toward zero, so a touch a little
                    	// left of the first line still lands on column 0.
                    	mPutX = (int)((pTouchAreaLocalX - mStartX + (mGridWidth / 2)) / mGridWidth);
                    	mPutY = (int)((pTouchAreaLocalY - mStartY + (mGridHeight / 2)) / mGridHeight);
                    	
                    	// Inside the grid the yellow guide lines follow the finger; outside they
                    	// hide and the pick is cleared.
                    	if(mPutX < mLine && mPutY < mLine && mPutX >= 0 && mPutY >= 0){
                    		mMoveLineH.setVisible(true);
                        	mMoveLineV.setVisible(true);
                        	
                        	// The guide lines span the full board area.
                        	mMoveLineH.setPosition(0, mStartY + mPutY * mGridHeight, BOARD_W, mStartY + mPutY * mGridHeight);
                        	mMoveLineV.setPosition(mStartX + mPutX * mGridWidth, 0, mStartX + mPutX * mGridWidth, BOARD_H);
                    	}else{
                    		mPutX = mPutY = -1;
                    		mMoveLineH.setVisible(false);
                        	mMoveLineV.setVisible(false);
                    	}
                    	
                    	// Any press or drag cancels an earlier preview, and a new one is made on
                    	// release.
                    	mFocusSprite.setVisible(false);
                    	mFocusStoneSprite.setVisible(false);
					mArrowSprite.setVisible(false);
                    	
                    	mPutBtnSprite.setCurrentTileIndex(0);
                    	
                        break;
                        
                    case TouchEvent.ACTION_UP: 
                    	mMoveLineH.setVisible(false);
                    	mMoveLineV.setVisible(false);
                    	
                    	if(mPutX < mLine && mPutY < mLine && mPutX >= 0 && mPutY >= 0){
                    		// During play the move is tried on the engine only to test that it is
                    		// legal, then taken back at once. A legal point arms the put button
                    		// with tile 1 and shows the preview; an illegal one clears the pick.
                    		if(MobiBadukActivity.mBadukEngine.SS_GetStatus() == 4){
                    			if( MobiBadukActivity.mBadukEngine.SS_PutStone(mPutX, mPutY, MobiBadukActivity.mBadukEngine.SS_GetTurn()) < 0 ){
                    				mPutX = mPutY = -1;
                    				mFocusSprite.setVisible(false);
                    				mFocusStoneSprite.setVisible(false);
                    				mPutBtnSprite.setCurrentTileIndex(0);
                    				mArrowSprite.setVisible(false);
                    				break;
                    			}
                    			
                    			mPutBtnSprite.setCurrentTileIndex(1);
                    			mArrowSprite.setVisible(true);
                    			
                    			viewStoneMark(mPutX, mPutY);
                    			MobiBadukActivity.mBadukEngine.SS_Retract();
                    		}else{
                    			// Counting stage: the touched point is passed to AG_PB_ChangePT,
                    			// then the map is rebuilt and its squares redrawn.
                    			MobiBadukActivity.mAutogega.AG_PB_ChangePT(mLine, (byte)mPutX, (byte)mPutY);
                    			
                    			getAutogegaBoard();
                    			for(int i = 0; i < mLine; i++){
                    				for(int j = 0; j < mLine; j++){
                    					if(mTerrBoardData[i * 19 + j] == 1){
                    						mTerrRect[mLine * i + j].setColor(0, 0, 0);
                    						mTerrRect[mLine * i + j].setVisible(true);
                    					}else if(mTerrBoardData[i * 19 + j] == 2){
                    						mTerrRect[mLine * i + j].setColor(1, 1, 1);
                    						mTerrRect[mLine * i + j].setVisible(true);
                    					}else{
                    						mTerrRect[mLine * i + j].setVisible(false);
                    					}
                    				}
                    			}
                    		}
                    	}else{
                    		mPutX = mPutY = -1;
                    	}
                        break;
                }
				}
				
				return rtn;
			}
		};
		// Registered as a touch area so that its onAreaTouched handler receives touches.
		mScene.registerTouchArea(mBoardSprite);
		mScene.attachChild(mBoardSprite);
		addEntites(mBoardSprite);
		
		setBoardEtcSprite();
				
		setUpperBtnSprite();
		setBottomMenuSprite();
		
		setCalculateSprite();
		setGoldDlgSprite();
		setItemDlgSprite();
		
		viewGold(MobiBadukActivity.mGold, false);
		
		/********************************** AI 계산, 화면 update Timer **********************************************/
		mScene.registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() {
			// Runs every 0.5 s: it places an AI move once it is ready, bobs the arrow and advances
			// the heart recharge.
			public void onTimePassed(TimerHandler pTimerHandler){
				// The worker only sets mbAIMoveReady; the AI stone is placed here, on the engine's
				// update thread, which also draws the sprites. The flag is cleared first so each
				// result is used once.
				if(mAiThread != null && mAiThread.mbAIMoveReady == true){
					mAiThread.mbAIMoveReady = false;
					
					// The move is played only while the status is 4, so a result that arrives
					// after counting has begun is dropped.
					if(MobiBadukActivity.mBadukEngine.SS_GetStatus() == 4){
						setEnableBoard_EtcButton(true);
						mThinkAnimation.setPosition(69, 136);
						
						// After the AI's stone, a second pass or an AI pass (x of -1) opens the
						// counting prompt.
						if(putStone(mAi_move[0], mAi_move[1])){
							if(mbBadukEnd){
    							badukCalRequest();
    						}else if(mAi_move[0] == -1){
    							badukCalRequest();
    						}
						}
					}
				}
				
				// The arrow alternates between its rest position and 10 pixels lower on each tick.
				if(mArrowSprite != null && mArrowSprite.isVisible()){
					if(mArrowUp){
						mArrowUp = false;
						mArrowSprite.setPosition(ARROW_X, ARROW_Y + 10);
					}else{
						mArrowUp = true;
						mArrowSprite.setPosition(ARROW_X, ARROW_Y);
					}
				}
				
				// Hearts recharge while there are fewer than 4: every two ticks, one second, the
				// countdown drops by 1; below 0 it restarts at 1199 and a heart is added, so each
				// heart takes 1200 s. Reaching 4 stores HEART_CHARGE_SEC and clears mHeartTime;
				// otherwise mHeartTime records the current time. Each new heart is saved.
				if(MobiBadukActivity.mHeart < 4){
					mTimeCnt++;
					if(mTimeCnt >= 2){
						mTimeCnt = 0;
						MobiBadukActivity.mHeartChargeTime--;
						if(MobiBadukActivity.mHeartChargeTime < 0){
							MobiBadukActivity.mHeartChargeTime = 1199;
							MobiBadukActivity.mHeart += 1;
							
							if(MobiBadukActivity.mHeart == 4){
								MobiBadukActivity.mHeartChargeTime = MobiBadukActivity.HEART_CHARGE_SEC;
								MobiBadukActivity.mHeartTime = 0;
							}else{
								MobiBadukActivity.mHeartTime = System.currentTimeMillis();
							}
							
							MobiBadukActivity.saveInfoData(mAct);
						}
					}
				}
			}})
		);
		
		// The pause menu is built last; the pause button and onBackPressed read its sprites.
		setPauseMenuSprite();
		
		return mScene;
	}
	
	/**
	 * Decides who moves first once the scene is ready. In a new game colour 1 starts without
	 * handicap (0 or 1) and colour 2 with one; when that side is the AI, its colour goes into byte
	 * 5 and it is asked to move. In a resumed game the AI is on move when it moved first and an
	 * even number of moves was replayed, or moved second and the count is odd.
	 */
	@Override
	protected void onLoadComplete() {
		super.onLoadComplete();
		
		if(!mbContinue){
			if(mHandicap <= 1){
				if(mAiStoneColor == 1){
					mbyBadukInfo[5] = (byte)mAiStoneColor;
					putAiStoneRequest();
				}
			}else{
				if(mAiStoneColor == 2){
					mbyBadukInfo[5] = (byte)mAiStoneColor;
					putAiStoneRequest();
				}
			}
			
			// Draws the position that the engine holds after SS_SetPlayInfo.
			MobiBadukActivity.mBadukEngine.SS_GetBoard(mBoardData);
			drawBadukStone();
		}else{
			if(mbyBadukInfo[5] == mAiStoneColor){
				//홀수 수순이 user, 짝수 수순이 ai
				if(mContinueCnt % 2 == 0){
					putAiStoneRequest();
				}
			}else{
				//홀수 수순이 ai, 짝수 수순이 user
				if(mContinueCnt % 2 == 1){
					putAiStoneRequest();
				}
			}
			
			// A resumed game also needs the last-stone mark and the prisoner counts of the
			// replayed moves.
			MobiBadukActivity.mBadukEngine.SS_GetBoard(mBoardData);
			drawBadukStone();
			setLastStoneMark();
			countCaptureStone();
		}
	}

	@Override
	protected void onRelease() {
		// Drops every texture, region and sprite reference, lets the base class release, then
		// stops the worker if an exit button has not already done so.
		mBackgroundTexture = null;
		mBackgroundTextureRegion = null;
		mBackgroundSprite = null;
		
		mBoardTexture = null;
		mBoardTextureRegion = null;
		mBoardSprite = null;
		
		mbdkInfoLvlTexture = null;
		mbdkInfoLvlTextureRegion = null;
		mbdkInfoLvlSprite = null;
		
		mbdkInfoLineTexture = null;
		mbdkInfoLineTextureRegion = null;
		mbdkInfoLineSprite = null;
		
		mbdkInfoDumTexture = null;
		mbdkInfoDumTextureRegion = null;
		mbdkInfoDumSprite = null;
		
		mSoundBtnTexture = null;
		mSoundBtnTextureRegion = null;
		mSoundBtnSprite = null;
		
		mPauseBtnTexture = null;
		mPauseBtnTextureRegion = null;
		mPauseBtnSprite = null;
		
		mUserStoneTexture = null;
		mUserStoneTextureRegion = null;
		mUserStoneSprite = null;
		
		mAiStoneSprite = null;
		
		mThinkTexture = null;
		mThinkTextureRegion = null;
		mThinkAnimation = null;
		
		mPassTxtTexture = null;
		mPassTxtTextureRegion = null;
		mPassTxtSprite = null;
		
		mDeadStoneTexture = null;
		mDeadStoneTextureRegion = null;
		mUserCatStoneSprite = null;
		mAiCatStoneSprite = null;
		
		mLineH = null;
		mLineV = null;
		
		mMoveLineH = null;
		mMoveLineV = null;
		
		mPointTexture = null;
		mPointTextureRegion = null;
		mPointSprite = null;
		
		mStoneTexture = null;
		mStoneTextureRegion = null;
		mStoneSprite = null;

		mLastStoneMarkTexture = null;
		mLastStoneMarkTextureRegion = null;
		mLastStoneSprite = null;
		
		mFocusTexture = null;
		mFocusTextureRegion = null;
		mFocusSprite = null;
		mFocusStoneSprite = null;
		
		mPassBtnTexture = null;
		mPassBtnTextureRegion = null;
		mPassBtnSprite = null;
		
		mGiveupBtnTexture = null;
		mGiveupBtnTextureRegion = null;
		mGiveupBtnSprite = null;
		
		mSaveExitBtnTexture = null;
		mSaveExitBtnTextureRegion = null;
		mSaveExitBtnSprite = null;
		
		mRetractBtnTexture = null;
		mRetractBtnTextureRegion = null;
		mRetractBtnSprite = null;
		
		mTerrBtnTexture = null;
		mTerrBtnTextureRegion = null;
		mTerrBtnSprite = null;
		
		mTerrRect = null;
		
		mExitBtnTexture = null;
		mExitBtnTextureRegion = null;
		mExitBtnSprite = null;
		
		mManCalBtnTexture = null;
		mManCalBtnTextureRegion = null;
		mManCalBtnSprite = null;
		
		mCalDoneBtnTexture = null;
		mCalDoneBtnTextureRegion = null;
		mCalDoneBtnSprite = null;
		
		mCalReqTxtTexture = null; 
		mCalReqTxtTextureRegion = null;
		mCalReqTxtSprite = null;
		
		mGiveupTxtTexture = null; 
		mGiveupTxtTextureRegion = null;
		mGiveupTxtSprite = null;
		
		mResultTxtTexture = null;
		mResultTxtTextureRegion = null;
		mResultTxtSprite = null;
		
		mResultTieTxtTexture = null;
		mResultTieTxtTextureRegion = null;
		mResultTieTxtSprite = null;
		
		mBWTxtTexture = null;
		mBWTxtTextureRegion = null;
		mBWTxtSprite = null;
		
		mResultNumTexture = null;
		mResultNumTextureRegion = null;
		mGoldNumTexture = null;
		mGoldNumTextureRegion = null;
		mResultNumSprite = null;
		
		mGoldNumSprite = null;
		
		mYesBtnTexture = null;
		mYesBtnTextureRegion = null;
		mYesBtnSprite = null;
		mNoBtnTexture = null;
		mNoBtnTextureRegion = null;
		mNoBtnSprite = null;
		
		mYesDlgBtnTexture = null;
		mYesDlgBtnTextureRegion = null;
		
		mNoDlgBtnTexture = null;
		mNoDlgBtnTextureRegion = null;
		
		mItemDlgTexture = null;
		mItemDlgTextureRegion = null;
		mItemDlgSprite = null;
		
		mRetractTxtTexture = null;
		mRetractTxtTextureRegion = null;
		mRetractTxtSprite = null;
		
		mTerrTxtTexture = null;
		mTerrTxtTextureRegion = null;
		mTerrTxtSprite = null;
		
		mCloseBtnTexture = null;
		mCloseBtnTextureRegion = null;
		mCloseBtnSprite = null;

		mPutBtnTexture = null;
		mPutBtnTextureRegion = null;
		mPutBtnSprite = null;
		
		mArrowTexture = null;
		mArrowTextureRegion = null;
		mArrowSprite = null;
		
		mPauseDlgSprite = null;
		mPauseCloseBtnSprite = null;
		
		mGoldShopTexture = null;
		mGoldShopTextureRegion = null;
		mGoldShopSprite = null;
		
		mGoldDlgCloseBtnSprite = null;
		
		mBuyBtnTexture = null;
		mBuyBtnTextureRegion = null;
		mBuyBtnSprite = null;
		
		mShopNumSprite = null;
		
		mGoldEmptyTxtTexture = null;
		mGoldEmptyTxtTextureRegion = null;
		mGoldEmptyTxtSprite = null;
		
		mPurSuccessTxtTexture = null;
		mPurSuccessTxtTextureRegion = null;
		mPurSuccessTxtSprite = null;
		
		mGoldBuyTxtTexture = null;
		mGoldTxtTextureRegion = null;
		mGoldTxtSprite = null;
		
		mYesItemDlgBtnSprite = null;
		mNoItemDlgBtnSprite = null;
		
		mBackAdTexture = null;
		mBackAdTextureRegion = null;
		mBackAdSprite = null;
		
		super.onRelease();
		
		if(mAiThread != null){
			mAiThread.threadEnd();
		}
		
		mAiThread = null;
	}
	
	@Override
	protected void onUserMessage(int msg) {
		super.onUserMessage(msg);
		
		// Any user message refreshes gold in both rows and opens the purchase-done notice.
		viewGold(MobiBadukActivity.mGold, true);
		viewItemDlg(BUY_DONE);
	}
	
	
	/*****************************************************************************
	 * AI 계산을 위한 Thread 클래스. get_AIPoint()를 호출하면 대기 중인 Thread가
	 * 깨어나 수를 계산하고, threadEnd()가 호출되면 종료됨
	 ****************************************************************************/
	class AI_CalThread implements Runnable{
		private Thread mRunner = null;
		private Object mLock = new Object();
		private boolean mbBadukOver = false;
		/**
		 * mbRequest is guarded by mLock and set by get_AIPoint, and mbBadukOver ends the loop.
		 * mbAIMoveReady is volatile because the timer polls it from another thread without the
		 * lock.
		 */
		private boolean mbRequest = false;
		public volatile boolean mbAIMoveReady = false;
		
		/**
		 * The thread starts in the constructor and blocks in run until a request or the end.
		 */
		public AI_CalThread(){
			mbBadukOver = false;
			
			if (mRunner == null){
				mRunner = new Thread(this);
				mRunner.start();
			}
			
			mbAIMoveReady = false;
		}
		
		/**
		 * Sets the end flag, wakes the worker and waits for it to finish. If the worker is in its
		 * two-second pause or thinking, this call blocks until that pass of the loop ends.
		 */
		public void threadEnd(){
			mbBadukOver = true;
			
			synchronized(mLock){
				mLock.notify();
			}
			
			try {
				mRunner.join();
			} catch (InterruptedException e) {}

			mRunner = null;
		}
		
		public void get_AIPoint(){
			// The ready flag is cleared before waking the worker, so the timer cannot pick up a
			// stale move.
			mbAIMoveReady = false;
			
			synchronized(mLock){
				mbRequest = true;
				mLock.notify();
			}
		}
		
		@Override
		public void run() {
			while(true){
				try{
					synchronized(mLock){
						// A request made before the worker waits is not lost.
						while(!mbRequest && !mbBadukOver)
							mLock.wait();
						// The request is taken under the lock, so two requests made before one
						// wake-up lead to a single think.
						mbRequest = false;
					}
				}catch(Exception e){}
				
				if(mbBadukOver){
					break;
				}
				
				try{
					// Each think starts after a two-second pause. The move lands in the static
					// mAi_move, which the timer reads once mbAIMoveReady is true.
					Thread.sleep(2000);
				}catch(Exception e){}
				
				// After the engine thinks, SS_GetMove fills mAi_move with x,y, and only then is
				// the ready flag raised.
				MobiBadukActivity.mBadukEngine.SS_StartThink();
				MobiBadukActivity.mBadukEngine.SS_GetMove(mAi_move);
				
				mbAIMoveReady = true;
			}
		}
	}
	
	/**************************Pause Dlg ************************************/
	/****************************else variable ****************************************/
	private Sprite mPauseDlgSprite = null;
	private TiledSprite mPauseCloseBtnSprite = null;
	private TiledSprite mGiveupBtnSprite = null;
	private TiledSprite mSaveExitBtnSprite = null;
	private Sprite mBackAdSprite =null;
	
	/**
	 * Builds the pause dialog over a full-screen shade, shifted down by mDlgDH plus 20, with
	 * give-up, save-and-exit and close buttons, all hidden until set_pause_dlg(true).
	 */
	private void setPauseMenuSprite(){
		mBackAdSprite = addSprite(0, 0, mBackAdTextureRegion);
		mBackAdSprite.setVisible(false);
		
		mPauseDlgSprite = addSprite((actMain.CAMERA_WIDTH - mItemDlgTextureRegion.getWidth()) / 2, (actMain.CAMERA_HEIGHT - mItemDlgTextureRegion.getHeight()) / 2 + MobiBadukActivity.mDlgDH + 20, mItemDlgTextureRegion);
		mPauseDlgSprite.setVisible(false);
		
		//포기 버튼
		mGiveupBtnSprite = addTiledSprite(97.5f, 274.5f + MobiBadukActivity.mDlgDH + 20, mGiveupBtnTextureRegion,
				new OnAreaTouchedistener() {
			
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean rtn = false;
				
				if(mGiveupBtnSprite.isVisible()){
					rtn = true;
					switch (pSceneTouchEvent.getAction()) {
		        case TouchEvent.ACTION_UP: 
		        	mGiveupBtnSprite.setScale(1.0f);
		        	mGiveupBtnSprite.setCurrentTileIndex(0);
		        	// Giving up ends play without counting: the thinking animation stops, the
		        	// pause dialog and bottom buttons go, and only the give-up notice and the exit
		        	// button remain.
		        	mThinkAnimation.stopAnimation();
		        	mThinkAnimation.setVisible(false);
		        	set_pause_dlg(false);
		        	
		        	disapper_bottom_btn();
		        	
		        	mExitBtnSprite.setVisible(true);
		        	mGiveupTxtSprite.setVisible(true);
		        	
		        	// The saved record is replaced by one byte, dropping the move list of the
		        	// abandoned game.
		        	byte[] buf = new byte[1];
					MobiBadukActivity.saveFile(mAct, MobiBadukActivity.BADUK_INFO_NAME, buf, 0, buf.length);
		        	
		        	break;
					case TouchEvent.ACTION_DOWN:
						mGiveupBtnSprite.setScale(1.1f);
						mGiveupBtnSprite.setCurrentTileIndex(1);
		        default:
					}
				}
				
				return rtn;
			}
	
		});
		mGiveupBtnSprite.setVisible(false);
		
		//저장 후 나가기 버튼
		mSaveExitBtnSprite = addTiledSprite(97.5f, 364.5f + MobiBadukActivity.mDlgDH + 20, mSaveExitBtnTextureRegion,
				new OnAreaTouchedistener() {
			
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean rtn = false;
				
				if(mSaveExitBtnSprite.isVisible()){
					rtn = true;
					switch (pSceneTouchEvent.getAction()) {
		        case TouchEvent.ACTION_UP: 
		        	mSaveExitBtnSprite.setScale(1.0f);
		        	mSaveExitBtnSprite.setCurrentTileIndex(0);
		        	
		        	// Nothing is written here: putStone and the takeback saved the record after
		        	// every change, so leaving keeps the game on file.
		        	mAiThread.threadEnd();
		        	mAiThread = null;
		        	
		        	set_pause_dlg(false);
		        	
		        	mScene.clearUpdateHandlers();
		        	
					changeScene(new BadukSettingScene(mAct, mEngine));
					
					Message msg = Message.obtain(((MobiBadukActivity)mAct).mHandler, 125);
					((MobiBadukActivity)mAct).mHandler.sendMessage(msg);
		        	
		        	break;
					case TouchEvent.ACTION_DOWN:
						mSaveExitBtnSprite.setScale(1.1f);
						mSaveExitBtnSprite.setCurrentTileIndex(1);
		        default:
					}
				}
				
				return rtn;
			}
	
		});
		mSaveExitBtnSprite.setVisible(false);
		
		
		mPauseCloseBtnSprite = addTiledSprite(179.5f, 479 + MobiBadukActivity.mDlgDH + 20, mCloseBtnTextureRegion,
				new OnAreaTouchedistener() {
			
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean rtn = false;
				
				if(mPauseCloseBtnSprite.isVisible()){
					rtn = true;
					switch (pSceneTouchEvent.getAction()) {
		        case TouchEvent.ACTION_UP: 
		        	mPauseCloseBtnSprite.setScale(1.0f);
		        	mPauseCloseBtnSprite.setCurrentTileIndex(0);
		        	
		        	// Closing the pause dialog reopens the board and the buttons.
		        	set_pause_dlg(false);
		        	setEnableBoard_EtcButton(true);
		        	
		        	break;
					case TouchEvent.ACTION_DOWN:
						mPauseCloseBtnSprite.setScale(1.1f);
						mPauseCloseBtnSprite.setCurrentTileIndex(1);
		        default:
					}
				}
				
				return rtn;
			}
	
		});
		mPauseCloseBtnSprite.setVisible(false);
	}
}
