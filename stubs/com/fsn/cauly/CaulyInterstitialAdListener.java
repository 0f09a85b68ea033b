// Stand-in for the Cauly ad SDK (an ad network, not rebuilt): an interstitial request is answered with an ad, and show opens and closes it.
package com.fsn.cauly;

public interface CaulyInterstitialAdListener {
	void onReceiveInterstitialAd(CaulyInterstitialAd ad, boolean isChargeableAd);

	void onFailedToReceiveInterstitialAd(CaulyInterstitialAd ad, int errorCode, String errorMsg);

	void onClosedInterstitialAd(CaulyInterstitialAd ad);

	void onLeaveInterstitialAd(CaulyInterstitialAd ad);

	void onClickInterstitialAd(CaulyInterstitialAd ad);
}
