/*
 * Wraps an IabHelper whose setup starts in onCreate and which is disposed in onDestroy. A purchase
 * goes from launchItemAtStore to onPurchaseFinished, which consumes the bought sku, and then to
 * onConsumeFinished, which reports it to the listener. A failure at either step goes through
 * report, which tells a user cancel apart from other errors.
 */
package com.seltarex.lifecycle.components;

import android.app.Activity;

import com.android.vending.billing.IabHelper;

/**
 * Buys items at the store for the activity it is bound to: connects when the activity is created
 * and lets go when it is destroyed. A completed purchase is consumed, then reported.
 */
public class BillingComponent implements LifecycleComponent, IabHelper.OnPurchaseFinishedListener,
		IabHelper.OnConsumeFinishedListener {

	public interface BillingListener {
		public void onItemConsumed(String sku);
		public void onBillingNotSupported();
		public void onUserCanceled();
		public void onErrorOccured(int iabHelperErrorCode);
	}

	private String publicKey;

	private IabHelper helper;

	/**
	 * Stays false until setup reports RESULT_OK, so a launch before setup has finished is answered
	 * with onBillingNotSupported.
	 */
	private boolean billingSupported = false;

	private BillingListener listener;

	public BillingComponent(String publicKey) {
		this.publicKey = publicKey;
	}

	public void setBillingListener(BillingListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCreate(Activity activity) {
		helper = new IabHelper(activity, publicKey);
		helper.startSetup(new IabHelper.OnSetupFinishedListener() {
			@Override
			public void onSetupFinished(int result) {
				billingSupported = result == IabHelper.RESULT_OK;
				if (!billingSupported) {
					listener.onBillingNotSupported();
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		helper.dispose();
		helper = null;
	}

	public void launchItemAtStore(Activity activity, String sku) {
		if (!billingSupported) {
			listener.onBillingNotSupported();
		} else {
			helper.launchPurchaseFlow(activity, sku, this);
		}
	}

	@Override
	public void onPurchaseFinished(int result, String sku) {
		if (result == IabHelper.RESULT_OK) {
			// The listener hears of the item only after it is consumed, so a purchase whose
			// consume fails is reported as an error.
			helper.consume(sku, this);
		} else {
			report(result);
		}
	}

	@Override
	public void onConsumeFinished(int result, String sku) {
		if (result == IabHelper.RESULT_OK) {
			listener.onItemConsumed(sku);
		} else {
			report(result);
		}
	}

	private void report(int result) {
		// A cancel gets its own callback; any other failed code, from purchase or consume, goes to
		// onErrorOccured unchanged.
		if (result == IabHelper.RESULT_USER_CANCELED) {
			listener.onUserCanceled();
		} else {
			listener.onErrorOccured(result);
		}
	}
}
