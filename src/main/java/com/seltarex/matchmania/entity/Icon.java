package com.seltarex.matchmania.entity;

/**
 * One puzzle of assets/data.json: two photos and the word that joins them.
 */
public class Icon {

	private int id;

	private int poolId;

	/** the answer as the slots show it, special characters such as a space or a hyphen included */
	private String solution;

	private boolean introduction;

	/** one credit for each of the two photos */
	private String[] copyrights;

	public int getId() {
		return id;
	}

	public int getPoolId() {
		return poolId;
	}

	public String getSolutionChars() {
		return solution;
	}

	/**
	 * @return the letters that are typed, without the special characters
	 */
	public String getSolutionKeys() {
		StringBuilder keys = new StringBuilder();
		for (int i = 0; i < solution.length(); i++) {
			if (!isSpecialChar(i)) {
				keys.append(solution.charAt(i));
			}
		}
		return keys.toString();
	}

	/**
	 * @return true where the character is not typed but stands fixed in its slot
	 */
	public boolean isSpecialChar(int index) {
		return !Character.isLetter(solution.charAt(index));
	}

	public boolean isIntroduction() {
		return introduction;
	}

	public String[] getCopyrights() {
		return copyrights;
	}
}
