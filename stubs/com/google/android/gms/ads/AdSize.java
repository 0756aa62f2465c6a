// Stand-in for the Google ads SDK's AdSize (an ad service, not served here): a banner's size in dp.
package com.google.android.gms.ads;

public final class AdSize {

	/** The banner size the game asks for: 320x50 dp. */
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
