/*
 * Runs the whole host flow once under Robolectric and prints what comes back. The activity goes
 * into Globals first, since the AppLovin lookup reads it from there. An Everyplay recording
 * session then runs through EveryplayController, whose native callbacks collect in
 * NativeSide.calls. Each network and kind of ad then gets its own AdsSdk and a fresh HostListener.
 * After every step, print empties the list it was given, so each printed line shows only that
 * step's callbacks.
 */
package com.cydevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cydevan.fusion.EveryplayController;
import com.cydevan.fusion.Globals;
import com.cydevan.fusion.NativeSide;
import com.cydevan.rcs.ads.AdsSdk;
import com.cydevan.rcs.ads.HostListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;

/**
 * The host's start, as the engine makes it: hands over its activity, plays a short recording
 * session and loads and shows each of the four ads, printing what comes back.
 * Run with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cydevan.fusion", shadows = NativeSide.class)
public class Example {

	/**
	 * The arrow part appears only when something was recorded; for example, ["onAdShown",
	 * "onAdHidden(true)"] prints "showAd -> onAdShown, onAdHidden(true)". Clearing the list
	 * afterwards keeps the next step's line to its own calls.
	 */
	private static void print(String step, List<String> calls) {
		System.out.println(step + (calls.isEmpty() ? "" : " -> " + String.join(", ", calls)));
		calls.clear();
	}

	@Test
	public void run() {
		Globals.setActivity(Robolectric.buildActivity(Activity.class).setup().get());

		EveryplayController.initialize("client-id", "client-secret", "https://localhost/redirect");
		print("initialize", NativeSide.calls);
		// isSupported is evaluated while the label is built, before print runs, so any callback it
		// causes lands on this same line.
		print("isSupported: " + EveryplayController.isSupported(), NativeSide.calls);
		EveryplayController.startRecording();
		print("startRecording", NativeSide.calls);
		EveryplayController.pauseRecording();
		print("pauseRecording; isPaused: " + EveryplayController.isPaused(), NativeSide.calls);
		EveryplayController.resumeRecording();
		print("resumeRecording; isPaused: " + EveryplayController.isPaused(), NativeSide.calls);
		HashMap<String, Object> developerData = new HashMap<>();
		developerData.put("level", 3);
		developerData.put("score", 1200);
		EveryplayController.stopRecording(developerData);
		print("stopRecording " + developerData, NativeSide.calls);
		EveryplayController.playLastRecording();
		print("playLastRecording", NativeSide.calls);
		EveryplayController.showEveryplay();
		print("showEveryplay", NativeSide.calls);

		// coppaEnabled travels as the string "true" in the same map as the ad unit and zone.
		HashMap<String, String> adMob = new HashMap<>();
		adMob.put("appId", "admob-unit");
		adMob.put("zoneId", "zone-1");
		adMob.put("coppaEnabled", "true");
		play("AdMob interstitial", AdsSdk.NETWORK_ADMOB, AdsSdk.KIND_INTERSTITIAL, adMob);
		play("AdMob rewarded video", AdsSdk.NETWORK_ADMOB, AdsSdk.KIND_REWARD_VIDEO, adMob);
		// The AppLovin wrappers get an empty map; AdsSdkTest shows them loading without any appId.
		play("AppLovin interstitial", AdsSdk.NETWORK_APPLOVIN, AdsSdk.KIND_INTERSTITIAL, new HashMap<String, String>());
		play("AppLovin rewarded video", AdsSdk.NETWORK_APPLOVIN, AdsSdk.KIND_REWARD_VIDEO, new HashMap<String, String>());

		HostListener host = new HostListener();
		// The AdMob wrapper reports a missing appId inside loadAd itself, so no looper step is
		// needed before printing.
		new AdsSdk(AdsSdk.NETWORK_ADMOB, AdsSdk.KIND_INTERSTITIAL, host).loadAd(new HashMap<String, String>());
		print("AdMob interstitial without appId: loadAd", host.calls);
	}

	private static void play(String name, int network, int kind, HashMap<String, String> params) {
		HostListener host = new HostListener();
		AdsSdk ad = new AdsSdk(network, kind, host);
		ad.loadAd(params);
		// The libraries post their load answers to the main looper, and idle delivers them.
		shadowOf(Looper.getMainLooper()).idle();
		print(name + ": loadAd", host.calls);
		ad.isAdReady();
		print(name + ": isAdReady", host.calls);
		ad.showAd();
		// runToEndOfTasks also advances the clock past the full-screen watch timer, so AdMob ads
		// end and close on their own; AppLovin dialogs have no timer and stay up until dismiss.
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
		print(name + ": showAd", host.calls);
		ad.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		print(name + ": dismiss", host.calls);
		ad.release();
		print(name + ": release", host.calls);
	}
}
