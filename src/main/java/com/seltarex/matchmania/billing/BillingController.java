package com.seltarex.matchmania.billing;

import com.seltarex.lifecycle.components.BillingComponent;

/**
 * The app's billing at the store, made with its public license key.
 */
public class BillingController extends BillingComponent {

	public BillingController(String publicKey) {
		super(publicKey);
	}
}
