package com.commonsware.cwac.merge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Stand-in for CommonsWare's MergeAdapter, which is not served: a list adapter over the views
 * added to it, each a row of its own.
 */
public class MergeAdapter extends BaseAdapter {

	private ArrayList<View> views = new ArrayList<View>();

	private ArrayList<Boolean> enabled = new ArrayList<Boolean>();

	public void addView(View view, boolean enabled) {
		views.add(view);
		this.enabled.add(enabled);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object getItem(int position) {
		return views.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return views.get(position);
	}

	@Override
	public int getItemViewType(int position) {
		return IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return enabled.get(position);
	}
}
