package com.cydevan.rcs.ads;

/**
 * Implemented by the host; receives the events of one ad.
 */
public interface AdsSdkListener {

	void onAdReady(boolean ready);

	void onAdShown();

	void onAdHidden(boolean completed);

	void onClick();

	void onAdError(int code, String message);

	default void onAdError(AdsSdkConstants error) {
		onAdError(error.code(), error.message());
	}
}
