package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for the AppLovin SDK's rewarded (incentivized) interstitial: it preloads one ad through
 * the ad service and shows it in an interstitial dialog, once.
 */
public class AppLovinIncentivizedInterstitial {

	private final Context context;
	private AppLovinAd ad;
	private AppLovinInterstitialAdDialog dialog;

	private AppLovinIncentivizedInterstitial(Context context) {
		this.context = context;
	}

	public static AppLovinIncentivizedInterstitial create(Context context) {
		return new AppLovinIncentivizedInterstitial(context);
	}

	public void preload(final AppLovinAdLoadListener listener) {
		AppLovinSdk.getInstance(context).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
			@Override public void adReceived(AppLovinAd received) {
				ad = received;
				listener.adReceived(received);
			}
			@Override public void failedToReceiveAd(int errorCode) {
				listener.failedToReceiveAd(errorCode);
			}
		});
	}

	public boolean isAdReadyToDisplay() {
		return ad != null;
	}

	/** The reward and video playback listeners are not rebuilt: the wrappers pass none. */
	public void show(Context context, Object rewardListener, Object videoPlaybackListener,
			AppLovinAdDisplayListener displayListener, AppLovinAdClickListener clickListener) {
		dialog = new AppLovinInterstitialAdDialog(context);
		dialog.setAdDisplayListener(displayListener);
		dialog.setAdClickListener(clickListener);
		dialog.showAndRender(ad);
		ad = null;
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
