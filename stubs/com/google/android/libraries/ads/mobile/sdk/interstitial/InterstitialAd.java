// Stand-in for the Google Mobile Ads SDK, next generation (an ad service, not rebuilt): ads load at once, and show reports them shown and dismissed.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdSourceResponseInfo;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

public class InterstitialAd {
	private final String adUnitId;
	private InterstitialAdEventCallback callback;
	private boolean immersive;

	InterstitialAd(String id) { adUnitId = id; }

	public static void load(AdRequest request, AdLoadCallback<InterstitialAd> callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd(request.getAdUnitId())));
	}

	public String getAdUnitId() { return adUnitId; }

	public void setAdEventCallback(InterstitialAdEventCallback c) { callback = c; }

	public void setImmersiveMode(boolean b) { immersive = b; }

	public ResponseInfo getResponseInfo() { return new ResponseInfo(new AdSourceResponseInfo("AdMob")); }

	/** The ad is shown, earns, and is closed. */
	public void show(Activity activity) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (callback == null) return;
			callback.onAdShowedFullScreenContent();
			callback.onAdImpression();
			callback.onAdPaid(new AdValue(0, "USD"));
			callback.onAdDismissedFullScreenContent();
		});
	}
}
