/*
 * Wraps one AdMob interstitial: loadAd builds and requests the ad, and the SDK's AdListener events
 * are forwarded to the inherited listener. showAd, isAdReady and release then act on the loaded
 * ad. The InterstitialAd exists only between loadAd and release, so each method checks it for
 * null, and each listener call is skipped when no listener is set.
 */
package com.cydevan.rcs.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.cydevan.fusion.Globals;

import java.util.HashMap;

/**
 * Wraps a specific AdMob Interstitial
 */
class AdMobSdkInterstitial extends AdsSdkBase {
	
	private static final String TAG = "AdMobSdkInterstitial";
	/**
	 * Null until loadAd gets an appId, and null again after release; each load makes a new
	 * instance.
	 */
	private InterstitialAd interstitialAd;
	
	AdMobSdkInterstitial() {
		this.interstitialAd = null;
	}
	
	private void attachListener () {
		// Each SDK event maps to one listener call. A failed load reports both an error and
		// not-ready, so a caller waiting on onAdReady still gets an answer.
		interstitialAd.setAdListener(new AdListener() {
		
    		@Override  
		    public void onAdClosed() {  
		    	if (listener != null) {
		    		listener.onAdHidden(true);
		    	}
		    }  
	
			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.e(TAG, "failed to load AdMob interstitial. code: " + errorCode);
				if (listener != null) {
		    		listener.onAdError(AdsSdkConstants.ERROR_LOADING_FAILED);
		    		listener.onAdReady(false);
		    	}	
			}
		    
		    @Override  
		    public void onAdLeftApplication() {  
		    	if (listener != null) {
		    		listener.onClick();
		    	}  
		    }  
	
			@Override
			public void onAdLoaded() {
				if (listener != null) {
					listener.onAdReady(true);
				}
			}  
		    
		    @Override  
		    public void onAdOpened() {  
		    	if (listener != null) {
		    		listener.onAdShown();
		    	}  
		    }  
		});
	}

	
	@Override
	void isAdReady() {
		if (listener != null) {
			boolean ready = (interstitialAd != null && interstitialAd.isLoaded());
			if (!ready) {
				listener.onAdError(AdsSdkConstants.ERROR_WATCHDOG);
			}
    		listener.onAdReady(ready);
    	}
	}
	
	@Override
	void loadAd(HashMap<String, String> params) {
		String appId = params.get("appId");
		if (appId != null) {

			String coppaEnabledString = params.get("coppaEnabled");
			// Load the interstitial ad request
			interstitialAd = new InterstitialAd(Globals.getActivity());
			// The listener is attached before loadAd is called, so the load's onAdLoaded or
			// onAdFailedToLoad reaches the listener.
			attachListener();
			// The appId parameter is used as the ad unit id.
			interstitialAd.setAdUnitId(appId);
			// COPPA is on only for the exact string "true"; a missing value or "TRUE" gives false.
			AdRequest adRequest = AdMobSdk.createRequest(params.get("zoneId"), coppaEnabledString != null && coppaEnabledString.equals("true"));
			interstitialAd.loadAd(adRequest);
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
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else if (listener != null) {
    		// Calling showAd without a loaded ad still ends with onAdHidden(false) and never with
    		// onAdShown.
    		listener.onAdHidden(false);
    	}
	}
	
	@Override
	void dismiss() {
		// nothing to do
	}
	
	@Override
	void release() {
		if (interstitialAd != null) {
			interstitialAd.setAdListener(null);
			interstitialAd = null;
		}
	}
}
