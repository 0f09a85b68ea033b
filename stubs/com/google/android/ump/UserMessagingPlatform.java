// Stand-in for Google's User Messaging Platform (a consent service, not rebuilt): no consent is required, and ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
	private static final ConsentInformation information = new ConsentInformation();

	public static ConsentInformation getConsentInformation(Context context) { return information; }

	/** No form is required, so it is dismissed at once with no error. */
	public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
		listener.onConsentFormDismissed(null);
	}

	public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
		listener.onConsentFormDismissed(null);
	}
}
