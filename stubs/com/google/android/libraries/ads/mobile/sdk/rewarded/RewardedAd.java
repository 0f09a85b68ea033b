// Stand-in for the Google Mobile Ads SDK, next generation (an ad service, not rebuilt): ads load at once, and show reports them shown and dismissed.
package com.google.android.libraries.ads.mobile.sdk.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdSourceResponseInfo;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

public class RewardedAd {
	private final String adUnitId;
	private RewardedAdEventCallback callback;
	private boolean immersive;

	RewardedAd(String id) { adUnitId = id; }

	public static void load(AdRequest request, AdLoadCallback<RewardedAd> callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new RewardedAd(request.getAdUnitId())));
	}

	public String getAdUnitId() { return adUnitId; }

	public void setAdEventCallback(RewardedAdEventCallback c) { callback = c; }

	public void setImmersiveMode(boolean b) { immersive = b; }

	public ResponseInfo getResponseInfo() { return new ResponseInfo(new AdSourceResponseInfo("AdMob")); }

	/** The ad is shown, watched to the end (the reward comes before it closes) and closed. */
	public void show(Activity activity, OnUserEarnedRewardListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (callback != null) callback.onAdShowedFullScreenContent();
			if (callback != null) callback.onAdImpression();
			listener.onUserEarnedReward(new RewardItem(1, "reward"));
			if (callback != null) callback.onAdPaid(new AdValue(0, "USD"));
			if (callback != null) callback.onAdDismissedFullScreenContent();
		});
	}
}
