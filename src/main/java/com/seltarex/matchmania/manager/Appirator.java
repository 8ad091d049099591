/*
 * Counts solved riddles in the Storage named "appirator" and asks the player to rate the app in a
 * dialog. The counter and a permission flag are the shared state, and onClick changes them to
 * decide when onRiddleSolved prompts again.
 */
package com.seltarex.matchmania.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.seltarex.controller.Storage;
import com.seltarex.matchmania.R;
import com.seltarex.matchmania.activity.Main;
import com.seltarex.matchmania.util.Jumper;
import com.seltarex.system.Device;

public class Appirator extends Storage implements DialogInterface.OnClickListener {
	protected final String tag = getClass().getSimpleName();

    private Context context;
    private static final String KEY_COUNT = "count";
    private static final String KEY_PERMISSION = "permission";
    public Appirator(Context context) {
        super(context, "appirator");
        this.context = context;
        if (!hasEntry(KEY_COUNT)) {
            storeLong(KEY_COUNT, 0);
        }
    }

    public void onRiddleSolved() {
        long count = receiveLong(KEY_COUNT);
        // Starting from 0, calls one to four raise the count to 4. From the fifth call on it stays
        // at 4, so the dialog shows on every solve while the flag holds.
        if (count < 4) {
            storeLong(KEY_COUNT, count + 1);
        } else {
            // A missing flag counts as true.
            if (receiveBoolean(KEY_PERMISSION, true)) {
                showDialog();
            }
        }
    }


    private void showDialog() {
        // The dialog cannot be cancelled, so it closes only through one of the three buttons.
        new AlertDialog.Builder(context)
                .setTitle(R.string.APPIRATER_MESSAGE_TITLE)
                .setMessage(R.string.APPIRATER_MESSAGE)
                .setPositiveButton(R.string.APPIRATER_RATE_BUTTON, this)
                .setNeutralButton(R.string.APPIRATER_RATE_LATER, this)
                .setNegativeButton(R.string.APPIRATER_CANCEL_BUTTON, this)
                .setCancelable(false)
                .create().show();
    }
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		SoundManager.getInstance(context).click();
        switch (which) {
        case AlertDialog.BUTTON_POSITIVE:
            storeBoolean(KEY_PERMISSION, false);
            dialog.dismiss();
            
			// This cast needs the constructor's context to be an Activity.
			new Jumper().from((Activity)context).to(Main.class).jump();
			Device.showAppInStore(context, context.getPackageName());
            break;
        case AlertDialog.BUTTON_NEUTRAL:
            // Resetting to 0 means four more solves before the prompt returns.
            storeLong(KEY_COUNT, 0L);
            dialog.dismiss();
            break;
        case AlertDialog.BUTTON_NEGATIVE:
            storeBoolean(KEY_PERMISSION, false);
            dialog.dismiss();
            break;
    }

	}

}
