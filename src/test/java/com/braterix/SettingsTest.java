/*
 * Opens the settings menu inside a game and checks each row by touch. openMenu starts a game, taps
 * the menu, waits for Popup_설정, and keeps the popup in menu. tapRow scrolls until a row's centre
 * sits above screen y 1450, then taps it. choose waits for a setting's popup, taps a choice,
 * closes the popup with m_spriteNo, and waits until it is gone. The asserts then read AceHelper
 * statics and G fields, so they show a choice survives closing with No. The last two tests read
 * the intents the activity started for Play Games, the store and sharing.
 */
package com.braterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ace.Assist.AceHelper;
import com.ace.Framework.Popup_Base;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.junit.Test;

/** The settings menu and each of its rows, by touch. */
public class SettingsTest extends GameTest {
	private Popup_Base menu;

	private void openMenu() {
		startFirstGame();
		game.tap(470, 874);
		waitUntil("the menu", 3, () -> popupOpen("Popup_설정"));
		game.waitSeconds(0.5);
		menu = topPopup();
	}

	/** Scrolls the list until the row is on the screen, then taps it. */
	private void tapRow(String row) {
		// The row nodes are private fields of the menu popup, read by name.
		CCNode node = field(menu, row);
		// While the row's centre is below 1450, it drags up to five times, waiting 1 second each
		// for the scroll to settle. A world y of 100 is screen y 1500, so it drags.
		for (int i = 0; i < 5 && screenY(node) > 1450; i++) {
			game.drag(480, 1200, 700);
			game.waitSeconds(1);
		}
		tapNode(node);
	}

	private static float screenY(CCNode node) {
		// The node's centre in world space, which has y pointing up.
		CGPoint c = node.convertToWorldSpace(node.getContentSize().width / 2, node.getContentSize().height / 2);
		// Flips to a y measured from the top of a 1600-high screen, matching tap's coordinates.
		return 1600 - c.y;
	}

	/** In the setting's popup, taps the choice, then closes it. */
	private void choose(String popup, String choice) {
		waitUntil(popup, 3, () -> popupOpen(popup));
		Popup_Base p = topPopup();
		tapNode(field(p, choice));
		// m_spriteNo closes the popup, and the asserts after choose show the tapped choice still
		// stands.
		tapNode(field(p, "m_spriteNo"));
		waitUntil(popup + " to close", 3, () -> !popupOpen(popup));
	}

	@Test
	public void speedBackgroundSoundAndAlarmRows() {
		openMenu();
		tapRow("m_sprite게임속도");
		choose("Popup_게임속도", "m_node초고속");
		assertEquals(4, AceHelper.m_iGameSpeed);
		tapRow("m_sprite배경화면");
		choose("Popup_게임배경", "m_node블루");
		// m_node블루 sets m_i배경설정 to 2, and the scene must then show badak/bg2.jpg.
		assertEquals(2, g.m_i배경설정);
		assertTrue(game.shows("badak/bg2.jpg"));
		tapRow("m_sprite효과음");
		choose("Popup_효과음", "m_node끔");
		assertFalse(AceHelper.m_bSound);
		tapRow("m_sprite알림");
		choose("Popup_알림", "m_node끔");
		assertFalse(AceHelper.m_bMessageAlarm);
	}

	@Test
	public void ruleRows() {
		openMenu();
		tapRow("m_sprite미션");
		choose("Popup_미션", "m_node끔");
		assertFalse(g.m_b미션룰);
		tapRow("m_sprite보너스피");
		choose("Popup_조커", "m_node없음");
		assertEquals(0, g.m_i조커개수);
		tapRow("m_sprite폭탄");
		choose("Popup_2장폭탄", "m_node없음");
		assertFalse(g.m_b2장폭탄);
		tapRow("m_sprite보너스피규칙");
		choose("Popup_피뺏기", "m_node없음");
		assertFalse(g.m_b쪽피뺏기);
		assertFalse(g.m_b조커피뺏기);
	}

	@Test
	public void statisticsLeaderboardsAndAchievementsRows() {
		openMenu();
		tapRow("m_sprite통계");
		waitUntil("the statistics", 3, () -> popupOpen("Popup_통계"));
		game.back();
		waitUntil("the statistics to close", 3, () -> !popupOpen("Popup_통계"));
		tapRow("m_sprite리더보드");
		// Leaderboards and achievements are launched for a result, so they are read with
		// getNextStartedActivityForResult.
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", shadowOf(game.activity).getNextStartedActivityForResult().intent.getAction());
		tapRow("m_sprite업적");
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadowOf(game.activity).getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void moreGamesAndShareRows() {
		openMenu();
		tapRow("m_sprite다른게임");
		Intent browser = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertTrue(browser.getDataString().startsWith("https://play.google.com/store/apps/dev"));
		tapRow("m_sprite친구추천");
		Intent share = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		// The chooser wraps the share intent in EXTRA_INTENT. Its text must start with "고스톱!", and
		// sharing sets m_bShare.
		assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("고스톱!"));
		assertTrue(AceHelper.m_bShare);
	}
}
