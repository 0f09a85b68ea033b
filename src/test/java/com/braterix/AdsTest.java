/*
 * Drives the game to the 대박 popup and to a result through GameTest's helpers, with Robolectric's
 * connectivity shadow emptied for the offline cases. It checks the stake multiplier after a
 * watched rewarded ad, the toast shown with no network, and that the next game is reached after a
 * result with or without a loaded interstitial. It also checks the consent value given to two
 * mediation adapters, and the order of callbacks when a load is asked for while an ad is on
 * screen.
 */
package com.braterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.ace.Framework.Popup_Base;
import com.braterix.Game.GameManager;
import com.dalrilio.ads.Ads;
import com.dalrilio.ads.InterstitialAds;
import com.dalrilio.ads.ListenerInterstitialAds;
import com.dalrilio.ads.ListenerInterstitialLoad;
import com.dalrilio.ads.ListenerVideoAds;
import com.dalrilio.ads.ListenerVideoLoad;
import com.dalrilio.ads.PreInterstitialAds;
import com.dalrilio.ads.PreVideoAds;
import com.dalrilio.ads.VideoAds;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The 대박 game's rewarded ad and the interstitial after a result, with and without a network. */
public class AdsTest extends GameTest {
	private void offline() {
		ConnectivityManager cm = (ConnectivityManager) game.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Each caller goes offline only after reaching the screen it tests, so the title, the deal
		// and the first game all run with a network.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Every third game since launch is a 대박 game: its popup comes before the deal. */
	private Popup_Base jackpotPopup() {
		// Set just before the title is reached, so the game started from the title is the one this
		// count applies to.
		g.m_i실행후게임수 = 3;
		waitUntil("the title", 3, () -> popupOpen("Popup_타이틀"));
		game.tap(480, 1172);
		waitUntil("the jackpot popup", 10, () -> popupOpen("Popup_대박미션"));
		return topPopup();
	}

	@Test
	public void aWatchedJackpotAdMultipliesTheStakeByTen() {
		Popup_Base popup = jackpotPopup();
		// The ad must be loaded before the tap, and the multiplier is read only after the popup
		// has opened, so the check compares against the value this popup rolled.
		waitUntil("a rewarded ad", 10, () -> PreVideoAds.GetInstance().isLoadedVideo());
		int rolled = g.m_i대박판배수;
		tapNode(field(popup, "spriteJackpot"));
		waitUntil("the popup to close", 5, () -> !popupOpen("Popup_대박미션"));
		// For a rolled value of 3 the game's multiplier must become 30, and the same 30 must reach
		// the mission manager once the game is dealt.
		assertEquals(rolled * 10, g.m_i대박판배수);
		playUntil("the mission game's turn", () -> g.m_b터치입력가능 && game.popups().isEmpty());
		assertEquals(rolled * 10, g.m_미션매니저.m_i유저미션배수);
		game.tap(100, 1000);
		assertTrue("a touch in a mission game shows the mission", popupOpen("Popup_미션"));
	}

	@Test
	public void anOfflineJackpotShowsTheNetworkToast() {
		Popup_Base popup = jackpotPopup();
		int rolled = g.m_i대박판배수;
		// Going offline only after the popup is open means the tap meets the missing network while
		// the deal does not, so the multiplier must stay as rolled and the popup must stay open.
		offline();
		tapNode(field(popup, "spriteJackpot"));
		game.idle();
		assertEquals("네트워크 연결을 확인해주세요.", ShadowToast.getTextOfLatestToast());
		assertEquals(rolled, g.m_i대박판배수);
		assertTrue(popupOpen("Popup_대박미션"));
	}

	private void winAndSeeTheNextGame() {
		GameManager user = g.m_유저게임매니저;
		user.m_iScore = 7;
		user.m_lScale = 1;
		// The wait for m_i총게임수 == 1 below shows that this result was counted before the next deal.
		g.m_GameScene.m_GameMain.StartGameStopEffect(1);
		waitUntil("the result", 10, () -> popupOpen("Popup_게임결과"));
		playUntil("the next game", () -> g.m_i총게임수 == 1 && g.m_b게임진행중 && g.m_b터치입력가능 && game.popups().isEmpty());
	}

	@Test
	public void theResultGoesOnThroughAnInterstitial() {
		startFirstGame();
		// Waits for a loaded interstitial so the result goes through a shown ad; the offline test
		// below must reach the same next game with no ad.
		waitUntil("an interstitial", 10, () -> PreInterstitialAds.GetInstance().isLoadedAds());
		winAndSeeTheNextGame();
	}

	@Test
	public void theResultGoesOnOffline() {
		startFirstGame();
		offline();
		winAndSeeTheNextGame();
	}

	/** The answer in the consent form, as the form stores it, reaches Mintegral and Pangle when the ads start. */
	@Test
	public void theConsentChoiceReachesTheMediationNetworks() throws ReflectiveOperationException {
		// Reflection resets the initialized state so each pass runs gatherConsentAndInitAds from
		// the start, and reads back the consent that the Pangle adapter and the Mintegral SDK were
		// given.
		Field state = Ads.class.getDeclaredField("adsInitialized"), pangle = PangleMediationAdapter.class.getDeclaredField("consent");
		state.setAccessible(true);
		pangle.setAccessible(true);
		for (String purposes : List.of("0000000000", "1111111111")) {
			// commit rather than apply, so the stored string is in place before the ads read it.
			PreferenceManager.getDefaultSharedPreferences(game.activity).edit().putString("IABTCF_PurposeConsents", purposes).commit();
			state.set(null, Ads.ADS_INIT_NONE);
			Ads.GetInstance().gatherConsentAndInitAds();
			game.idle();
			// The expected value follows the first character of the stored string: 0000000000
			// expects 0 and 1111111111 expects 1.
			int consent = purposes.startsWith("1") ? 1 : 0;
			assertEquals(purposes, consent, pangle.get(null));
			assertEquals(purposes, consent, (int) field(MBridgeSDKFactory.getMBridgeSDK(), "consent"));
		}
	}

	/** A load asked for while the held ad is on screen fails, and after it closes a new ad may be loaded. */
	@Test
	public void aLoadWhileTheAdIsOnScreenFailsAndTheNextMayLoad() {
		List<String> heard = new ArrayList<>();
		InterstitialAds interstitial = InterstitialAds.GetInstance();
		ListenerInterstitialLoad interstitialLoad = new ListenerInterstitialLoad() {
			@Override public void onLoaded() { heard.add("loaded"); }

			@Override public void onFailedToLoad() { heard.add("failed"); }
		};
		// Expected order of heard: this load adds loaded, the load asked for while the ad is shown
		// adds failed, and the close adds closed; the rewarded part repeats the same three.
		interstitial.Load_Admob(interstitialLoad);
		game.idle();
		interstitial.ShowAD(new ListenerInterstitialAds() {
			@Override public void onShowAds() {}

			@Override public void onClosed() { heard.add("closed"); }
		});
		// Runs while the ad from the first load is on screen, so this load must report failed and
		// not loaded.
		interstitial.Load_Admob(interstitialLoad);
		game.idle();
		assertTrue("the interstitial may load again", interstitial.isReadyAds());

		VideoAds video = VideoAds.GetInstance();
		ListenerVideoLoad videoLoad = new ListenerVideoLoad() {
			@Override public void onLoaded() { heard.add("loaded"); }

			@Override public void onLoadFail() { heard.add("failed"); }
		};
		video.Load_Admob(videoLoad);
		game.idle();
		video.PlayAdMob(new ListenerVideoAds() {
			@Override public void onVideoStart() {}

			@Override public void onVideoView(boolean bView) { heard.add("closed"); }

			@Override public void onAdFailedToShow(int error) { heard.add("not shown"); }
		});
		// The expected list has no "not shown", so the rewarded ad must show and close through
		// onVideoView.
		video.Load_Admob(videoLoad);
		game.idle();
		assertTrue("the rewarded ad may load again", video.isReadyVideo());
		assertEquals(List.of("loaded", "failed", "closed", "loaded", "failed", "closed"), heard);
	}
}
