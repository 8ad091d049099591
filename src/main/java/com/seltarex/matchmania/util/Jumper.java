package com.seltarex.matchmania.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an activity: new Jumper().from(activity).to(ActivityClass).jump(). An instance of the
 * target already on the back stack is closed with all above it, so going back never returns to a
 * finished puzzle, and a jump to Main leaves Main alone on the stack.
 */
public class Jumper {

	private Activity from;

	private Class<? extends Activity> to;

	public Jumper from(Activity from) {
		this.from = from;
		return this;
	}

	public Jumper to(Class<? extends Activity> to) {
		this.to = to;
		return this;
	}

	public void jump() {
		Intent intent = new Intent(from, to);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		from.startActivity(intent);
	}
}
