// Stand-in for the Google ads SDK's AdRequest (an ad service, not served here): an empty request.
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
