package com.seltarex.matchmania.manager;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.seltarex.logging.GLog;
import com.seltarex.matchmania.Matchmania;
import com.seltarex.matchmania.R;
import com.seltarex.matchmania.activity.Shop;
import com.seltarex.matchmania.entity.GameState;
import com.seltarex.matchmania.entity.Icon;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

/**
 * Single holder of the persistent GameState and the PhotoManager. Every mutating method writes the
 * state at once and then notifies the listener, if one is set.
 */
public class GameStateManager {
    protected final String tag = getClass().getSimpleName();

	private Context context;
     private GameState state;
     private PhotoManager pManager;
     
     private GameStateListener listener;

     private static GameStateManager INSTANCE;
     
     /**
      * Photos are imported first, so GameState.initLastPoolId has run before the state is
      * deserialized.
      */
     private GameStateManager(Context c) {
          context = c.getApplicationContext();
          pManager = new PhotoManager(c);
          pManager.importPhotos();
          state = GameState.deserialize(c);
     }
     
     /**
      * No locking. The first caller's context is the one kept, and later contexts are ignored.
      */
     public static GameStateManager getInstance(Context c) {
    	 if (INSTANCE == null)
    		 INSTANCE = new GameStateManager(c);
    	 return INSTANCE;
     }
     
     public int getPoolId() {
          return state.getPoolId();
     }

     public int getRemoveJokerCount() {
          return state.getRemoveJokerCount();
     }

     public int getRevealJokerCount() {
          return state.getRevealJokerCount();
     }

     public void decrementRemoveJokerCount() {
          state.decrementRemoveJokerCount();
          state.serialize(context);
          if (listener != null)
        	  listener.onJokerCountChanged();
     }

     public void decrementRevealJokerCount() {
          state.decrementRevealJokerCount();
          state.serialize(context);
          if (listener != null)
        	  listener.onJokerCountChanged();
     }

     public Shop.JokerType getLastJokerTypeEarned() {
          return state.getLastJokerTypeEarned();
     }

     public void setLastJokerTypeEarned(Shop.JokerType type) {
          state.setLastJokerTypeEarned(type);
          state.serialize(context);
     }

     /**
      * Adds the amount as given, with no check for negative values or overflow.
      */
     public void addRemoveJokers(int additionalJokers) {
          state.setRemoveJokerCount(state.getRemoveJokerCount() + additionalJokers);
          state.serialize(context);
          if (listener != null)
        	  listener.onJokerCountChanged();
     }

     public void addRevealJokers(int additionalJokers) {
          state.setRevealJokerCount(state.getRevealJokerCount() + additionalJokers);
          state.serialize(context);
          if (listener != null)
        	  listener.onJokerCountChanged();

     }

     public int getLevel() {
    	 return pManager.getLevel();
     }

     
     public ArrayList<Integer> getShowJokerIndices() {
          return state.getShowJokerIndices();
     }
     
     /**
      * Relies on the getter returning the state's own list, so the add is part of what gets
      * serialized.
      */
     public void addShowJokerIndex(Integer index) {
          state.getShowJokerIndices().add(index);
          state.serialize(context);
     }

     public ArrayList<Integer> getDeleteJokerIndices() {
          return state.getDeleteJokerIndices();
     }
     
     public void addDeleteJokerIndex(Integer index) {
          state.getDeleteJokerIndices().add(index);
          state.serialize(context);
     }

     public int getCountDeleteJokersUsed() {
          return state.getCountDeleteJokersUsed();
     }

     public void incrementDeleteJokersUsed() {
          state.setCountDeleteJokersUsed(state.getCountDeleteJokersUsed() + 1);
          state.serialize(context);
     }

     public void resetDeleteJokers() {
          state.setCountDeleteJokersUsed(0);
          state.serialize(context);
     }
     
     /**
      * Ignores the cached current photo. This is false only when no pool has an unsolved photo.
      */
     public boolean hasUnsolvedPhotos() {
    	 return pManager.getRandomPhotoFromFirstPoolWithUnsolvedPhotos() != null;
     }

     /**
      * Returns the cached current photo when its ID still resolves, so the same puzzle survives
      * restarts. Otherwise it picks a random photo from the lowest pool with unsolved photos.
      * Throws when none is left.
      */
     public Icon getPhoto() throws NoUnresolvedPhotoAvailableException {
          
          // Captured before any reset, so the pool ID never moves backwards.
          int poolId = state.getPoolId();
          
          // Get the random photo, or use the cached one
          Icon p = null;
          
          GLog.v(tag, "currentPhotoId: " + state.getCurrentPhotoId());
          // If there is really a current photo ID
          if (state.getCurrentPhotoId() != -1) {
               // Get the current one
               p = pManager.getPhoto(state.getCurrentPhotoId());
               
               // If there is really a current photo ID, but it is invalid
               if (p == null) {
                    // Then fetch a new random photo and reset the state
                    p = pManager.getRandomPhotoFromFirstPoolWithUnsolvedPhotos();
                    // The stored ID no longer matches any photo, so progress stored for it is
                    // discarded. The new photo's ID and pool are set after this reset.
                    state.reset();
               }
          } else {
        	  GLog.v(tag, "getRandomPhotoFromFirstPoolWithUnsolvedPhotos");
               // Get a really new photo
               p = pManager.getRandomPhotoFromFirstPoolWithUnsolvedPhotos();
          }
          
          // If there is not a random unsolved photo available
          if (p == null)
               // Throw an exception
               throw new NoUnresolvedPhotoAvailableException();
          
          // adapt state an persist the selected photo
          state.setPoolId(Math.max(poolId, p.getPoolId()));
          // Example: the saved pool is 2. A photo from pool 3 raises it to 3 and fires
          // onPoolChanged(3). A photo from pool 1 leaves it at 2 with no notification.
          state.setCurrentPhotoId(p.getId());
          state.serialize(context);

          // Notify listener and return the photo object
          if (listener != null && state.getPoolId() > poolId)
        	  listener.onPoolChanged(state.getPoolId());
          
          return p;
     }
     
     /**
     * Calculates the keys to use based on the selected photo
     * @return string containing the key characters
     */
    public String generateKeys(Icon p) {
            return generateKeys(p, false);
    }
    
    /**
     * Calculates the keys to use based on the selected photo
     * @return string containing the key characters
     */
   public String generateKeys(Icon p, boolean forceGeneration) {
		   // Cached keys are not tied to p, so a different photo receives the old keys unless the
		   // caller forces generation or the state was reset.
		   String keys = null;
           // Generate new keys if forced or if none are cached yet
           if (forceGeneration || state.getGeneratedKeys() == null) {
                   String alphabet = context.getString(R.string.alphabet);

                   keys = p.getSolutionKeys();
                   
                   Random r = new Random();
                   // Pads the solution letters with random alphabet letters up to 14 keys.
                   // Example: a 3-letter solution gets 11 random letters. A solution of 14 or more
                   // letters is not padded.
                   while (keys.length() < 14) {
                           keys += alphabet.charAt(r.nextInt(alphabet.length()));
                   }

                   ArrayList<String> list = new ArrayList<String>(keys.length());
                   for (int i = 0; i < keys.length(); i++)
                           list.add(String.valueOf(keys.charAt(i)));
                   
                   // Introduction photos keep the solution letters first and in order.
                   if (!p.isIntroduction())
                           Collections.shuffle(list);
                   
                   keys = "";
                   for (String character : list)
                           keys += character;

                   // Serialized at once, so the same keys come back after a restart.
                   state.setGeneratedKeys(keys);
                   state.serialize(context);
           } else {
                   // Otherwise use the cached version
                   keys = state.getGeneratedKeys();
           }

           return keys;
   }
     
     public void markPhotoAsSolved(int id) {
    	 // Read before marking, so the logged level is the one just solved. Example: 9 solved
    	 // photos give level 10, which also logs LevelDecadecount.
    	 int level = getLevel();
    	 
    	 // VALUES TO SEND TO FLURRY ANALYTICS
    	 HashMap<String,String> params = new HashMap<String, String>();
    	 params.put("Level", String.valueOf(level));
    	 FlurryAgent.logEvent("Levelcount", params); // Counting levels and decades for info
    	 
    	 if(level%10 == 0) {
    		 FlurryAgent.logEvent("LevelDecadecount", params);
    	 }
    	 
          // Reset state information when mark as solved is executed
          state.reset();
          
          // The state is reset before the ID is recorded, and both are persisted afterwards.
          pManager.markPhotoAsSolved(id);
          state.serialize(context);
     }
     
     
     public interface GameStateListener {
    	 public void onPoolChanged(int newPoolId);
    	 public void onJokerCountChanged();
     }

     public void setGameStateListener(GameStateListener listener) {
    	 this.listener = listener;
     }

     
     /**
      * Debug builds only. The loop ends only when getPhoto throws.
      */
     public void markAllPhotosAsSolved() {
    	 if (Matchmania.DEBUG) {
    	 try {
			while (true) {
			     Icon p = getPhoto();
			     markPhotoAsSolved(p.getId());
			     GLog.v(tag, "markSolved: " + new Gson().toJson(p));
			}
    	 } catch (NoUnresolvedPhotoAvailableException e) {
    		 GLog.v(tag, "", e);
    	 }
    	 }
     }
}
