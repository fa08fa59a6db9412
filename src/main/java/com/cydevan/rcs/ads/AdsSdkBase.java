package com.cydevan.rcs.ads;

import java.util.HashMap;

/**
 * Base of the ad wrappers; every result reaches the host through listener.
 */
abstract class AdsSdkBase {

	AdsSdkListener listener;

	abstract void isAdReady();

	abstract void loadAd(HashMap<String, String> params);

	abstract void showAd();

	abstract void dismiss();

	abstract void release();
}
