/*
 * Game sound effects: loadSounds registers eight raw clips, and each named method plays one of
 * them through play. Playback is gated by the global Matchmania.SOUND_ENABLED switch.
 */
package com.seltarex.matchmania.manager;

import android.content.Context;

import com.seltarex.matchmania.Matchmania;
import com.seltarex.matchmania.R;
import com.seltarex.multimedia.SoundPlayer;

public class SoundManager extends SoundPlayer {
	private static SoundManager INSTANCE;
	
	public static SoundManager getInstance(Context c) {
		// The first caller's context builds the single instance, and later contexts are ignored.
		if (INSTANCE == null)
			INSTANCE = new SoundManager(c);
		return INSTANCE;
	}

	private SoundManager(Context c) {
		super(c);

	}

	@Override
	protected void loadSounds() {
		loadSound(R.raw.bomb_reminder);
		loadSound(R.raw.bought_joker);
		loadSound(R.raw.click);
		loadSound(R.raw.delete_letter);
		loadSound(R.raw.login_letter);
		loadSound(R.raw.success);
		loadSound(R.raw.success_coins);
		loadSound(R.raw.success_woosh);
	}

	@Override
	protected int play(int idSoundResource) {
		// When sound is off, nothing plays and 0 is returned instead of the parent's result.
		return Matchmania.SOUND_ENABLED ? super.play(idSoundResource) : 0;
	}

	public void click() {
		play(R.raw.click);
	}

	public void chooseKey() {
		play(R.raw.login_letter);
	}

	public void removeKey() {
		play(R.raw.delete_letter);
	}

	/**
	 * Plays the bomb reminder clip.
	 */
	public void jump() {
		play(R.raw.bomb_reminder);
	}

	public void joker() {
		play(R.raw.bought_joker);
	}

	public void rewardStart() {
		play(R.raw.success);
	}

	public void rewardIn() {
		play(R.raw.success_woosh);
	}

	public void rewardCoins() {
		play(R.raw.success_coins);
	}

}
