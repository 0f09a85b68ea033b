// Stand-in for the Google Mobile Ads SDK, next generation (an ad service, not rebuilt): ads load at once, and show reports them shown and dismissed.
package com.google.android.libraries.ads.mobile.sdk.common;

public class AdRequest {
	private final String adUnitId;

	AdRequest(String id) { adUnitId = id; }

	public String getAdUnitId() { return adUnitId; }

	public static class Builder {
		private final String id;

		public Builder(String adUnitId) { id = adUnitId; }

		public AdRequest build() { return new AdRequest(id); }
	}
}
