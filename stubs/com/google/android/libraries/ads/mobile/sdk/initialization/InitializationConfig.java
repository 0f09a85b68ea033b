// Stand-in for the Google Mobile Ads SDK, next generation (an ad service, not rebuilt): ads load at once, and show reports them shown and dismissed.
package com.google.android.libraries.ads.mobile.sdk.initialization;

public class InitializationConfig {
	private final String applicationId;

	InitializationConfig(String id) { applicationId = id; }

	public String getApplicationId() { return applicationId; }

	public static class Builder {
		private final String id;

		public Builder(String applicationId) { id = applicationId; }

		public InitializationConfig build() { return new InitializationConfig(id); }
	}
}
