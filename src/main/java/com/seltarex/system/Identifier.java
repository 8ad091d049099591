package com.seltarex.system;

import android.content.Context;

/**
 * Looks up resources by their names.
 */
public class Identifier {

	/**
	 * @return the string resource of that name in the app's package
	 */
	public static String forString(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return context.getString(id);
	}
}
