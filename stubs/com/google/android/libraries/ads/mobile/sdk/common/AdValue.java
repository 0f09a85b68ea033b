// Stand-in for the Google Mobile Ads SDK, next generation (an ad service, not rebuilt): ads load at once, and show reports them shown and dismissed.
package com.google.android.libraries.ads.mobile.sdk.common;

public class AdValue {
	private final long valueMicros;
	private final String currencyCode;

	public AdValue(long micros, String currency) {
		valueMicros = micros;
		currencyCode = currency;
	}

	public long getValueMicros() { return valueMicros; }

	public String getCurrencyCode() { return currencyCode; }
}
