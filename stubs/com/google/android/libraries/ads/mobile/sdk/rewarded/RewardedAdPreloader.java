// Stand-in for the Google Mobile Ads SDK, next generation (an ad service, not rebuilt): ads load at once, and show reports them shown and dismissed.
package com.google.android.libraries.ads.mobile.sdk.rewarded;

import com.google.android.libraries.ads.mobile.sdk.common.AdPreloader;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration;

public class RewardedAdPreloader {
	private static final AdPreloader<RewardedAd> preloader = new AdPreloader<>(RewardedAd::load, RewardedAd::getResponseInfo);

	public static boolean start(String adUnitId, PreloadConfiguration config, PreloadCallback callback) {
		return preloader.start(adUnitId, config, callback);
	}

	public static boolean isAdAvailable(String adUnitId) { return preloader.isAdAvailable(adUnitId); }

	public static RewardedAd pollAd(String adUnitId) { return preloader.pollAd(adUnitId); }
}
