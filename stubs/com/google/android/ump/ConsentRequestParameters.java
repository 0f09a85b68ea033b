// Stand-in for Google's User Messaging Platform (a consent service, not rebuilt): no consent is required, and ads may be requested.
package com.google.android.ump;

public class ConsentRequestParameters {
	public static class Builder {
		public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
	}
}
