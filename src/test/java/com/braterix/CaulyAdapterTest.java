/*
 * Calls the Cauly custom-event adapter as the mediation service would and records every callback
 * in one list, so a single assertion checks both which callbacks fire and their order, from
 * initialization to the close of a shown interstitial.
 */
package com.braterix;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.dalrilio.ads.CustomEventCaulyAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The Cauly custom event as the ad service drives it: initialize, load, show, close. */
public class CaulyAdapterTest extends GameTest {
	@Test
	public void caulyEventsReachTheMediationCallbacks() {
		List<String> events = new ArrayList<>();
		CustomEventCaulyAdapter adapter = new CustomEventCaulyAdapter();
		// Initialized with an empty list of configurations, and the test still expects success.
		adapter.initialize(game.activity, new InitializationCompleteCallback() {
			@Override public void onInitializationSucceeded() { events.add("initialized"); }

			@Override public void onInitializationFailed(String error) { events.add("init failed"); }
		}, Collections.emptyList());

		MediationInterstitialAdCallback adCallback = new MediationInterstitialAdCallback() {
			@Override public void onAdOpened() { events.add("opened"); }

			@Override public void onAdClosed() { events.add("closed"); }

			@Override public void reportAdImpression() { events.add("impression"); }

			@Override public void reportAdClicked() { events.add("clicked"); }
		};
		// A one-element array lets the anonymous callback, which cannot assign a captured local,
		// hand the loaded ad to the show call below.
		MediationInterstitialAd[] loaded = new MediationInterstitialAd[1];
		adapter.loadInterstitialAd(new MediationInterstitialAdConfiguration(game.activity, new Bundle()),
				new MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>() {
					@Override public MediationInterstitialAdCallback onSuccess(MediationInterstitialAd ad) {
						events.add("loaded");
						loaded[0] = ad;
						// Returning adCallback routes the ad's later impression, opened and closed
						// events into the same list.
						return adCallback;
					}

					@Override public void onFailure(AdError error) { events.add("failed " + error.getMessage()); }
				});
		// Idling the main looper lets the adapter's posted work run before the ad is shown and
		// before the events are checked.
		game.idle();
		loaded[0].showAd(game.activity);
		game.idle();
		assertEquals(List.of("initialized", "loaded", "impression", "opened", "closed"), events);
	}
}
