// Stand-in for Firebase Remote Config (not served here): values come from the app's defaults file.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
	private final long minimumFetchInterval;

	FirebaseRemoteConfigSettings(long seconds) { minimumFetchInterval = seconds; }

	public long getMinimumFetchIntervalInSeconds() { return minimumFetchInterval; }

	public static class Builder {
		private long seconds = 43200;

		public Builder setMinimumFetchIntervalInSeconds(long s) {
			seconds = s;
			return this;
		}

		public FirebaseRemoteConfigSettings build() { return new FirebaseRemoteConfigSettings(seconds); }
	}
}
