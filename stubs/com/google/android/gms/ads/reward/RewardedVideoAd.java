package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

/**
 * Stand-in for Google Mobile Ads' RewardedVideoAd, the one per process (MobileAds). A load fills
 * for any ad unit id and fails with ERROR_CODE_INVALID_REQUEST for an empty one; a video watched
 * to its end grants its reward before it closes. Events come later on the main looper.
 */
public class RewardedVideoAd {

	private static final long VIDEO_MILLIS = 30000;

	private final Context context;
	private RewardedVideoAdListener listener;
	private boolean loaded;

	public RewardedVideoAd(Context context) {
		this.context = context;
	}

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void loadAd(final String adUnitId, AdRequest request) {
		FullScreenAd.MAIN.post(() -> {
			loaded = adUnitId != null && !adUnitId.isEmpty();
			if (loaded) {
				listener.onRewardedVideoAdLoaded();
			} else {
				listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			}
		});
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		FullScreenAd.show(context, VIDEO_MILLIS, new FullScreenAd.Viewer() {
			@Override public void opened() {
				listener.onRewardedVideoAdOpened();
				listener.onRewardedVideoStarted();
			}
			@Override public void leftApplication() {
				listener.onRewardedVideoAdLeftApplication();
			}
			@Override public void ended() {
				listener.onRewarded(new RewardItem());
			}
			@Override public void closed() {
				listener.onRewardedVideoAdClosed();
			}
		});
	}
}
