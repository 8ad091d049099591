/*
 * Checks the promoted-app dialog on Main. It shows on each resume but the first, and its positive
 * button opens the store page. A request canceled by leaving Main is kept in CPSManager and shown
 * once on the next Quiz, and no dialog comes while the server is down.
 */
package com.seltarex.matchmania;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;

import com.seltarex.matchmania.activity.Main;
import com.seltarex.matchmania.activity.Quiz;
import com.seltarex.matchmania.cps.CPSManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

public class CpsTest extends AppCase {

	private static int shown() {
		return ShadowDialog.getShownDialogs().size();
	}

	/**
	 * The real sleep leaves time for work off the main thread, and idle(100) then runs what it
	 * posted, so a zero count afterwards means no dialog came.
	 */
	private static void settle() throws InterruptedException {
		Thread.sleep(300);
		idle(100);
	}

	@Test
	public void everyResumeButTheFirstShowsThePromotedApp() throws Exception {
		serve("cps.json", "{\"name\":\"Photo Pairs\",\"text\":\"Pairs of photos\",\"packageName\":\"com.example.photopairs\"}");
		ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
		settle();
		assertEquals(0, shown());

		main.pause().resume();
		waitFor(() -> shown() == 1);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Photo Pairs", shadowOf(dialog).getTitle().toString());
		click(dialog.getButton(Dialog.BUTTON_POSITIVE));
		Intent store = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.photopairs", store.getDataString());
	}

	@Test
	public void aRequestCanceledByLeavingMainShowsOnceOnQuiz() throws Exception {
		serve("cps.json", "{\"name\":\"Photo Pairs\",\"text\":\"Pairs of photos\",\"packageName\":\"com.example.photopairs\"}");
		ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
		// The second resume starts a request, and pausing and stopping Main cancels it. The
		// private canceledApp field is read by reflection to see that app kept.
		main.pause().resume().pause().stop();
		Field kept = CPSManager.class.getDeclaredField("canceledApp");
		kept.setAccessible(true);
		waitFor(() -> {
			try {
				return kept.get(CPSManager.getInstance(app)) != null;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
		assertEquals(0, shown());

		Quiz quiz = launch(Quiz.class);
		assertEquals(1, shown());
		assertEquals(quiz, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
		// A second Quiz adds no dialog, so the kept app shows only once.
		launch(Quiz.class);
		assertEquals(1, shown());
	}

	@Test
	public void withTheServerDownNothingShows() throws Exception {
		serverDown();
		ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
		main.pause().resume();
		settle();
		assertEquals(0, shown());
		// Restores the server for the tests that follow.
		serverUp();
	}
}
