/*
 * Drives the scene's controls by touch and the back key, then checks G's turn and input flags and
 * which popups are open. Auto-play is turned on during the user's turn and off during the
 * computer's turn. The test then plays on to confirm that the user's turn waits for touch again.
 * The back key must open Popup_게임종료 both on the title and in a game, and a second back closes it.
 * Pausing must hold the goal popup's timer until resume.
 */
package com.braterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ace.Framework.TextPref_UTF8;
import com.braterix.Assist.G;

import org.junit.Test;

/** The scene's own controls: auto-play, the back key, the exit popup, pause and resume. */
public class SceneTest extends GameTest {
	@Test
	public void autoPlayOnAndOff() {
		startFirstGame();
		game.tap(470, 960);
		assertTrue(g.m_b자동치기);
		assertTrue(game.shows("popup/pop_btn28.png"));
		// Auto-play is switched off while the computer is playing, so the next user turn must wait
		// for touch, checked 2 seconds later.
		waitUntil("the computer's turn", 10, () -> g.m_i현재턴유저 == 0);
		game.tap(480, 670);
		assertFalse(g.m_b자동치기);
		playUntil("the user's own turn", () -> g.m_i현재턴유저 == 1 && g.m_b터치입력가능 && game.popups().isEmpty());
		game.waitSeconds(2);
		assertEquals("the user plays again by hand", 1, g.m_i현재턴유저);
		assertTrue(g.m_b터치입력가능);
	}

	@Test
	public void theBackKeyAsksFirstOnTheTitleAndOnTheScene() {
		waitUntil("the title", 3, () -> popupOpen("Popup_타이틀"));
		game.back();
		assertTrue(popupOpen("Popup_게임종료"));
		// Back on the exit popup answers No and returns to the title.
		game.back();
		assertFalse("back answers No", popupOpen("Popup_게임종료"));
		assertTrue(popupOpen("Popup_타이틀"));
		game.tap(480, 1172);
		playUntil("the user's turn", () -> g.m_b터치입력가능 && g.m_i현재턴유저 == 1 && game.popups().isEmpty());
		game.back();
		assertTrue(popupOpen("Popup_게임종료"));
	}

	@Test
	public void theExitPopupSavesAndEndsTheApp() {
		startFirstGame();
		g.m_i승리 = 5;
		game.back();
		// Yes must write the save before the app ends, with m_i승리 5 in the files directory.
		tapNode(field(topPopup(), "m_spriteYes"));
		assertTrue("the save was written", new java.io.File(game.activity.getFilesDir(), G.세이브_파일명).exists());
		TextPref_UTF8 saved = new TextPref_UTF8(G.세이브_파일명);
		saved.Ready();
		assertEquals(5, saved.ReadInt("m_i승리", 0));
	}

	@Test
	public void pausingStopsTheGameUntilItResumes() {
		waitUntil("the title", 3, () -> popupOpen("Popup_타이틀"));
		game.tap(480, 1172);
		assertTrue(popupOpen("Popup_게임목표"));
		game.pause();
		// Five seconds pass while paused and the goal popup stays. After resume it must close
		// within 5 seconds.
		game.waitSeconds(5);
		assertTrue("the goal popup's close timer waits", popupOpen("Popup_게임목표"));
		game.resume();
		waitUntil("the goal popup to close", 5, () -> !popupOpen("Popup_게임목표"));
	}
}
