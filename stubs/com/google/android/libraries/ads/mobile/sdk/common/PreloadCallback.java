// Stand-in for the Google Mobile Ads SDK, next generation (an ad service, not rebuilt): ads load at once, and show reports them shown and dismissed.
package com.google.android.libraries.ads.mobile.sdk.common;

public interface PreloadCallback {
	void onAdPreloaded(String adUnitId, ResponseInfo responseInfo);

	void onAdFailedToPreload(String adUnitId, LoadAdError adError);

	void onAdsExhausted(String adUnitId);
}
