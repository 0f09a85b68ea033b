// Stand-in for the Cauly ad SDK (an ad network, not rebuilt): an interstitial request is answered with an ad, and show opens and closes it.
package com.fsn.cauly;

public class CaulyAdInfoBuilder {
	private final String appCode;

	public CaulyAdInfoBuilder(String code) { appCode = code; }

	public CaulyAdInfo build() { return new CaulyAdInfo(appCode); }
}
