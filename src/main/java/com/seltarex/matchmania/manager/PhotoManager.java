package com.seltarex.matchmania.manager;

import android.content.Context;

import com.seltarex.logging.GLog;
import com.seltarex.matchmania.Matchmania;
import com.seltarex.matchmania.entity.BannedIcons;
import com.seltarex.matchmania.entity.GameState;
import com.seltarex.matchmania.entity.Icon;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Loads the icon list from the data.json asset. Solved icon IDs are kept as a JSON integer list in
 * the private file solved.txt.
 */
public class PhotoManager {
	protected final String tag = getClass().getSimpleName();

	private static final String FILENAME_SOLVED = "solved.txt";

	private Context appContext;
	private Gson gson = new Gson();
	private ArrayList<Icon> photos;
	private ArrayList<Integer> solvedPhotoIds;

	/**
	 * Constructor
	 * 
	 * @param c
	 *            - the context
	 */
	public PhotoManager(Context c) {
		this.appContext = c.getApplicationContext();
		loadSolvedPhotoIds();
	}

	/**
	 * Load the list of solved photo IDs (creates an empty file the first time)
	 */
	private void loadSolvedPhotoIds() {
		// On first run an empty list is written, so later launches find a parseable file.
		File solvedFile = new File(appContext.getFilesDir().getAbsolutePath()
				+ "/" + FILENAME_SOLVED);
		GLog.v(tag, "fileExists: " + solvedFile.exists());
		if (!solvedFile.exists()) {
			solvedPhotoIds = new ArrayList<Integer>();
			try {
				new File(appContext.getFilesDir().getAbsolutePath() + "/"
						+ FILENAME_SOLVED).createNewFile();
			} catch (IOException e) {
				GLog.e(tag, "", e);
			}
			saveSolvedPhotoIds();
		} else {
			try {
				String fileContent = read(appContext
						.openFileInput(FILENAME_SOLVED));
				GLog.v(tag, "isEmtpy: " + fileContent.equalsIgnoreCase(""));
				solvedPhotoIds = gson.fromJson(fileContent,
						new TypeToken<List<Integer>>() {
						}.getType());
				GLog.v(tag, "solvedPhotoIds size: " + solvedPhotoIds.size());
			} catch (FileNotFoundException e) {
				GLog.e(tag, "", e);
			}
		}
	}

	/**
	 * Save the solved photo IDs as JSON in a private file
	 */
	private void saveSolvedPhotoIds() {
		try (BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(
				appContext.openFileOutput(FILENAME_SOLVED, Context.MODE_PRIVATE)))) {
			bw.write(gson.toJson(solvedPhotoIds,
					new TypeToken<List<Integer>>() {
					}.getType()));
		} catch (FileNotFoundException e) {
			GLog.e(tag, "", e);
		} catch (IOException e) {
			GLog.e(tag, "", e);
		}
	}

	/**
	 * Reads an input stream line by line and joins the lines
	 * 
	 * @param s
	 * @return a string content; <b>NULL</b> if reading failed
	 */
	private String read(InputStream s) {
		// Line breaks are dropped, which does not affect JSON. Returns null when reading fails.
		String toReturn = null;
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(s));
			StringBuilder sb = new StringBuilder();

			String line;
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}

			br.close();
			toReturn = sb.toString();
		} catch (IOException e) {
			GLog.e(tag, "", e);
		}
		return toReturn;
	}

	/**
	 * Loads the entire list of photos
	 */
	public void importPhotos() {
		// If the asset cannot be read, photos stays unset.
		try {
			InputStream stream = appContext.getAssets().open("data.json");
			String fileContent = read(stream);
			photos = new Gson().fromJson(fileContent,
					new TypeToken<List<Icon>>() {
					}.getType());
			// Banned icons are removed before the last pool ID is computed, so it reflects only
			// playable icons.
			removeBannedIcons();
			GameState.initLastPoolId(photos);
		} catch (IOException e) {
			GLog.e(tag, "", e);
		}
	}

	private void removeBannedIcons() {
		BannedIcons bannedIcons = Matchmania.getBannedIcons();
		if (bannedIcons != null) {
			// The iterator's remove is used because removing from the list while looping over it
			// throws ConcurrentModificationException.
			for (final Iterator<Icon> iter = photos.iterator(); iter.hasNext();) {
				final Icon icon = iter.next();
				if (bannedIcons.getBannedIds().contains(icon.getId()))
					iter.remove();
			}
		}
	}

	/**
	 * @return true if there is still any unsolved photo available, false
	 *         otherwise
	 */
	public boolean hasUnsolvedPhoto() {
		// A count comparison. It assumes every solved ID is distinct and still present in photos.
		return photos.size() > solvedPhotoIds.size();
	}

	/**
	 * Get a random unsolved photo from the first pool that still has one
	 * 
	 * @return a photo; <b>NULL</b> if all photos are solved
	 */
	public Icon getRandomPhotoFromFirstPoolWithUnsolvedPhotos() {
		// Pools are numbered from 1 and scanned in order. Example: if pool 1 is fully solved and
		// pool 2 has 3 unsolved photos, one of those 3 is returned.
		int firstPoolId = 1;
		int lastPoolId = GameState.getLastPoolId();

		Icon p = null;
		for (int i = firstPoolId; i <= lastPoolId; i++) {
			p = getUnsolvedRandomPhoto(i);
			if (p != null)
				break;
		}

		// return the final photo
		return p;
	}

	/**
	 * Get a random unsolved photo from the given pool
	 * 
	 * @return a photo; <b>NULL</b> if the pool has no unsolved photo
	 */
	private Icon getUnsolvedRandomPhoto(int poolId) {
		// Get new random photo
		ArrayList<Icon> unsolvedPhotos = new ArrayList<Icon>();
		for (Icon p : photos)
			if (p.getPoolId() == poolId)
				// Only add photos that are not solved yet
				if (!solvedPhotoIds.contains(p.getId()))
					unsolvedPhotos.add(p);

		Icon icon = null;
		// Only if there is at least one left to solve
		if (unsolvedPhotos.size() != 0) {
			Random r = new Random();
			// Get a randomly selected photo from the pool
			icon = unsolvedPhotos.get(r.nextInt(unsolvedPhotos.size()));
		}

		return icon;
	}

	/**
	 * Search for a photo based on the given ID
	 * 
	 * @param photoId
	 * @return a Photo-Object; <b>NULL</b> if there is no photo with this ID
	 */
	public Icon getPhoto(int photoId) {
		for (Icon p : photos)
			if (p.getId() == photoId)
				return p;

		return null;
	}

	/**
	 * Marks the given photo as solved. It will no longer be returned as a
	 * random unsolved photo.
	 * 
	 * @param photoId
	 */
	public void markPhotoAsSolved(int photoId) {
		// Duplicates are not checked. The whole file is rewritten on every call.
		solvedPhotoIds.add(photoId);
		saveSolvedPhotoIds();
	}

	/**
	 * Stores the context as given, not its application context.
	 */
	public void setContext(Context c) {
		appContext = c;
	}

	/**
	 * Example: 0 solved photos give level 1.
	 */
	public int getLevel() {
		return solvedPhotoIds.size() + 1;
	}
}
