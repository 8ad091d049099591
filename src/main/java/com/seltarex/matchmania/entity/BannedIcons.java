package com.seltarex.matchmania.entity;

import java.util.ArrayList;

/**
 * The ids of the icons that are never offered, as the banned-icons server sends them.
 */
public class BannedIcons {

	private ArrayList<Integer> bannedIds = new ArrayList<Integer>();

	public ArrayList<Integer> getBannedIds() {
		return bannedIds;
	}
}
