// Stand-in for the Google ads SDK's AdListener (an ad service, not served here): onAdClosed() is
// told when an interstitial closes.
package com.google.android.gms.ads;

public class AdListener {

	public void onAdClosed() {
	}
}
