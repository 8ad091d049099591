package com.seltarex.matchmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.seltarex.matchmania.activity.Quiz;
import com.seltarex.matchmania.widget.KeyboardView;
import com.seltarex.matchmania.widget.SlotLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class QuizTest extends AppCase {

	private static KeyboardView keyboard(Quiz quiz) {
		return (KeyboardView) quiz.findViewById(R.id.kvKeyboard);
	}

	private static SlotLayout slots(Quiz quiz) {
		return (SlotLayout) quiz.findViewById(R.id.slSlotbar);
	}

	@Test
	public void showsPuzzleAndKeepsItOverRestart() throws Exception {
		Quiz quiz = play(2, 1);
		ImageView ivIcon1 = (ImageView) quiz.findViewById(R.id.ivIcon1);
		assertNotNull(ivIcon1.getDrawable());
		assertEquals("Foto 2/1: Archiv Seltarex", ivIcon1.getTag());
		assertEquals("Foto 2/2: Archiv Seltarex", quiz.findViewById(R.id.ivIcon2).getTag());
		// The key order is kept, so the restored board can be compared key for key.
		String keys = keyboard(quiz).getVisibleKeys();
		assertEquals(14, keys.length());
		for (char c : "APFEL".toCharArray()) {
			assertTrue(keys.indexOf(c) >= 0);
		}
		assertEquals(5, slots(quiz).getChildCount());

		restart();
		Quiz again = play();
		assertEquals(2, again.getIcon().getId());
		assertEquals(keys, keyboard(again).getVisibleKeys());
	}

	@Test
	public void rebuildsAnUnsolvableBoard() throws Exception {
		// All 14 stored keys are X, so the answer can't be spelled. Play must build a fresh 14-key
		// board holding every APFEL letter, whatever the stored joker fields said.
		storeState("\"currentPhotoId\":2,\"generatedKeys\":\"XXXXXXXXXXXXXX\",\"deleteJokerIndices\":[0],\"countDeleteJokersUsed\":1");
		Quiz quiz = play();
		String keys = keyboard(quiz).getVisibleKeys();
		assertEquals(14, keys.length());
		for (char c : "APFEL".toCharArray()) {
			assertTrue(keys.indexOf(c) >= 0);
		}
	}

	@Test
	public void spellingRightShowsTheRewardAndNextOpensTheNextPuzzle() throws Exception {
		Quiz quiz = play(2, 1);
		// A clicked key turns invisible and its letter fills the next slot. Clicking that slot
		// puts the letter back and shows the key again.
		View a = key(quiz, 'A');
		click(a);
		assertEquals(View.INVISIBLE, a.getVisibility());
		assertEquals("A", slots(quiz).getFilledLetters());
		click(slots(quiz).getChildAt(0));
		assertEquals(View.VISIBLE, a.getVisibility());
		assertEquals("", slots(quiz).getFilledLetters());

		type(quiz, "APFEL");
		DialogFragment reward = (DialogFragment) quiz.getSupportFragmentManager().findFragmentByTag("RewardDialog");
		assertTrue(reward.isVisible());
		assertEquals("2", text(reward.getView(), R.id.tvLevel));
		click(reward.getView().findViewById(R.id.fbtnNext));
		Quiz next = (Quiz) follow(quiz);
		assertTrue(next.getIcon().getId() != 2);
	}

	/**
	 * Overloads AppCase.text for a view searched inside a root view, such as a dialog fragment's
	 * view.
	 */
	private static String text(View root, int id) {
		return AppCase.text(root.findViewById(id));
	}

	@Test
	public void spellingWrongDisablesTheKeyboardUntilASlotIsCleared() throws Exception {
		// Five X keys fill all five slots with a wrong answer. After that a key click is ignored
		// and the slots stay XXXXX, until clearing the last slot lets A in.
		storeState("\"currentPhotoId\":2,\"generatedKeys\":\"APFELXXXXXXXXX\"");
		Quiz quiz = play();
		type(quiz, "XXXXX");
		assertEquals("XXXXX", slots(quiz).getFilledLetters());
		click(key(quiz, 'A'));
		assertNotNull(key(quiz, 'A'));
		assertEquals("XXXXX", slots(quiz).getFilledLetters());

		click(slots(quiz).getChildAt(4));
		click(key(quiz, 'A'));
		assertEquals("XXXXA", slots(quiz).getFilledLetters());
	}

	@Test
	public void aSpecialCharacterStandsFixed() throws Exception {
		// Photo 3 of pool 2 has 6 slots, the second holding a fixed hyphen, so typing only the 5
		// letters solves it.
		Quiz quiz = play(3, 2);
		assertEquals(6, slots(quiz).getChildCount());
		assertEquals("-", text(slots(quiz).getChildAt(1)));
		type(quiz, "EMAIL");
		assertNotNull(quiz.getSupportFragmentManager().findFragmentByTag("RewardDialog"));
	}

	@Test
	public void aPhotoZoomsInWithItsCopyrightAndOut() throws Exception {
		Quiz quiz = play(2, 1);
		ImageView ivIcon2 = (ImageView) quiz.findViewById(R.id.ivIcon2);
		click(ivIcon2);
		View zoom = quiz.findViewById(R.id.flWrapperZoom);
		assertEquals(View.VISIBLE, zoom.getVisibility());
		assertEquals("Foto 2/2: Archiv Seltarex", text(quiz, R.id.tvCopyright));
		assertSame(ivIcon2.getDrawable(), ((ImageView) quiz.findViewById(R.id.ivZoom)).getDrawable());

		click(zoom);
		assertEquals(View.INVISIBLE, zoom.getVisibility());
		assertNull(quiz.findViewById(R.id.flWrapperZoom));
		click(ivIcon2);
		assertEquals(View.VISIBLE, zoom.getVisibility());
	}

	@Test
	public void introductionPulsesHighlightsAndWobblesTheJokers() throws Exception {
		Quiz quiz = play(1, 1);
		// On photo 1 the first five keys spell SONNE, and only they get the glow background. After
		// 10.5 seconds of real time the reveal joker is rotated and bomb_reminder has played.
		assertEquals("SONNE", keyboard(quiz).getVisibleKeys().substring(0, 5));
		for (int i = 0; i < 14; i++) {
			View key = views(keyboard(quiz)).stream().filter(v -> !(v instanceof ViewGroup)).toList().get(i);
			assertEquals(i < 5, shadowOf(key.getBackground()).getCreatedFromResId() == R.drawable.btn_key_glow);
		}
		sounds().clearPlayed();
		Thread.sleep(10500);
		idle(100);
		assertTrue(quiz.findViewById(R.id.tvJokerReveal).getRotation() != 0f);
		assertTrue(sounds().wasResourcePlayed(R.raw.bomb_reminder));
	}

	@Test
	public void facebookButtonOpensTheFeedDialogWithTheRiddle() throws Exception {
		Quiz quiz = play(2, 1);
		// The WebView URL carries the share title, and a text with one underscore per letter plus
		// the keys joined by spaces. It also carries the share link and the first icon's image
		// URL.
		click(quiz, R.id.ivFacebook);
		Dialog dialog = ShadowDialog.getLatestDialog();
		WebView web = (WebView) views(dialog.getWindow().getDecorView()).stream().filter(v -> v instanceof WebView).findFirst().get();
		Uri url = Uri.parse(shadowOf(web).getLastLoadedUrl());
		assertEquals(quiz.getString(R.string.fbShareTitle), url.getQueryParameter("name"));
		assertEquals(quiz.getString(R.string.fbShareText, "_ _ _ _ _", android.text.TextUtils.join(" ", keyboard(quiz).getKeys())),
				url.getQueryParameter("description"));
		assertEquals(quiz.getString(R.string.fbShareLink), url.getQueryParameter("link"));
		assertEquals("http://app-data.example/data/icons/_2_1.jpg", url.getQueryParameter("picture"));

		// the whole lifecycle runs through Facebook's UiLifecycleHelper
		Robolectric.buildActivity(Quiz.class).setup().pause().stop().destroy();
	}
}
