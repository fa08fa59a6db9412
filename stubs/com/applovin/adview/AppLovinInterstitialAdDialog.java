package com.applovin.adview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Stand-in for the AppLovin SDK's interstitial dialog: it shows an ad until it is dismissed; a tap
 * on the ad is a click. Display events come on the main looper.
 */
public class AppLovinInterstitialAdDialog {

	private final Dialog dialog;
	private AppLovinAdDisplayListener displayListener;
	private AppLovinAdClickListener clickListener;

	AppLovinInterstitialAdDialog(Context context) {
		dialog = new Dialog(context);
	}

	public void setAdDisplayListener(AppLovinAdDisplayListener displayListener) {
		this.displayListener = displayListener;
	}

	public void setAdClickListener(AppLovinAdClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void showAndRender(final AppLovinAd ad) {
		View view = new View(dialog.getContext());
		view.setOnClickListener(v -> {
			if (clickListener != null) clickListener.adClicked(ad);
		});
		dialog.setContentView(view);
		dialog.setOnDismissListener(d -> {
			if (displayListener != null) displayListener.adHidden(ad);
		});
		dialog.show();
		view.post(() -> {
			if (displayListener != null) displayListener.adDisplayed(ad);
		});
	}

	public boolean isShowing() {
		return dialog.isShowing();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
