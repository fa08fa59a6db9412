package com.cydevan.fusion;

import android.app.Activity;

/**
 * Holds the Activity that the host hands in over JNI before it calls anything else.
 */
public class Globals {

	private static Activity activity;

	private Globals() {}

	public static Activity getActivity() {
		return activity;
	}

	public static void setActivity(Activity activity) {
		Globals.activity = activity;
	}
}
