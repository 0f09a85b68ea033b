// Stand-in for the Google Mobile Ads SDK, next generation (an ad service, not rebuilt): ads load at once, and show reports them shown and dismissed.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/** Keeps each ad unit's buffer of loaded ads full. */
public class InterstitialAdPreloader {
	private static final Map<String, ArrayDeque<InterstitialAd>> ads = new HashMap<>();
	private static final Map<String, PreloadConfiguration> configs = new HashMap<>();
	private static final Map<String, PreloadCallback> callbacks = new HashMap<>();

	public static boolean start(String adUnitId, PreloadConfiguration config, PreloadCallback callback) {
		configs.put(adUnitId, config);
		callbacks.put(adUnitId, callback);
		ads.putIfAbsent(adUnitId, new ArrayDeque<>());
		fill(adUnitId);
		return true;
	}

	private static void fill(String adUnitId) {
		PreloadConfiguration config = configs.get(adUnitId);
		for (int i = ads.get(adUnitId).size(); i < config.getBufferSize(); i++) {
			InterstitialAd.load(config.getRequest(), new AdLoadCallback<InterstitialAd>() {
				@Override public void onAdLoaded(InterstitialAd ad) {
					ads.get(adUnitId).add(ad);
					callbacks.get(adUnitId).onAdPreloaded(adUnitId, ad.getResponseInfo());
				}
			});
		}
	}

	public static boolean isAdAvailable(String adUnitId) {
		ArrayDeque<InterstitialAd> q = ads.get(adUnitId);
		return q != null && !q.isEmpty();
	}

	public static InterstitialAd pollAd(String adUnitId) {
		if (!isAdAvailable(adUnitId)) return null;
		InterstitialAd ad = ads.get(adUnitId).poll();
		fill(adUnitId);
		return ad;
	}
}
