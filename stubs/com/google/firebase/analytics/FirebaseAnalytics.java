// Stand-in for Firebase Analytics (not served here): the events are recorded on the device, not sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
	private static FirebaseAnalytics instance;
	private boolean enabled = true;
	private final List<String> events = new ArrayList<>();

	public static synchronized FirebaseAnalytics getInstance(Context context) {
		if (instance == null) instance = new FirebaseAnalytics();
		return instance;
	}

	public void setAnalyticsCollectionEnabled(boolean b) { enabled = b; }

	public void logEvent(String name, Bundle params) {
		if (enabled) events.add(name);
	}

	/** The events logged so far, oldest first. */
	public List<String> getLoggedEvents() { return events; }
}
