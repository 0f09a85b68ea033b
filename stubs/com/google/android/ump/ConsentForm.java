// Stand-in for Google's User Messaging Platform (a consent service, not rebuilt): no consent is required, and ads may be requested.
package com.google.android.ump;

public interface ConsentForm {
	interface OnConsentFormDismissedListener {
		void onConsentFormDismissed(FormError error);
	}
}
