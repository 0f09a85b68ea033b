// Stand-in for the Google Mobile Ads SDK, next generation (an ad service, not rebuilt): ads load at once, and show reports them shown and dismissed.
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

public interface InterstitialAdEventCallback {
	default void onAdShowedFullScreenContent() {}

	default void onAdDismissedFullScreenContent() {}

	default void onAdFailedToShowFullScreenContent(FullScreenContentError error) {}

	default void onAdImpression() {}

	default void onAdClicked() {}

	default void onAdPaid(AdValue value) {}
}
