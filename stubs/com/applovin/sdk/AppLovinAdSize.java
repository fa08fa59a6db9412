package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK's AppLovinAdSize: the kind of ad to load.
 */
public enum AppLovinAdSize {
	INTERSTITIAL
}
