/*
 * Adapts an AppLovin interstitial to the shared ads layer. loadAd asks the shared AppLovin SDK for
 * the next interstitial and reports the outcome to the inherited listener. showAd wraps the stored
 * ad in a dialog whose display and click callbacks feed the same listener, and dismiss and release
 * act on the most recent dialog. Readiness depends only on whether a received ad is waiting, not
 * on any SDK state.
 */
package com.cydevan.rcs.ads;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.cydevan.fusion.Globals;

import android.util.Log;

import java.util.HashMap;

/**
 * Loads through the shared AppLovin ad service and keeps the received ad in loadedAd until it is
 * shown; each show builds a new dialog.
 */
class ApplovinSdkInterstitial extends AdsSdkBase {
	private static final String TAG = "ApplovinSdkInterstitial";
	private AppLovinInterstitialAdDialog dialog;
	/**
	 * Package-visible; non-null from adReceived until the next showAd consumes it.
	 */
	AppLovinAd loadedAd;

	ApplovinSdkInterstitial() {
		super();
	}

	@Override
	void isAdReady() {
		if (listener != null) {
			// Ready while a received ad has not been shown yet.
			boolean isAdReady = (loadedAd != null);
			if (!isAdReady) {
				listener.onAdError(AdsSdkConstants.ERROR_WATCHDOG);
			}
			listener.onAdReady(isAdReady);
		}
	}

	@Override
	void loadAd(HashMap<String, String> params) {
		// Params are ignored; each call requests another interstitial, and a later success
		// overwrites any ad still waiting.
		ApplovinSdk.getApplovinSdk().getAdService()
				.loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
					@Override
					public void adReceived(AppLovinAd ad) {
						loadedAd = ad;
						if (listener != null) {
							listener.onAdReady(true);
						}
					}

					@Override
					public void failedToReceiveAd(int code) {
						Log.e(TAG, "failed to load Applovin interstitial. code: " + code);
						if (listener != null) {
							// Passes the SDK's own error code together with the generic
							// loading-failed message rather than the constant alone.
							listener.onAdError(code, AdsSdkConstants.ERROR_LOADING_FAILED.message());
							listener.onAdReady(false);
						}
					}
				});
	}

	@Override
	void showAd() {
		if (loadedAd == null) {
			if (listener != null) {
				listener.onAdHidden(false);
			}
		} else {
			// A fresh dialog for each show replaces the previous one in the field.
			dialog = AppLovinInterstitialAd.create(ApplovinSdk.getApplovinSdk(), Globals.getActivity());
			dialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
				@Override
				public void adDisplayed(AppLovinAd ad) {
					if (listener != null) {
						listener.onAdShown();
					}
				}
				@Override
				public void adHidden(AppLovinAd ad) {
					if (listener != null) {
						listener.onAdHidden(true);
					}
				}
			});
			dialog.setAdClickListener(new AppLovinAdClickListener() {
				@Override
				public void adClicked(AppLovinAd ad) {
					if (listener != null) {
						listener.onClick();
					}
				}
			});
			dialog.showAndRender(loadedAd);
			// Cleared right after showing so the same ad is not shown twice and isAdReady reports
			// false until the next load succeeds.
			loadedAd = null;
		}
	}

	@Override
	void dismiss() {
		// Only a dialog still on screen is dismissed; after release the field is null and this
		// does nothing.
		if(dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	void release() {
		if (dialog != null) {
			// Only the dialog's callbacks are detached; an ad not shown yet stays in loadedAd.
			dialog.setAdDisplayListener(null);
			dialog.setAdClickListener(null);
			dialog = null;
		}
	}

}
