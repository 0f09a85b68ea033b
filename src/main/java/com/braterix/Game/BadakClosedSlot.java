package com.braterix.Game;

import com.ace.Manager.Cocos2dManager;
import com.braterix.Assist.S;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;

/**
 * The draw pile in the middle of the floor, face down; the last card added is on top.
 */
public class BadakClosedSlot extends CCNode
{
	public static final int X = 421;
	public static final int Y = 489;

	/** Every card of this game's deck in the order it was made (the months, then the jokers). */
	public ArrayList<Card> m_CardLoadList = new ArrayList<Card>();
	public ArrayList<Card> m_CardList = new ArrayList<Card>();

	public BadakClosedSlot()
	{
		super();
		this.setContentSize(960, 1600);
	}

	public void Init()
	{
		m_CardList.clear();
		m_CardLoadList.clear();
		this.removeAllChildren(true);
	}

	/**
	 * Makes the deck, the 48 month cards and the jokers the rule asks for (1 or 2: two double
	 * pee, 3: also a triple pee), and deals it at random from the sort slot into the pile.
	 */
	public void ShuffleCard(BadakSortSlot sortSlot)
	{
		Init();
		for(int i=1; i<=48; i++)	m_CardLoadList.add(new Card(i));
		if(S.G.m_i조커개수 >= 1)	{ m_CardLoadList.add(new Card(49)); m_CardLoadList.add(new Card(50)); }
		if(S.G.m_i조커개수 >= 3)	m_CardLoadList.add(new Card(51));

		for(Card card : m_CardLoadList)	sortSlot.AddCard(card);
		while(sortSlot.GetCardCount() > 0)
		{
			AddCard(sortSlot.GetCard(S.U.GetRandom(0, sortSlot.GetCardCount() - 1)));
		}
	}

	/** Puts the card face down on top of the pile. */
	public void AddCard(Card card)
	{
		m_CardList.add(card);
		card.setRotation(0);
		card.ShowCardBack();
		card.HideCardShadow();
		card.ShowCardMiddle();
		int depth = Math.min(m_CardList.size(), 10) / 2;
		Cocos2dManager.AddChild(this, card, X - depth, Y - depth);
	}

	/** Takes the top card, or null when the pile is empty. */
	public Card GetCard()
	{
		if(m_CardList.isEmpty()) return null;
		Card card = m_CardList.remove(m_CardList.size() - 1);
		this.removeChild(card, false);
		return card;
	}

	public int GetCardCount()
	{
		return m_CardList.size();
	}

	/** After the deal: every card in the pile face down again, with no marks. */
	public void ResetAttr()
	{
		ArrayList<Card> cards = new ArrayList<Card>(m_CardList);
		m_CardList.clear();
		this.removeAllChildren(false);
		for(Card card : cards)
		{
			card.Init();
			AddCard(card);
		}
	}
}
