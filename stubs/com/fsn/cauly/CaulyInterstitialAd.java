// Stand-in for the Cauly ad SDK (an ad network, not rebuilt): an interstitial request is answered with an ad, and show opens and closes it.
package com.fsn.cauly;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class CaulyInterstitialAd {
	private CaulyAdInfo adInfo;
	private CaulyInterstitialAdListener listener;

	public void setAdInfo(CaulyAdInfo info) { adInfo = info; }

	public void setInterstialAdListener(CaulyInterstitialAdListener l) { listener = l; }

	/** Without an app code the request fails; otherwise an ad is received. */
	public void requestInterstitialAd(Activity activity) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (adInfo == null || adInfo.getAppCode() == null || adInfo.getAppCode().isEmpty()) listener.onFailedToReceiveInterstitialAd(this, -100, "no app code");
			else listener.onReceiveInterstitialAd(this, true);
		});
	}

	/** The ad opens and, as a user would, is closed. */
	public void show() {
		new Handler(Looper.getMainLooper()).post(() -> listener.onClosedInterstitialAd(this));
	}
}
