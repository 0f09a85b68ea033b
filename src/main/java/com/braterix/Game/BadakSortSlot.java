package com.braterix.Game;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;

/**
 * The new deck, in load order, before the shuffle deals it at random into the pile.
 */
public class BadakSortSlot extends CCNode
{
	public ArrayList<Card> m_CardList = new ArrayList<Card>();

	public BadakSortSlot()
	{
		super();
		this.setContentSize(960, 1600);
	}

	public void AddCard(Card card)
	{
		m_CardList.add(card);
	}

	/** Takes the card at the index out of the deck. */
	public Card GetCard(int index)
	{
		return m_CardList.remove(index);
	}

	public int GetCardCount()
	{
		return m_CardList.size();
	}
}
