/*
 * Lists the joker packs for sale and starts a purchase for the tapped pack. The static jokerType,
 * set through setJokerType before the activity starts, picks the pack sizes, SKUs, price strings
 * and styling. The arrays are index-aligned, so list position i maps to skus[i] and amounts[i].
 * The BillingController is created in the constructor and bound to the activity lifecycle; when it
 * reports a consumed item, the SKU's index picks how many jokers GameStateManager is credited, and
 * the other billing callbacks only log.
 */
package com.seltarex.matchmania.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.commonsware.cwac.merge.MergeAdapter;
import com.seltarex.graphic.diming.BackgroundDimingTouchAdapter;
import com.seltarex.lifecycle.components.BillingComponent;
import com.seltarex.logging.GLog;
import com.seltarex.matchmania.Matchmania;
import com.seltarex.matchmania.R;
import com.seltarex.matchmania.billing.BillingController;
import com.seltarex.matchmania.manager.GameStateManager;
import com.seltarex.matchmania.manager.SoundManager;
import com.seltarex.system.Identifier;

import java.util.Arrays;

public class Shop extends AbstractActivity implements AdapterView.OnItemClickListener {

	public enum JokerType {
		REMOVE, REVEAL
	};

	/**
	 * onCreate, onItemClick and onItemConsumed all switch on this value, so it must be set to a
	 * non-null type before the activity starts.
	 */
	private static JokerType jokerType;
	
	/**
	 * Jokers per pack: entry i is bought with skusRemove[i] and priced by the string resource
	 * jokerRemovePrice(i+1).
	 */
	private int[] removeJokers = {4, 12, 30, 80, 200};
	
	private String[] skusRemove = {
		"removejokers1",
		"removejokers2",
		"removejokers3",
		"removejokers4",
		"removejokers5"
	};

	/**
	 * Entry i is bought with skusReveal[i] and priced by the string resource
	 * jokerRevealPrice(i+1).
	 */
	private int[] revealJokers = {6, 18, 40, 100, 300};
	
	private String[] skusReveal = {
		"revealjokers1", 
		"revealjokers2", 
		"revealjokers3", 
		"revealjokers4", 
		"revealjokers5",
	};

	private BillingController billingController;
	
	public static void setJokerType(JokerType jokerType) {
		Shop.jokerType = jokerType;
	}

	public Shop() {
		// The key comes from Matchmania, whose onCreate sets it before any activity is
		// constructed.
		billingController = new BillingController(Matchmania.getPublicLicenseKey());
		billingController.setBillingListener(new BillingComponent.BillingListener() {
			
			@Override
			public void onItemConsumed(String sku) {
				GLog.v(tag, "		onItemConsumed sku: " + sku);
				
				switch (jokerType) {
				case REMOVE:
					// Example: sku "removejokers3" has index 2, so 30 remove jokers are added. The
					// credit follows the current jokerType, so the SKU has to be in that type's
					// list for the index to be valid.
					int indexRemove = Arrays.asList(skusRemove).indexOf(sku);
					// add some jokers
					GameStateManager.getInstance(Shop.this).addRemoveJokers(removeJokers[indexRemove]);
					break;
				case REVEAL:
					int indexReveal = Arrays.asList(skusReveal).indexOf(sku);
					GameStateManager.getInstance(Shop.this).addRevealJokers(revealJokers[indexReveal]);
					break;
				}
			}

			@Override
			public void onBillingNotSupported() {
				GLog.v(tag, "		onBillingNotSupported");
			}

			@Override
			public void onUserCanceled() {
				GLog.v(tag, "		onUserCanceled");
			}

			@Override
			public void onErrorOccured(int iabHelperErrorCode) {
				GLog.v(tag, "		onErrorOccured");
			}
		});
		bindComponentToLifecycle(billingController);
	}

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		setContentView(R.layout.activity_shop);
		
		ListView list = (ListView) findViewById(R.id.lvShop);
		list.setSelector(R.drawable.sel_listentry);
		
		MergeAdapter adapter = new MergeAdapter();
		
		LayoutInflater inflater = LayoutInflater.from(this);

		int[] values = null;
		String priceName = "";
		TextView tvShopType = (TextView) findViewById(R.id.tvShopType);
		int itemBg = 0;

		switch (jokerType) {
		case REMOVE:
			values = removeJokers;
			priceName = "jokerRemovePrice";
			tvShopType.setText(R.string.btnRemoveCharacters);
			itemBg = R.drawable.bg_remove;
			break;
		case REVEAL:
			values = revealJokers;
			priceName = "jokerRevealPrice";
			tvShopType.setText(R.string.btnShowCharacters);
			itemBg = R.drawable.bg_reveal;
			break;
		}

		// One row per pack; with REMOVE, row 0 shows "+4" and takes its price from the string
		// resource named jokerRemovePrice1, looked up by name through Identifier.
		for (int i = 0; i < values.length; i++) {
			ViewGroup vg = (ViewGroup) inflater.inflate(R.layout.entry_shop, null);

			TextView tvJokers = (TextView) vg.findViewById(R.id.tvJokers);
			tvJokers.setBackgroundResource(itemBg);
			tvJokers.setText("+" + String.valueOf(values[i]));

			((TextView) vg.findViewById(R.id.tvPrice)).setText(Identifier
					.forString(this, priceName + (i + 1)));

			// The true flag makes the row enabled, so taps on it reach onItemClick.
			adapter.addView(vg, true);
		}

		list.setAdapter(adapter);

		list.setOnItemClickListener(this);

		View vCancel = findViewById(R.id.fbtnCancel);
		vCancel.setOnTouchListener(new BackgroundDimingTouchAdapter());
		vCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SoundManager.getInstance(Shop.this).click();
				onBackPressed();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SoundManager.getInstance(this).click();

		// The list position equals the array index, because the rows were added in array order and
		// the adapter holds only those rows.
		switch (jokerType) {
		case REMOVE:
			billingController.launchItemAtStore(this, skusRemove[position]);
			break;
		case REVEAL:
			billingController.launchItemAtStore(this, skusReveal[position]);
			break;
		}
	}
}
