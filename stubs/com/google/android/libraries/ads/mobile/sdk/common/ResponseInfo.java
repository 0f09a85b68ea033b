// Stand-in for the Google Mobile Ads SDK, next generation (an ad service, not rebuilt): ads load at once, and show reports them shown and dismissed.
package com.google.android.libraries.ads.mobile.sdk.common;

public class ResponseInfo {
	private final AdSourceResponseInfo loaded;

	public ResponseInfo(AdSourceResponseInfo source) { loaded = source; }

	public AdSourceResponseInfo getLoadedAdSourceResponseInfo() { return loaded; }
}
