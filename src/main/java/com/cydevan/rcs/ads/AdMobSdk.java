package com.cydevan.rcs.ads;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the request that both AdMob wrappers load.
 */
class AdMobSdk {

	private AdMobSdk() {}

	static AdRequest createRequest(String zoneId, boolean coppaEnabled) {
		return new AdRequest.Builder()
				.tagForChildDirectedTreatment(coppaEnabled)
				.build();
	}
}
