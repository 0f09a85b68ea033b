// Stand-in for the Google Mobile Ads mediation adapter API (an ad service, not rebuilt): the types a custom-event adapter implements and calls.
package com.google.android.gms.ads.mediation;

import android.content.Context;

import com.google.android.gms.ads.VersionInfo;

import java.util.List;

public abstract class Adapter {
	public abstract void initialize(Context context, InitializationCompleteCallback callback, List<MediationConfiguration> configurations);

	public abstract VersionInfo getVersionInfo();

	public abstract VersionInfo getSDKVersionInfo();

	public void loadInterstitialAd(MediationInterstitialAdConfiguration configuration,
			MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
		throw new UnsupportedOperationException("no interstitial ads");
	}
}
