package com.braterix.Game;

import com.ace.Manager.Cocos2dManager;
import com.braterix.Assist.S;

import java.util.ArrayList;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

/**
 * One side's captured cards, in four rows of small cards: 광, 열끗, 띠 and 피 (jokers and a
 * 국진 taken as 피 among them). Type 0 is the computer, above its box; 1 is the user, under its
 * box, where the hand lies in large view.
 */
public class UserOpenedSlot extends CCNode
{
	private static final int[] GROUP_X		= {8, 204, 412, 620};
	private static final int[] GROUP_STEP	= {24, 18, 18, 10};

	public ArrayList<Card> m_GwangCardList = new ArrayList<Card>();
	public ArrayList<Card> m_TenCardList = new ArrayList<Card>();
	public ArrayList<Card> m_FiveCardList = new ArrayList<Card>();
	public ArrayList<Card> m_PeeCardList = new ArrayList<Card>();

	public int m_iGwangScore;
	public int m_iTenScore;
	public int m_iFiveScore;
	public int m_iPeeScore;

	private final int m_iType;
	//0:컴퓨터, 1:사용자

	public UserOpenedSlot(int type)
	{
		super();
		this.setContentSize(960, 1600);
		m_iType = type;
	}

	public void Init()
	{
		m_GwangCardList.clear();
		m_TenCardList.clear();
		m_FiveCardList.clear();
		m_PeeCardList.clear();
		m_iGwangScore = m_iTenScore = m_iFiveScore = m_iPeeScore = 0;
		this.removeAllChildren(true);
	}

	private int Group(Card card)
	{
		if(card.m_bGwang)	return 0;
		if(card.m_bTen)		return 1;
		if(card.m_bFive)	return 2;
		return 3;
	}

	private ArrayList<Card> List(int group)
	{
		switch(group)
		{
		case 0:	return m_GwangCardList;
		case 1:	return m_TenCardList;
		case 2:	return m_FiveCardList;
		default:	return m_PeeCardList;
		}
	}

	private CGPoint Point(int group, int index)
	{
		return CGPoint.ccp(GROUP_X[group] + GROUP_STEP[group] * index, m_iType == 1 ? 1124 : 96);
	}

	/** Where the card will lie once added. */
	public CGPoint GetAddCardPoint(Card card)
	{
		int group = Group(card);
		return Point(group, List(group).size());
	}

	public void AddCard(Card card)
	{
		int group = Group(card);
		CGPoint point = Point(group, List(group).size());
		List(group).add(card);
		card.setRotation(0);
		card.HideCardShadow();
		card.HideCardAttr();
		card.HideCardInfo();
		card.HideCardBack();
		card.ShowCardSmall();
		Cocos2dManager.AddChild(this, card, point.x, point.y);
	}

	/**
	 * Gives up a 피 for one the other side is owed: the worth closest to owed without going over,
	 * or the smallest when every 피 is worth more. Null when there is none.
	 */
	public Card GetPeeCard(int owed)
	{
		Card best = null;
		for(Card card : m_PeeCardList)
		{
			if(best == null) best = card;
			else if(card.m_iPeeScore <= owed && (best.m_iPeeScore > owed || card.m_iPeeScore > best.m_iPeeScore)) best = card;
			else if(best.m_iPeeScore > owed && card.m_iPeeScore < best.m_iPeeScore) best = card;
		}
		if(best == null) return null;
		m_PeeCardList.remove(best);
		this.removeChild(best, false);
		best.HideCardInfo();
		for(int i=0; i<m_PeeCardList.size(); i++)
		{
			CGPoint point = Point(3, i);
			Cocos2dManager.SetPosition(m_PeeCardList.get(i), point.x, point.y);
		}
		return best;
	}

	/** Whether a card of this month was taken. */
	public boolean FindCard(int cardID)
	{
		for(int g=0; g<4; g++) for(Card card : List(g)) if(card.m_iCardID == cardID) return true;
		return false;
	}

	public boolean FindCardByCardNum(int cardNum)
	{
		for(int g=0; g<4; g++) for(Card card : List(g)) if(card.m_iCardNum == cardNum) return true;
		return false;
	}

	public boolean FindBiGwang()
	{
		for(Card card : m_GwangCardList) if(card.m_bBiGwang) return true;
		return false;
	}

	public int GetGwangCount()		{ return m_GwangCardList.size(); }

	/** The 피 taken, a double 피 counting two and a triple three. */
	public int GetPeeCount()
	{
		int count = 0;
		for(Card card : m_PeeCardList) count += card.m_iPeeScore;
		return count;
	}

	public int GetGodoriCount()
	{
		int count = 0;
		for(Card card : m_TenCardList) if(card.m_bGodori) count++;
		return count;
	}

	public int GetHongDanCount()		{ return CountFive(0); }
	public int GetChungDanCount()		{ return CountFive(1); }
	public int GetChoDanCount()		{ return CountFive(2); }

	private int CountFive(int dan)
	{
		int count = 0;
		for(Card card : m_FiveCardList)
		{
			if((dan == 0 && card.m_bHongdan) || (dan == 1 && card.m_bChungdan) || (dan == 2 && card.m_bChodan)) count++;
		}
		return count;
	}

	/**
	 * The side's points from its cards: 광 (3 = 3, 3 with 비광 = 2, 4 = 4, 5 = 15), 열끗 from 5 (1,
	 * +1 each) and 고도리 5, 띠 from 5 (1, +1 each) and each 단 3, 피 from 10 (1, +1 each). They and
	 * a point for each Go become its game manager's score, and 7 or more 열끗 double it (멍박).
	 */
	public void SetScoreInfo()
	{
		int gwang = GetGwangCount();
		if(gwang == 5)			m_iGwangScore = 15;
		else if(gwang == 4)		m_iGwangScore = 4;
		else if(gwang == 3)		m_iGwangScore = FindBiGwang() ? 2 : 3;
		else					m_iGwangScore = 0;

		int ten = m_TenCardList.size();
		m_iTenScore = Math.max(0, ten - 4) + (GetGodoriCount() == 3 ? 5 : 0);

		m_iFiveScore = Math.max(0, m_FiveCardList.size() - 4);
		if(GetHongDanCount() == 3)	m_iFiveScore += 3;
		if(GetChungDanCount() == 3)	m_iFiveScore += 3;
		if(GetChoDanCount() == 3)		m_iFiveScore += 3;

		m_iPeeScore = Math.max(0, GetPeeCount() - 9);

		GameManager manager = m_iType == 1 ? S.G.m_유저게임매니저 : S.G.m_컴게임매니저;
		manager.m_iScore = m_iGwangScore + m_iTenScore + m_iFiveScore + m_iPeeScore + manager.m_iGo;
		manager.m_bMguri = ten >= 7;

		// The last card of each row shows how many the row holds.
		for(int g=0; g<4; g++)
		{
			ArrayList<Card> list = List(g);
			for(Card card : list) card.HideCardInfo();
			if(!list.isEmpty()) list.get(list.size() - 1).ShowCardCountInfo(String.valueOf(g == 3 ? GetPeeCount() : list.size()));
		}
	}
}
