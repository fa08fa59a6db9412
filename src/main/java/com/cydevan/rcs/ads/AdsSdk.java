package com.cydevan.rcs.ads;

import java.util.HashMap;

/**
 * The host's entry to the ads: one instance per ad, for a network and a kind. It creates the
 * wrapper, hands it the host's listener and passes the host's calls on to it.
 */
public class AdsSdk {

	public static final int NETWORK_ADMOB = 0;
	public static final int NETWORK_APPLOVIN = 1;
	public static final int KIND_INTERSTITIAL = 0;
	public static final int KIND_REWARD_VIDEO = 1;

	private final AdsSdkBase ad;

	public AdsSdk(int network, int kind, AdsSdkListener listener) {
		if (network == NETWORK_ADMOB) {
			ad = (kind == KIND_INTERSTITIAL) ? new AdMobSdkInterstitial() : new AdMobSdkRewardVideo();
		} else {
			ad = (kind == KIND_INTERSTITIAL) ? new ApplovinSdkInterstitial() : new ApplovinSdkRewardVideo();
		}
		ad.listener = listener;
	}

	public void loadAd(HashMap<String, String> params) {
		ad.loadAd(params);
	}

	public void isAdReady() {
		ad.isAdReady();
	}

	public void showAd() {
		ad.showAd();
	}

	public void dismiss() {
		ad.dismiss();
	}

	public void release() {
		ad.release();
	}
}
