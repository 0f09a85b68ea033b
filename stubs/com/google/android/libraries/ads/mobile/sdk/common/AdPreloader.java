// Stand-in for the Google Mobile Ads SDK, next generation (an ad service, not rebuilt): ads load at once, and show reports them shown and dismissed.
package com.google.android.libraries.ads.mobile.sdk.common;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

/** Keeps each ad unit's buffer of loaded ads full (the interstitial and rewarded preloaders). */
public class AdPreloader<T> {
	private final BiConsumer<AdRequest, AdLoadCallback<T>> loader;
	private final Function<T, ResponseInfo> info;
	private final Map<String, ArrayDeque<T>> ads = new HashMap<>();
	private final Map<String, PreloadConfiguration> configs = new HashMap<>();
	private final Map<String, PreloadCallback> callbacks = new HashMap<>();

	public AdPreloader(BiConsumer<AdRequest, AdLoadCallback<T>> load, Function<T, ResponseInfo> responseInfo) {
		loader = load;
		info = responseInfo;
	}

	public boolean start(String adUnitId, PreloadConfiguration config, PreloadCallback callback) {
		configs.put(adUnitId, config);
		callbacks.put(adUnitId, callback);
		ads.putIfAbsent(adUnitId, new ArrayDeque<>());
		fill(adUnitId);
		return true;
	}

	private void fill(String adUnitId) {
		PreloadConfiguration config = configs.get(adUnitId);
		for (int i = ads.get(adUnitId).size(); i < config.getBufferSize(); i++) {
			loader.accept(config.getRequest(), new AdLoadCallback<T>() {
				@Override public void onAdLoaded(T ad) {
					ads.get(adUnitId).add(ad);
					callbacks.get(adUnitId).onAdPreloaded(adUnitId, info.apply(ad));
				}
			});
		}
	}

	public boolean isAdAvailable(String adUnitId) {
		ArrayDeque<T> q = ads.get(adUnitId);
		return q != null && !q.isEmpty();
	}

	public T pollAd(String adUnitId) {
		if (!isAdAvailable(adUnitId)) return null;
		T ad = ads.get(adUnitId).poll();
		fill(adUnitId);
		return ad;
	}
}
