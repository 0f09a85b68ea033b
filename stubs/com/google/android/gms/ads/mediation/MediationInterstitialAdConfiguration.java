// Stand-in for the Google Mobile Ads mediation adapter API (an ad service, not rebuilt): the types a custom-event adapter implements and calls.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public class MediationInterstitialAdConfiguration {
	private final Context context;
	private final Bundle serverParameters;

	public MediationInterstitialAdConfiguration(Context c, Bundle parameters) {
		context = c;
		serverParameters = parameters;
	}

	public Context getContext() { return context; }

	public Bundle getServerParameters() { return serverParameters; }
}
