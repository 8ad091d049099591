/*
 * Splash screen that does start-up loading on a background AsyncTask and then opens Main. When
 * online, it downloads the banned-icons JSON, parses it with Gson and stores it through
 * Matchmania. It also creates the GameStateManager and SoundManager singletons, so later screens
 * find them ready. A failed download yields null, which the store ignores, keeping any earlier
 * list.
 */
package com.seltarex.matchmania.activity;

import android.os.AsyncTask;
import android.os.Bundle;

import com.seltarex.logging.GLog;
import com.seltarex.matchmania.Matchmania;
import com.seltarex.matchmania.R;
import com.seltarex.matchmania.entity.BannedIcons;
import com.seltarex.matchmania.manager.GameStateManager;
import com.seltarex.matchmania.manager.SoundManager;
import com.seltarex.matchmania.util.Jumper;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class Splash extends AbstractActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);

		new ResourceTask().execute();
	}

	private void goToMain() {
		new Jumper().from(this).to(Main.class).jump();
	}

	@Override
	public void onBackPressed() {
		// Finishing here, rather than using the default back behaviour, is what makes the
		// isFinishing check below skip the jump to Main.
		finish();
	}

	private class ResourceTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			if (getApplicationContext().isOnline()) {
				Matchmania.setBannedIcons(loadBannedIcons());
			}

			// Pre-loading of preference manager
			GameStateManager.getInstance(Splash.this);

			// Pre-loading of sound manager
			SoundManager.getInstance(Splash.this);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread after loading finishes; a splash that back has finished stays closed.
			if (!isFinishing()) {
				goToMain();
			}
		}

		/**
		 * Any exception (timeout, I/O, bad JSON) is logged and null is returned; the finally block
		 * shuts the client's connection manager down on every path.
		 */
		private BannedIcons loadBannedIcons() {
			BannedIcons bannedIcons = null;

			HttpClient httpclient = new DefaultHttpClient();
			try {
				HttpGet request = new HttpGet(Matchmania.BANNED_ICONS_URL);

				// 5 seconds
				HttpParams params = httpclient.getParams();
				HttpConnectionParams.setConnectionTimeout(params, 5000);
				HttpConnectionParams.setSoTimeout(params, 5000);

				final HttpResponse response = httpclient.execute(request);

				BufferedReader br = new BufferedReader(new InputStreamReader(
						response.getEntity().getContent()));

				StringBuilder builder = new StringBuilder();
				String line;
				// Lines are joined without separators before parsing, so the JSON is read as one
				// string.
				while ((line = br.readLine()) != null) {
					builder.append(line);
				}
				br.close();

				bannedIcons = new Gson().fromJson(builder.toString(),
						BannedIcons.class);
			} catch (Exception e) {
				GLog.e(tag, "", e);
			} finally {
				httpclient.getConnectionManager().shutdown();
			}

			return bannedIcons;
		}
	}
}
