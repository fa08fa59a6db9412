/*
 * Drives every network and kind of AdsSdk through load, readiness, show, tap, dismiss and release.
 * It checks the exact order of callbacks that the HostListener receives. The ad libraries post
 * their events to the main looper, so tests step the looper before checking. assertCalls clears
 * the recorded list, so each assertion covers only the calls made since the previous one.
 */
package com.cydevan.rcs.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.cydevan.fusion.Globals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class AdsSdkTest {

	/**
	 * JUnit builds a new instance for each test, so each test starts with an empty list.
	 */
	private final HostListener host = new HostListener();

	@Before
	public void setUp() {
		Globals.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
	}

	/**
	 * A null appId leaves the key out entirely. An empty string keeps the key, which passes the
	 * configuration check but fails later at load.
	 */
	private static HashMap<String, String> params(String appId) {
		HashMap<String, String> params = new HashMap<>();
		if (appId != null) {
			params.put("appId", appId);
		}
		params.put("zoneId", "zone");
		params.put("coppaEnabled", "true");
		return params;
	}

	/**
	 * Runs only tasks that are already due; delayed ones such as the watch timer stay queued.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The ad is the one view set as the latest dialog's content. Clicking it leaves the
	 * application for AdMob and counts as a click for AppLovin.
	 */
	private static void tapAd() {
		ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		content.getChildAt(0).performClick();
	}

	private void assertCalls(String... calls) {
		assertEquals(Arrays.asList(calls), host.calls);
		host.calls.clear();
	}

	@Test
	public void adMobInterstitialLoadsShowsAndCountsLeavingAsAClick() {
		AdsSdk ad = new AdsSdk(AdsSdk.NETWORK_ADMOB, AdsSdk.KIND_INTERSTITIAL, host);
		ad.loadAd(params("unit-1"));
		idle();
		ad.isAdReady();
		// One onAdReady(true) comes from the load answer, the other from isAdReady.
		assertCalls("onAdReady(true)", "onAdReady(true)");
		ad.showAd();
		idle();
		tapAd();
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		// Leaving the application is reported as onClick. Once the watch timer closes the ad,
		// onAdHidden(true) follows.
		assertCalls("onAdShown", "onClick", "onAdHidden(true)");
		ad.release();
	}

	@Test
	public void adMobInterstitialErrors() {
		AdsSdk ad = new AdsSdk(AdsSdk.NETWORK_ADMOB, AdsSdk.KIND_INTERSTITIAL, host);
		ad.loadAd(params(null));
		assertCalls("onAdError(1, Invalid configuration)", "onAdReady(false)");
		ad.showAd();
		ad.isAdReady();
		// Showing with nothing loaded answers onAdHidden(false) at once. isAdReady then adds the
		// watchdog error before onAdReady(false).
		assertCalls("onAdHidden(false)", "onAdError(3, Ad not ready)", "onAdReady(false)");
		ad.loadAd(params(""));
		idle();
		// The library rejects the empty unit with its own code 1, yet the host receives the
		// wrapper's code 2, Loading failed.
		assertCalls("onAdError(2, Loading failed)", "onAdReady(false)");
	}

	@Test
	public void adMobRewardVideoSharesOneLoaderAndReportsTheReward() {
		AdsSdk first = new AdsSdk(AdsSdk.NETWORK_ADMOB, AdsSdk.KIND_REWARD_VIDEO, host);
		HostListener otherHost = new HostListener();
		AdsSdk other = new AdsSdk(AdsSdk.NETWORK_ADMOB, AdsSdk.KIND_REWARD_VIDEO, otherHost);
		first.loadAd(params("unit-1"));
		other.loadAd(params("unit-2"));
		// Both wrappers share the one process-wide RewardedVideoAd. The second load, made while
		// the first is pending, fails at once and only for its own host.
		assertEquals(Arrays.asList("onAdError(2, Loading failed)", "onAdReady(false)"), otherHost.calls);
		idle();
		first.isAdReady();
		first.showAd();
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		// The reward granted at the end of the video is not a separate host event; a completed
		// watch shows up as onAdHidden(true).
		assertCalls("onAdReady(true)", "onAdReady(true)", "onAdShown", "onAdHidden(true)");

		first.loadAd(params("unit-1"));
		idle();
		first.showAd();
		idle();
		// Closing before the 30-second video ends grants no reward, so the close is reported as
		// onAdHidden(false).
		ShadowDialog.getLatestDialog().dismiss();
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		assertCalls("onAdReady(true)", "onAdShown", "onAdHidden(false)");

		first.loadAd(params("unit-1"));
		first.release();
		idle();
		// A load still pending when release is called must reach the host with nothing.
		assertCalls();
	}

	@Test
	public void appLovinInterstitialStaysUpUntilDismissed() {
		AdsSdk ad = new AdsSdk(AdsSdk.NETWORK_APPLOVIN, AdsSdk.KIND_INTERSTITIAL, host);
		ad.loadAd(params(null));
		idle();
		ad.showAd();
		idle();
		tapAd();
		ad.dismiss();
		idle();
		ad.isAdReady();
		ad.showAd();
		// Nothing closes this ad until dismiss, which counts as a completed showing. After that no
		// ad remains, so isAdReady and showAd report failures.
		assertCalls("onAdReady(true)", "onAdShown", "onClick", "onAdHidden(true)",
				"onAdError(3, Ad not ready)", "onAdReady(false)", "onAdHidden(false)");
	}

	@Test
	public void appLovinFailedLoadGivesTheSdkCode() {
		AdsSdk ad = new AdsSdk(AdsSdk.NETWORK_APPLOVIN, AdsSdk.KIND_INTERSTITIAL, host);
		// 204 comes back as the error code, next to the wrapper's own message.
		ApplovinSdk.getApplovinSdk().getAdService().failNextLoad(204);
		ad.loadAd(params(null));
		idle();
		assertCalls("onAdError(204, Loading failed)", "onAdReady(false)");
	}

	@Test
	public void appLovinRewardVideoShowsOnceUntilDismissed() {
		AdsSdk ad = new AdsSdk(AdsSdk.NETWORK_APPLOVIN, AdsSdk.KIND_REWARD_VIDEO, host);
		ad.loadAd(params(null));
		idle();
		ad.showAd();
		idle();
		ad.dismiss();
		idle();
		ad.isAdReady();
		// show consumes the preloaded ad, so even after a completed showing the ad is reported as
		// not ready.
		assertCalls("onAdReady(true)", "onAdShown", "onAdHidden(true)", "onAdError(3, Ad not ready)", "onAdReady(false)");
	}
}
