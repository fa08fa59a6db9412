package com.everyplay.Everyplay;

import android.app.Activity;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Everyplay SDK (not served): a plain screen recorder of the device. It keeps the
 * configuration, the listener, the recording and paused state and the last recording with its
 * developer data, and reports to the listener as the SDK does. Its UI, uploads and account are not
 * rebuilt.
 */
public class Everyplay {

	private static String clientId;
	private static IEveryplayListener listener;
	private static Activity activity;
	private static boolean recording;
	private static boolean paused;
	private static Map<String, Object> session;

	private Everyplay() {}

	public static void configureEveryplay(String clientId, String clientSecret, String redirectUrl) {
		Everyplay.clientId = clientId;
	}

	public static void initEveryplay(IEveryplayListener listener, Activity activity) {
		Everyplay.listener = listener;
		Everyplay.activity = activity;
		recording = false;
		paused = false;
		session = null;
		listener.onEveryplayReadyForRecording(isSupported() && isRecordingSupported() ? 1 : 0);
	}

	/** Supported once configured with a client and started with an activity. */
	public static boolean isSupported() {
		return activity != null && clientId != null && !clientId.isEmpty();
	}

	/** The device records its screen from Android 4.3 (API 18) on. */
	public static boolean isRecordingSupported() {
		return Build.VERSION.SDK_INT >= 18;
	}

	public static boolean isRecording() {
		return recording;
	}

	public static boolean isPaused() {
		return paused;
	}

	public static void startRecording() {
		if (!recording && isSupported() && isRecordingSupported()) {
			recording = true;
			paused = false;
			session = new HashMap<String, Object>();
			listener.onEveryplayRecordingStarted();
		}
	}

	public static void pauseRecording() {
		paused = recording;
	}

	public static void resumeRecording() {
		paused = false;
	}

	public static void stopRecording() {
		if (recording) {
			recording = false;
			paused = false;
			listener.onEveryplayRecordingStopped();
		}
	}

	/** Merges into the session being recorded or, after a stop, the one just ended. */
	public static void mergeSessionDeveloperData(Map<String, Object> data) {
		if (session != null && data != null) {
			session.putAll(data);
		}
	}

	/** The developer data of the current or last session; null before the first recording. */
	public static Map<String, Object> getSessionDeveloperData() {
		return session;
	}

	public static void playLastRecording() {
		if (session != null && !recording) {
			listener.onEveryplayShown();
		}
	}

	public static void showEveryplay() {
		if (listener != null) {
			listener.onEveryplayShown();
		}
	}
}
