// Stand-in for the Google Mobile Ads SDK, next generation (an ad service, not rebuilt): ads load at once, and show reports them shown and dismissed.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import com.google.android.libraries.ads.mobile.sdk.common.AdPreloader;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration;

public class InterstitialAdPreloader {
	private static final AdPreloader<InterstitialAd> preloader = new AdPreloader<>(InterstitialAd::load, InterstitialAd::getResponseInfo);

	public static boolean start(String adUnitId, PreloadConfiguration config, PreloadCallback callback) {
		return preloader.start(adUnitId, config, callback);
	}

	public static boolean isAdAvailable(String adUnitId) { return preloader.isAdAvailable(adUnitId); }

	public static InterstitialAd pollAd(String adUnitId) { return preloader.pollAd(adUnitId); }
}
