/*
 * Checks Splash. It loads the banned-icon list from the server and then starts Main, after which
 * play skips the banned photos. A failed download, or having no network, keeps the list stored
 * before.
 */
package com.seltarex.matchmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.seltarex.matchmania.activity.Main;
import com.seltarex.matchmania.activity.Quiz;
import com.seltarex.matchmania.activity.Splash;

import org.junit.Test;

import java.util.Arrays;

public class StartTest extends AppCase {

	/**
	 * The array lets the lambda passed to waitFor store the started intent, because locals it
	 * captures must be effectively final.
	 */
	private Intent startFromSplash() throws Exception {
		final Splash splash = launch(Splash.class);
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		return next[0];
	}

	@Test
	public void splashLoadsBannedIconsAndJumpsToMain() throws Exception {
		serve("bannedIds.json", "{\"bannedIds\":[1,2]}");
		Intent next = startFromSplash();
		assertEquals(Main.class.getName(), next.getComponent().getClassName());
		assertEquals(Arrays.asList(1, 2), Matchmania.getBannedIcons().getBannedIds());

		// both puzzles of pool 1 banned: the first puzzle comes from pool 2
		Quiz quiz = play();
		assertTrue(quiz.getIcon().getId() == 3 || quiz.getIcon().getId() == 4);
	}

	@Test
	public void failedDownloadOrOfflineKeepsTheStoredList() throws Exception {
		serve("bannedIds.json", "{\"bannedIds\":[5]}");
		startFromSplash();

		serverDown();
		restart();
		startFromSplash();
		assertEquals(Arrays.asList(5), Matchmania.getBannedIcons().getBannedIds());

		serverUp();
		serve("bannedIds.json", "{\"bannedIds\":[6]}");
		// With no active network, Splash must not take the newly served [6], so the list stays
		// [5].
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		restart();
		startFromSplash();
		assertEquals(Arrays.asList(5), Matchmania.getBannedIcons().getBannedIds());
	}
}
