/*
 * Checks Main's title, level, version and sound box on a first launch. Turning sound off must
 * survive a restart and mute the click, letter and success sounds. Play starts Quiz until photos 1
 * to 6 are solved and then shows FinalSuccessDialog. The imprint page opens and its home button
 * closes it.
 */
package com.seltarex.matchmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.widget.CheckBox;

import com.seltarex.matchmania.activity.Imprint;
import com.seltarex.matchmania.activity.Main;
import com.seltarex.matchmania.activity.Quiz;
import com.seltarex.matchmania.manager.GameStateManager;

import org.junit.Test;

public class MainTest extends AppCase {

	@Test
	public void showsTitleLevelVersionAndSound() {
		Main main = launch(Main.class);
		assertEquals("Matchmania", text(main, R.id.tvActionBarTitle));
		assertEquals("1", text(main, R.id.tvLevel));
		assertEquals("1.0", text(main, R.id.tvVersion));
		assertTrue(((CheckBox) main.findViewById(R.id.cbSound)).isChecked());
	}

	@Test
	public void soundOffPersistsAndMutesEverySound() throws Exception {
		Main main = launch(Main.class);
		click(main, R.id.ivImprint);
		// With sound on, a click on the imprint button plays the click sound, the baseline for the
		// negative checks later.
		assertTrue(sounds().wasResourcePlayed(R.raw.click));

		click(main, R.id.cbSound);
		restart();
		main = launch(Main.class);
		assertFalse(((CheckBox) main.findViewById(R.id.cbSound)).isChecked());
		// Clears the record so the later wasResourcePlayed checks see only sounds made after the
		// restart with sound off.
		sounds().clearPlayed();
		click(main, R.id.ivImprint);
		Quiz quiz = play(2, 1);
		type(quiz, "APFEL");
		assertFalse(sounds().wasResourcePlayed(R.raw.click));
		assertFalse(sounds().wasResourcePlayed(R.raw.login_letter));
		assertFalse(sounds().wasResourcePlayed(R.raw.success));
	}

	@Test
	public void playOpensQuizUntilAllPuzzlesAreSolved() throws Exception {
		Main main = launch(Main.class);
		click(main, R.id.fbtnPlay);
		assertEquals(Quiz.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		GameStateManager gManager = GameStateManager.getInstance(app);
		// With photos 1 to 6 solved, play starts no activity and shows FinalSuccessDialog instead,
		// and that dialog's next button removes it.
		for (int id = 1; id <= 6; id++) {
			gManager.markPhotoAsSolved(id);
		}
		click(main, R.id.fbtnPlay);
		assertNull(shadowOf(main).getNextStartedActivity());
		DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("FinalSuccessDialog");
		assertTrue(dialog.isVisible());
		click(dialog.getView().findViewById(R.id.fbtnNext));
		assertNull(main.getSupportFragmentManager().findFragmentByTag("FinalSuccessDialog"));
	}

	@Test
	public void imprintOpensAndItsHomeButtonGoesBack() throws Exception {
		Main main = launch(Main.class);
		click(main, R.id.ivImprint);
		Imprint imprint = (Imprint) follow(main);
		assertTrue(text(imprint, R.id.tvImprint).length() > 0);
		// The action bar's home button finishes Imprint.
		click(imprint, R.id.abHome);
		assertTrue(imprint.isFinishing());
	}
}
