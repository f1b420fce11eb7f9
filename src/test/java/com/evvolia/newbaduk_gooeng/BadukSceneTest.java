/*
 * Tests of the Go game scene, played through the UI on a 9-line board. They tap pictures and board
 * points, wait on the engine's move count while the computer answers, and then check the engine's
 * board, the saved game record, the sprites that show and the player's data. Records are written
 * raw: a six-byte header, then one x,y byte pair per move, with -1,-1 for a pass, as the
 * assertions show. Each game starts a fresh activity after newGame deletes the record or
 * continueGame overwrites it, so every game begins from a known board.
 */
package com.evvolia.newbaduk_gooeng;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.junit.Test;

public class BadukSceneTest extends AppTestBase {
	static BadukEngine engine() {
		return MobiBadukActivity.mBadukEngine;
	}

	/**
	 * The engine board is 19 by 19 and row-major, so a 9-line point sits in its top-left corner at
	 * y*19+x; 0 is empty, 1 black and 2 white, as the capture tests use them.
	 */
	static int stoneAt(int p_nX, int p_nY) {
		byte[] board = new byte[361];
		engine().SS_GetBoard(board);
		return board[p_nY * 19 + p_nX];
	}

	static byte[] record() {
		// Null when no record is saved.
		return MobiBadukActivity.loadFile(app(), MobiBadukActivity.BADUK_INFO_NAME);
	}

	/** A new 9-line game from the settings; the arrows given are tapped first (row, right). */
	void newGame(int p_nGold, int... p_nArrows) throws InterruptedException {
		// The record is deleted so the title offers a new game. The two taps on the second left
		// arrow bring the board to 9 lines, and each pair then taps the arrow in row p_nArrows[i],
		// rightward when the second value is 1 and leftward otherwise.
		app().deleteFile(MobiBadukActivity.BADUK_INFO_NAME);
		savePlayer(p_nGold, 4, 1200, 0);
		start();
		tap("main/bn_gamestart.png");
		tap(shown("setting/bn_arrow_l.png").get(1));
		tap(shown("setting/bn_arrow_l.png").get(1));
		for(int i = 0; i < p_nArrows.length; i += 2)
			tap(shown(p_nArrows[i + 1] == 1 ? "setting/bn_arrow_r.png" : "setting/bn_arrow_l.png").get(p_nArrows[i]));
		tap("setting/bn_start.png");
		assertEquals("BadukScene", sceneName());
	}

	/** A saved game, continued from the title. */
	void continueGame(byte[] p_byRecord) throws InterruptedException {
		MobiBadukActivity.saveFile(app(), MobiBadukActivity.BADUK_INFO_NAME, p_byRecord, 0, p_byRecord.length);
		start();
		tap("common/dlg/bn_resume.png");
		assertEquals("BadukScene", sceneName());
	}

	/** A touch on a point of the 9-line board. */
	void point(int p_nX, int p_nY) {
		// Screen position of a point; for example, (2,2) is touched at x 136, y 338.
		touch(32 + 52 * p_nX, 196 + 34 + 54 * p_nY);
	}

	/** A touch on an empty point. */
	void pointFree() {
		// Scans row by row and touches the first empty point; a full board gets no touch.
		for(int i = 0; i < 81; i++)
			if(stoneAt(i % 9, i / 9) == 0) {
				point(i % 9, i / 9);
				return;
			}
	}

	void put(int p_nX, int p_nY) {
		point(p_nX, p_nY);
		// Touching a point only selects it; the run button puts the stone.
		tap("game/bn_run.png");
	}

	void waitMoves(int p_nMoves) throws InterruptedException {
		// waitFor gives up after about 200 polls of 50 ms; the assert then fails with the count
		// reached.
		waitFor(() -> engine().SS_GetCurrentNum() == p_nMoves);
		assertEquals(p_nMoves, engine().SS_GetCurrentNum());
	}

	/** The user passes (with confirm) and the computer answers with a pass. */
	void passBoth() throws InterruptedException {
		int n = engine().SS_GetCurrentNum();
		tap("game/bn_pass.png");
		assertTrue(isShown("game/gametxt_pass.png"));
		tap("common/dlg/bn_yes.png");
		// Plus two, because the user's pass and the computer's pass each count as a move.
		waitMoves(n + 2);
	}

	/** The territory markers that show in that colour (0 black, 1 white). */
	int marks(float p_fColor) {
		return marks(mAct.getEngine().getScene(), p_fColor);
	}

	/**
	 * Recursion only enters visible children; the markers are Rectangles told apart by their red
	 * value, 0 for black and 1 for white.
	 */
	private static int marks(IEntity p_Entity, float p_fColor) {
		int n = 0;
		for(int i = 0; i < p_Entity.getChildCount(); i++) {
			IEntity child = p_Entity.getChild(i);
			if(child.isVisible()) {
				n += marks(child, p_fColor);
				if(child instanceof Rectangle && ((Rectangle)child).getRed() == p_fColor)
					n++;
			}
		}
		return n;
	}

	@Test
	public void aTouchedLegalPointIsPutAndTheComputerAnswers() throws Exception {
		newGame(0);
		point(2, 2);
		// Tile 1 shows the run button ready; the stone only lands on the tap.
		assertEquals(1, tile("game/bn_run.png"));
		assertTrue(isShown("game/focus.png"));
		assertEquals(0, stoneAt(2, 2));
		tap("game/bn_run.png");
		assertEquals(1, stoneAt(2, 2));
		// The header as written for a new game, then the move (2,2); the computer's reply adds
		// bytes 8 and 9.
		assertArrayEquals(new byte[] {0, 0, 0, 7, 0, 1, 2, 2}, record());
		waitMoves(2);
		assertEquals(10, record().length);
		assertEquals(2, stoneAt(record()[8], record()[9]));
		assertEquals(2, shown("game/stone.png").size() - 2);
		point(2, 2);
		assertEquals(0, tile("game/bn_run.png"));
		assertFalse(isShown("game/focus.png"));
	}

	@Test
	public void aCaptureIsCountedForTheUser() throws Exception {
		// Replays black (1,0), white (0,0), black (5,5) and white (8,8); black's move at (0,1)
		// then takes white (0,0)'s last liberty.
		continueGame(new byte[] {0, 0, 0, 7, 0, 1, 1, 0, 0, 0, 5, 5, 8, 8});
		assertEquals("000000", digits("common/num.png"));
		put(0, 1);
		assertEquals(0, stoneAt(0, 0));
		assertEquals("001000", digits("common/num.png"));
		// Six moves: the four replayed, the user's, and the computer's answer.
		waitMoves(6);
		// 따낸 돌이 든 기보를 이어 두면 첫 수 전에 사석이 보인다
		continueGame(record());
		assertEquals("001000", digits("common/num.png"));
	}

	@Test
	public void theComputerOpensAsBlackOrAsWhiteAfterTheHandicap() throws Exception {
		// Row 0 right gives the computer black, so it opens with colour 1 and header byte 5
		// records it. Row 3 right twice places handicap stones on the corner star points, and the
		// computer then opens as white.
		newGame(0, 0, 1);
		waitMoves(1);
		int[] move = new int[3];
		engine().SS_GetKifuMove(1, move);
		assertEquals(1, move[2]);
		assertEquals(1, record()[5]);

		newGame(0, 3, 1, 3, 1);
		assertEquals(1, stoneAt(2, 2) + stoneAt(6, 6) + stoneAt(2, 6) + stoneAt(6, 2) - 1);
		waitMoves(1);
		engine().SS_GetKifuMove(1, move);
		assertEquals(2, move[2]);
		assertEquals(2, record()[5]);
	}

	@Test
	public void passesBringTheCountingPromptAndNoPlaysOn() throws Exception {
		newGame(0);
		passBoth();
		assertTrue(isShown("game/gametxt_1.png"));
		assertFalse(isShown("game/bn_pass.png"));
		// Declining the count returns to play, and a real move resets the pass count, so two new
		// passes are needed before the prompt shows again.
		tap("game/bn_end_no.png");
		assertFalse(isShown("game/gametxt_1.png"));
		assertTrue(isShown("game/bn_pass.png"));
		put(4, 4);
		assertEquals(1, stoneAt(4, 4));
		waitMoves(4);
		assertEquals(0, engine().SS_GetPassCount());
		assertFalse(isShown("game/gametxt_1.png"));
		assertTrue(isShown("game/bn_pass.png"));
		passBoth();
		assertTrue(isShown("game/gametxt_1.png"));
	}

	@Test
	public void countingYesShowsTheWinnerAndClearsTheRecord() throws Exception {
		newGame(0);
		passBoth();
		// On an empty board White wins by the komi alone, shown as 6.5, and the record shrinks to
		// one byte once the game ends.
		tap("game/bn_end_yes.png");
		assertTrue(isShown("game/gametxt_2.png"));
		assertEquals(1, tile("game/gametxt_2_stone.png"));
		assertEquals("6.5", digits("game/gametxt_2_num.png"));
		assertEquals(1, record().length);
		tap("game/bn_end2.png");
		idle(0.1);
		assertEquals("BadukSettingScene", sceneName());
		// Leaving the result shows one full-screen ad.
		assertEquals(1, mAct.mAds.mFullScreenAdCount);
	}

	// 흑 벽(4열)과 백 벽(6열), 흑집 안의 백 한점 (1,1)
	static byte[] walls() {
		// 6 header bytes plus 20 moves: black on column 4 and white on column 6 for rows 0 to 8,
		// then black (5,4) and white (1,1), which leaves black to move.
		byte[] rec = new byte[6 + 40];
		rec[3] = 7;
		rec[5] = 1;
		for(int i = 0; i < 9; i++) {
			rec[6 + i * 4] = 4;
			rec[7 + i * 4] = (byte)i;
			rec[8 + i * 4] = 6;
			rec[9 + i * 4] = (byte)i;
		}
		rec[42] = 5;
		rec[43] = 4;
		rec[44] = 1;
		rec[45] = 1;
		return rec;
	}

	@Test
	public void manualCountingMarksADeadGroupAndDoneCountsAgain() throws Exception {
		continueGame(walls());
		passBoth();
		tap("game/bn_end_yes.png");
		assertEquals(1, tile("game/gametxt_2_stone.png"));
		// The automatic count leaves the white stone alive, so black has no territory, and White's
		// 18 points plus 6.5 komi give 24.5.
		assertEquals("24.5", digits("game/gametxt_2_num.png"));
		assertEquals(0, marks(0));
		assertEquals(18, marks(1));
		// Board touches do nothing to the count until bn_end3 opens manual marking.
		point(1, 1);
		assertEquals(0, marks(0));
		tap("game/bn_end3.png");
		assertFalse(isShown("game/gametxt_2.png"));
		point(1, 1);
		// Marking (1,1) dead gives black all 36 points left of its wall; touching it again unmarks
		// it.
		assertEquals(36, marks(0));
		assertEquals(18, marks(1));
		point(1, 1);
		assertEquals(0, marks(0));
		point(1, 1);
		assertEquals(36, marks(0));
		tap("game/bn_end1.png");
		assertEquals(0, tile("game/gametxt_2_stone.png"));
		// Counted as in the score test, 36 points plus one prisoner make 37 against White's 18
		// plus 6.5, so black (tile 0) wins by 37 - 24.5 = 12.5.
		assertEquals("12.5", digits("game/gametxt_2_num.png"));
		point(1, 1);
		assertEquals(36, marks(0));
		// 같은 돌의 다음 계가는 표시 없이 시작한다
		tap("game/bn_end2.png");
		continueGame(walls());
		passBoth();
		tap("game/bn_end_yes.png");
		assertEquals(1, tile("game/gametxt_2_stone.png"));
		assertEquals("24.5", digits("game/gametxt_2_num.png"));
	}

	@Test
	public void takebackCostsGoldOrOffersTheGoldShop() throws Exception {
		// 백(컴퓨터)의 차례: (0,1)에 두어 흑 (0,0)을 잡는다
		savePlayer(300, 4, 1200, 0);
		// Replays black (0,0), white (1,0) and black (5,5) before the computer's turn.
		continueGame(new byte[] {0, 0, 0, 7, 0, 1, 0, 0, 1, 0, 5, 5});
		waitMoves(4);
		assertEquals(0, stoneAt(0, 0));
		assertEquals("000001", digits("common/num.png"));
		tap("game/bn_remove.png");
		assertTrue(isShown("common/dlg/item_t1.png"));
		tap("common/dlg/bn_yes.png");
		// The takeback removes both the computer's capture and the user's last move, brings back
		// the captured stone, costs 200 of the 300 gold and cuts the record back to two moves.
		assertEquals(2, engine().SS_GetCurrentNum());
		assertEquals(1, stoneAt(0, 0));
		assertEquals(0, stoneAt(5, 5));
		assertEquals(10, record().length);
		assertEquals("000000", digits("common/num.png"));
		assertEquals(100, MobiBadukActivity.mGold);
		assertEquals("100", digits("game/gold_num.png"));
		put(3, 3);
		waitMoves(4);
		tap("game/bn_remove.png");
		// With 100 gold left the takeback can't be paid, so the dialog offers the shop and the
		// move count stays at 4.
		assertTrue(isShown("common/dlg/txt_13.png"));
		tap("common/dlg/bn_yes.png");
		assertTrue(isShown("shop/bg_goldshop.png"));
		assertEquals(4, engine().SS_GetCurrentNum());
	}

	@Test
	public void territoryPreviewCostsGoldAndPressingAgainHidesIt() throws Exception {
		savePlayer(500, 4, 1200, 0);
		continueGame(walls());
		tap("game/bn_think.png");
		assertTrue(isShown("common/dlg/item_t2.png"));
		tap("common/dlg/bn_yes.png");
		// The preview costs 200 gold; White's 18 points show and black's none while (1,1) lives.
		assertEquals(300, MobiBadukActivity.mGold);
		assertEquals(0, marks(0));
		assertEquals(18, marks(1));
		pointFree();
		// While the preview shows, touching the board selects no point; pressing the button again
		// hides it.
		assertEquals(0, tile("game/bn_run.png"));
		tap("game/bn_think.png");
		assertEquals(0, marks(0) + marks(1));
		pointFree();
		assertEquals(1, tile("game/bn_run.png"));
	}

	@Test
	public void theGoldShopShowsItsPurchaseNotice() throws Exception {
		newGame(0);
		put(2, 2);
		waitMoves(2);
		// With 0 gold the preview's yes opens the gold shop, where the first purchase button buys
		// the 1000 package.
		tap("game/bn_think.png");
		tap("common/dlg/bn_yes.png");
		payBilling();
		tap(shown("shop/bn_purchase.png").get(0));
		idle(0.5);
		assertEquals(1000, MobiBadukActivity.mGold);
		assertTrue(isShown("common/dlg/txt_24.png"));
		assertEquals("1000", digits("game/gold_num.png", 702));
		// Of the two close buttons shown, index 1 closes the notice, and the one left then closes
		// the shop.
		tap(shown("common/dlg/bn_close.png").get(1));
		assertFalse(isShown("common/dlg/txt_24.png"));
		tap("common/dlg/bn_close.png");
		assertFalse(isShown("shop/bg_goldshop.png"));
		pointFree();
		assertEquals(1, tile("game/bn_run.png"));
	}

	@Test
	public void soundToggleIsSavedAndSilencesTheStones() throws Exception {
		newGame(0);
		// The first sound registered with the manager is the one played for a stone: one play
		// after the user's move.
		Sound sound = mAct.getEngine().getSoundManager().getSounds().get(0);
		put(2, 2);
		assertEquals(1, sound.getPlayCount());
		tap("common/bn_sound.png");
		assertEquals(1, tile("common/bn_sound.png"));
		// Reloading the player file shows the toggle was saved as 0.
		MobiBadukActivity.loadInfoData(app(), System.currentTimeMillis());
		assertEquals(0, MobiBadukActivity.mSound);
		waitMoves(2);
		// The computer's reply makes no sound while muted.
		assertEquals(1, sound.getPlayCount());
	}

	@Test
	public void pauseClosesOrGivesUp() throws Exception {
		newGame(0);
		put(2, 2);
		waitMoves(2);
		// Pausing shows the dialog ad and closing hides it; back opens the same pause menu, and
		// giving up ends the game with the record cleared to one byte.
		tap("game/bn_pause.png");
		idle(0.1);
		assertTrue(isShown("game/bn_giveup.png"));
		assertTrue(mAct.mAds.mDialogAdShown);
		tap("common/dlg/bn_close.png");
		idle(0.1);
		assertFalse(isShown("game/bn_giveup.png"));
		assertFalse(mAct.mAds.mDialogAdShown);
		back();
		tap("game/bn_giveup.png");
		assertTrue(isShown("game/gametxt_4.png"));
		assertFalse(isShown("game/bn_pass.png"));
		assertEquals(1, record().length);
	}

	@Test
	public void saveAndExitKeepsTheRecordToContinue() throws Exception {
		newGame(0);
		put(2, 2);
		waitMoves(2);
		byte[] saved = record();
		// Back then quit leaves the record as it was and returns to the settings with one
		// full-screen ad; continuing the record replays both moves.
		back();
		tap("game/bn_quit.png");
		idle(0.1);
		assertEquals("BadukSettingScene", sceneName());
		assertEquals(1, mAct.mAds.mFullScreenAdCount);
		assertArrayEquals(saved, record());
		continueGame(saved);
		assertEquals(2, engine().SS_GetCurrentNum());
		assertEquals(1, stoneAt(2, 2));
		assertEquals(2, stoneAt(saved[8], saved[9]));
	}

	// 규칙들

	@Test
	public void theRecordKeepsHeaderMovesAndPassesAndReplays() throws Exception {
		// Row 2 right sets header byte 2 to 1.
		newGame(0, 2, 1);
		put(2, 2);
		waitMoves(2);
		passBoth();
		byte[] rec = record();
		// 6 header bytes plus four moves: (2,2), the computer's reply, and two passes written as
		// -1,-1.
		assertEquals(14, rec.length);
		assertArrayEquals(new byte[] {0, 0, 1, 7, 0, 1, 2, 2}, Arrays.copyOf(rec, 8));
		assertArrayEquals(new byte[] {-1, -1, -1, -1}, Arrays.copyOfRange(rec, 10, 14));
		continueGame(rec);
		assertEquals(4, engine().SS_GetCurrentNum());
		assertEquals(2, engine().SS_GetPassCount());
		assertEquals(1, stoneAt(2, 2));
		assertEquals(2, stoneAt(rec[8], rec[9]));
		// The replay restores the pass count of 2 and black to move.
		assertEquals(1, engine().SS_GetTurn());
	}

	@Test
	public void theScoreCountsPrisonersAndDumInTenthsAndShowsATie() throws Exception {
		// 흑이 백 한점을 잡은 기록: 백 4.5집 승 (덤 6.5 - 흑집 1 - 포로 1)
		continueGame(new byte[] {0, 0, 0, 7, 0, 1, 1, 0, 0, 0, 0, 1, 8, 8});
		passBoth();
		tap("game/bn_end_yes.png");
		assertEquals(1, tile("game/gametxt_2_stone.png"));
		assertEquals("4.5", digits("game/gametxt_2_num.png"));
		assertFalse(isShown("game/gametxt_3.png"));
		// 덤 0, 집도 포로도 없다
		continueGame(new byte[] {0, 0, 0, 0, 0, 1, 2, 2, 6, 6});
		passBoth();
		tap("game/bn_end_yes.png");
		assertTrue(isShown("game/gametxt_3.png"));
		assertFalse(isShown("game/gametxt_2.png"));
		// A tie hides the result box, so no digits show.
		assertEquals("", digits("game/gametxt_2_num.png"));
	}

	@Test
	public void theHeartClockRefillsEvery1200sAndStopsAt4() throws Exception {
		// 충전이 1199초 전에 시작되었다: 1초 남음
		savePlayer(0, 2, 1200, System.currentTimeMillis() - 1199 * 1000L);
		continueGame(new byte[] {0, 0, 0, 7, 0, 1, 2, 2, 6, 6});
		// Loading counts no full period in 1199 s, so 1 s is left.
		assertEquals(1, MobiBadukActivity.mHeartChargeTime);
		idle(2.1);
		// After the last second the scene charges a heart and restarts the clock at 1200, then
		// ticks once more down to 1199.
		assertEquals(3, MobiBadukActivity.mHeart);
		assertEquals(1199, MobiBadukActivity.mHeartChargeTime);
		assertTrue(MobiBadukActivity.mHeartTime > 0);
		idle(10);
		assertEquals(1189, MobiBadukActivity.mHeartChargeTime);
		// Forcing 0 makes the next tick give the fourth heart, which stops the clock at 1200 with
		// no start time.
		MobiBadukActivity.mHeartChargeTime = 0;
		idle(1.05);
		assertEquals(4, MobiBadukActivity.mHeart);
		assertEquals(1200, MobiBadukActivity.mHeartChargeTime);
		assertEquals(0, MobiBadukActivity.mHeartTime);
		idle(5);
		assertEquals(4, MobiBadukActivity.mHeart);
		assertEquals(1200, MobiBadukActivity.mHeartChargeTime);
		// The reload finds 4 hearts saved, so nothing more is charged.
		MobiBadukActivity.loadInfoData(app(), System.currentTimeMillis());
		assertEquals(4, MobiBadukActivity.mHeart);
	}

	@Test
	public void startStampsTheHeartClockOnlyBelow4Hearts() throws Exception {
		app().deleteFile(MobiBadukActivity.BADUK_INFO_NAME);
		// With five hearts saved, starting a 9-line game leaves 4 hearts and no clock stamp.
		savePlayer(0, 5, 1200, 0);
		start();
		tap("main/bn_gamestart.png");
		tap(shown("setting/bn_arrow_l.png").get(1));
		tap(shown("setting/bn_arrow_l.png").get(1));
		tap("setting/bn_start.png");
		assertEquals(4, MobiBadukActivity.mHeart);
		assertEquals(0, MobiBadukActivity.mHeartTime);
		// 19줄: 하트 3개
		app().deleteFile(MobiBadukActivity.BADUK_INFO_NAME);
		start();
		tap("main/bn_gamestart.png");
		tap("setting/bn_start.png");
		// A 19-line start costs 3 hearts, taking 4 down to 1, and stamps the clock; a reload right
		// after charges none.
		assertEquals(1, MobiBadukActivity.mHeart);
		assertTrue(MobiBadukActivity.mHeartTime > 0);
		MobiBadukActivity.loadInfoData(app(), System.currentTimeMillis());
		assertEquals(1, MobiBadukActivity.mHeart);
	}
}
