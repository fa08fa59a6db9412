package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Part of the Google Mobile Ads stand-in: a full screen ad as a viewer meets it. It opens on the
 * main looper; a tap on it leaves the application; the viewer watches it for the given time, then
 * it ends and closes, unless it was closed before.
 */
public class FullScreenAd {

	public interface Viewer {
		void opened();
		void leftApplication();
		void ended();
		void closed();
	}

	public static final Handler MAIN = new Handler(Looper.getMainLooper());

	public static void show(Context context, long watchMillis, final Viewer viewer) {
		final Dialog dialog = new Dialog(context);
		View ad = new View(context);
		ad.setOnClickListener(v -> viewer.leftApplication());
		dialog.setContentView(ad);
		dialog.setOnDismissListener(d -> viewer.closed());
		dialog.show();
		MAIN.post(viewer::opened);
		MAIN.postDelayed(() -> {
			if (dialog.isShowing()) {
				viewer.ended();
				dialog.dismiss();
			}
		}, watchMillis);
	}
}
