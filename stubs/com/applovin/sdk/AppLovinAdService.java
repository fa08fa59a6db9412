package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppLovin SDK's AppLovinAdService: loads ads, answering on the main looper. What
 * the ad server finds is not rebuilt: every load fills unless the next one is told to fail.
 */
public class AppLovinAdService {

	private final Handler main = new Handler(Looper.getMainLooper());
	private Integer nextError;

	AppLovinAdService() {}

	public void loadNextAd(AppLovinAdSize size, final AppLovinAdLoadListener listener) {
		final Integer error = nextError;
		nextError = null;
		main.post(() -> {
			if (error != null) {
				listener.failedToReceiveAd(error);
			} else {
				listener.adReceived(new AppLovinAd());
			}
		});
	}

	/** The ad server finds no ad for the next load and answers with this code. */
	public void failNextLoad(int errorCode) {
		nextError = errorCode;
	}
}
