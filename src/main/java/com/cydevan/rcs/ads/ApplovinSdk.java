package com.cydevan.rcs.ads;

import com.applovin.sdk.AppLovinSdk;
import com.cydevan.fusion.Globals;

/**
 * Gives the one AppLovinSdk for the host's activity.
 */
class ApplovinSdk {

	private ApplovinSdk() {}

	static AppLovinSdk getApplovinSdk() {
		return AppLovinSdk.getInstance(Globals.getActivity());
	}
}
