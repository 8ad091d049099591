/*
 * Checks Shop opened from an empty joker on Quiz. It covers the remove shop's five packs and
 * prices, and that a purchase adds jokers only when IabHelper completes it. It also checks that
 * the reveal shop adds reveal jokers.
 */
package com.seltarex.matchmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.android.vending.billing.IabHelper;
import com.seltarex.matchmania.activity.Quiz;
import com.seltarex.matchmania.activity.Shop;
import com.seltarex.matchmania.manager.GameStateManager;

import org.junit.After;
import org.junit.Test;

public class ShopTest extends AppCase {

	/**
	 * IabHelper's flag is static, so it is reset after each test to keep later tests' purchases
	 * unpaid.
	 */
	@After
	public void storeAnswersUnpaid() {
		IabHelper.setCompletesPurchases(false);
	}

	private Shop openShop(Quiz quiz, int jokerButton) throws Exception {
		click(quiz, jokerButton);
		return (Shop) follow(quiz);
	}

	private static void tapRow(Shop shop, int position) {
		ListView list = (ListView) shop.findViewById(R.id.lvShop);
		// The row comes from the adapter's getView, and its position doubles as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void aCompletedPurchaseAddsThePacksRemoveJokers() throws Exception {
		storeState("\"currentPhotoId\":2,\"removeJokerCount\":0");
		Quiz quiz = play();
		Shop shop = openShop(quiz, R.id.tvJokerRemove);
		ListView list = (ListView) shop.findViewById(R.id.lvShop);
		assertEquals(5, list.getAdapter().getCount());
		int[] jokers = { 4, 12, 30, 80, 200 };
		for (int i = 0; i < 5; i++) {
			assertEquals("+" + jokers[i], text(list.getAdapter().getView(i, null, list).findViewById(R.id.tvJokers)));
			assertEquals(app.getString(R.string.class.getField("jokerRemovePrice" + (i + 1)).getInt(null)),
					text(list.getAdapter().getView(i, null, list).findViewById(R.id.tvPrice)));
		}

		// Tapping the 30-joker pack while purchases answer unpaid adds nothing. Once purchases
		// complete, the count goes to 30 and Quiz's joker button shows it.
		tapRow(shop, 2);
		assertEquals(0, GameStateManager.getInstance(app).getRemoveJokerCount());

		IabHelper.setCompletesPurchases(true);
		tapRow(shop, 2);
		assertEquals(30, GameStateManager.getInstance(app).getRemoveJokerCount());
		assertEquals("30", text(quiz, R.id.tvJokerRemove));

		click(shop, R.id.fbtnCancel);
		assertTrue(shop.isFinishing());
	}

	@Test
	public void theRevealShopSellsItsOwnPacks() throws Exception {
		storeState("\"currentPhotoId\":2,\"revealJokerCount\":0");
		Shop shop = openShop(play(), R.id.tvJokerReveal);
		IabHelper.setCompletesPurchases(true);
		tapRow(shop, 2);
		// The third reveal pack gives 40, while the remove count stays at 3.
		assertEquals(40, GameStateManager.getInstance(app).getRevealJokerCount());
		assertEquals(3, GameStateManager.getInstance(app).getRemoveJokerCount());
	}
}
