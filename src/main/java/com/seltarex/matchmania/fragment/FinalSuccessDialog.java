/*
 * Shows a frameless dialog in the app dialog theme that closes itself when its next button is
 * tapped. The factory returns a plain new instance, and onCreateView inflates the layout and
 * routes the button's clicks to onClick.
 */
package com.seltarex.matchmania.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seltarex.matchmania.R;

public class FinalSuccessDialog extends DialogFragment implements View.OnClickListener {

	protected final String tag = getClass().getSimpleName();

	public static FinalSuccessDialog newInstance() {
		FinalSuccessDialog dialog = new FinalSuccessDialog();
		return dialog;
	}

	public FinalSuccessDialog() {
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated without a parent, so the root's layout parameters are not resolved against a
		// container.
		LinearLayout llWrapper = (LinearLayout) inflater.inflate(R.layout.dialog_finalsuccess, null);
		View vNext = llWrapper.findViewById(R.id.fbtnNext);
		vNext.setOnClickListener(this);
		return llWrapper;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.fbtnNext) {
			dismiss();
		}
	}
}
