package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd. A load fills for any ad unit id and fails with
 * ERROR_CODE_INVALID_REQUEST for an empty one; its events come later on the main looper.
 */
public class InterstitialAd {

	private static final long WATCH_MILLIS = 5000;

	private final Context context;
	private AdListener adListener;
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(AdRequest request) {
		FullScreenAd.MAIN.post(() -> {
			loaded = adUnitId != null && !adUnitId.isEmpty();
			if (adListener == null) {
				return;
			}
			if (loaded) {
				adListener.onAdLoaded();
			} else {
				adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			}
		});
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		FullScreenAd.show(context, WATCH_MILLIS, new FullScreenAd.Viewer() {
			@Override public void opened() {
				if (adListener != null) adListener.onAdOpened();
			}
			@Override public void leftApplication() {
				if (adListener != null) adListener.onAdLeftApplication();
			}
			@Override public void ended() {}
			@Override public void closed() {
				if (adListener != null) adListener.onAdClosed();
			}
		});
	}
}
