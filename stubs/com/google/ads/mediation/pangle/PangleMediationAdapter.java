// Stand-in for the Pangle mediation adapter's privacy call (an ad network, not rebuilt): it keeps the consent it is given.
package com.google.ads.mediation.pangle;

public class PangleMediationAdapter {
	private static int consent;

	public static void setPAConsent(int c) { consent = c; }
}
