package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the store's in-app billing service, which is not rebuilt here: no store is reached.
 * Billing is always set up; every purchase answers unpaid (the user canceled) unless a test has
 * called setCompletesPurchases(true). No part of the app calls that.
 */
public class IabHelper {

	public static final int RESULT_OK = 0;
	public static final int RESULT_USER_CANCELED = 1;
	public static final int RESULT_BILLING_UNAVAILABLE = 3;

	public interface OnSetupFinishedListener {
		public void onSetupFinished(int result);
	}

	public interface OnPurchaseFinishedListener {
		public void onPurchaseFinished(int result, String sku);
	}

	public interface OnConsumeFinishedListener {
		public void onConsumeFinished(int result, String sku);
	}

	private static boolean completesPurchases = false;

	/**
	 * For tests only: lets purchases complete.
	 */
	public static void setCompletesPurchases(boolean completes) {
		completesPurchases = completes;
	}

	public IabHelper(Context context, String publicKey) {
	}

	public void startSetup(OnSetupFinishedListener listener) {
		listener.onSetupFinished(RESULT_OK);
	}

	public void launchPurchaseFlow(Activity activity, String sku, OnPurchaseFinishedListener listener) {
		listener.onPurchaseFinished(completesPurchases ? RESULT_OK : RESULT_USER_CANCELED, sku);
	}

	public void consume(String sku, OnConsumeFinishedListener listener) {
		listener.onConsumeFinished(RESULT_OK, sku);
	}

	public void dispose() {
	}
}
