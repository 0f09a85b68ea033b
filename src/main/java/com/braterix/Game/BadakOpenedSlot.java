package com.braterix.Game;

import com.ace.Manager.Cocos2dManager;
import com.braterix.Assist.S;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;

/**
 * The floor: twelve slots, one month each, on both sides of the pile. Slots 0 to 3, 8 and 10 are
 * on the left and 4 to 7, 9 and 11 on the right. A slot's cards are stacked DEPTH apart; jokers
 * played onto a slot lie with its cards.
 */
public class BadakOpenedSlot extends CCNode
{
	public static final int SLOT_COUNT = 12;
	public static final int DEPTH = 12;
	public final int[] X = {40, 190, 40, 190, 632, 782, 632, 782, 40, 632, 190, 782};
	public final int[] Y = {330, 330, 560, 560, 330, 330, 560, 560, 790, 790, 790, 790};

	/** One slot of the floor and the side that made a 뻑 on it (-1: none). */
	public class Slot
	{
		public ArrayList<Card> m_CardList = new ArrayList<Card>();
		public int m_iBBukUser = -1;

		public boolean FindGwang()
		{
			for(Card card : m_CardList) if(card.m_bGwang) return true;
			return false;
		}

		public boolean FindSSangPee()
		{
			for(Card card : m_CardList) if(card.m_bPee && card.m_iPeeScore >= 2) return true;
			return false;
		}

		/** A card of a 고도리 or 단. */
		public boolean FindJokBo()
		{
			for(Card card : m_CardList) if(card.m_bGodori || card.m_bHongdan || card.m_bChungdan || card.m_bChodan) return true;
			return false;
		}

		public boolean FindMission()
		{
			for(Card card : m_CardList) if(card.m_bMission) return true;
			return false;
		}
	}

	private final Slot[] m_Slot = new Slot[SLOT_COUNT];

	public BadakOpenedSlot()
	{
		super();
		this.setContentSize(960, 1600);
		for(int i=0; i<SLOT_COUNT; i++) m_Slot[i] = new Slot();
	}

	public void Init()
	{
		for(int i=0; i<SLOT_COUNT; i++) m_Slot[i] = new Slot();
		this.removeAllChildren(true);
	}

	public Slot GetSlot(int slot)		{ return m_Slot[slot]; }
	public int GetSlotX(int slot)		{ return X[slot]; }
	public int GetSlotY(int slot)		{ return Y[slot]; }

	/** The offset of the slot's top card from the slot's corner. */
	public int GetDrawDepth(int slot)
	{
		return DEPTH * Math.max(0, m_Slot[slot].m_CardList.size() - 1);
	}

	/** The slot that holds this month (jokers aside), or -1. */
	public int FindSlotID(int cardID)
	{
		for(int i=0; i<SLOT_COUNT; i++)
		{
			for(Card card : m_Slot[i].m_CardList) if(!card.m_bBonusPee && card.m_iCardID == cardID) return i;
		}
		return -1;
	}

	/** The slot the card goes to: its month's, or else the first empty one. */
	public int FindSlot(Card card)
	{
		if(!card.m_bBonusPee)
		{
			int slot = FindSlotID(card.m_iCardID);
			if(slot >= 0) return slot;
		}
		for(int i=0; i<SLOT_COUNT; i++) if(m_Slot[i].m_CardList.isEmpty()) return i;
		return -1;
	}

	/** Lays the card face up on its slot and returns the slot. */
	public int AddCard(Card card)
	{
		int slot = FindSlot(card);
		AddCard(card, slot);
		return slot;
	}

	public void AddCard(Card card, int slot)
	{
		m_Slot[slot].m_CardList.add(card);
		card.HideCardShadow();
		card.HideCardAttr();
		card.HideCardBack();
		card.ShowCardMiddle();
		int depth = GetDrawDepth(slot);
		Cocos2dManager.AddChild(this, card, X[slot] + depth, Y[slot] + depth);
	}

	public int GetCardCount()
	{
		int count = 0;
		for(int i=0; i<SLOT_COUNT; i++) count += m_Slot[i].m_CardList.size();
		return count;
	}

	public int GetCardCount(int slot)
	{
		return m_Slot[slot].m_CardList.size();
	}

	public int GetBonusCardCount(int slot)
	{
		int count = 0;
		for(Card card : m_Slot[slot].m_CardList) if(card.m_bBonusPee) count++;
		return count;
	}

	/** How many cards of this month lie on the floor. */
	public int GetCardIDCount(int cardID)
	{
		int count = 0;
		for(int i=0; i<SLOT_COUNT; i++)
		{
			for(Card card : m_Slot[i].m_CardList) if(!card.m_bBonusPee && card.m_iCardID == cardID) count++;
		}
		return count;
	}

	public Card GetCardReference(int slot, int index)
	{
		return m_Slot[slot].m_CardList.get(index);
	}

	/** Takes the card at the index off the slot, or null when there is none. */
	public Card GetCard(int slot, int index)
	{
		if(slot < 0 || index >= m_Slot[slot].m_CardList.size()) return null;
		return Take(slot, m_Slot[slot].m_CardList.get(index));
	}

	public Card GetLastCard(int slot)
	{
		return GetCard(slot, m_Slot[slot].m_CardList.size() - 1);
	}

	/** Takes a joker off the slot, or null when it holds none. */
	public Card GetBonusCard(int slot)
	{
		if(slot < 0) return null;
		for(Card card : m_Slot[slot].m_CardList) if(card.m_bBonusPee) return Take(slot, card);
		return null;
	}

	private Card Take(int slot, Card card)
	{
		m_Slot[slot].m_CardList.remove(card);
		if(m_Slot[slot].m_CardList.isEmpty()) m_Slot[slot].m_iBBukUser = -1;
		this.removeChild(card, false);
		card.setRotation(0);
		return card;
	}

	public void SetBBukUser(int slot, int user)	{ m_Slot[slot].m_iBBukUser = user; }
	public int GetBBukUser(int slot)				{ return m_Slot[slot].m_iBBukUser; }

	/** Stacks each slot's cards again from its corner, after cards were taken. */
	public void ReArrangeSlot()
	{
		for(int i=0; i<SLOT_COUNT; i++)
		{
			ArrayList<Card> list = m_Slot[i].m_CardList;
			for(int j=0; j<list.size(); j++) Cocos2dManager.SetPosition(list.get(j), X[i] + DEPTH*j, Y[i] + DEPTH*j);
		}
	}

	/** After the deal the floor cards lie in their slots' stacks. */
	public void InitSlotCardArrange()
	{
		ReArrangeSlot();
	}

	/** Takes the first joker on the floor off it, or null when there is none. */
	public Card SearchBonusCard()
	{
		for(int i=0; i<SLOT_COUNT; i++)
		{
			Card card = GetBonusCard(i);
			if(card != null) return card;
		}
		return null;
	}

	/** Four cards of one month on the floor: a 총통 for the leader. */
	public boolean CheckChongTong()
	{
		for(int id=1; id<=12; id++)
		{
			if(GetCardIDCount(id) == 4)
			{
				S.G.m_b총통 = true;
				S.G.m_i총통카드번호 = id;
				return true;
			}
		}
		return false;
	}
}
