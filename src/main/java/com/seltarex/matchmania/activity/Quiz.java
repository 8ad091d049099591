package com.seltarex.matchmania.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AppEventsLogger;
import com.facebook.FacebookException;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.flurry.android.FlurryAgent;
import com.seltarex.graphic.diming.BackgroundDimingTouchAdapter;
import com.seltarex.logging.GLog;
import com.seltarex.matchmania.R;
import com.seltarex.matchmania.animator.DefaultAnimatorListener;
import com.seltarex.matchmania.cps.CPSManager;
import com.seltarex.matchmania.entity.Icon;
import com.seltarex.matchmania.fragment.PoolUpDialog;
import com.seltarex.matchmania.fragment.RewardDialog;
import com.seltarex.matchmania.manager.GameStateManager;
import com.seltarex.matchmania.manager.NoUnresolvedPhotoAvailableException;
import com.seltarex.matchmania.manager.SoundManager;
import com.seltarex.matchmania.util.Jumper;
import com.seltarex.matchmania.widget.ActionBar;
import com.seltarex.matchmania.widget.KeyboardView;
import com.seltarex.matchmania.widget.SlotLayout;
import com.seltarex.system.Recycler;
import com.google.gson.Gson;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.Vector;

public class Quiz extends AbstractActivity implements GameStateManager.GameStateListener, SlotLayout.SlotListener,
        KeyboardView.OnKeyClickListener {
  
	protected final String tag = getClass().getSimpleName();

    private UiLifecycleHelper fbHelper;
	
	private RelativeLayout rlQuiz;
	
	private ImageView ivIcon1, ivIcon2, ivZoom;
	
	private FrameLayout flWrapperZoom;
		
	private KeyboardView kvKeyboard;
	
	private TextView tvCopyright;
	
	private ActionBar actionBar;
	
	private TextView tvJokerRemove;
	
	private TextView tvJokerReveal;
	
	private ObjectAnimator bounceRemove;
	
	private ObjectAnimator bounceReveal;
	
	private Timer timerReveal;
	
	private Timer timerRemove;
	
	private SoundManager sound;
	
	private GameStateManager gManager;
	
	private SlotLayout slSlotbar;
		
	private Icon photo;
	
	private boolean stopped = false;
	
	private boolean introAnimPlayed = false;
	
	private UUID fbShareCallId;
	
	private View vFacebook;
	
	 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        
        rlQuiz = (RelativeLayout) findViewById(R.id.rlQuiz);
        sound = SoundManager.getInstance(this);

        // The helper needs every lifecycle callback forwarded, which onResume, onPause, onDestroy
        // and onActivityResult do.
        fbHelper = new UiLifecycleHelper(this, null);
        fbHelper.onCreate(savedInstanceState);
        
        // get the game state manager instance and register this as listener
        // for certain game-specific events
        gManager = GameStateManager.getInstance(this);
        gManager.setGameStateListener(this);

        // initialize the action bar and set the current level
        actionBar = (ActionBar) findViewById(R.id.actionBar);
        actionBar.setOnClickListener(this);
        actionBar.setLevel(gManager.getLevel());
        actionBar.setPoolId(gManager.getPoolId());
                
        ivIcon1 = (ImageView) findViewById(R.id.ivIcon1);
        ivIcon1.setOnClickListener(this);
        ivIcon2 = (ImageView) findViewById(R.id.ivIcon2);
        ivIcon2.setOnClickListener(this);
        
        flWrapperZoom = (FrameLayout) findViewById(R.id.flWrapperZoom);
        flWrapperZoom.setOnClickListener(this);
        
        ivZoom = (ImageView) findViewById(R.id.ivZoom);
        
        slSlotbar = (SlotLayout) findViewById(R.id.slSlotbar);
        slSlotbar.setSlotListener(this);
                
        tvJokerRemove = (TextView) findViewById(R.id.tvJokerRemove);
        tvJokerRemove.setOnClickListener(this);
        tvJokerRemove.setOnTouchListener(new BackgroundDimingTouchAdapter());
        
        // Rotation 0, -10, 10, 0 over 400 ms is a short wobble; the jump sound plays at each
        // start.
        bounceRemove = ObjectAnimator.ofFloat(tvJokerRemove, "rotation", 0f, -10f, 10f, 0f);
        bounceRemove.setInterpolator(new BounceInterpolator());
        bounceRemove.setDuration(400);
        bounceRemove.setRepeatMode(ValueAnimator.RESTART);
        bounceRemove.addListener(new DefaultAnimatorListener() {
        	@Override
        	public void onAnimationStart(Animator animation) {
        		sound.jump();
        	}
        });
        
        tvJokerReveal = (TextView) findViewById(R.id.tvJokerReveal);
        tvJokerReveal.setOnClickListener(this);
        tvJokerReveal.setOnTouchListener(new BackgroundDimingTouchAdapter());
        
        bounceReveal = ObjectAnimator.ofFloat(tvJokerReveal, "rotation", 0f, -10f, 10f, 0f);
        bounceReveal.setInterpolator(new BounceInterpolator());
        bounceReveal.setDuration(400);
        bounceReveal.setRepeatMode(ValueAnimator.RESTART);
        bounceReveal.addListener(new DefaultAnimatorListener() {
        	@Override
        	public void onAnimationStart(Animator animation) {
        		sound.jump();
        	}
        });
        
        // get the copyright textview
        tvCopyright = (TextView) findViewById(R.id.tvCopyright);
                
        // setup the visual keyboard
        kvKeyboard = (KeyboardView) findViewById(R.id.kvKeyboard);
        kvKeyboard.setOnKeyClickListener(this);
                
        vFacebook = findViewById(R.id.ivFacebook);
        vFacebook.setOnClickListener(this);
        vFacebook.setOnTouchListener(new BackgroundDimingTouchAdapter());
        
        // Without an unresolved photo, the activity jumps to Main and photo stays null. Every
        // later use of photo must tolerate that.
        try {
            photo = gManager.getPhoto();

            // initializing the keys will automatically initialize the slotbar as well
            initKeys();
            
            initJokerCounts();
            
        } catch (NoUnresolvedPhotoAvailableException e) {
            GLog.e(tag, "", e);
            new Jumper().from(this).to(Main.class).jump();
        }
	}	

	private void addCheatButton(final boolean showAnimation) {
		Button btnCheat = new Button(this);
		btnCheat.setText("?");
		btnCheat.setBackgroundColor(0xffff0000);
		btnCheat.setTextColor(0xffffffff);
		RelativeLayout.LayoutParams cheatButtonLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		cheatButtonLayout.topMargin = 50;
		btnCheat.setLayoutParams(cheatButtonLayout);
		btnCheat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String solution = photo.getSolutionChars();
				int nLetters = solution.length();
				kvKeyboard.showAllKeys();
				for (int i = 0; i < nLetters; i++) {
					if (!photo.isSpecialChar(i)) {
						String key = String.valueOf(solution.charAt(i));
						kvKeyboard.hideKey(key);
						if (!showAnimation) {
							slSlotbar.fill(i, key);
						}
						else {
							slSlotbar.fillNextSlot(key);
						}
					}
				}
				if (!showAnimation) {
					gManager.markPhotoAsSolved(photo.getId());
					new Jumper().from(Quiz.this).to(Quiz.class).jump();
				}
			}
		});
		((RelativeLayout)findViewById(R.id.rlQuiz)).addView(btnCheat);
	}
	
	
	/**
	 * Return the correct icon for this level.
	 */
	public Icon getIcon() {
		return photo;
	}
	
	/**
	 * Fires when the delete joker has been pressed. 
	 * The first use removes a random half of the wrong letters from the keyboard,
	 * the second use removes all remaining wrong letters.
	 */
	public void doJokerDelete() {
	    // The count is incremented before run is chosen. The first use therefore sees 1 and hides
	    // half, the second sees 2 and hides all, and after that the joker does nothing.
	    if (gManager.getCountDeleteJokersUsed() != 2) {
	        gManager.incrementDeleteJokersUsed();
	        ArrayList<Integer> jokerIndices = gManager.getDeleteJokerIndices();
    		ArrayList<String> keys = kvKeyboard.getKeys();
    		    		
    		// first, add the candidates to the wrong keys
    		Vector<String> wrongKeys = new Vector<String>(keys);
    		int i = 0;
    		int run = 0;
    		
    		// second, remove the keys that were previously deleted from the keyboard
    		if (jokerIndices != null) {
    			for (i = jokerIndices.size() - 1; i >= 0; i--)
    				wrongKeys.remove(keys.get(jokerIndices.get(i)));
    		}
    
    		// third, remove all keys that are in the solution
    		// those keys can't be deleted of course
    		String solution = photo.getSolutionKeys();
    		// Vector.remove drops only one occurrence per solution letter. If the keyboard has two
    		// E keys and the solution needs one, the second E stays a candidate for hiding.
    		for (i = 0; i < solution.length(); i++)
    			wrongKeys.remove(String.valueOf(solution.charAt(i)));
    		
    		// o.k., so we do have a list of (theoretical) candidates to hide
    		// - lets shuffle them up first
    		Collections.shuffle(wrongKeys);
    		
    		// - and hide half of them on the first use, all of them on the second
    		if (gManager.getCountDeleteJokersUsed() > 1) {
				run = wrongKeys.size();
    		}
    		
    		else {
    			// Integer division, so 7 wrong keys hide 3 on the first use, and a single wrong
    			// key hides none.
    			run = wrongKeys.size() / 2;
    		}
    		
    		for (i = 0; i < run ; i++) {
    			int index = kvKeyboard.getVisibleKeyIndex(wrongKeys.get(i));
    			
    			// in case it is still visible on the keyboard directly, we hide the key only
    			if (index > -1) {
        			gManager.addDeleteJokerIndex(index);
    				kvKeyboard.hideKey(index);
    			}
    			
    			// the other possibility is that the key was already moved into one of the edit text views
    			// - in that case we must clear the slot and release the key back to the keyboard
    			else if (slSlotbar.clearUnlockedSlot(wrongKeys.get(i))) {
    				
    				// at this point, the loop has a headache so we must decrement the counter so the loop is processed
    				// exactly the correct number of times
    				i--;
    			}
    		}
    				
    		// A use that hides nothing costs no remove joker, although the used count was already
    		// incremented above.
    		if (run > 0) {
    			gManager.decrementRemoveJokerCount();
    		}
    		sound.joker();
	    }
	}
	
	/**
	 * Will find a random unfilled slot, pick the appropriate key, hide it from the keyboard and 
	 * lock and fill the slot.
	 */
	public void doJokerShow() {
		int slotIndex;
		int keyIndex;
		String correctKey;
		
		// get a list of all unlocked slots and pick a random one
		ArrayList<Integer> unlockedIndices = slSlotbar.getUnlockedSlotIndices();
		// With every slot locked there is nothing to reveal, so no joker is used up.
		if (unlockedIndices.size() == 0) {
			return;
		}
		Collections.shuffle(unlockedIndices);
		slotIndex = unlockedIndices.get(0);
		
		// find the correct key (incl. umlauts) and it's index on the visible keyboard
		correctKey = String.valueOf(photo.getSolutionChars().charAt(slotIndex));
		keyIndex = kvKeyboard.getVisibleKeyIndex(correctKey);

		// the correct key is not available on the keyboard anymore. it must have been moved over to 
		// one of the edit text views. so we must clear all unlocked slots in the edit text view
		if (keyIndex == -1) {
			slSlotbar.clearUnlockedSlot(correctKey);
			keyIndex = kvKeyboard.getVisibleKeyIndex(correctKey);
		}
		
		kvKeyboard.hideKey(keyIndex);
		// The slot index is stored so initKeys can relock it when the activity is recreated.
		gManager.addShowJokerIndex(slotIndex);
		slSlotbar.lockSlot(slotIndex, correctKey);
		gManager.decrementRevealJokerCount();
		sound.joker();
	}
	
	/**
	 * The timers run on their own threads, so the bounce is posted to the UI thread through
	 * actionBar. They are recreated on every start and cancelled in onStop.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		stopped = false;
		timerReveal = new Timer();
		timerReveal.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {

				// in case the activity has been stopped, don't reschedule any ui-updates.
				// otherwise, animate the joker tv
				if (!stopped) {
		        	actionBar.post(new Runnable() {
						public void run() {
		        			bounceReveal.start();
						}
					});
				}
			}
			// start at 10 secs, repeat every 10 secs
		}, 10000, 10000);

		timerRemove = new Timer();
		timerRemove.scheduleAtFixedRate(new TimerTask() {

			@Override
			public void run() {

				// in case the activity has been stopped, don't reschedule any ui-updates.
				// otherwise, animate the joker tv
				if (!stopped) {
		        	actionBar.post(new Runnable() {
						public void run() {
		        			bounceRemove.start();
						}
					});
				}
			}
			// start at 10.2 secs, repeat every 10 secs
		}, 10200, 10000);
		
		// this will show the cps app dialog
		CPSManager.getInstance(this).showCanceledCPSAppDialog();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// in case of an introductionary phase, we want to play some animations on the icons
		// and highlight the exact number of keys that are relevant for the solution
		if (photo != null && photo.isIntroduction() && !introAnimPlayed) {
			introAnimPlayed = true;
			playIntroAnim();
		}

		fbHelper.onResume();
		publishFacebookInstall(getString(R.string.facebookAppId));
	}
	
	private void playIntroAnim() {
		AnimatorSet set = new AnimatorSet();
		set.playTogether(
				ObjectAnimator.ofFloat(ivIcon1, "scaleX", 1.0f, 1.2f, 1.0f),
				ObjectAnimator.ofFloat(ivIcon1, "scaleY", 1.0f, 1.2f, 1.0f));
		set.setDuration(500);
		set.setStartDelay(500);
		
		// The clone keeps the same scale animators. The 1200 ms delay starts icon 2 after icon 1
		// finishes (500 ms delay + 500 ms run).
		AnimatorSet set2 = set.clone();
		set2.setDuration(500);
		set2.setStartDelay(1200);
		set2.setTarget(ivIcon2);
		
		set.start();
		set2.start();
		
		// Adding the listener after start() still works because set2 has not begun yet during its
		// start delay.
		set2.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// Highlights as many keys as the solution has keys.
				kvKeyboard.highlightKeys(photo.getSolutionKeys().length());
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
			}
		});
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		fbHelper.onPause();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// The timer tasks check this flag before posting a bounce.
		stopped = true;
		
		// make sure no timers are running anymore
		timerReveal.cancel();
		timerReveal.purge();
		
		timerRemove.cancel();
		timerRemove.purge();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
				
		fbHelper.onDestroy();
		
		recycle();
	}
	
	public void recycle() {
        // Releases the icon bitmaps once the activity is destroyed.
        Recycler.recycle(ivIcon1);
        Recycler.recycle(ivIcon2);
        Recycler.recycle(ivZoom);
	}
	
	private void goToShop(Shop.JokerType jokerType) {
		Shop.setJokerType(jokerType);
		new Jumper().from(this).to(Shop.class).jump();
    }
    
    @Override
    public void onClick(View v) {
    	super.onClick(v);
    	
    	// if the back button has been pressed on the actionbar (top left), go back
        if (v.getId() == R.id.abHome) {
            onBackPressed();
        }
        
        // if icon 1 has been clicked, toggle zoom for icon 1
        else if (v.getId() == R.id.ivIcon1) {
        	toggleZoom(ivIcon1);
        }
        
        // if icon 2 has been clicked, toggle zoom for icon 2
        else if (v.getId() == R.id.ivIcon2) {
        	toggleZoom(ivIcon2);
        }
        
        // if the wrapper with the zoomed image has been pressed, revert to non-zoomed state
        else if (v.getId() == R.id.flWrapperZoom) {
        	toggleZoom(null);
        }
        
        else if (v.getId() == R.id.ivFacebook) {
        	doFacebookShare();
        }
        
        // the remove joker has been clicked, check if any jokers are left and if so,
        // perform the joker action. otherwise, show the shop for buying more jokers.
        else if (v.getId() == R.id.tvJokerRemove) {
        	jokerRemoveClicked();
        }
        
        // the reveal joker has been clicked, check if any jokers are left and if so,
        // perform the joker action. otherwise, show the shop for buying more jokers.
        else if (v.getId() == R.id.tvJokerReveal) {
        	jokerRevealClicked();
        }
    }

	private void jokerRevealClicked() {		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", "reveal");
		FlurryAgent.logEvent("tryusejoker", params);
		// The attempt is logged before the count check, so attempts that open the shop are counted
		// too.
		if (gManager.getRevealJokerCount() < 1) {
			goToShop(Shop.JokerType.REVEAL);
		}
		else {
			doJokerShow();
		}
	}

	private void jokerRemoveClicked() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", "remove");
		FlurryAgent.logEvent("tryusejoker", params);
		// Below one remaining joker the shop opens instead, so doJokerDelete is only reached with
		// a joker left.
		if (gManager.getRemoveJokerCount() < 1) {
			goToShop(Shop.JokerType.REMOVE);
		}
		else {
			doJokerDelete();
		}
	}
	
	/**
	 * While the zoom wrapper is visible, any call zooms out, even a click on an icon. A non-null
	 * iv only zooms in from the hidden state.
	 */
	private void toggleZoom(final ImageView iv) {
		AnimatorSet set = null;
		
		// this will switch back from zoomed to normal mode
    	if (flWrapperZoom.getVisibility() == View.VISIBLE) {
    		
			set = new AnimatorSet();
			set.playTogether(
				ObjectAnimator.ofFloat(flWrapperZoom, "scaleX", 1.0f, 0.0f),
				ObjectAnimator.ofFloat(flWrapperZoom, "scaleY", 1.0f, 0.0f));
			set.addListener(new DefaultAnimatorListener() {
				@Override
				public void onAnimationEnd(Animator animation) {
			    	flWrapperZoom.setVisibility(View.INVISIBLE);
			    	ivZoom.setImageDrawable(null);
			    	// The wrapper leaves the layout after zooming out, so the zoom-in branch
			    	// re-adds it when findViewById no longer finds it.
			    	rlQuiz.removeView(flWrapperZoom);
				}
			});
    	}
    	
    	// this will zoom the selected image
    	else if (iv != null) {
			if (rlQuiz.findViewById(R.id.flWrapperZoom) == null) {
				rlQuiz.addView(flWrapperZoom);
			}
			
			// update the copyright text on the wrapper layout
	        tvCopyright.setText((String) iv.getTag());
	        
	        set = new AnimatorSet();
			set.addListener(new DefaultAnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					// The drawable is copied only when the animation starts and is cleared again
					// on zoom-out, so the zoom view holds no image while hidden.
					ivZoom.setImageDrawable(iv.getDrawable());
				}
			});
			set.playTogether(
				ObjectAnimator.ofFloat(flWrapperZoom, "scaleX", 0.0f, 1.0f),
				ObjectAnimator.ofFloat(flWrapperZoom, "scaleY", 0.0f, 1.0f),
				ObjectAnimator.ofInt(flWrapperZoom, "visibility", View.VISIBLE));
    	}
    	if (set != null) {
    		set.start();
    	}
	}
	    
	/**
	 * Generate all keys available to be used on the keyboard based on the solution.
	 */
	private void initKeys() {
        String keys = gManager.generateKeys(photo);
        GLog.v(tag, "photo: " + new Gson().toJson(photo));
		new ImageLoaderTask().execute();

		slSlotbar.setSolution(photo);

		kvKeyboard.setKeys(keys);
		
		// in case some keys have been hidden previously (by using the delete joker),
		// we must hide them again in order to restore the previous keys on the board
		if (gManager.getDeleteJokerIndices() != null) {
			for (Integer index : gManager.getDeleteJokerIndices()) {
				kvKeyboard.hideKey(index);
			}
		}
		
		// in case one or more keys have been revealed previously (by using the show joker),
		// we must put those keys into it's position and lock them. also, hide it from the keyboard
		if (gManager.getShowJokerIndices() != null) {
			String solution = photo.getSolutionChars();
			int lenSolution = solution.length();
			// Indices were added in random slot order by doJokerShow, so one beyond the solution
			// length is skipped and the entries after it are still restored.
			for (Integer index : gManager.getShowJokerIndices()) {
				
				// it is still possible that the players changes the icon. if this happens, some of the
				// show-joker indices will be udes with keys that are not in the current solution. we must
				// ignore these. #coolhack
				if (index < lenSolution) {
					String correctKey = String.valueOf(solution.charAt(index));
					slSlotbar.lockSlot(index, correctKey);
					kvKeyboard.hideKey(kvKeyboard.getVisibleKeyIndex(correctKey));
				}
			}
		}
		
		// the thing is that people keep changing icons in order to collect multiple jokers...
		// damn! so we must check the solution once again. yes, this is time-consuming but
		// so far the only way to go
		if (!isSolutionPossible()) {
			keys = gManager.generateKeys(photo, true);
			kvKeyboard.setKeys(keys);
			slSlotbar.setSolution(photo);
			
			gManager.getDeleteJokerIndices().clear();
			gManager.getShowJokerIndices().clear();
			gManager.resetDeleteJokers();
		}
	}
	
	private void initJokerCounts() {
		tvJokerRemove.setText(String.valueOf(gManager.getRemoveJokerCount()));
		tvJokerReveal.setText(String.valueOf(gManager.getRevealJokerCount()));
	}
	
	/**
	 * Will check if all required letters needed for the solution are still in the
	 * visible keys or have already been filled into the slots in the edit text views.
	 * Needed for the scenario where the user first uses some jokers and then changes 
	 * the icon to collect additional (joker) keys. The result will be a situation
	 * where it is impossible to solve the icon.
	 * 
	 * @return true if the current solution is still possible, false otherwise.
	 */
	private boolean isSolutionPossible() {
		// Compares letter counts as multisets. Example: solution keys "AAB" need A:2, B:1. Visible
		// "AXB" plus filled "A" gives A:2, X:1, B:1, so the check passes.
		HashMap<Character, Integer> availableLetters = new HashMap<Character, Integer>();
		HashMap<Character, Integer> solutionLetters = new HashMap<Character, Integer>();
		String letters = kvKeyboard.getVisibleKeys();
		
		// collect all visible and available keys - in case there are multiple keys,
		// we count them up in a hashmap there rest of the test works on the hashmap
		for (int i = 0; i < letters.length(); i++) {
			Character c = letters.charAt(i);
			if (!availableLetters.containsKey(c)) {
				availableLetters.put(c, 1);
			}
			else {
				availableLetters.put(c, availableLetters.get(c)+1);
			}
		}
		
		// now collect all keys that are used within the slotbar - the whole game 
		// shall not turn into an unsolvable game, so if one of the slots is wrong,
		// it must be that one that is to be blamed
		letters = slSlotbar.getFilledLetters();
		for (int i = 0; i < letters.length(); i++) {
			Character c = letters.charAt(i);
			if (!availableLetters.containsKey(c)) {
				availableLetters.put(c, 1);
			}
			else {
				availableLetters.put(c, availableLetters.get(c)+1);
			}
		}
		
		// now retrieve the solution so that we can check if all
		// letters needed are still on the keyboard or the board
		String solution = photo.getSolutionKeys();
		for (int i = 0; i < solution.length(); i++) {
			Character c = solution.charAt(i);
			if (!solutionLetters.containsKey(c)) {
				solutionLetters.put(c, 1);
			}
			else {
				solutionLetters.put(c, solutionLetters.get(c)+1);
			}
		}
		
		// now check all solution letters if they are still included in
		// either the keyboard or the slotbar. the number of occurrences
		// is important here. if we need three times an A in order to solve
		// the icon, we need at least three visible A-keys.
		// - in case we cannot find all keys, return false immediately
		// - otherwise return true in the end, o.k.?
		for (Map.Entry<Character, Integer> solutionLetter : solutionLetters.entrySet()) {
			Character letter = solutionLetter.getKey();
			if (!availableLetters.containsKey(letter) || availableLetters.get(letter) < solutionLetter.getValue()) 
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public void onKeyClick(String key, int index) {
		// The key is hidden by its index because duplicate letters can share the same string.
		slSlotbar.fillNextSlot(key);
		kvKeyboard.hideKey(index);
	}

	@Override
	public void onSlotCleared(String key, int index) {
		kvKeyboard.showKey(key);
		kvKeyboard.setEnabled(true);
	}

	@Override
	public void onSlotFilledCorrect() {
		kvKeyboard.setEnabled(false);
		// The photo is marked solved before the reward dialog, so the state is kept even if the
		// dialog never closes normally.
		gManager.markPhotoAsSolved(photo.getId());
		showRewardLayer();
	}

	@Override
	public void onSlotFilledIncorrect() {
		// The keyboard stays disabled until a slot is cleared; onSlotCleared enables it again.
		kvKeyboard.setEnabled(false);
	}

	private void showRewardLayer() {
		RewardDialog dialog = new RewardDialog();
		dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
	}

	@Override
	public void onPoolChanged(int poolId) {
		actionBar.setPoolId(poolId);

		Shop.JokerType jokerType;
		// Earned jokers alternate between types. If the last type is anything but REVEAL,
		// including unset, a reveal joker is granted.
		if (gManager.getLastJokerTypeEarned() == Shop.JokerType.REVEAL) {
			gManager.addRemoveJokers(1);
			gManager.setLastJokerTypeEarned(Shop.JokerType.REMOVE);
			jokerType = Shop.JokerType.REMOVE;
		}
		else {
			gManager.addRevealJokers(1);
			gManager.setLastJokerTypeEarned(Shop.JokerType.REVEAL);
			jokerType = Shop.JokerType.REVEAL;
		}

		// show the pool up dialog
		PoolUpDialog dialog = PoolUpDialog.newInstance(jokerType);
		dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
	}
	
	@Override
	public void onJokerCountChanged() {
		initJokerCounts();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		fbHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {

			@Override
			public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {}

			@Override
			public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
				// Only the share dialog started by doFacebookShare is logged. Its call id is saved
				// when the dialog is presented.
				if (pendingCall.getCallId().equals(fbShareCallId)) {
					FlurryAgent.logEvent("didFacebookShare");
				}
			}
		});
	}
	
	private void publishFacebookInstall(String applicationId) {
		AppEventsLogger.activateApp(getApplicationContext(), applicationId);
	}

	private void doFacebookShare() {
		Bundle params = new Bundle();
		params.putString("name", getString(R.string.fbShareTitle));
		
		// One underscore per solution key, so a 5-key solution reads "_ _ _ _ _". The key list
		// includes keys already hidden on the keyboard.
		String[] lines = new String[photo.getSolutionKeys().length()];
		for (int i = 0; i < lines.length; i++) {
			lines[i] = "_";
		}
		params.putString("description", getString(
				R.string.fbShareText, 
				TextUtils.join(" ", lines), 
				TextUtils.join(" ", kvKeyboard.getKeys())));
		
		params.putString("link", getString(R.string.fbShareLink));
		params.putString("picture", getString(R.string.fbSharePicture, photo.getId()));
		params.putString("caption", getString(R.string.appName));

		// The native share dialog is used when available; otherwise the web feed dialog is shown
		// with the same params.
		if (FacebookDialog.canPresentShareDialog(getApplicationContext(), FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
			FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(this)
					.setName(params.getString("name"))
					.setDescription(params.getString("description"))
					.setLink(params.getString("link"))
					.setPicture(params.getString("picture"))
					.setCaption(params.getString("caption"))
					.build();
			FacebookDialog.PendingCall pendingCall = shareDialog.present();
			// Saved so onActivityResult can tell this share apart from other pending Facebook
			// calls.
			fbShareCallId = pendingCall.getCallId();
			fbHelper.trackPendingDialogCall(pendingCall);
		}
		else {
			WebDialog feedDialog = (new WebDialog.FeedDialogBuilder(this,
					getString(R.string.facebookAppId),
					params))
					.setOnCompleteListener(new WebDialog.OnCompleteListener() {
						@Override
						public void onComplete(Bundle values, FacebookException error) {
							if (error != null) {
								Toast.makeText(Quiz.this, R.string.unknownError, Toast.LENGTH_LONG).show();
							}
							else {
								FlurryAgent.logEvent("didFacebookShare");
							}
						}
					})
					.build();
			feedDialog.show();
		}
	}
	
	private class ImageLoaderTask extends AsyncTask<Void, Void, BitmapDrawable[]> {
		
		private Resources resources;
		
		public ImageLoaderTask() {
			// Resources are fetched in the constructor, which runs on the UI thread through
			// execute().
			resources = getResources();
		}

		@Override
		protected BitmapDrawable[] doInBackground(Void... params) {
			BitmapDrawable[] bitmaps = new BitmapDrawable[2];
			for (int i = 0; i < bitmaps.length; i++) {
				try {
					// Each photo has two assets, icons/_<id>_1.jpg and icons/_<id>_2.jpg. A failed
					// load leaves that entry null, and the icon then shows no image.
					InputStream in = getAssets().open("icons/_" + photo.getId() + "_" + (i+1) + ".jpg");
					bitmaps[i] = new BitmapDrawable(resources, in);
					in.close();
				} catch (IOException e) {
					GLog.e(tag, "could not load image", e);
				}
			}
			return bitmaps;
		}
		
		@Override
		protected void onPostExecute(BitmapDrawable[] result) {
			ivIcon1.setImageDrawable(result[0]);
			ivIcon1.setTag(photo.getCopyrights()[0]);
			ivIcon2.setImageDrawable(result[1]);
			ivIcon2.setTag(photo.getCopyrights()[1]);
		}
	}
}
