// Stand-in for the Google Mobile Ads SDK, next generation (an ad service, not rebuilt): ads load at once, and show reports them shown and dismissed.
package com.google.android.libraries.ads.mobile.sdk.common;

public class AdSourceResponseInfo {
	private final String name;

	public AdSourceResponseInfo(String n) { name = n; }

	public String getName() { return name; }
}
