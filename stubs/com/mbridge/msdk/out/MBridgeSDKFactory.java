// Stand-in for the Mintegral (MBridge) SDK's privacy calls (an ad network, not rebuilt): it keeps the consent it is given.
package com.mbridge.msdk.out;

public class MBridgeSDKFactory {
	private static final MBridgeSDK sdk = new MBridgeSDK();

	public static MBridgeSDK getMBridgeSDK() { return sdk; }
}
