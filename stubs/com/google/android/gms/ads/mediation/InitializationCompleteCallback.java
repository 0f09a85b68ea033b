// Stand-in for the Google Mobile Ads mediation adapter API (an ad service, not rebuilt): the types a custom-event adapter implements and calls.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
	void onInitializationSucceeded();

	void onInitializationFailed(String error);
}
