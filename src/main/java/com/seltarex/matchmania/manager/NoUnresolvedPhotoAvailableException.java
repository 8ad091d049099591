/*
 * Checked exception that GameStateManager.getPhoto throws when no pool has an unsolved photo left.
 */
package com.seltarex.matchmania.manager;

public class NoUnresolvedPhotoAvailableException extends Exception {
	private static final long serialVersionUID = -1238139841202708191L;

	public NoUnresolvedPhotoAvailableException() {
		super("There is no unresolved photo.");
	}
}
