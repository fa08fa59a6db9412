/*
 * Presents one AdMob rewarded video to the shared ads layer, while loading and showing go through
 * the AdMobSdkRewardVideoGlobalListener singleton that owns the single SDK rewarded video object.
 * loadAd registers this object with the singleton, which then forwards SDK callbacks here to be
 * translated into the inherited listener's events. Whether a reward was earned is carried in the
 * rewarded flag from onRewarded to the close callback.
 */
package com.cydevan.rcs.ads;

import android.util.Log;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.HashMap;

class AdMobSdkRewardVideo extends AdsSdkBase implements RewardedVideoAdListener {
	private static final String TAG = "AdMobSdkRewardVideo";
	/**
	 * Keys every readiness check against the singleton; loadAd sets it to null when the appId
	 * parameter is missing.
	 */
	private String appId = "";
	/**
	 * Set by onRewarded, then read and cleared on close, so each close reports whether that
	 * viewing earned a reward.
	 */
	private boolean rewarded = false;

	AdMobSdkRewardVideo() {	
		super();
	}
	
	@Override
	void isAdReady() {
		if (listener != null) {
			boolean isLoaded = AdMobSdkRewardVideoGlobalListener.instance().isReady(appId);
			if (!isLoaded) {
				listener.onAdError(AdsSdkConstants.ERROR_WATCHDOG);
			}
    		listener.onAdReady(isLoaded);
    	}
	}

	@Override
	void loadAd(HashMap<String, String> params) {
		appId = params.get("appId");
		if (appId != null) {
			// The singleton refuses while a different app ID holds the shared ad; that refusal is
			// reported as a loading failure.
			if (!AdMobSdkRewardVideoGlobalListener.instance().loadAd(params, this)) {
				Log.e(TAG, "Failed to start loading reward video.");
				if (listener != null) {
		    		listener.onAdError(AdsSdkConstants.ERROR_LOADING_FAILED);
		    		listener.onAdReady(false);
				}
			}
		} else {
			Log.e(TAG, "Invalid appId");
			if (listener != null) {
				listener.onAdError(AdsSdkConstants.ERROR_INVALID_CONFIG);
				listener.onAdReady(false);
			}
		}
	}
	
	@Override
	void showAd() {
		// Readiness needs both the singleton's current app ID to equal this one and the SDK ad to
		// be loaded.
		if (!AdMobSdkRewardVideoGlobalListener.instance().isReady(appId)) {
			if (listener != null) {
	    		listener.onAdHidden(false);
	    	}
    	} else {
			AdMobSdkRewardVideoGlobalListener.instance().show();
    	}
	}
	
	@Override
	void dismiss() {
		// nothing to do
	}
	
	@Override
	void release() {
		// Stops shared-ad callbacks from reaching this object; the ad itself stays with the
		// singleton.
		AdMobSdkRewardVideoGlobalListener.instance().removeListener(this);
		appId = "";
	}
	
	@Override
	public void onRewarded(RewardItem item) {
		rewarded = true;
	}

	@Override
	public void onRewardedVideoAdClosed() {
		if (listener != null) {
    		// Example: onRewarded followed by a close sends onAdHidden(true); closing early
    		// without onRewarded sends false.
    		listener.onAdHidden(rewarded);
    	}
		rewarded = false;
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int code) {
		Log.e(TAG, "Failed to load AdMob rewarded video. Error code: " + code);
		if (listener != null) {
    		listener.onAdError(AdsSdkConstants.ERROR_LOADING_FAILED);
    		listener.onAdReady(false);
    	}
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
		if (listener != null) {
    		listener.onClick();
    	}	
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		if (listener != null) {
			listener.onAdReady(true);
		}
	}

	@Override
	public void onRewardedVideoAdOpened() {
		if (listener != null) {
    		listener.onAdShown();
    	}
	}

	@Override
	public void onRewardedVideoStarted() {
	}
	
}
