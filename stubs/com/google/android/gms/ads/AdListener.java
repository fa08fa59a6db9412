package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener (no served version has the rewarded video API that
 * the wrappers use): the events of an interstitial, each ignored unless overridden.
 */
public abstract class AdListener {
	public void onAdClosed() {}
	public void onAdFailedToLoad(int errorCode) {}
	public void onAdLeftApplication() {}
	public void onAdLoaded() {}
	public void onAdOpened() {}
}
