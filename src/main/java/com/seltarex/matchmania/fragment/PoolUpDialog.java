/*
 * Plays a staged reveal after a new pool is reached, showing the earned joker and the pool label
 * before a button leads back into the quiz. newInstance stores the joker type in the fragment
 * arguments and onCreate reads it back, so the value is there again after the fragment is
 * recreated. onCreateView needs a Quiz host; it binds the views, picks the joker image and hides
 * the headlines, label and button. onStart chains four animator sets into one sequence (headline,
 * level, joker, button) that reveals those views in turn, with sounds from the sound manager, and
 * onDestroy cancels that sequence.
 */
package com.seltarex.matchmania.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltarex.matchmania.R;
import com.seltarex.matchmania.activity.Quiz;
import com.seltarex.matchmania.activity.Shop;
import com.seltarex.matchmania.animator.DefaultAnimatorListener;
import com.seltarex.matchmania.manager.GameStateManager;
import com.seltarex.matchmania.manager.SoundManager;
import com.seltarex.matchmania.util.Jumper;
import com.seltarex.widget.FontButton;
import com.seltarex.widget.FontTextView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * The dialog shown when a new pool is reached, presenting the earned joker.
 */
public class PoolUpDialog extends DialogFragment implements View.OnClickListener {

	// ------------------------------------Constants------------------------------------

	private static final String JOKER_TYPE			= "jokerType";

	public static final int JOKER_TYPE_REMOVE		= 1;							// flag indicating that remove joker was earned
	public static final int JOKER_TYPE_REVEAL		= 2;							// flag indicating that reveal joker was earned

	// --------------------------------------Fields--------------------------------------

	private AnimatorSet global;
	/**
	 * Set in onCreateView and used by every animator listener, so the sequence relies on
	 * onCreateView having run first.
	 */
	private SoundManager sound;
	private FontTextView ftvH1;
	private FontTextView ftvH2;
	private FontTextView ftvH3;
	private ImageView ivJoker;
	private TextView tvLevel;
	private FontButton fbtnNext;
	/**
	 * Restored from the arguments in onCreate and used only to choose the joker image.
	 */
	private Shop.JokerType jokerType;

	// -----------------------------------Constructor------------------------------------

	public static PoolUpDialog newInstance(Shop.JokerType lastJokerTypeEarned) {

		PoolUpDialog dialog = new PoolUpDialog();
		Bundle args = new Bundle();
		// Kept in the arguments Bundle rather than in a field, because the system recreates
		// fragments through the no-arg constructor and restores only their arguments.
		args.putSerializable(JOKER_TYPE, lastJokerTypeEarned);
		dialog.setArguments(args);
		return dialog;
	}

	public PoolUpDialog() {
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialog);
		// Back presses and outside taps do not close the dialog, so the next button is the way
		// onward.
		setCancelable(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		jokerType = (Shop.JokerType) getArguments().getSerializable(JOKER_TYPE);
	}

	// --------------------------------------onX--------------------------------------

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The cast requires the host activity to be a Quiz; any other host throws a
		// ClassCastException here.
		Quiz quizActivity = (Quiz) getActivity();

		// get manager
		sound = SoundManager.getInstance(quizActivity);

		LinearLayout llWrapper = (LinearLayout) inflater.inflate(R.layout.dialog_poolup, null);

		// find views
		ftvH1 = (FontTextView) llWrapper.findViewById(R.id.ftvH1);
		ftvH2 = (FontTextView) llWrapper.findViewById(R.id.ftvH2);
		ftvH3 = (FontTextView) llWrapper.findViewById(R.id.ftvH3);
		tvLevel = (TextView) llWrapper.findViewById(R.id.tvLevel);
		fbtnNext = (FontButton) llWrapper.findViewById(R.id.fbtnNext);

		// init views
		GameStateManager gManager = GameStateManager.getInstance(quizActivity);

		ivJoker = (ImageView) llWrapper.findViewById(R.id.ivJoker);
		// Any value other than REMOVE, including null, shows the reveal image.
		if (jokerType == Shop.JokerType.REMOVE) {
			ivJoker.setImageResource(R.drawable.image_remove);
		} else {
			ivJoker.setImageResource(R.drawable.image_reveal);
		}
		tvLevel.setText(String.valueOf(gManager.getLevel()));
		fbtnNext.setOnClickListener(this);

		// The headlines, label and button stay hidden until their own step in the sequence makes
		// them visible.
		ftvH1.setVisibility(View.INVISIBLE);
		ftvH2.setVisibility(View.INVISIBLE);
		ftvH3.setVisibility(View.INVISIBLE);
		tvLevel.setVisibility(View.INVISIBLE);
		// This pool-id text, formatted through the levelX string, is the one the label ends up
		// showing.
		tvLevel.setText(getString(R.string.levelX, gManager.getPoolId()));
		fbtnNext.setVisibility(View.INVISIBLE);

		return llWrapper;
	}

	@Override
	public void onStart() {

		super.onStart();

		AnimatorSet headlineAnimator = createHeadlineAnimator();
		AnimatorSet levelAnimator = createLevelAnimator();
		AnimatorSet jokerAnimator = createJokerAnimator();
		AnimatorSet buttonAnimator = createButtonAnimator();

		// Played one after another: headline, level label, joker, then button. Each call to
		// onStart builds and starts a new sequence.
		Animator[] animators = { headlineAnimator, levelAnimator, jokerAnimator, buttonAnimator };
		global = new AnimatorSet();
		global.playSequentially(animators);
		global.start();
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		// Stops the running step and any step not yet started, so no later listener plays sounds
		// or changes views.
		global.cancel();
	}

	// ------------------------------Animation Creation--------------------------------

	private AnimatorSet createButtonAnimator() {

		AnimatorSet buttonAnimator = new AnimatorSet();
		// Slides the button up from 500 pixels below its laid-out place, with the visibility
		// animator ending at VISIBLE.
		buttonAnimator.playTogether(
				ObjectAnimator.ofFloat(fbtnNext, "translationY", 500f, 0f),
				ObjectAnimator.ofInt(fbtnNext, "visibility", View.VISIBLE));
		buttonAnimator.setDuration(200);

		buttonAnimator.addListener(new DefaultAnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

				sound.rewardIn();
			}
		});
		return buttonAnimator;
	}

	private AnimatorSet createLevelAnimator() {

		AnimatorSet scale = new AnimatorSet();
		scale.playTogether(
				ObjectAnimator.ofFloat(tvLevel, "scaleX", 0f, 1f),
				ObjectAnimator.ofFloat(tvLevel, "scaleY", 0f, 1f));

		// tvLevel has no visibility animator, so this listener shows it as the scale begins.
		scale.addListener(new DefaultAnimatorListener() {

			public void onAnimationStart(Animator animation) {

				tvLevel.setVisibility(View.VISIBLE);
			}
		});

		// A tension of 10 makes the label overshoot well past full size before it settles at 1.
		scale.setInterpolator(new OvershootInterpolator(10f));
		scale.setDuration(400);

		// Listeners run in the order they were added, so the label is already visible when the
		// sound plays.
		scale.addListener(new DefaultAnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

				sound.rewardIn();
			}
		});
		return scale;
	}

	private AnimatorSet createJokerAnimator() {

		AnimatorSet jokerAnimator = new AnimatorSet();
		// Grows from nothing to full size while fading in, with the visibility ending at VISIBLE.
		jokerAnimator.playTogether(
				ObjectAnimator.ofFloat(ivJoker, "scaleX", 0f, 1f),
				ObjectAnimator.ofFloat(ivJoker, "scaleY", 0f, 1f),
				ObjectAnimator.ofFloat(ivJoker, "alpha", 0f, 1f),
				ObjectAnimator.ofInt(ivJoker, "visibility", View.VISIBLE));

		jokerAnimator.addListener(new DefaultAnimatorListener() {

			public void onAnimationStart(Animator animation) {

				sound.rewardIn();
			}
		});

		jokerAnimator.setDuration(600);
		// A tension of 3 gives a milder bounce than the label's 10.
		jokerAnimator.setInterpolator(new OvershootInterpolator(3f));

		return jokerAnimator;
	}

	/**
	 * Creates a new animator, for the headline animation.
	 */
	private AnimatorSet createHeadlineAnimator() {

		AnimatorSet h1 = new AnimatorSet();
		// The first line shrinks from four times its size down to normal while fading in.
		h1.playTogether(
				ObjectAnimator.ofFloat(ftvH1, "scaleX", 4f, 1f),
				ObjectAnimator.ofFloat(ftvH1, "scaleY", 4f, 1f),
				ObjectAnimator.ofFloat(ftvH1, "alpha", 0f, 1f),
				ObjectAnimator.ofInt(ftvH1, "visibility", View.VISIBLE));

		// Cloned before any listener is added, so each copy carries only the property animations;
		// setTarget moves all of them onto the new view.
		AnimatorSet h2 = h1.clone();
		h2.setTarget(ftvH2);
		h2.setStartDelay(100);

		h2.addListener(new DefaultAnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

				sound.rewardStart();
			}
		});

		AnimatorSet h3 = h1.clone();
		h3.setTarget(ftvH3);
		// With delays of 0, 100 and 200 ms the three lines land one after another.
		h3.setStartDelay(200);

		h3.addListener(new DefaultAnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

				sound.rewardStart();
			}
		});

		AnimatorSet headline = new AnimatorSet();
		headline.playTogether(h1, h2, h3);
		// The duration and interpolator set on the outer set are passed down to h1, h2 and h3.
		// With 400 ms each, h3 ends at 200 + 400 = 600 ms, and the level step starts then.
		headline.setDuration(400);
		headline.setInterpolator(new OvershootInterpolator(1f));

		// Fires as h1 starts, so rewardStart plays at about 0, 100 and 200 ms, once for each line.
		headline.addListener(new DefaultAnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

				sound.rewardStart();
			}
		});
		return headline;
	}

	// -------------------------------View.OnClickListener-----------------------------

	@Override
	public void onClick(View v) {

		// play click sound
		SoundManager.getInstance(getActivity()).click();

		// The click sound plays for every click, before the id is checked.
		switch (v.getId()) {

			case R.id.fbtnNext:
				// The jump to Quiz is issued first, and recycle runs only when the host actually
				// is a Quiz.
				Activity activity = getActivity();

				// start quiz activity
				new Jumper().from(activity).to(Quiz.class).jump();

				// recycle references
				if (activity instanceof Quiz) {
					((Quiz) activity).recycle();
				}
				break;
		}
	}
}
