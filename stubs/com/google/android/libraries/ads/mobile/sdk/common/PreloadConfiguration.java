// Stand-in for the Google Mobile Ads SDK, next generation (an ad service, not rebuilt): ads load at once, and show reports them shown and dismissed.
package com.google.android.libraries.ads.mobile.sdk.common;

public class PreloadConfiguration {
	private final AdRequest request;
	private final int bufferSize;

	public PreloadConfiguration(AdRequest r, int size) {
		request = r;
		bufferSize = size;
	}

	public AdRequest getRequest() { return request; }

	public int getBufferSize() { return bufferSize; }
}
