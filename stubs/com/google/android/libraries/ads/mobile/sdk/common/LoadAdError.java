// Stand-in for the Google Mobile Ads SDK, next generation (an ad service, not rebuilt): ads load at once, and show reports them shown and dismissed.
package com.google.android.libraries.ads.mobile.sdk.common;

public class LoadAdError {
	private final String message;

	public LoadAdError(String m) { message = m; }

	public String getMessage() { return message; }

	@Override public String toString() { return message; }
}
