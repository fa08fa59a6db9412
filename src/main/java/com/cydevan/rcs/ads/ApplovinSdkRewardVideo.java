/*
 * Adapts an AppLovin incentivized interstitial to the shared ads layer. loadAd creates a new
 * incentivized ad from the current activity and preloads it, reporting the result to the inherited
 * listener. isAdReady and showAd ask that object whether it can display, and showAd hooks display
 * and click callbacks to the same listener. Both dereference incentivizedAd without a null check,
 * so loadAd must run before either.
 */
package com.cydevan.rcs.ads;

import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.cydevan.fusion.Globals;

import java.util.HashMap;

class ApplovinSdkRewardVideo extends AdsSdkBase {
	private static final String TAG = "ApplovinSdkRewardVideo";
	/**
	 * Null until the first loadAd; each load replaces it with a new instance.
	 */
	private AppLovinIncentivizedInterstitial incentivizedAd;

	ApplovinSdkRewardVideo() {
		super();
	}

	@Override
	void isAdReady() {
		if (listener != null) {
			boolean isAdReady = incentivizedAd.isAdReadyToDisplay();
			if(!isAdReady) {
				listener.onAdError(AdsSdkConstants.ERROR_WATCHDOG);
			}
			listener.onAdReady(isAdReady);
		}
	}

	@Override
	void loadAd(HashMap<String, String> params) {
		Log.e(TAG, "Rewarded Video - loading");
		incentivizedAd = AppLovinIncentivizedInterstitial.create(Globals.getActivity());

		incentivizedAd.preload(new AppLovinAdLoadListener() {
			@Override
			public void adReceived(AppLovinAd ad) {
				if (listener != null) {
					listener.onAdReady(true);
				}
			}

			@Override
			public void failedToReceiveAd(int code) {
				Log.e(TAG, "Rewarded video failed to load with error code " + code);
				if (listener != null) {
					listener.onAdError(code, AdsSdkConstants.ERROR_LOADING_FAILED.message());
					listener.onAdReady(false);
				}
			}
		});
	}

	@Override
	void showAd() {
		if (!incentivizedAd.isAdReadyToDisplay()) {
			if (listener != null) {
				listener.onAdHidden(false);
			}
		} else {
			AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener() {
				@Override
				public void adDisplayed(AppLovinAd ad) {
					if (listener != null) {
						listener.onAdShown();
					}
				}

				@Override
				public void adHidden(AppLovinAd ad) {
					if (listener != null) {
						// Always passes true; this class does not track whether a reward was
						// actually earned.
						listener.onAdHidden(true);
					}
				}
			};

			AppLovinAdClickListener clickListener = new AppLovinAdClickListener() {
				@Override
				public void adClicked(AppLovinAd ad) {
					if (listener != null) {
						listener.onClick();
					}
				}
			};

			// Only display and click callbacks are supplied, and the ad is shown on the activity
			// from Globals.
			incentivizedAd.show(Globals.getActivity(), null, null, displayListener, clickListener);
		}
	}

	@Override
	void dismiss() {
		if(incentivizedAd != null) {
			// Forwarded whenever an ad object exists, even if nothing is on screen.
			incentivizedAd.dismiss();
		}
	}

	/**
	 * Nothing is detached: callbacks are passed per show, and incentivizedAd is kept for later
	 * use.
	 */
	@Override
	void release() {
	}

}
