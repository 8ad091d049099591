/*
 * Base for Robolectric tests that drive the app's activities. Before each test it drops the
 * manager singletons, clears leftover animations, empties the served directory and makes sure the
 * local HTTP file server is up. Tests then write JSON files with serve, seed stored state, launch
 * or follow activities and tap views, advancing the main looper's clock after each step. restart
 * acts as a new process over the same preferences.
 */
package com.seltarex.matchmania;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltarex.controller.Storage;
import com.seltarex.matchmania.activity.Main;
import com.seltarex.matchmania.activity.Quiz;
import com.seltarex.matchmania.cps.CPSManager;
import com.seltarex.matchmania.manager.GameStateManager;
import com.seltarex.matchmania.manager.SoundManager;
import com.seltarex.multimedia.SoundPlayer;
import com.nineoldandroids.animation.ValueAnimator;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.FileServer;

/**
 * The app in Robolectric, the stand-in servers serving target/served on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

	protected static final File SERVED = new File("target/served");

	/**
	 * Static, so one server is shared by the tests in the JVM; serverDown and serverUp stop and
	 * start it for offline cases.
	 */
	private static HttpServer server;

	protected Matchmania app;

	@Before
	public void startApp() throws Exception {
		app = (Matchmania) RuntimeEnvironment.getApplication();
		// Cleared by reflection so each test builds its managers afresh with this test's
		// application instead of reusing them from an earlier test.
		dropSingletons();
		// the animators of an earlier test's looper
		ValueAnimator.clearAllAnimations();
		SERVED.mkdirs();
		// Deletes the files an earlier test left, so a test serves only what it writes itself.
		for (File file : SERVED.listFiles()) {
			file.delete();
		}
		serverUp();
	}

	private static void dropSingletons() throws Exception {
		for (Class<?> c : new Class<?>[] { GameStateManager.class, SoundManager.class, CPSManager.class }) {
			Field instance = c.getDeclaredField("INSTANCE");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}

	/** A new start of the app's process over the same storage. */
	protected void restart() throws Exception {
		dropSingletons();
		app.onCreate();
	}

	protected static void serve(String name, String json) throws IOException {
		Files.write(new File(SERVED, name).toPath(), json.getBytes("UTF-8"));
	}

	protected static void serverUp() throws IOException {
		if (server == null) {
			server = FileServer.start(Integer.getInteger("stub.port"), SERVED);
		}
	}

	protected static void serverDown() {
		// A stop delay of 0 closes the server at once, so later requests find no server.
		server.stop(0);
		server = null;
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		// Polls for up to ten seconds of wall-clock time. The real sleep gives background threads
		// such as network tasks time to run, and idling the main looper for 20 ms lets their
		// posted results, like onPostExecute, be delivered.
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			Thread.sleep(10);
			idle(20);
		}
	}

	protected static <T extends Activity> T launch(Class<T> c) {
		return Robolectric.buildActivity(c).setup().get();
	}

	/** The activity that from started last, created from its intent. */
	protected static Activity follow(Activity from) throws Exception {
		// Takes the next intent the activity started, so each call consumes one; the assertion
		// fails the test when nothing was started.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(intent);
		Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	protected static void click(View v) {
		v.performClick();
		// Three seconds of looper time let the animations and delayed posts that the click started
		// finish before the test checks the screen.
		idle(3000);
	}

	protected static void click(Activity a, int id) {
		click(a.findViewById(id));
	}

	protected static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	protected static String text(Activity a, int id) {
		return text(a.findViewById(id));
	}

	/** Stores the game state that the app would have stored, as JSON fields, for the next start. */
	protected void storeState(String fields) throws Exception {
		// The fields are wrapped in braces to form the JSON object GameState is stored as; restart
		// then runs the app's onCreate with fresh singletons over this storage.
		new Storage(app, "gamestate").storeString("state", "{" + fields + "}");
		restart();
	}

	/** Main's play button with that puzzle current. */
	protected Quiz play(int photoId, int poolId) throws Exception {
		// For example, play(5, 2) stores {"currentPhotoId":5,"poolId":2}; fields that are not
		// given keep GameState's initial values.
		storeState("\"currentPhotoId\":" + photoId + ",\"poolId\":" + poolId);
		return play();
	}

	protected Quiz play() throws Exception {
		Main main = launch(Main.class);
		click(main, R.id.fbtnPlay);
		Quiz quiz = (Quiz) follow(main);
		idle(3000);
		return quiz;
	}

	/** The first visible key with that letter. */
	protected static View key(Quiz quiz, char letter) {
		for (View v : views(quiz.findViewById(R.id.kvKeyboard))) {
			// Only visible TextViews count, so a key hidden by an earlier tap is skipped and the
			// next visible key with that letter is found.
			if (v instanceof TextView && v.getVisibility() == View.VISIBLE && text(v).equals(String.valueOf(letter))) {
				return v;
			}
		}
		return null;
	}

	protected static void type(Quiz quiz, String letters) {
		for (char letter : letters.toCharArray()) {
			click(key(quiz, letter));
		}
	}

	/** A view and all below it, in order. */
	protected static java.util.List<View> views(View v) {
		java.util.List<View> all = new java.util.ArrayList<View>();
		all.add(v);
		if (v instanceof ViewGroup) {
			// Depth-first: a group comes before its children, and each child's whole subtree comes
			// before the next child.
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				all.addAll(views(((ViewGroup) v).getChildAt(i)));
			}
		}
		return all;
	}

	protected static ShadowSoundPool sounds() throws Exception {
		// Reads SoundPlayer's private pool from the SoundManager singleton so tests can inspect
		// Robolectric's record of the sounds played.
		Field pool = SoundPlayer.class.getDeclaredField("pool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(SoundManager.getInstance(RuntimeEnvironment.getApplication())));
	}
}
