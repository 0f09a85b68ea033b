/*
 * Ends a game by setting one side's score and scale and calling the game's stop effect, then
 * checks the money moved, the counters kept and the popups that follow. Each popup is answered
 * with its no button until the next game is dealt.
 */
package com.braterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ace.Framework.Popup_Base;
import com.braterix.Assist.S;
import com.braterix.Game.GameManager;

import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The end of a game: the result, the money, the records, level-up and bankruptcy. */
public class GameEndTest extends GameTest {
	/** The side stops with 7 points at scale 1, as the game's stop would. */
	private void stopWith7(int winner) {
		// winner 1 is the user and any other value is the computer; the same value goes on to
		// StartGameStopEffect.
		GameManager side = winner == 1 ? g.m_유저게임매니저 : g.m_컴게임매니저;
		side.m_iScore = 7;
		side.m_lScale = 1;
		g.m_GameScene.m_GameMain.StartGameStopEffect(winner);
		waitUntil("the result", 10, () -> popupOpen("Popup_게임결과"));
	}

	private void tapNo() {
		Popup_Base popup = topPopup();
		tapNode((CCSprite) field(popup, "m_spriteNo"));
	}

	@Test
	public void aWonGameMovesTheMoneyKeepsTheRecordsAndDealsTheNext() {
		startFirstGame();
		stopWith7(1);
		// Both sides start with 1000, so the win moved 70 from the computer to the user, and 70 is
		// also the highest amount won so far.
		assertEquals(1070, g.fn_Get유저머니());
		assertEquals(930, g.fn_Get컴머니());
		assertEquals(1, g.m_i승리);
		assertEquals(1, g.m_i총게임수);
		assertEquals(70, g.m_l최고획득금액);
		assertTrue("1승하기", S.Achievement_2.언락(1));
		playUntil("the next game", () -> g.m_b게임진행중 && g.m_b터치입력가능 && game.popups().isEmpty());
	}

	@Test
	public void aBankruptComputerRaisesTheLevel() {
		startFirstGame();
		// Gives the user 970 of the computer's 1000, and the test expects the computer to keep
		// only 30, so the 70 a win moves is capped at 30 and the user ends at 2000.
		g.fn_Add유저승리머니(g.fn_Get컴머니() - 30);
		stopWith7(1);
		assertEquals("the computer could pay only what it had", 1000 + 970 + 30, g.fn_Get유저머니());
		waitUntil("the level-up", 10, () -> popupOpen("Popup_레벨업"));
		assertEquals(2, g.m_i유저레벨);
		assertEquals(20, g.m_i점당판돈);
		// After the level-up the computer's money is reset to 2000 and the stake per point to 20.
		assertEquals(2000, g.fn_Get컴머니());
		tapNo();
		waitUntil("the review popup of the first level-up", 10, () -> popupOpen("Popup_리뷰"));
		tapNo();
		playUntil("the next game", () -> g.m_b게임진행중 && g.m_b터치입력가능 && game.popups().isEmpty());
	}

	@Test
	public void aBankruptUserGetsMoneyBackAtTheSameLevel() {
		startFirstGame();
		// The mirror case: the user keeps 30 before losing, and both sides are expected back at
		// 1000 with one bankruptcy counted.
		g.fn_Add컴승리머니(g.fn_Get유저머니() - 30);
		stopWith7(0);
		waitUntil("the bankruptcy popup", 10, () -> popupOpen("Popup_유저파산"));
		assertEquals(1000, g.fn_Get유저머니());
		assertEquals(1000, g.fn_Get컴머니());
		assertEquals(1, g.m_i유저파산);
		tapNo();
		assertEquals("레벨 1 소지금 초기화", ShadowToast.getTextOfLatestToast());
		playUntil("the next game", () -> g.m_b게임진행중 && g.m_b터치입력가능 && game.popups().isEmpty());
		assertTrue(g.m_i패배 == 1);
	}
}
