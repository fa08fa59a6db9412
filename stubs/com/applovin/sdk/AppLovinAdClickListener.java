package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK's AppLovinAdClickListener: a tap on a shown ad.
 */
public interface AppLovinAdClickListener {
	void adClicked(AppLovinAd ad);
}
