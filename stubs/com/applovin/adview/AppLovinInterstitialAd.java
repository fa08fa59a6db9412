package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for the AppLovin SDK's AppLovinInterstitialAd: makes the dialog that shows one ad.
 */
public class AppLovinInterstitialAd {

	private AppLovinInterstitialAd() {}

	public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
		return new AppLovinInterstitialAdDialog(context);
	}
}
