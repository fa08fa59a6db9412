/*
 * Checks EveryplayController against the Everyplay library, with NativeSide standing in for the
 * native callbacks. Each test starts from a fresh activity and an empty call list. The first test
 * walks a full recording session. The second expects support to need both a non-empty client id
 * and API 18 or later. The third feeds the controller's listener directly and checks which events
 * are forwarded.
 */
package com.cydevan.fusion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;

import com.everyplay.Everyplay.Everyplay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cydevan.fusion", shadows = NativeSide.class)
public class EveryplayControllerTest {

	@Before
	public void setUp() {
		Globals.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		// calls is static, so entries from an earlier test would otherwise remain.
		NativeSide.calls.clear();
	}

	@Test
	public void recordingSessionReachesTheNativeSide() {
		EveryplayController.initialize("client", "secret", "https://localhost/redirect");
		assertTrue(EveryplayController.isSupported());
		EveryplayController.startRecording();
		assertTrue(EveryplayController.isRecording());
		EveryplayController.pauseRecording();
		assertTrue(EveryplayController.isPaused());
		EveryplayController.resumeRecording();
		assertFalse(EveryplayController.isPaused());
		Map<String, Object> data = new HashMap<>();
		data.put("level", 3);
		EveryplayController.stopRecording(data);
		assertFalse(EveryplayController.isRecording());
		// Everyplay merges developer data into the session just ended even after a stop, so the
		// map passed to stopRecording must show up here.
		assertEquals(3, Everyplay.getSessionDeveloperData().get("level"));
		EveryplayController.playLastRecording();
		EveryplayController.showEveryplay();
		// playLastRecording and showEveryplay each raise onEveryplayShown, hence onShowEveryplay
		// twice; pause and resume reach the native side not at all.
		assertEquals(Arrays.asList("onReadyForRecording(true)", "onRecordingStarted", "onRecordingStopped",
				"onShowEveryplay", "onShowEveryplay"), NativeSide.calls);
	}

	@Test
	public void unsupportedWhenEitherSupportIsMissing() {
		// Everyplay.isSupported rejects an empty client id.
		EveryplayController.initialize("", "secret", "https://localhost/redirect");
		assertFalse(EveryplayController.isSupported());
		int sdk = Build.VERSION.SDK_INT;
		try {
			EveryplayController.initialize("client", "secret", "https://localhost/redirect");
			// 17 is below the 18 that isRecordingSupported needs. The original value is restored
			// in finally because SDK_INT is static and later tests read it.
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 17);
			assertFalse(EveryplayController.isSupported());
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}

	@Test
	public void sdkEventsAreForwardedAsTheRulesSay() {
		EveryplayController.Listener listener = new EveryplayController.Listener();
		listener.onEveryplayReadyForRecording(0);
		// Only index 1 counts as ready: both 0 and 2 are expected to arrive as false.
		listener.onEveryplayReadyForRecording(2);
		listener.onEveryplayUploadDidStart(7);
		listener.onEveryplayUploadDidProgress(7, 0.5);
		listener.onEveryplayUploadDidComplete(7);
		listener.onEveryplayHidden();
		// An account change is expected to reach the native side not at all, so the list ends at
		// onHideEveryplay.
		listener.onEveryplayAccountDidChange();
		assertEquals(Arrays.asList("onReadyForRecording(false)", "onReadyForRecording(false)", "onUploadStart(7)",
				"onUploadProgress(7, 0.5)", "onUploadComplete(7)", "onHideEveryplay"), NativeSide.calls);
	}
}
