package com.braterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braterix.Game.Card;
import com.braterix.Game.CardSlotManager;

import org.junit.Test;

/** The title, a new game, and turns played by touch. */
public class GameFlowTest extends GameTest {
	@Test
	public void titleThenGoalPopupThenDealtGame() {
		waitUntil("the title", 3, () -> popupOpen("Popup_타이틀"));
		assertTrue(game.shows("logo/play.png"));
		game.tap(480, 1172);
		assertTrue("the first game opens with its goal", popupOpen("Popup_게임목표"));
		waitUntil("the deal", 30, () -> g.m_b터치입력가능 && game.popups().isEmpty());
		CardSlotManager cards = g.m_카드매니저;
		assertEquals(10, cards.m_UserClosedSlot.GetCardCount());
		assertEquals(10, cards.m_ComClosedSlot.GetCardCount());
		int onFloorOrTaken = cards.m_BadakOpenedSlot.GetCardCount() + cards.m_UserOpenedSlot.m_PeeCardList.size() + cards.m_ComOpenedSlot.m_PeeCardList.size();
		assertTrue("8 floor cards, jokers replaced from the pile", onFloorOrTaken >= 8);
	}

	@Test
	public void aHandCardPlayedByTouchThenTheComputerPlays() {
		startFirstGame();
		CardSlotManager cards = g.m_카드매니저;
		int index = 0;
		while (!cards.m_UserClosedSlot.GetCardReference(index).m_bEnable || cards.m_UserClosedSlot.GetCardReference(index).m_bBonusPee) index++;
		Card card = cards.m_UserClosedSlot.GetCardReference(index);
		tapNode(card);
		assertFalse("the played card leaves the hand", cards.m_UserClosedSlot.m_CardList.contains(card));
		waitUntil("the computer's turn to end", 30, () -> g.m_i현재턴유저 == 1 && g.m_b터치입력가능 && game.popups().isEmpty());
		assertEquals(9, cards.m_UserClosedSlot.GetCardCount());
		assertEquals(9, cards.m_ComClosedSlot.GetCardCount());
		assertTrue("the played card was taken or lies on the floor",
				cards.m_UserOpenedSlot.FindCardByCardNum(card.m_iCardNum) || cards.m_BadakOpenedSlot.FindSlotID(card.m_iCardID) >= 0);
	}
}
