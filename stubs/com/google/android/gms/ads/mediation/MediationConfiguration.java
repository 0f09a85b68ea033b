// Stand-in for the Google Mobile Ads mediation adapter API (an ad service, not rebuilt): the types a custom-event adapter implements and calls.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationConfiguration {
	private final Bundle serverParameters;

	public MediationConfiguration(Bundle parameters) { serverParameters = parameters; }

	public Bundle getServerParameters() { return serverParameters; }
}
