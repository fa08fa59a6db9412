/*
 * Shares the process-wide AdMob rewarded video ad among several callers through one lazily created
 * instance. That instance is the ad's own listener and relays each event to every registered
 * listener. loadAd starts a load for an appId and records it in currentAppId, which blocks loads
 * for any other appId until the ad closes or fails to load. isReady and show then act on that one
 * ad, and listeners stay registered until removeListener is called.
 */
package com.cydevan.rcs.ads;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.cydevan.fusion.Globals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class AdMobSdkRewardVideoGlobalListener implements RewardedVideoAdListener {
	private static final String TAG = "AdMobSdkRewardVideoGlobalListener";
	/**
	 * Created on the first instance() call, which needs Globals.getActivity() to give the SDK its
	 * activity.
	 */
	private static AdMobSdkRewardVideoGlobalListener s_instance = null;

	private RewardedVideoAd rewardedVideoAd;
	/**
	 * Empty means no appId is loading or loaded; loadAd sets it, and a close or a failed load
	 * clears it.
	 */
	private String currentAppId = "";
	private List<RewardedVideoAdListener> listeners = new ArrayList<RewardedVideoAdListener>();
	
	private AdMobSdkRewardVideoGlobalListener() {
		rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(Globals.getActivity());
		rewardedVideoAd.setRewardedVideoAdListener(this);
	}

	public static AdMobSdkRewardVideoGlobalListener instance() {
		if (s_instance == null) {
			s_instance = new AdMobSdkRewardVideoGlobalListener();
		}
		return s_instance;
	}
	
	boolean loadAd (HashMap<String, String> params, RewardedVideoAdListener listener) {
		String appId  = params.get("appId");
		boolean loading = false;
		if (appId == null) {
			Log.e(TAG, "Invalid appId");
		} else if (currentAppId.length() > 0 && !currentAppId.equals(appId)) {
			Log.e(TAG, "Failed to start loading rewarded video. Already loading with other App ID. Current ID: " + currentAppId + " New ID: " + appId);
		} else {
			String coppaEnabledString = params.get("coppaEnabled");
			AdRequest adRequest = AdMobSdk.createRequest(params.get("zoneId"), coppaEnabledString != null && coppaEnabledString.equals("true"));
			rewardedVideoAd.loadAd(appId, adRequest);
			// A listener passed to repeated loads is kept once, so it gets each event once.
			if (!listeners.contains(listener)) {
				listeners.add(listener);
			}
			currentAppId = appId;
			loading = true;
		}
		return loading;
	}
	
	public boolean isReady(String appId) {
		// A null or different appId gives false even when another appId's ad is loaded.
		if (!currentAppId.equals(appId)) {
			return false;
		}
		return rewardedVideoAd.isLoaded();
	}

	@Override
	public void onRewarded(RewardItem item) {
		for (RewardedVideoAdListener listener : listeners) {
			listener.onRewarded(item);
		}
	}

	@Override
	public void onRewardedVideoAdClosed() {
		for (RewardedVideoAdListener listener : listeners) {
			listener.onRewardedVideoAdClosed();
		}
		currentAppId = "";
	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int error) {
		for (RewardedVideoAdListener listener : listeners) {
			listener.onRewardedVideoAdFailedToLoad(error);
		}
		currentAppId = "";
	}

	@Override
	public void onRewardedVideoAdLeftApplication() {
		for (RewardedVideoAdListener listener : listeners) {
			listener.onRewardedVideoAdLeftApplication();
		}
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		for (RewardedVideoAdListener listener : listeners) {
			listener.onRewardedVideoAdLoaded();
		}
	}

	@Override
	public void onRewardedVideoAdOpened() {
		for (RewardedVideoAdListener listener : listeners) {
			listener.onRewardedVideoAdOpened();
		}
	}

	@Override
	public void onRewardedVideoStarted() {
		for (RewardedVideoAdListener listener : listeners) {
			listener.onRewardedVideoStarted();
		}
	}
	
	public void removeListener(RewardedVideoAdListener listener) {
		listeners.remove(listener);
	}
	
	public void show() {
		// Does nothing, and sends no callback, when no ad is loaded.
		if (rewardedVideoAd.isLoaded()) {
			rewardedVideoAd.show();
		}
	}
}
