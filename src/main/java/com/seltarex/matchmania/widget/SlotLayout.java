package com.seltarex.matchmania.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltarex.matchmania.R;
import com.seltarex.matchmania.entity.Icon;
import com.seltarex.matchmania.manager.SoundManager;

import java.util.ArrayList;

/**
 * One slot per character of a solution, the attr space between them. Special characters stand
 * fixed; the other slots are filled with keys, and locked slots hold a revealed letter for good.
 */
public class SlotLayout extends LinearLayout implements View.OnClickListener {

	public interface SlotListener {
		public void onSlotCleared(String key, int index);
		public void onSlotFilledCorrect();
		public void onSlotFilledIncorrect();
	}

	private int space;

	private Icon icon;

	private ArrayList<TextView> slots = new ArrayList<TextView>();

	private boolean[] locked;

	private SlotListener listener;

	public SlotLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlotLayout);
		space = a.getDimensionPixelSize(R.styleable.SlotLayout_space, 0);
		a.recycle();
	}

	public void setSlotListener(SlotListener listener) {
		this.listener = listener;
	}

	public void setSolution(Icon icon) {
		setSolution(icon, false);
	}

	/**
	 * @param showSolution
	 *            - true shows the whole answer in place
	 */
	public void setSolution(Icon icon, boolean showSolution) {
		this.icon = icon;
		removeAllViews();
		slots.clear();
		String solution = icon.getSolutionChars();
		locked = new boolean[solution.length()];
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int i = 0; i < solution.length(); i++) {
			TextView slot = (TextView) inflater.inflate(R.layout.view_slotletter, this, false);
			((LayoutParams) slot.getLayoutParams()).setMargins(i == 0 ? 0 : space, 0, 0, 0);
			if (showSolution || icon.isSpecialChar(i)) {
				slot.setText(String.valueOf(solution.charAt(i)));
			}
			if (!showSolution && !icon.isSpecialChar(i)) {
				slot.setOnClickListener(this);
			}
			addView(slot);
			slots.add(slot);
		}
	}

	private boolean isOpen(int index) {
		return !icon.isSpecialChar(index) && getLetter(index).length() == 0;
	}

	private String getLetter(int index) {
		return slots.get(index).getText().toString();
	}

	public void fillNextSlot(String key) {
		for (int i = 0; i < slots.size(); i++) {
			if (isOpen(i)) {
				fill(i, key);
				return;
			}
		}
	}

	public void fill(int index, String key) {
		slots.get(index).setText(key);
		checkSolution();
	}

	/**
	 * Once every slot is filled, tells the listener whether the answer is right.
	 */
	private void checkSolution() {
		for (int i = 0; i < slots.size(); i++) {
			if (isOpen(i)) {
				return;
			}
		}
		if (listener != null) {
			if (getText().equals(icon.getSolutionChars())) {
				listener.onSlotFilledCorrect();
			} else {
				listener.onSlotFilledIncorrect();
			}
		}
	}

	private String getText() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < slots.size(); i++) {
			text.append(getLetter(i));
		}
		return text.toString();
	}

	@Override
	public void onClick(View v) {
		int index = slots.indexOf(v);
		if (!locked[index] && getLetter(index).length() > 0) {
			SoundManager.getInstance(getContext()).removeKey();
			clear(index);
		}
	}

	private void clear(int index) {
		String key = getLetter(index);
		slots.get(index).setText("");
		if (listener != null) {
			listener.onSlotCleared(key, index);
		}
	}

	/**
	 * Empties the first unlocked slot holding the key.
	 * 
	 * @return true if there was one
	 */
	public boolean clearUnlockedSlot(String key) {
		for (int i : getUnlockedSlotIndices()) {
			if (getLetter(i).equals(key)) {
				clear(i);
				return true;
			}
		}
		return false;
	}

	/**
	 * Puts the right letter into the slot for good; a letter there goes back first.
	 */
	public void lockSlot(int index, String key) {
		if (getLetter(index).length() > 0) {
			clear(index);
		}
		locked[index] = true;
		slots.get(index).setSelected(true);
		fill(index, key);
	}

	/**
	 * @return the typed slots that are not locked
	 */
	public ArrayList<Integer> getUnlockedSlotIndices() {
		ArrayList<Integer> indices = new ArrayList<Integer>();
		for (int i = 0; i < slots.size(); i++) {
			if (!icon.isSpecialChar(i) && !locked[i]) {
				indices.add(i);
			}
		}
		return indices;
	}

	/**
	 * @return the letters in the typed slots
	 */
	public String getFilledLetters() {
		StringBuilder letters = new StringBuilder();
		for (int i = 0; i < slots.size(); i++) {
			if (!icon.isSpecialChar(i)) {
				letters.append(getLetter(i));
			}
		}
		return letters.toString();
	}
}
