package com.seltarex.multimedia;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays short raw sounds through a SoundPool. Subclasses load their sounds in loadSounds.
 */
public abstract class SoundPlayer {

	private Context context;

	private SoundPool pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);

	/** raw resource id to SoundPool sound id */
	private SparseIntArray sounds = new SparseIntArray();

	public SoundPlayer(Context context) {
		this.context = context.getApplicationContext();
		loadSounds();
	}

	protected abstract void loadSounds();

	protected void loadSound(int idSoundResource) {
		sounds.put(idSoundResource, pool.load(context, idSoundResource, 1));
	}

	/**
	 * @return the stream id; 0 when the sound could not be played
	 */
	protected int play(int idSoundResource) {
		return pool.play(sounds.get(idSoundResource), 1f, 1f, 1, 0, 1f);
	}
}
