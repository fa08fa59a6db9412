package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK's AppLovinAdLoadListener: the result of one load.
 */
public interface AppLovinAdLoadListener {
	void adReceived(AppLovinAd ad);
	void failedToReceiveAd(int errorCode);
}
