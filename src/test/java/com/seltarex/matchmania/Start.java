package com.seltarex.matchmania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltarex.matchmania.activity.Main;
import com.seltarex.matchmania.activity.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import server.FileServer;

/**
 * The app's start (not a test): the stand-in servers of stubs/server run on this machine, the
 * manifest's application and launcher start in Robolectric, the looper runs until Splash has jumped
 * to Main, and what Main shows is printed. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		FileServer.start(Integer.getInteger("stub.port"), new File("stubs/server"));
		Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
		Intent next;
		while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		Activity main = Robolectric.buildActivity(Main.class, next).setup().get();
		System.out.println("Title:   " + text(main, R.id.tvActionBarTitle));
		System.out.println("Level:   " + text(main, R.id.tvLevel));
		System.out.println("Version: " + text(main, R.id.tvVersion));
		System.out.println("Sound:   " + (((CheckBox) main.findViewById(R.id.cbSound)).isChecked() ? "on" : "off"));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
