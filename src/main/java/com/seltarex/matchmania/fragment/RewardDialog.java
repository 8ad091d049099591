/*
 * Plays a staged reward sequence after a riddle is solved, revealing the headlines, the solution
 * slots, the level number and a button that leads on to the quiz. onCreateView needs a Quiz host;
 * it fills the slot layout with the activity's icon, sets the level text and hides the views still
 * to be revealed. onStart chains four animator sets into one sequence, at most once per fragment,
 * and passes the solved riddle to an Appirator when the button step ends. onDestroy cancels the
 * sequence.
 */
package com.seltarex.matchmania.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltarex.matchmania.R;
import com.seltarex.matchmania.activity.Quiz;
import com.seltarex.matchmania.animator.DefaultAnimatorListener;
import com.seltarex.matchmania.manager.Appirator;
import com.seltarex.matchmania.manager.GameStateManager;
import com.seltarex.matchmania.manager.SoundManager;
import com.seltarex.matchmania.util.Jumper;
import com.seltarex.matchmania.widget.SlotLayout;
import com.seltarex.widget.FontButton;
import com.seltarex.widget.FontTextView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

/**
 * The reward dialog shown when a riddle was solved successfully.
 */
public class RewardDialog extends DialogFragment implements View.OnClickListener {

	// --------------------------------------Fields--------------------------------------

	private AnimatorSet global;
	protected final String tag = getClass().getSimpleName();
	/**
	 * Set in onCreateView and used by every animator listener, so the sequence relies on
	 * onCreateView having run first.
	 */
	private SoundManager sound;
	private SlotLayout slSolution;
	private FontTextView ftvH1;
	private FontTextView ftvH2;
	private TextView tvLevel;
	private FontButton fbtnNext;

	// --------------------------------------onX--------------------------------------

	public RewardDialog() {

		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialog);
		// Back presses and outside taps do not close the dialog, so the sequence cannot be skipped
		// that way.
		setCancelable(false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The cast requires the host activity to be a Quiz; any other host throws a
		// ClassCastException here.
		Quiz quizActivity = (Quiz) getActivity();

		// get manager
		sound = SoundManager.getInstance(quizActivity);

		LinearLayout llWrapper = (LinearLayout) inflater.inflate(R.layout.dialog_reward, null);

		// find views
		ftvH1 = (FontTextView) llWrapper.findViewById(R.id.ftvH1);
		ftvH2 = (FontTextView) llWrapper.findViewById(R.id.ftvH2);
		tvLevel = (TextView) llWrapper.findViewById(R.id.tvLevel);
		fbtnNext = (FontButton) llWrapper.findViewById(R.id.fbtnNext);

		// init views
		GameStateManager gManager = GameStateManager.getInstance(quizActivity);

		slSolution = (SlotLayout) llWrapper.findViewById(R.id.slSolution);
		// Fills the slots from the host's icon; the slots animator later animates whatever
		// children this produces.
		slSolution.setSolution(quizActivity.getIcon(), true);

		tvLevel.setText(String.valueOf(gManager.getLevel()));
		fbtnNext.setOnClickListener(this);

		// Hidden until their step in the sequence reaches them; the slots appear through their own
		// visibility animators.
		ftvH1.setVisibility(View.INVISIBLE);
		ftvH2.setVisibility(View.INVISIBLE);
		tvLevel.setVisibility(View.INVISIBLE);
		fbtnNext.setVisibility(View.INVISIBLE);

		return llWrapper;
	}

	@Override
	public void onStart() {

		super.onStart();

		// A restart of the shown dialog neither replays the sequence nor counts the riddle again.
		if (global != null) {
			return;
		}

		AnimatorSet headlineAnimator = createHeadlineAnimator();
		AnimatorSet slotsAnimator = createSlotsAnimator();
		AnimatorSet levelAnimator = createLevelAnimator();
		AnimatorSet buttonAnimator = createButtonAnimator();

		// Added here rather than in createButtonAnimator, so the riddle is reported only when the
		// last step of this sequence ends, after every earlier step.
		buttonAnimator.addListener(new DefaultAnimatorListener() {

			@Override
			public void onAnimationEnd(Animator animation) {

				new Appirator(getActivity()).onRiddleSolved();
			}
		});

		// Played one after another: headline, slots, level, then button.
		Animator[] animators = { headlineAnimator, slotsAnimator, levelAnimator, buttonAnimator };
		global = new AnimatorSet();
		global.playSequentially(animators);
		global.start();
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		// Stops the running step and any step not yet started.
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

		// A tension of 10 makes the number overshoot well past full size before it settles.
		scale.setInterpolator(new OvershootInterpolator(10f));
		scale.setDuration(400);

		// Runs after the visibility listener above, because listeners fire in the order they were
		// added.
		scale.addListener(new DefaultAnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

				sound.rewardIn();
			}
		});
		return scale;
	}

	private AnimatorSet createSlotsAnimator() {

		ArrayList<Animator> animators = new ArrayList<Animator>();
		// Builds one set per slot child, each growing and fading in from nothing.
		for (int i = 0; i < slSolution.getChildCount(); i++) {

			AnimatorSet slotAnimator = new AnimatorSet();
			slotAnimator.playTogether(
					ObjectAnimator.ofFloat(slSolution.getChildAt(i), "scaleX", 0f, 1f),
					ObjectAnimator.ofFloat(slSolution.getChildAt(i), "scaleY", 0f, 1f),
					ObjectAnimator.ofFloat(slSolution.getChildAt(i), "alpha", 0f, 1f),
					ObjectAnimator.ofInt(slSolution.getChildAt(i), "visibility", View.VISIBLE));

			// Staggered by index; with five slots the starts are 0, 80, 160, 240 and 320 ms.
			slotAnimator.setStartDelay(i * 80);
			// Each slot plays rewardIn as it starts, so there is one sound per slot.
			slotAnimator.addListener(new DefaultAnimatorListener() {

				public void onAnimationStart(Animator animation) {

					sound.rewardIn();
				}
			});
			animators.add(slotAnimator);
		}

		AnimatorSet set = new AnimatorSet();
		set.playTogether(animators);
		// The outer duration and interpolator apply to every slot, so with five slots the last one
		// ends at 320 + 600 = 920 ms.
		set.setDuration(600);
		set.setInterpolator(new OvershootInterpolator(3f));

		return set;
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

		// Cloned before any listener is added, so the copy has only the property animations, now
		// aimed at the second line.
		AnimatorSet h2 = h1.clone();
		h2.setTarget(ftvH2);
		h2.setStartDelay(100);

		h2.addListener(new DefaultAnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {

				sound.rewardStart();
			}
		});

		AnimatorSet headline = new AnimatorSet();
		headline.playTogether(h1, h2);
		// Both lines get 400 ms each, so the delayed second line ends at 500 ms, and the slots
		// step starts then.
		headline.setDuration(400);
		headline.setInterpolator(new OvershootInterpolator(1f));

		// Fires as h1 starts, so rewardStart plays at about 0 and 100 ms, once for each line.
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
