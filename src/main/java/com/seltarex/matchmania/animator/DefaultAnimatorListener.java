package com.seltarex.matchmania.animator;

import com.nineoldandroids.animation.Animator;

/**
 * An AnimatorListener whose methods do nothing, so that its users override just the one they need.
 */
public class DefaultAnimatorListener implements Animator.AnimatorListener {

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}
}
