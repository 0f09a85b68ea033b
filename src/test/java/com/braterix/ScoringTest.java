/*
 * Checks scoring, 피 given up, and the deck rules. captured() empties the user's opened slot, which
 * the card manager shares, adds the given card numbers, and calls SetScoreInfo. That call updates
 * the user game manager's m_iScore and m_bMguri, and score() reads m_iScore. Because the slot and
 * manager are shared, each case starts from Init, but m_iGo stays set once a case sets it. The
 * labels in the messages name the combination each set of numbers makes. The joker tests set
 * m_b조커피뺏기 and m_i조커개수 directly on G.
 */
package com.braterix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.braterix.Game.BadakClosedSlot;
import com.braterix.Game.BadakOpenedSlot;
import com.braterix.Game.BadakSortSlot;
import com.braterix.Game.Card;
import com.braterix.Game.GameManager;
import com.braterix.Game.UserOpenedSlot;

import org.junit.Test;

/** The cards: the deck, the score of captured cards, and 피 given up. */
public class ScoringTest extends GameTest {
	private UserOpenedSlot captured(int... cardNums) {
		UserOpenedSlot slot = g.m_카드매니저.m_UserOpenedSlot;
		// Init clears the previous case's cards from the shared slot.
		slot.Init();
		for (int n : cardNums) slot.AddCard(new Card(n));
		slot.SetScoreInfo();
		return slot;
	}

	private int score(int... cardNums) {
		captured(cardNums);
		return g.m_유저게임매니저.m_iScore;
	}

	@Test
	public void capturedCardsScoreByTheRules() {
		assertEquals("3광", 3, score(1, 9, 29));
		assertEquals("비삼광", 2, score(1, 9, 45));
		assertEquals("4광", 4, score(1, 9, 29, 45));
		assertEquals("5광", 15, score(1, 9, 29, 41, 45));
		assertEquals("고도리", 5, score(5, 13, 30));
		assertEquals("홍단", 3, score(2, 6, 10));
		assertEquals("청단", 3, score(22, 34, 38));
		assertEquals("초단", 3, score(14, 18, 26));
		assertEquals("5 띠 without a 단", 1, score(2, 6, 14, 22, 47));
		assertEquals("5 열끗", 1, score(17, 21, 25, 37, 46));
		// With 42 in place of 19 the count reaches 10, so the score is 1; the nine singles below
		// score 0.
		assertEquals("10 피 with a double 피", 1, score(3, 4, 7, 8, 11, 12, 15, 16, 42));
		assertEquals("9 피", 0, score(3, 4, 7, 8, 11, 12, 15, 16, 19));
		assertFalse(g.m_유저게임매니저.m_bMguri);
		score(5, 13, 17, 21, 25, 30, 37);
		assertTrue("7 열끗: 멍박", g.m_유저게임매니저.m_bMguri);
		// Set on the shared manager, so only the last case counts Go: 3 + 2 = 5.
		g.m_유저게임매니저.m_iGo = 2;
		assertEquals("3광 and 2고: a point a Go", 5, score(1, 9, 29));
	}

	@Test
	public void theOtherSideGetsThePeeItIsOwed() {
		UserOpenedSlot slot = captured(42, 3, 48);
		// GetPeeCard takes away the card it returns. Single 3 goes first, then a double, then the
		// remaining double for one owed (1 + 2 + 2 = 5), and a fourth call finds none.
		assertEquals(5, slot.GetPeeCount());
		assertEquals("one owed: a single 피", 3, slot.GetPeeCard(1).m_iCardNum);
		assertEquals("two owed: a double 피", 2, slot.GetPeeCard(2).m_iPeeScore);
		assertEquals("one owed and only a double left", 2, slot.GetPeeCard(1).m_iPeeScore);
		assertEquals(null, slot.GetPeeCard(1));
	}

	@Test
	public void aTtadakOwesAPeeForAJokerOnlyUnderTheJokerPeeRule() {
		startFirstGame();
		GameManager user = g.m_유저게임매니저;
		BadakOpenedSlot floor = g.m_카드매니저.m_BadakOpenedSlot;
		for (boolean jokerPee : new boolean[] { false, true }) {
			g.m_b조커피뺏기 = jokerPee;
			floor.Init();
			for (int n : new int[] { 1, 2, 3, 4, 49 }) floor.AddCard(new Card(n), 0);
			// Reset each pass, so only this capture is counted: 1 with the rule off, 2 with it on.
			user.m_iReceivePee = 0;
			user.BadakSlotCardCheckGet(0, null);
			assertEquals("조커피뺏기 " + jokerPee, jokerPee ? 2 : 1, user.m_iReceivePee);
		}
	}

	@Test
	public void theDeckFollowsTheJokerRule() {
		BadakClosedSlot pile = new BadakClosedSlot();
		// 0 jokers gives 48 cards and 3 gives 51. Draining the pile with GetCard until it returns
		// null must find exactly 3 m_bBonusPee cards.
		g.m_i조커개수 = 0;
		pile.ShuffleCard(new BadakSortSlot());
		assertEquals(48, pile.GetCardCount());
		g.m_i조커개수 = 3;
		pile.ShuffleCard(new BadakSortSlot());
		assertEquals(51, pile.GetCardCount());
		int jokers = 0;
		for (Card c = pile.GetCard(); c != null; c = pile.GetCard()) if (c.m_bBonusPee) jokers++;
		assertEquals(3, jokers);
	}
}
