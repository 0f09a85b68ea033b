/*
 * Plays the start of a game from the title through GameTest's helpers, then checks the deal, a
 * turn played by touch and one played by a direct call, a whole game left to run, and a go
 * followed by a stop. Card positions are checked by each card's parent slot and by counting the
 * cards in every slot.
 */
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
		// The title must show its play image before the tap at (480, 1172), the same point
		// startFirstGame taps.
		assertTrue(game.shows("logo/play.png"));
		game.tap(480, 1172);
		assertTrue("the first game opens with its goal", popupOpen("Popup_게임목표"));
		playUntil("the deal", () -> g.m_b터치입력가능 && game.popups().isEmpty());
		CardSlotManager cards = g.m_카드매니저;
		assertEquals(10, cards.m_UserClosedSlot.GetCardCount());
		assertEquals(10, cards.m_ComClosedSlot.GetCardCount());
		// Cards a player took at the deal count toward the eight, so the sum is at least 8 rather
		// than exactly 8.
		int onFloorOrTaken = cards.m_BadakOpenedSlot.GetCardCount() + cards.m_UserOpenedSlot.m_PeeCardList.size() + cards.m_ComOpenedSlot.m_PeeCardList.size();
		assertTrue("8 floor cards, jokers replaced from the pile", onFloorOrTaken >= 8);
	}

	@Test
	public void aHandCardPlayedByTouchThenTheComputerPlays() {
		startFirstGame();
		CardSlotManager cards = g.m_카드매니저;
		// A card played alone: not a bonus or bomb 피, not one of three in the hand, not a 2장폭탄 (a floor match or none).
		Card card = cards.m_UserClosedSlot.m_CardList.stream().filter(c -> !c.m_bBonusPee && !c.m_bBombPee && !c.m_bThreePae && !c.m_bSpecialBomb).findFirst().get();
		// tapNode aims at the card's centre in world space, so the card must be on screen in the
		// hand.
		tapNode(card);
		assertFalse("the played card leaves the hand", cards.m_UserClosedSlot.m_CardList.contains(card));
		playUntil("the computer's turn to end", () -> g.m_i현재턴유저 == 1 && g.m_b터치입력가능 && game.popups().isEmpty());
		// One card has left each hand, from 10 to 9, once the computer has played and the turn is
		// back with the user.
		assertEquals(9, cards.m_UserClosedSlot.GetCardCount());
		assertEquals(9, cards.m_ComClosedSlot.GetCardCount());
		assertTrue("the played card was taken or lies on the floor", opened(cards, card));
	}

	/** On the floor, or taken by either player: the computer may have taken it from the floor or as a stolen pee. */
	private boolean opened(CardSlotManager c, Card card) {
		return card.getParent() == c.m_UserOpenedSlot || card.getParent() == c.m_BadakOpenedSlot || card.getParent() == c.m_ComOpenedSlot;
	}

	/** Every card of the deck where it lies; the dummy cards a bomb gives are not of the deck. */
	private int cardsInPlay(CardSlotManager c) {
		// Only hand cards are filtered for bomb dummies; the cards in every other slot are counted
		// as they are.
		long hands = java.util.stream.Stream.concat(c.m_UserClosedSlot.m_CardList.stream(), c.m_ComClosedSlot.m_CardList.stream()).filter(card -> !card.m_bBombPee).count();
		return (int) hands + c.m_BadakClosedSlot.GetCardCount()
				+ c.m_BadakOpenedSlot.GetCardCount() + captured(c.m_UserOpenedSlot) + captured(c.m_ComOpenedSlot);
	}

	private int captured(com.braterix.Game.UserOpenedSlot s) {
		return s.m_GwangCardList.size() + s.m_TenCardList.size() + s.m_FiveCardList.size() + s.m_PeeCardList.size();
	}

	@Test
	public void aTurnThroughUserCardSelectPutsEveryCardInItsSlot() {
		startFirstGame();
		CardSlotManager cards = g.m_카드매니저;
		// Counted before the turn so the total after both turns can be compared with it.
		int total = cardsInPlay(cards);
		int pile = cards.m_BadakClosedSlot.GetCardCount();
		Card played = cards.m_UserClosedSlot.GetCardReference(0);
		// Plays the first hand card through UserCardSelect rather than by a touch, so no screen
		// position is involved.
		g.m_유저게임매니저.UserCardSelect(0);
		playUntil("both turns", () -> g.m_i현재턴유저 == 1 && g.m_b터치입력가능 && game.popups().isEmpty());
		assertEquals("no card is lost or made", total, cardsInPlay(cards));
		assertTrue("a card was turned over from the pile", cards.m_BadakClosedSlot.GetCardCount() < pile);
		assertTrue("the played card was taken or lies on the floor", opened(cards, played));
		// The floor has 12 slots; within each slot every card must have the floor slot as its
		// parent, and every card except a bonus pee must share the m_iCardID of the slot's other
		// cards.
		for (int slot = 0; slot < 12; slot++) {
			int month = -1;
			for (int i = 0; i < cards.m_BadakOpenedSlot.GetCardCount(slot); i++) {
				Card c = cards.m_BadakOpenedSlot.GetCardReference(slot, i);
				assertTrue(c.getParent() == cards.m_BadakOpenedSlot);
				if (c.m_bBonusPee) continue;
				assertTrue("one month a slot", month == -1 || month == c.m_iCardID);
				month = c.m_iCardID;
			}
		}
	}

	@Test
	public void anAutoPlayedGameRunsFromTheDealToItsEnd() {
		startFirstGame();
		game.tap(470, 960);
		// Allows 600 seconds of game time and stops at either a result popup or a counted m_i나가리,
		// because the game may end either way.
		playUntil("the game's end", 600, () -> popupOpen("Popup_게임결과") || g.m_i나가리 > 0);
		assertTrue("a result or a draw", g.m_i총게임수 == 1 || g.m_i나가리 == 1);
	}

	@Test
	public void goThenStop() {
		startFirstGame();
		// A score of 8, with CheckGameOver called directly, opens the go-or-stop popup; its yes
		// button counts one go.
		g.m_유저게임매니저.m_iScore = 8;
		g.m_GameScene.m_GameMain.CheckGameOver();
		assertTrue(popupOpen("Popup_고스톱선택"));
		tapNode(field(topPopup(), "m_spriteYes"));
		assertEquals(1, g.m_유저게임매니저.m_iGo);
		assertEquals("the goal after a go is two more", 10, g.m_유저게임매니저.m_iGoalScore);
		playUntil("the user's next turn", () -> g.m_i현재턴유저 == 1 && g.m_b터치입력가능 && game.popups().isEmpty());
		// A score of 10 reaches the raised goal and asks again; this time the no button stops and
		// the game is won.
		g.m_유저게임매니저.m_iScore = 10;
		g.m_GameScene.m_GameMain.CheckGameOver();
		tapNode(field(topPopup(), "m_spriteNo"));
		waitUntil("the result", 10, () -> popupOpen("Popup_게임결과"));
		assertEquals(1, g.m_i승리);
	}
}
