/*
 * Drives the game-setup scene through its UI. Each test reaches BadukSettingScene from the title
 * with openSettings, then taps option arrows, the start button or the shops. It checks sprites,
 * tile indexes, digit readouts and MobiBadukActivity's static player fields, usually after seeding
 * the player with savePlayer first.
 */
package com.evvolia.newbaduk_gooeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BadukSettingSceneTest extends AppTestBase {
	private void openSettings() {
		start();
		tap("main/bn_gamestart.png");
		assertEquals("BadukSettingScene", sceneName());
	}

	/** The arrow of an option row (0 colour, 1 board, 2 level, 3 handicap, 4 dum). */
	private void arrow(int p_nRow, boolean p_bRight) {
		// Each option row has its own copy of the same arrow image, so the row is picked by its
		// index among the shown copies; this works only if shown lists them in row order.
		tap(shown(p_bRight ? "setting/bn_arrow_r.png" : "setting/bn_arrow_l.png").get(p_nRow));
	}

	@Test
	public void optionArrowsFollowTheBoardAndTheHandicap() {
		openSettings();
		assertEquals("3", digits("common/txt_num.png"));
		arrow(0, true);
		assertEquals(1, tile("common/sel_br.png"));
		arrow(2, true);
		assertEquals(1, tile("common/txt_2.png"));
		arrow(1, false);
		assertEquals(1, tile("common/txt_1.png"));
		assertEquals("2", digits("common/txt_num.png"));
		// On board 2, one step left from no handicap wraps to the top value, and the handicap tile
		// reads 4 while the dum tile reads 0.
		arrow(3, false);
		assertEquals(4, tile("common/txt_4.png"));
		assertEquals(0, tile("common/txt_8.png"));
		arrow(4, true);
		assertEquals(0, tile("common/txt_8.png"));
		// Back at no handicap the dum tile reads 7, and two right steps then give 1, so the dum
		// wraps from 7 to 0.
		arrow(3, true);
		assertEquals(0, tile("common/txt_4.png"));
		assertEquals(7, tile("common/txt_8.png"));
		arrow(4, true);
		arrow(4, true);
		assertEquals(1, tile("common/txt_8.png"));
		arrow(1, false);
		assertEquals("1", digits("common/txt_num.png"));
		arrow(3, true);
		arrow(3, true);
		arrow(3, true);
		assertEquals(0, tile("common/txt_4.png"));
		assertEquals(1, tile("common/txt_8.png"));
		// A handicap of 8 on the largest board drops to 2 when the board becomes the smallest.
		arrow(1, false);
		arrow(3, false);
		// Board 1 wraps left to 3, the handicap wraps left to 8, then board 3 wraps right to 1 and
		// the handicap tile falls to 2.
		arrow(1, true);
		assertEquals("1", digits("common/txt_num.png"));
		assertEquals(2, tile("common/txt_4.png"));
		assertEquals(0, tile("common/txt_8.png"));
	}

	@Test
	public void startPaysTheHeartsAndOpensTheGame() {
		savePlayer(0, 4, 1200, 0);
		openSettings();
		arrow(1, false);
		arrow(1, false);
		arrow(4, false);
		tap("setting/bn_start.png");
		assertEquals("BadukScene", sceneName());
		assertEquals(0, tile("common/txt_1.png"));
		assertEquals(6, tile("common/txt_8.png"));
		// Starting the game took one of the 4 seeded hearts and set the recharge clock; reloading
		// the saved data proves the spent heart was written.
		assertEquals(3, MobiBadukActivity.mHeart);
		assertNotEquals(0, MobiBadukActivity.mHeartTime);
		MobiBadukActivity.loadInfoData(app(), System.currentTimeMillis());
		assertEquals(3, MobiBadukActivity.mHeart);
	}

	@Test
	public void tooFewHeartsOffersTheHeartShop() {
		savePlayer(0, 2, 1200, System.currentTimeMillis());
		openSettings();
		// The countdown shows 1200 seconds as 2000, minutes then seconds, and reads 1959 once just
		// over a second has passed.
		assertEquals("2000", digits("common/txt_num.png", 166));
		idle(1.05);
		assertEquals("1959", digits("common/txt_num.png", 166));
		// With 2 hearts the start is refused: the scene stays, no heart is spent, and the dialog's
		// yes opens the heart shop.
		tap("setting/bn_start.png");
		assertEquals("BadukSettingScene", sceneName());
		assertTrue(isShown("common/dlg/txt_8.png"));
		assertEquals(2, MobiBadukActivity.mHeart);
		tap("common/dlg/bn_yes.png");
		assertFalse(isShown("common/dlg/txt_8.png"));
		assertTrue(isShown("shop/bg_heartshop.png"));
	}

	@Test
	public void heartShopSellsAPackageForGold() {
		savePlayer(2600, 1, 1200, System.currentTimeMillis());
		openSettings();
		tap("setting/bn_charge.png");
		assertTrue(isShown("shop/bg_heartshop.png"));
		assertEquals("2600", digits("game/gold_num.png"));
		// Per its dialog, the third package sells 24 hearts for 2000 gold, so buying it leaves 600
		// gold and 25 hearts.
		tap(shown("shop/bn_purchase.png").get(2));
		assertTrue(isShown("common/dlg/txt_19.png"));
		assertEquals("24", digits("common/txt_num.png", 345));
		assertEquals("2000", digits("common/txt_num.png", 379));
		tap("common/dlg/bn_yes.png");
		assertEquals(600, MobiBadukActivity.mGold);
		assertEquals(25, MobiBadukActivity.mHeart);
		assertEquals(0, MobiBadukActivity.mHeartTime);
		assertTrue(isShown("common/dlg/txt_24.png"));
		assertTrue(isShown("setting/bn_heart_plus.png"));
		assertEquals("21", digits("common/txt_num.png", 166));
		MobiBadukActivity.loadInfoData(app(), System.currentTimeMillis());
		assertEquals(25, MobiBadukActivity.mHeart);
	}

	@Test
	public void tooLittleGoldOffersTheGoldShop() {
		savePlayer(600, 1, 1200, System.currentTimeMillis());
		openSettings();
		tap("setting/bn_charge.png");
		// The fifth package costs more than the 600 gold held, so a dialog offers the gold shop
		// instead and no gold is taken.
		tap(shown("shop/bn_purchase.png").get(4));
		assertTrue(isShown("common/dlg/txt_13.png"));
		tap("common/dlg/bn_yes.png");
		assertTrue(isShown("shop/bg_goldshop.png"));
		assertFalse(isShown("shop/bg_heartshop.png"));
		assertEquals(600, MobiBadukActivity.mGold);
	}

	@Test
	public void goldShopBuysThroughBillingAndBackReturnsToTheTitle() {
		savePlayer(100, 4, 1200, 0);
		openSettings();
		tap("main/bn_shop.png");
		tap(shown("shop/bn_purchase.png").get(1));
		idle(0.5);
		// The billing stub records each request and answers unpaid, so the first try leaves 100
		// gold; after payBilling the same package adds 2000.
		assertEquals("[gold_2000]", mAct.mBilling.mRequested.toString());
		assertEquals(100, MobiBadukActivity.mGold);
		payBilling();
		tap(shown("shop/bn_purchase.png").get(1));
		idle(0.5);
		assertEquals(2100, MobiBadukActivity.mGold);
		assertTrue(isShown("common/dlg/txt_24.png"));
		assertEquals("2100", digits("game/gold_num.png"));
		tap(shown("common/dlg/bn_close.png").get(1));
		tap("common/dlg/bn_close.png");
		assertFalse(isShown("shop/bg_goldshop.png"));
		back();
		assertEquals("TitleScene", sceneName());
	}
}
