/*
 * Each replacement method appends its name and arguments, such as "onUploadProgress(7, 0.5)", to
 * one static list that tests compare against. Nothing here ever empties that list, so every user
 * must clear it.
 */
package com.cydevan.fusion;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the engine's native side: runs in place of EveryplayController's static native callbacks
 * (with instrumentedPackages = "com.cydevan.fusion") and records each one with its arguments.
 */
@Implements(EveryplayController.class)
public class NativeSide {

	/**
	 * Shared by every test in the process: EveryplayControllerTest clears it in setUp, and
	 * Example's print clears it after each step.
	 */
	public static final List<String> calls = new ArrayList<>();

	@Implementation protected static void onHideEveryplay() {
		calls.add("onHideEveryplay");
	}

	@Implementation protected static void onReadyForRecording(boolean state) {
		calls.add("onReadyForRecording(" + state + ")");
	}

	@Implementation protected static void onRecordingStarted() {
		calls.add("onRecordingStarted");
	}

	@Implementation protected static void onRecordingStopped() {
		calls.add("onRecordingStopped");
	}

	@Implementation protected static void onShowEveryplay() {
		calls.add("onShowEveryplay");
	}

	@Implementation protected static void onUploadComplete(int id) {
		calls.add("onUploadComplete(" + id + ")");
	}

	@Implementation protected static void onUploadProgress(int id, double progress) {
		// String concatenation renders a progress of 0.5 as "0.5", which is the exact text the
		// tests expect.
		calls.add("onUploadProgress(" + id + ", " + progress + ")");
	}

	@Implementation protected static void onUploadStart(int id) {
		calls.add("onUploadStart(" + id + ")");
	}
}
