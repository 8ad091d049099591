/*
 * Holds the player's pool, joker counts and the current puzzle's progress, and round-trips through
 * Gson as one JSON string under one key of one preferences file. deserialize rebuilds it,
 * serialize writes every instance field back, and reset clears the per-puzzle part between
 * puzzles. The highest pool is static, so Gson neither stores nor restores it; initLastPoolId sets
 * it from the loaded icons.
 */
package com.seltarex.matchmania.entity;

import android.content.Context;

import com.google.gson.Gson;
import com.seltarex.controller.Storage;
import com.seltarex.matchmania.activity.Shop;

import java.util.ArrayList;

/**
 * The player's lasting state, kept as JSON in the "gamestate" storage.
 */
public class GameState {

	private static final String STORAGE = "gamestate";
	private static final String KEY_STATE = "state";

	/** the highest pool among the playable icons */
	private static int lastPoolId = 1;

	/**
	 * These initial values also stand when the stored JSON lacks a field, since Gson builds the
	 * object through the no-argument constructor first; a state holding only currentPhotoId and
	 * poolId still gets three of each joker.
	 */
	private int poolId = 1;
	private int removeJokerCount = 3;
	private int revealJokerCount = 3;
	private Shop.JokerType lastJokerTypeEarned;

	// what belongs to the current puzzle alone
	private int currentPhotoId = -1;
	private String generatedKeys;
	private ArrayList<Integer> showJokerIndices = new ArrayList<Integer>();
	private ArrayList<Integer> deleteJokerIndices = new ArrayList<Integer>();
	private int countDeleteJokersUsed;

	/**
	 * @return the stored state; a fresh one when none is stored
	 */
	public static GameState deserialize(Context c) {
		String json = new Storage(c, STORAGE).receiveString(KEY_STATE);
		return json == null ? new GameState() : new Gson().fromJson(json, GameState.class);
	}

	public void serialize(Context c) {
		new Storage(c, STORAGE).storeString(KEY_STATE, new Gson().toJson(this));
	}

	/**
	 * Drops what belongs to the current puzzle; pool and joker counts stay.
	 */
	public void reset() {
		// -1 is the same value a fresh state starts with.
		currentPhotoId = -1;
		generatedKeys = null;
		// The lists are cleared in place rather than replaced, so lists obtained earlier through
		// the getters remain the ones that get stored.
		showJokerIndices.clear();
		deleteJokerIndices.clear();
		countDeleteJokersUsed = 0;
	}

	public static void initLastPoolId(ArrayList<Icon> photos) {
		// Starting at 1 means an empty icon list gives pool 1; icons in pools 1, 2 and 3 give 3.
		lastPoolId = 1;
		for (Icon icon : photos) {
			lastPoolId = Math.max(lastPoolId, icon.getPoolId());
		}
	}

	public static int getLastPoolId() {
		return lastPoolId;
	}

	public int getPoolId() {
		return poolId;
	}

	public void setPoolId(int poolId) {
		this.poolId = poolId;
	}

	public int getRemoveJokerCount() {
		return removeJokerCount;
	}

	public void setRemoveJokerCount(int removeJokerCount) {
		this.removeJokerCount = removeJokerCount;
	}

	public void decrementRemoveJokerCount() {
		removeJokerCount--;
	}

	public int getRevealJokerCount() {
		return revealJokerCount;
	}

	public void setRevealJokerCount(int revealJokerCount) {
		this.revealJokerCount = revealJokerCount;
	}

	public void decrementRevealJokerCount() {
		revealJokerCount--;
	}

	public Shop.JokerType getLastJokerTypeEarned() {
		return lastJokerTypeEarned;
	}

	public void setLastJokerTypeEarned(Shop.JokerType lastJokerTypeEarned) {
		this.lastJokerTypeEarned = lastJokerTypeEarned;
	}

	public int getCurrentPhotoId() {
		return currentPhotoId;
	}

	public void setCurrentPhotoId(int currentPhotoId) {
		this.currentPhotoId = currentPhotoId;
	}

	public String getGeneratedKeys() {
		return generatedKeys;
	}

	public void setGeneratedKeys(String generatedKeys) {
		this.generatedKeys = generatedKeys;
	}

	/**
	 * Returns the live list, so callers add indices to it directly and the next serialize saves
	 * the change.
	 */
	public ArrayList<Integer> getShowJokerIndices() {
		return showJokerIndices;
	}

	public ArrayList<Integer> getDeleteJokerIndices() {
		return deleteJokerIndices;
	}

	public int getCountDeleteJokersUsed() {
		return countDeleteJokersUsed;
	}

	public void setCountDeleteJokersUsed(int countDeleteJokersUsed) {
		this.countDeleteJokersUsed = countDeleteJokersUsed;
	}
}
