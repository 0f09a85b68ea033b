// Stand-in for the Google Mobile Ads SDK, next generation (an ad service, not rebuilt): ads load at once, and show reports them shown and dismissed.
package com.google.android.libraries.ads.mobile.sdk;

import android.content.Context;

import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

public class MobileAds {
	private static RequestConfiguration requestConfiguration;

	/** Reports the initialization done, on the calling thread. */
	public static void initialize(Context context, InitializationConfig config, OnAdapterInitializationCompleteListener listener) {
		listener.onAdapterInitializationComplete(new InitializationStatus());
	}

	public static void setRequestConfiguration(RequestConfiguration configuration) { requestConfiguration = configuration; }
}
