package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the AppLovin SDK's AppLovinSdk: the one instance of the process, with its ad
 * service.
 */
public class AppLovinSdk {

	private static AppLovinSdk instance;

	private final AppLovinAdService adService = new AppLovinAdService();

	private AppLovinSdk() {}

	public static synchronized AppLovinSdk getInstance(Context context) {
		if (instance == null) {
			instance = new AppLovinSdk();
		}
		return instance;
	}

	public AppLovinAdService getAdService() {
		return adService;
	}
}
