/*
 * Checks the two jokers on Quiz, starting from a stored state on photo 2 with a fixed key set. The
 * remove joker hides wrong keys in two steps and keeps its result over a restart, and the reveal
 * joker locks a right letter. Empty jokers open their shop, and climbing pools grants jokers.
 * Counters are read off the joker buttons' text.
 */
package com.seltarex.matchmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.ImageView;

import com.seltarex.matchmania.activity.Quiz;
import com.seltarex.matchmania.activity.Shop;
import com.seltarex.matchmania.manager.GameStateManager;
import com.seltarex.matchmania.widget.KeyboardView;
import com.seltarex.matchmania.widget.SlotLayout;

import org.junit.Test;

public class JokerTest extends AppCase {

	private static String visibleKeys(Quiz quiz) {
		return ((KeyboardView) quiz.findViewById(R.id.kvKeyboard)).getVisibleKeys();
	}

	@Test
	public void removeJokerHidesHalfThenTheRestOfTheWrongKeys() throws Exception {
		// The 14 keys are the 5 letters of APFEL and 9 wrong ones. The first remove hides 4 of the
		// wrong keys, leaving 10, and the counter then shows 2.
		storeState("\"currentPhotoId\":2,\"generatedKeys\":\"APFELBCDGHIJKM\"");
		Quiz quiz = play();
		click(quiz, R.id.tvJokerRemove);
		assertEquals(10, visibleKeys(quiz).length());
		assertEquals("2", text(quiz, R.id.tvJokerRemove));

		// After the restart the same 10 keys come back from storage. The second remove hides the 5
		// wrong keys left, so only APFEL remains, in order.
		restart();
		quiz = play();
		String restored = visibleKeys(quiz);
		assertEquals(10, restored.length());
		click(quiz, R.id.tvJokerRemove);
		assertEquals("APFEL", visibleKeys(quiz));
		assertEquals("1", text(quiz, R.id.tvJokerRemove));
	}

	@Test
	public void removeJokerTakesAWrongKeyBackOutOfItsSlot() throws Exception {
		// With countDeleteJokersUsed at 1, the next remove is the second and hides every wrong
		// key, so the B and C typed into slots must leave the slots empty.
		storeState("\"currentPhotoId\":2,\"generatedKeys\":\"APFELBCDGHIJKM\",\"countDeleteJokersUsed\":1");
		Quiz quiz = play();
		type(quiz, "BC");
		click(quiz, R.id.tvJokerRemove);
		assertEquals("APFEL", visibleKeys(quiz));
		assertEquals("", ((SlotLayout) quiz.findViewById(R.id.slSlotbar)).getFilledLetters());
	}

	@Test
	public void revealJokerLocksARightLetterInARandomSlot() throws Exception {
		storeState("\"currentPhotoId\":2,\"generatedKeys\":\"APFELBCDGHIJKM\"");
		Quiz quiz = play();
		type(quiz, "BCDG");
		SlotLayout slots = (SlotLayout) quiz.findViewById(R.id.slSlotbar);
		click(quiz, R.id.tvJokerReveal);
		assertEquals("2", text(quiz, R.id.tvJokerReveal));
		// Typing BCDG leaves 10 keys visible and fills slots 0 to 3. The reveal takes its right
		// letter off the keyboard, so a lock in slot 4 leaves 9. A lock in 0 to 3 also gives back
		// the wrong letter there, keeping 10.
		int locked = 0;
		for (int i = 0; i < 5; i++) {
			if (!slots.getUnlockedSlotIndices().contains(i)) {
				locked = i;
				assertEquals(String.valueOf("APFEL".charAt(i)), text(slots.getChildAt(i)));
			}
		}
		assertEquals(4, slots.getUnlockedSlotIndices().size());
		// a wrong letter in that slot went back to the keyboard
		assertEquals(locked < 4 ? 10 : 9, visibleKeys(quiz).length());
		// Clicking the locked slot does not clear it.
		click(slots.getChildAt(locked));
		assertEquals(String.valueOf("APFEL".charAt(locked)), text(slots.getChildAt(locked)));
	}

	@Test
	public void withNoJokerLeftEachJokerOpensItsShop() throws Exception {
		// With both counts at 0, each joker button starts Shop, whose heading names that joker's
		// type.
		storeState("\"currentPhotoId\":2,\"removeJokerCount\":0,\"revealJokerCount\":0");
		Quiz quiz = play();
		click(quiz, R.id.tvJokerRemove);
		Shop shop = (Shop) follow(quiz);
		assertEquals(quiz.getString(R.string.btnRemoveCharacters), text(shop, R.id.tvShopType));
		click(quiz, R.id.tvJokerReveal);
		shop = (Shop) follow(quiz);
		assertEquals(quiz.getString(R.string.btnShowCharacters), text(shop, R.id.tvShopType));
	}

	@Test
	public void aHigherPoolEarnsRevealAndRemoveJokersByTurns() throws Exception {
		// In pool 1 with photo 3 next, play shows PoolUpDialog with the reveal image, level 2 and
		// 4 reveal jokers. Once photos 1 to 4 are solved the puzzle comes from pool 3, and that
		// dialog grants remove jokers instead.
		storeState("\"currentPhotoId\":3,\"poolId\":1");
		Quiz quiz = play();
		DialogFragment poolUp = (DialogFragment) quiz.getSupportFragmentManager().findFragmentByTag("PoolUpDialog");
		assertEquals(R.drawable.image_reveal, shadowOf(((ImageView) poolUp.getView().findViewById(R.id.ivJoker)).getDrawable()).getCreatedFromResId());
		assertEquals("Level 2", text(poolUp.getView().findViewById(R.id.tvLevel)));
		assertEquals(4, GameStateManager.getInstance(app).getRevealJokerCount());
		click(poolUp.getView().findViewById(R.id.fbtnNext));
		Intent next = shadowOf(quiz).getNextStartedActivity();
		assertEquals(Quiz.class.getName(), next.getComponent().getClassName());

		for (int id = 1; id <= 4; id++) {
			GameStateManager.getInstance(app).markPhotoAsSolved(id);
		}
		quiz = play();
		assertTrue(quiz.getIcon().getPoolId() == 3);
		poolUp = (DialogFragment) quiz.getSupportFragmentManager().findFragmentByTag("PoolUpDialog");
		assertEquals(R.drawable.image_remove, shadowOf(((ImageView) poolUp.getView().findViewById(R.id.ivJoker)).getDrawable()).getCreatedFromResId());
		assertEquals(4, GameStateManager.getInstance(app).getRemoveJokerCount());
	}
}
