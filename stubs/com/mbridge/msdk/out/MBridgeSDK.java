// Stand-in for the Mintegral (MBridge) SDK's privacy calls (an ad network, not rebuilt): it keeps the consent it is given.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBridgeSDK {
	private int consent;
	private boolean doNotTrack;

	public void setConsentStatus(Context context, int status) { consent = status; }

	public void setDoNotTrackStatus(boolean b) { doNotTrack = b; }
}
