package com.seltarex.matchmania.cps;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.seltarex.logging.GLog;
import com.seltarex.matchmania.R;
import com.seltarex.system.Device;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Cross-promotion: asks the CPS server for an app to promote and shows it in a dialog in the
 * activity that asked last. A request canceled while pending keeps what it brings for
 * showCanceledCPSAppDialog.
 */
public class CPSManager {

	/** The CPS server's address; the system property matchmania.cpsUrl points it elsewhere. */
	public static final String CPS_URL = System.getProperty("matchmania.cpsUrl",
			"http://app-data.example/data/cps.json");

	protected final String tag = getClass().getSimpleName();

	private static CPSManager INSTANCE;

	private Context context;

	private CPSTask pending;

	private CPSApp canceledApp;

	public static CPSManager getInstance(Context c) {
		if (INSTANCE == null)
			INSTANCE = new CPSManager();
		INSTANCE.context = c;
		return INSTANCE;
	}

	public void requestAndShowCPSAppDialog() {
		pending = new CPSTask();
		pending.execute();
	}

	/**
	 * A pending request shows nothing when it arrives; its app is kept.
	 */
	public void cancel() {
		if (pending != null) {
			pending.canceled = true;
			pending = null;
		}
	}

	/**
	 * Shows the app of a canceled request once.
	 */
	public void showCanceledCPSAppDialog() {
		if (canceledApp != null) {
			showDialog(canceledApp);
			canceledApp = null;
		}
	}

	private void showDialog(final CPSApp app) {
		new AlertDialog.Builder(context)
				.setTitle(app.name)
				.setMessage(app.text)
				.setPositiveButton(R.string.btnOk, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Device.showAppInStore(context, app.packageName);
					}
				})
				.setNegativeButton(R.string.btnCancel, null)
				.create().show();
	}

	/**
	 * The app to promote, as the CPS server sends it.
	 */
	private static class CPSApp {
		private String name;
		private String text;
		private String packageName;
	}

	private class CPSTask extends AsyncTask<Void, Void, CPSApp> {

		private boolean canceled = false;

		@Override
		protected CPSApp doInBackground(Void... params) {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(CPS_URL).openConnection();
				connection.setConnectTimeout(5000);
				connection.setReadTimeout(5000);
				InputStream in = connection.getInputStream();
				String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
				in.close();
				return new Gson().fromJson(json, CPSApp.class);
			} catch (Exception e) {
				// offline or no server: nothing to promote
				GLog.e(tag, "", e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(CPSApp app) {
			if (app == null) {
				return;
			}
			if (canceled) {
				canceledApp = app;
			} else {
				showDialog(app);
			}
		}
	}
}
