/*
 * Checks the Appirator rating prompt. With the stored count at 4 the fifth solve asks, and rate
 * starts the store page and Main. Later waits five more solves before asking again, and no stops
 * the asking.
 */
package com.seltarex.matchmania;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.seltarex.controller.Storage;
import com.seltarex.matchmania.activity.Main;
import com.seltarex.matchmania.activity.Quiz;
import com.seltarex.matchmania.manager.Appirator;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class RatingTest extends AppCase {

	private static int shown() {
		// Only AlertDialogs count, so other dialogs shown during a test are left out.
		return (int) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count();
	}

	private static void answer(int button) {
		click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
	}

	@Test
	public void theFifthSolveAsksAndRateOpensMainAndTheStorePage() throws Exception {
		new Storage(app, "appirator").storeLong("count", 4);
		Quiz quiz = play(2, 1);
		type(quiz, "APFEL");
		waitFor(() -> shown() == 1);

		answer(Dialog.BUTTON_POSITIVE);
		// the latest start first
		Intent store = shadowOf(quiz).getNextStartedActivity();
		assertEquals("market://details?id=com.seltarex.matchmania.de", store.getDataString());
		assertEquals(Main.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
		// Once the app is rated, another solve adds no prompt.
		new Appirator(quiz).onRiddleSolved();
		assertEquals(1, shown());
	}

	@Test
	public void laterCountsFiveSolvesAgainAndNoNeverAsksAgain() throws Exception {
		Main main = launch(Main.class);
		Appirator appirator = new Appirator(main);
		for (int i = 0; i < 5; i++) {
			appirator.onRiddleSolved();
		}
		assertEquals(1, shown());
		// Later, the neutral button, restarts the tally: four solves don't ask, and the fifth
		// does.
		answer(Dialog.BUTTON_NEUTRAL);
		for (int i = 0; i < 4; i++) {
			appirator.onRiddleSolved();
		}
		assertEquals(1, shown());
		appirator.onRiddleSolved();
		assertEquals(2, shown());

		answer(Dialog.BUTTON_NEGATIVE);
		appirator.onRiddleSolved();
		assertEquals(2, shown());
	}
}
