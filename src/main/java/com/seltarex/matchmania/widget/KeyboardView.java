/*
 * Builds one key view per character and reports each enabled key tap to the listener, with the
 * key's letter and its position in the full key list. A hidden key is made invisible rather than
 * gone, so positions and layout stay fixed. The lookups search either the visible or the hidden
 * keys. setEnabled passes the state on to every key.
 */
package com.seltarex.matchmania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltarex.matchmania.R;
import com.seltarex.matchmania.manager.SoundManager;

import java.util.ArrayList;

/**
 * The letter keys of a puzzle, in two rows. A hidden key keeps its place.
 */
public class KeyboardView extends LinearLayout implements View.OnClickListener {

	public interface OnKeyClickListener {
		public void onKeyClick(String key, int index);
	}

	/**
	 * In creation order; a key's index here is the one handed to the listener and used by hideKey
	 * and highlightKeys.
	 */
	private ArrayList<TextView> keyViews = new ArrayList<TextView>();

	private OnKeyClickListener listener;

	public KeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setOnKeyClickListener(OnKeyClickListener listener) {
		this.listener = listener;
	}

	/**
	 * One key per character, in order.
	 */
	public void setKeys(String keys) {
		removeAllViews();
		keyViews.clear();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Each row takes half the keys rounded up, so 7 keys make rows of 4 and 3, and 8 keys make
		// rows of 4 and 4; an empty string makes no rows.
		int perRow = (keys.length() + 1) / 2;
		LinearLayout row = null;
		for (int i = 0; i < keys.length(); i++) {
			if (i % perRow == 0) {
				row = new LinearLayout(getContext());
				addView(row);
			}
			TextView key = (TextView) inflater.inflate(R.layout.view_key, row, false);
			key.setText(String.valueOf(keys.charAt(i)));
			key.setOnClickListener(this);
			row.addView(key);
			keyViews.add(key);
		}
	}

	@Override
	public void onClick(View v) {
		// a disabled keyboard takes no key
		if (!v.isEnabled()) {
			return;
		}
		// The sound plays only for keys that pass the enabled check, and it plays even when no
		// listener is set.
		SoundManager.getInstance(getContext()).chooseKey();
		if (listener != null) {
			listener.onKeyClick(((TextView) v).getText().toString(), keyViews.indexOf(v));
		}
	}

	public ArrayList<String> getKeys() {
		ArrayList<String> keys = new ArrayList<String>();
		for (TextView key : keyViews) {
			keys.add(key.getText().toString());
		}
		return keys;
	}

	public String getVisibleKeys() {
		StringBuilder keys = new StringBuilder();
		for (TextView key : keyViews) {
			if (key.getVisibility() == View.VISIBLE) {
				keys.append(key.getText());
			}
		}
		return keys.toString();
	}

	/**
	 * @return the index of the first visible key with that letter; -1 if there is none
	 */
	public int getVisibleKeyIndex(String key) {
		return findKey(key, View.VISIBLE);
	}

	private int findKey(String key, int visibility) {
		for (int i = 0; i < keyViews.size(); i++) {
			TextView keyView = keyViews.get(i);
			// Matches on exact visibility, so a visible key is found only by getVisibleKeyIndex
			// and a hidden one only by showKey.
			if (keyView.getVisibility() == visibility && keyView.getText().toString().equals(key)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * An index of -1 (no such key) hides nothing.
	 */
	public void hideKey(int index) {
		if (index >= 0) {
			// INVISIBLE keeps the key's space in its row, unlike GONE.
			keyViews.get(index).setVisibility(View.INVISIBLE);
		}
	}

	public void hideKey(String key) {
		hideKey(getVisibleKeyIndex(key));
	}

	/**
	 * Brings back the first hidden key with that letter.
	 */
	public void showKey(String key) {
		int index = findKey(key, View.INVISIBLE);
		if (index >= 0) {
			keyViews.get(index).setVisibility(View.VISIBLE);
		}
	}

	public void showAllKeys() {
		for (TextView key : keyViews) {
			key.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Marks the first n keys.
	 */
	public void highlightKeys(int n) {
		// Stops at the key count, so an n larger than the keyboard marks every key.
		for (int i = 0; i < n && i < keyViews.size(); i++) {
			keyViews.get(i).setBackgroundResource(R.drawable.btn_key_glow);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (TextView key : keyViews) {
			key.setEnabled(enabled);
		}
	}
}
