// Stand-in for the Cauly ad SDK (an ad network, not rebuilt): an interstitial request is answered with an ad, and show opens and closes it.
package com.fsn.cauly;

public class CaulyAdInfo {
	private final String appCode;

	CaulyAdInfo(String code) { appCode = code; }

	public String getAppCode() { return appCode; }
}
