// Stand-in for the Google ads SDK's InterstitialAd (an ad service, not served here): loadAd marks
// an ad as loaded; show() uses it up, and the ad closes on the next turn of the main looper, as a
// user closing it would, telling the listener's onAdClosed().
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

	private boolean loaded = false;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		// Loads at once, while the real ad loads over the network.
		loaded = true;
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	/** Whether an ad is loaded and can be shown. */
	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.onAdClosed();
			}
		});
	}
}
