// Stand-in for the Google Mobile Ads mediation adapter API (an ad service, not rebuilt): the types a custom-event adapter implements and calls.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationInterstitialAd {
	void showAd(Context context);
}
