// Stand-in for the Google Mobile Ads SDK, next generation (an ad service, not rebuilt): ads load at once, and show reports them shown and dismissed.
package com.google.android.libraries.ads.mobile.sdk.common;

import java.util.List;

public class RequestConfiguration {
	private final List<String> testDeviceIds;

	RequestConfiguration(List<String> ids) { testDeviceIds = ids; }

	public List<String> getTestDeviceIds() { return testDeviceIds; }

	public static class Builder {
		private List<String> ids;

		public Builder setTestDeviceIds(List<String> testDeviceIds) {
			ids = testDeviceIds;
			return this;
		}

		public RequestConfiguration build() { return new RequestConfiguration(ids); }
	}
}
