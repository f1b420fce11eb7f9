/*
 * Exercises the title scene end to end: music, banner and analytics hits, the help pages, the gold
 * shop both unpaid and paid, resuming or discarding a saved game, banner rotation, downloaded
 * banners, the more-games links, the exit dialog and heart recharge. Most tests seed files or
 * player data before start(). They then read MobiBadukActivity's static fields, the ads and
 * billing objects, the recorded analytics hits and the started intents.
 */
package com.evvolia.newbaduk_gooeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import android.content.Intent;

import com.google.android.gms.analytics.GoogleAnalytics;

import org.anddev.andengine.audio.music.Music;
import org.junit.Test;

public class TitleSceneTest extends AppTestBase {
	/**
	 * The analytics stub keeps one tracker per id, so asking again for this id returns the tracker
	 * the app sent its hits to, provided the app uses the same id.
	 */
	private List<Map<String, String>> hits() {
		return GoogleAnalytics.getInstance(app()).newTracker("UA-00000000-0").getHits();
	}

	private String startedUri() {
		Intent intent = shadowOf(mAct).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void startShowsTheMenuBannerAndMusicAndReports() {
		start();
		assertEquals("TitleScene", sceneName());
		assertTrue(isShown("main/bg_main.png"));
		assertTrue(isShown("main/bn_gamestart.png"));
		assertTrue(isShown("more/Banner066.png"));
		List<Music> musics = mAct.getEngine().getMusicManager().getMusics();
		assertEquals("intro.ogg", musics.get(0).toString());
		assertTrue(musics.get(0).isPlaying() && musics.get(0).isLooping());
		// Hits keep their order: the main-menu screen view comes first, then the banner's view
		// event.
		assertEquals("screenview", hits().get(0).get("&t"));
		assertEquals("MAINMENU", hits().get(0).get("&cd"));
		assertEquals("VIEW", hits().get(1).get("&ea"));
		assertEquals("Banner066.png", hits().get(1).get("&el"));
		assertTrue(mAct.mAds.mBannerShown);
	}

	@Test
	public void helpOpensAtPageOneAndItsArrowsWrap() {
		start();
		tap("main/bn_help.png");
		assertTrue(isShown("main/help_1.png"));
		assertEquals("17", digits("common/txt_num.png"));
		// The readout shows page and page count, so 17 is page 1 of 7; left from page 1 wraps to
		// 7, and two rights go on to 1 and then 2.
		tap("setting/bn_arrow_l.png");
		assertTrue(isShown("main/help_7.png"));
		assertFalse(isShown("main/help_1.png"));
		assertEquals("77", digits("common/txt_num.png"));
		tap("setting/bn_arrow_r.png");
		tap("setting/bn_arrow_r.png");
		assertTrue(isShown("main/help_2.png"));
		assertEquals("27", digits("common/txt_num.png"));
		tap("common/dlg/bn_close.png");
		assertFalse(isShown("main/bg_help.png"));
		assertFalse(isShown("main/help_2.png"));
	}

	@Test
	public void goldShopAsksBillingAndUnpaidChangesNothing() {
		savePlayer(1500, 4, 1200, 0);
		start();
		tap("main/bn_shop.png");
		assertTrue(isShown("shop/bg_goldshop.png"));
		assertEquals("1500", digits("game/gold_num.png"));
		// The billing stub answers unpaid, so the first package changes no gold or charge flag and
		// shows no success dialog.
		tap(shown("shop/bn_purchase.png").get(0));
		idle(0.5);
		assertEquals("[gold_1000]", mAct.mBilling.mRequested.toString());
		assertEquals(0, MobiBadukActivity.mChargeFlag);
		assertEquals(1500, MobiBadukActivity.mGold);
		assertFalse(isShown("common/dlg/txt_24.png"));
		tap("common/dlg/bn_close.png");
		assertFalse(isShown("shop/bg_goldshop.png"));
	}

	@Test
	public void goldShopPaidAddsSavesAndShowsSuccess() {
		savePlayer(1500, 4, 1200, 0);
		start();
		payBilling();
		tap("main/bn_shop.png");
		tap(shown("shop/bn_purchase.png").get(2));
		idle(0.5);
		// The third package adds 5000 to the 1500 held, and reloading the save shows 6500 was
		// written.
		assertEquals(6500, MobiBadukActivity.mGold);
		assertTrue(isShown("common/dlg/txt_24.png"));
		assertEquals("6500", digits("game/gold_num.png"));
		MobiBadukActivity.loadInfoData(app(), System.currentTimeMillis());
		assertEquals(6500, MobiBadukActivity.mGold);
		tap("common/dlg/bn_close.png");
		assertFalse(isShown("common/dlg/txt_24.png"));
	}

	// 기록: 흑(사용자) 먼저, 9줄, 덤 6.5; 한 수가 놓여 있어 콤퓨터 차례
	static final byte[] ONE_MOVE = {0, 0, 0, 7, 0, 1, 2, 2};

	@Test
	public void continueReplaysTheSavedGameAndTheComputerMoves() throws Exception {
		MobiBadukActivity.saveFile(app(), MobiBadukActivity.BADUK_INFO_NAME, ONE_MOVE, 0, ONE_MOVE.length);
		start();
		assertTrue(isShown("common/dlg/txt_1.png"));
		tap("main/bn_gamestart.png");
		assertEquals("TitleScene", sceneName());
		tap("common/dlg/bn_resume.png");
		assertEquals("BadukScene", sceneName());
		byte[] board = new byte[361];
		MobiBadukActivity.mBadukEngine.SS_GetBoard(board);
		// The board index is y * 19 + x, so this reads point (2, 2), where the replayed stone is
		// black.
		assertEquals(1, board[2 * 19 + 2]);
		waitFor(() -> MobiBadukActivity.mBadukEngine.SS_GetCurrentNum() == 2);
		assertEquals(2, MobiBadukActivity.mBadukEngine.SS_GetCurrentNum());
		// With the computer's reply the saved record grows from 8 to 10 bytes.
		assertEquals(10, MobiBadukActivity.loadFile(app(), MobiBadukActivity.BADUK_INFO_NAME).length);
	}

	@Test
	public void newGameCutsTheRecordAndIsOfferedOnce() {
		MobiBadukActivity.saveFile(app(), MobiBadukActivity.BADUK_INFO_NAME, ONE_MOVE, 0, ONE_MOVE.length);
		start();
		tap("common/dlg/bn_newgame.png");
		assertFalse(isShown("common/dlg/txt_1.png"));
		// A new game cuts the record to one byte, and the next start offers no resume dialog.
		assertEquals(1, MobiBadukActivity.loadFile(app(), MobiBadukActivity.BADUK_INFO_NAME).length);
		start();
		assertFalse(isShown("common/dlg/txt_1.png"));
	}

	@Test
	public void bannerRotatesAndItsTapOpensTheStorePage() {
		start();
		tap("more/Banner066.png");
		assertEquals("market://details?id=com.apx.evvolia.tengai_gg", startedUri());
		assertEquals("CLICK", hits().get(2).get("&ea"));
		assertEquals("Banner066.png", hits().get(2).get("&el"));
		Music intro = mAct.getEngine().getMusicManager().getMusics().get(0);
		tap("main/bn_gamestart.png");
		assertFalse(intro.isPlaying());
		// After game start the intro music stops, and on coming back the title shows the next
		// banner, Banner072.
		back();
		assertEquals("TitleScene", sceneName());
		assertTrue(isShown("more/Banner072.png"));
	}

	@Test
	public void downloadedListOfMoreThanSixShowsItsBanner() throws Exception {
		File dir = new File(app().getFilesDir(), "more");
		dir.mkdirs();
		StringBuilder list = new StringBuilder();
		for(int i = 0; i < 7; i++) {
			// Each file copies a bundled image so it can load; each list line is a file name and a
			// store id, the format the download stub reads.
			try (FileOutputStream out = new FileOutputStream(new File(dir, "b" + i + ".png"))) {
				out.write(app().getAssets().open("more/chessen.png").readAllBytes());
			}
			list.append("b" + i + ".png com.example.game" + i + "\n");
		}
		try (FileOutputStream out = new FileOutputStream(new File(dir, CommonDL.LIST_NAME))) {
			out.write(list.toString().getBytes());
		}
		start();
		String banner = new File(dir, "b1.png").getPath();
		assertTrue(isShown(banner));
		tap(banner);
		assertEquals("market://details?id=com.example.game1", startedUri());
	}

	@Test
	public void moreGamesOpensTheStoreSearch() {
		start();
		tap("more/morebtn.png");
		assertEquals("market://search?q=pub:evvolia", startedUri());
		assertEquals("END_CALLSHOP", hits().get(2).get("&el"));
		back();
		tap("main/button_more.png");
		assertEquals("market://search?q=pub:evvolia", startedUri());
	}

	@Test
	public void backTogglesTheExitDialogAndYesFinishes() {
		start();
		// Back shows the exit dialog and its ad and toggles it on each press, but only yes
		// finishes the activity.
		back();
		assertTrue(isShown("common/dlg/end_e.png"));
		idle(0.1);
		assertTrue(mAct.mAds.mDialogAdShown);
		tap("common/dlg/bn_no.png");
		idle(0.1);
		assertFalse(isShown("common/dlg/end_e.png"));
		assertFalse(mAct.mAds.mDialogAdShown);
		back();
		back();
		assertFalse(isShown("common/dlg/end_e.png"));
		back();
		assertFalse(mAct.isFinishing());
		tap("common/dlg/bn_yes.png");
		assertTrue(mAct.isFinishing());
	}

	@Test
	public void heartsRechargeOnTheTitleAndWhileClosed() {
		long now = System.currentTimeMillis();
		// Saved 1300 seconds ago with 2 hearts, start adds one heart and leaves 1100 seconds on
		// the clock.
		savePlayer(0, 2, 1300, now - 1300 * 1000L);
		start();
		assertEquals(3, MobiBadukActivity.mHeart);
		assertEquals(1100, MobiBadukActivity.mHeartChargeTime);
		// With the clock set to 1 second, 2.1 seconds of idling charge the fourth heart; at 4
		// hearts the clock resets to 1200 and the saved time is cleared.
		MobiBadukActivity.mHeartChargeTime = 1;
		idle(2.1);
		assertEquals(4, MobiBadukActivity.mHeart);
		assertEquals(1200, MobiBadukActivity.mHeartChargeTime);
		assertEquals(0, MobiBadukActivity.mHeartTime);
		MobiBadukActivity.loadInfoData(app(), now);
		assertEquals(4, MobiBadukActivity.mHeart);
	}
}
