/*
 * Records each AdsSdkListener call as text, for example "onAdError(3, Ad not ready)", in the
 * public calls list that tests compare and clear. The error overload that takes a constant arrives
 * here through the two-argument form.
 */
package com.cydevan.rcs.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host's ads listener: records each call with its arguments.
 */
public class HostListener implements AdsSdkListener {

	public final List<String> calls = new ArrayList<>();

	@Override public void onAdReady(boolean ready) {
		calls.add("onAdReady(" + ready + ")");
	}

	@Override public void onAdShown() {
		calls.add("onAdShown");
	}

	@Override public void onAdHidden(boolean completed) {
		calls.add("onAdHidden(" + completed + ")");
	}

	@Override public void onClick() {
		calls.add("onClick");
	}

	@Override public void onAdError(int code, String message) {
		calls.add("onAdError(" + code + ", " + message + ")");
	}
}
