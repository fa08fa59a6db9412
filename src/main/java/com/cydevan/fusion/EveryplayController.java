/*
 * Wraps the Everyplay recording SDK in static methods that native code can call, and sends SDK
 * events back to native code through JNI. Calls from native code go into the static methods, which
 * pass them straight to Everyplay. The one shared Listener receives SDK events and forwards some
 * of them to the native methods declared here. The listener is registered only in initialize, so
 * no events reach native code before that method runs.
 */
package com.cydevan.fusion;

import android.util.Log;

import com.everyplay.Everyplay.Everyplay;
import com.everyplay.Everyplay.IEveryplayListener;

import java.util.Map;

public class EveryplayController {

	private static final String LOG_TAG = "EveryplayController";

	/**
	 * A single listener instance, with no state of its own, is handed to the SDK in initialize.
	 */
	private static final Listener listener = new Listener();

	/**
	 * The private constructor keeps this class a holder of static methods only.
	 */
	private EveryplayController() {}

	public static void initialize(String clientId, String clientSecret, String redirectUrl) {
		Log.d(LOG_TAG, "initialize");
		Everyplay.configureEveryplay(clientId, clientSecret, redirectUrl);
		// Credentials are configured first, and then init registers the shared listener with the
		// activity that Globals returns.
		Everyplay.initEveryplay(listener, Globals.getActivity());
	}

	public static boolean isPaused() {
		return Everyplay.isPaused();
	}

	public static boolean isRecording() {
		return Everyplay.isRecording();
	}

	public static boolean isSupported() {
		Log.d(LOG_TAG, "isSupported");
		// Returns true only when both checks pass; if either check is false, the result is false.
		return Everyplay.isSupported() && Everyplay.isRecordingSupported();
	}

	public static void pauseRecording() {
		Log.d(LOG_TAG, "pauseRecording");
		Everyplay.pauseRecording();
	}

	public static void playLastRecording() {
		Log.d(LOG_TAG, "playLastRecording");
		Everyplay.playLastRecording();
	}

	public static void resumeRecording() {
		Everyplay.resumeRecording();
	}

	public static void showEveryplay() {
		Log.d(LOG_TAG, "showEveryplay");
		Everyplay.showEveryplay();
	}

	public static void startRecording() {
		Log.d(LOG_TAG, "startRecording");
		Everyplay.startRecording();
	}

	public static void stopRecording(Map<String, Object> developerOptions) {
		Log.d(LOG_TAG, "stopRecording");
		// Recording stops first, and then the caller's map is passed to the SDK unchanged.
		Everyplay.stopRecording();
		Everyplay.mergeSessionDeveloperData(developerOptions);
	}

	// Native callbacks
	static native void onHideEveryplay();
	static native void onReadyForRecording(boolean state);
	static native void onRecordingStarted();
	static native void onRecordingStopped();
	static native void onShowEveryplay();
	/**
	 * The upload id is passed through unchanged from the listener, so start, progress and
	 * completion events for one upload share the same id.
	 */
	static native void onUploadComplete(int id);
	static native void onUploadProgress(int id, double progress);
	static native void onUploadStart(int id);

	/**
	 * Turns SDK events into native callbacks; account, face cam and thumbnail events have no
	 * native counterpart and are only logged.
	 */
	static class Listener implements IEveryplayListener {

		@Override public void onEveryplayAccountDidChange() {
			Log.d(LOG_TAG, "onEveryplayAccountDidChange");
		}

		@Override public void onEveryplayFaceCamRecordingPermission(int index) {
			Log.d(LOG_TAG, "onEveryplayFaceCamRecordingPermission: " + index);
		}

		@Override public void onEveryplayFaceCamSessionStarted() {
			Log.d(LOG_TAG, "onEveryplayFaceCamSessionStarted");
		}

		@Override public void onEveryplayFaceCamSessionStopped() {
			Log.d(LOG_TAG, "onEveryplayFaceCamSessionStopped");
		}

		@Override public void onEveryplayHidden() {
			Log.d(LOG_TAG, "onEveryplayHidden");
			onHideEveryplay();
		}

		@Override public void onEveryplayReadyForRecording(int index) {
			Log.d(LOG_TAG, "onEveryplayReadyForRecording: " + index);
			// The SDK's int becomes a boolean: 1 gives true, and any other value, such as 0 or 2,
			// gives false.
			onReadyForRecording(index == 1);
		}

		@Override public void onEveryplayRecordingStarted() {
			Log.d(LOG_TAG, "onEveryplayRecordingStarted");
			onRecordingStarted();
		}

		@Override public void onEveryplayRecordingStopped() {
			Log.d(LOG_TAG, "onEveryplayRecordingStopped");
			onRecordingStopped();
		}

		@Override public void onEveryplayShown() {
			Log.d(LOG_TAG, "onEveryplayShown");
			onShowEveryplay();
		}

		@Override public void onEveryplayThumbnailReadyAtFilePath( String filePath ) {
			Log.d(LOG_TAG, "onEveryplayThumbnailReadyAtFilePath: " + filePath);
		}

		@Override public void onEveryplayThumbnailReadyAtTextureId(int texId, int portraitMode) {
			Log.d(LOG_TAG, "onEveryplayThumbnailReadyAtTextureId: " + texId + " portraitMode: " + portraitMode);
		}

		@Override public void onEveryplayUploadDidComplete(int id) {
			Log.d(LOG_TAG, "onEveryplayUploadDidComplete: " + id);
			onUploadComplete(id);
		}

		@Override public void onEveryplayUploadDidProgress(int id, double progress) {
			Log.d(LOG_TAG, "onEveryplayUploadDidProgress: " + id + " " + progress);
			// The progress value is forwarded as a double exactly as the SDK reports it, without
			// scaling.
			onUploadProgress(id, progress);
		}

		@Override public void onEveryplayUploadDidStart(int id) {
			Log.d(LOG_TAG, "onEveryplayUploadDidStart: " + id);
			onUploadStart(id);
		}
	}
}
