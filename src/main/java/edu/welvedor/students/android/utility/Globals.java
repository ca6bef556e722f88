/*
 * Holds one process-wide Context for code that has none of its own. setContext must run before
 * getContext, which otherwise throws a RuntimeException.
 */
package edu.welvedor.students.android.utility;

import android.content.Context;

public class Globals {

	private static Context context;

	public static Context getContext() {
		if (context == null) {
			throw new RuntimeException("Globals: Context must be set before retrieved.");
		}
		return context;
	}

	public static void setContext(final Context context) {
		Globals.context = context;
	}
}
