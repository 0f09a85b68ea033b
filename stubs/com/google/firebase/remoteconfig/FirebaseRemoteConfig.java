// Stand-in for Firebase Remote Config (not served here): values come from the app's defaults file,
// and a fetch completes with no server values.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
	private static FirebaseRemoteConfig instance;
	private final Map<String, String> defaults = new HashMap<>();
	private FirebaseRemoteConfigSettings settings;

	public static synchronized FirebaseRemoteConfig getInstance() {
		if (instance == null) instance = new FirebaseRemoteConfig();
		return instance;
	}

	public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings s) {
		settings = s;
		return Tasks.forResult(null);
	}

	/** Reads the <defaultsMap> of <entry> <key>/<value> pairs from the XML resource. */
	public Task<Void> setDefaultsAsync(int resourceId) {
		try (XmlResourceParser xml = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
			String tag = null, key = null;
			for (int e = xml.getEventType(); e != XmlPullParser.END_DOCUMENT; e = xml.next()) {
				if (e == XmlPullParser.START_TAG) tag = xml.getName();
				else if (e == XmlPullParser.END_TAG) tag = null;
				else if (e == XmlPullParser.TEXT && "key".equals(tag)) key = xml.getText().trim();
				else if (e == XmlPullParser.TEXT && "value".equals(tag) && key != null) defaults.put(key, xml.getText().trim());
			}
			return Tasks.forResult(null);
		} catch (Exception e) {
			return Tasks.forException(e);
		}
	}

	/** There is no server: nothing new is activated. */
	public Task<Boolean> fetchAndActivate() { return Tasks.forResult(false); }

	public String getString(String key) {
		String v = defaults.get(key);
		return v == null ? "" : v;
	}
}
