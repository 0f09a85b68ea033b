/*
 * Holds one side's hand as Card nodes, type 1 for the user and 0 for the computer. Each card's
 * index in m_CardList picks its place from the large (X/Y) or mini (MX/MY) layout tables. AddCard
 * places a card at the slot for its index. GetCard and GetCardByCardID remove a card and call
 * UpdatePosition, which animates the remaining cards to their new slots through ViewChange.
 * SetEnableCard sets each card's play flags from copy counts in the hand and from the state of the
 * floor and both opened slots.
 */
package com.braterix.Game;

import com.ace.Manager.Cocos2dManager;
import com.braterix.Assist.S;
import com.braterix.Manager.Manager_게임속도;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class UserClosedSlot extends CCNode
{
	public final int Y1 = 1120;
	public final int Y2 = 1120+210;
	public final int Y3 = Y2+60;
	
	/**
	 * Large view: seven cards on the Y2 row, then three on Y1. All tables have ten entries, so an
	 * eleventh card would index past the end.
	 */
	public final int[] X = {6, 150-8, 294-16, 438-24, 582-32, 726-40, 870-48,
			6,    150-8, 294-16};
	public final int[] Y = {Y2, Y2, Y2, Y2, Y2, Y2, Y2,
			Y1, Y1, Y1};
	/**
	 * Mini view: one row at Y3, with cards 96 apart.
	 */
	public final int[] MX = {0, 96, 192, 288, 384, 480, 576,
			672, 768, 864};
	public final int[] MY = {Y3, Y3, Y3, Y3, Y3, Y3, Y3,
			Y3, Y3, Y3};
	
	public ArrayList<Card> m_CardList;
	
	private int m_iType;
	//0:컴퓨터, 1:사용자
	
	private final int m_iComViewDepth = -78;

	
	public UserClosedSlot(int type)
	{
		super();
		m_CardList = new ArrayList<Card>();
		this.setContentSize(960, 1600);
		
		m_iType = type;
	}
	
	public void Init()
	{
		m_CardList.clear();
		this.removeAllChildren(true);
	}
	
	/**
	 * The index is read after adding, so the first card goes to slot 0.
	 */
	public void AddCard(Card card)
	{
		m_CardList.add(card);
		int index = m_CardList.size() - 1;
		
		card.setRotation(0.0f);
		
		card.HideCardShadow();
		if(m_iType == 1)
		{
			//유저 카드를 추가할때는 그림자를 없애고, 뒷면 없앰
			card.HideCardBack();
			if(S.G.m_b유저패미니뷰모드)
			{
				card.ShowCardMiniview();
				Cocos2dManager.AddChild(UserClosedSlot.this, card, MX[index], MY[index]);	
			}
			else
			{
				card.ShowCardLarge();
				Cocos2dManager.AddChild(UserClosedSlot.this, card, X[index], Y[index]);
			}
		}
		else
		{
			//컴 카드를 추가할때는 그림자를 없애고, 뒷면이 보이게 하고, 축소된뷰로 설정함.
			card.ShowCardBack();
			card.ShowCardMiniview();
			
			if(S.G.m_b컴패숨기기)
			{
				Cocos2dManager.AddChild(UserClosedSlot.this, card, MX[index], MY[index]-1600);
			}
			else
			{
				Cocos2dManager.AddChild(UserClosedSlot.this, card, MX[index], m_iComViewDepth);
			}
		}
	}
	
	/**
	 * Gives the slot that the next AddCard will use, since the index equals the current size.
	 */
	public CGPoint GetAddCardPoint()
	{
		int index = m_CardList.size();
		if(m_iType == 1)
		{
			if(S.G.m_b유저패미니뷰모드)
			{
				return CGPoint.ccp(MX[index], MY[index]);
			}
			else
			{
				return CGPoint.ccp(X[index], Y[index]);
			}
		}
		else
		{
			if(S.G.m_b컴패숨기기)
			{
				return CGPoint.ccp(MX[index], MY[index] - 1600);
			}
			else
			{
				return CGPoint.ccp(MX[index], m_iComViewDepth);
			}
		}
		
	}
	
	/**
	 * Same choice of slot as above, but for an index given by the caller.
	 */
	public CGPoint GetAddCardPoint(int count)
	{
		int index = count;
		if(m_iType == 1)
		{
			if(S.G.m_b유저패미니뷰모드)		return CGPoint.ccp(MX[index], MY[index]);
			else									return CGPoint.ccp(X[index], Y[index]);
		}
		else
		{
			if(S.G.m_b컴패숨기기)				return CGPoint.ccp(MX[index], MY[index] - 1600);
			else									return CGPoint.ccp(MX[index], m_iComViewDepth);
		}
		
	}
	
	
	/**
	 * The card is detached with removeChild(…, false), its attributes are hidden, and the
	 * remaining cards shift down one slot. A bad index throws from ArrayList.get.
	 */
	public Card GetCard(int index)
	{
		Card m_c = m_CardList.get(index);
		m_c.ShowCardShadow();					//그림자 생기게 하기
		
		m_CardList.remove(index);
		this.removeChild(m_c, false);
		m_c.HideCardAttr();
		
		UpdatePosition();

		return m_c;
	}
	
	public Card GetCardReference(int index)
	{
		return m_CardList.get(index);
	}
	
	/**
	 * The search returns right after removing the first match, so the iterator is not used after
	 * the list changes. It returns null when no card matches.
	 */
	public Card GetCardByCardID(int cardID)
	{
		Card m_c;
		Iterator iter = m_CardList.iterator();
		
		while(iter.hasNext())
		{
			m_c = (Card)iter.next();
			if(m_c.m_iCardID == cardID)
			{
				m_c.ShowCardShadow();					//그림자 생기게 하기
				m_CardList.remove(m_c);
				this.removeChild(m_c, false);
				m_c.HideCardAttr();
				
				UpdatePosition();
				return m_c;
			}
		}
		
		return null;
	}

	
	public void UpdatePosition()
	{
		ViewChange();
	}
	
	public void ViewChange()
	{
		// One duration serves every move, so all cards finish together.
		float fMyVTime = Manager_게임속도.ViewModeChange();
		
		if(m_iType == 0)
		{
			for(int i=0; i<m_CardList.size(); i++)
			{
				Card _m_c = (Card)m_CardList.get(i);
				if(S.G.m_b컴패숨기기) _m_c.runAction(CCMoveTo.action(fMyVTime, CGPoint.ccp(MX[i], Cocos2dManager.ConvertY(UserClosedSlot.this, MY[i] - 1600))));
				else _m_c.runAction(CCMoveTo.action(fMyVTime, CGPoint.ccp(MX[i], Cocos2dManager.ConvertY(this, m_iComViewDepth))));
			}
		}
		else
		{
			for(int i=0; i<m_CardList.size(); i++)
			{
				Card _m_c = (Card)m_CardList.get(i);
				// User cards move and rescale at once through CCSpawn, and their attribute display
				// is switched to match the view mode. Computer cards only move.
				if(S.G.m_b유저패미니뷰모드)
				{
					//축소모드로 전환
					_m_c.runAction(CCSpawn.actions(CCMoveTo.action(fMyVTime, CGPoint.ccp(MX[i], Cocos2dManager.ConvertY(UserClosedSlot.this, MY[i]))),
							CCScaleTo.action(fMyVTime, Card.MINIVIEWSCALE)));
					_m_c.CardMiniAttr();
				}
				else
				{
					//커다란 모드로 전환
					_m_c.runAction(CCSpawn.actions(CCMoveTo.action(fMyVTime, CGPoint.ccp(X[i], Cocos2dManager.ConvertY(UserClosedSlot.this, Y[i]))),
							CCScaleTo.action(fMyVTime, Card.LARGESCALE)));
					_m_c.CardLargeAttr();
				}
			}
		}
	}
	
	/**
	 * After sorting, each GetCard(0)+AddCard moves the front card to the end, and the size stays
	 * the same. So size rounds bring back the sorted order: [a,b,c] → [b,c,a] → [c,a,b] → [a,b,c].
	 * Each card is re-placed at its slot along the way.
	 */
	public void SortCard()
	{
		int i;
		
		Collections.sort(m_CardList, new SortComp());
		
		for(i=0; i<m_CardList.size(); i++)
		{
			AddCard(GetCard(0));
		}
		UpdatePosition();
	}
	
	public int GetCardCount()
	{
		return m_CardList.size();
	}
	
	/**
	 * Counts the cards in the hand that share the given ID.
	 */
	public int GetCountCompare(int id)
	{
		Card m_ch;
		Iterator iter = m_CardList.iterator();
		int i = 0;
		while(iter.hasNext())
		{
			m_ch = (Card)iter.next();
			if(m_ch.m_iCardID == id)
			{
				i++;
			}
		}
		return i;
	}
	
	/**
	 * Returns the number of the first card with this ID, or 52 when none matches.
	 */
	public int GetCardNumCompare(int id)
	{
		Card m_ch;
		Iterator iter = m_CardList.iterator();
		while(iter.hasNext())
		{
			m_ch = (Card)iter.next();
			if(m_ch.m_iCardID == id)
			{
				return m_ch.m_iCardNum;
			}
		}
		return 52;
	}
	
	/**
	 * Like the one-argument form, but skips the card whose number equals num.
	 */
	public int GetCardNumCompare(int id, int num)
	{
		Card m_ch;
		Iterator iter = m_CardList.iterator();
		while(iter.hasNext())
		{
			m_ch = (Card)iter.next();
			if(m_ch.m_iCardID == id && m_ch.m_iCardNum != num)
			{
				return m_ch.m_iCardNum;
			}
		}
		return 52;
	}
	
	/**
	 * Always false for the computer hand. For the user, the first regular card whose ID has four
	 * copies sets the global 총통 flags.
	 */
	public boolean CheckChongTong()
	{
		if(m_iType == 0) return false;
		
		Card m_ch;
		Iterator iter = m_CardList.iterator();
		
		while(iter.hasNext())
		{
			m_ch = (Card)iter.next();
			if(!m_ch.m_bBonusPee && !m_ch.m_bBombPee)
			{
				//유저의 총통타일이 4개일 때
				if(GetCountCompare(m_ch.m_iCardID) == 4)
				{
					S.G.m_b총통 = true;
					S.G.m_i총통카드번호 = m_ch.m_iCardID;
					return true;
				}
			}
		}
		
		return false;
	}
	
	public void SetAllCardDisable()
	{
		Card _card;
		Iterator iter = m_CardList.iterator();
		
		while(iter.hasNext())
		{
			_card = (Card)iter.next();
			_card.m_bEnable = false;
		}
	}
	
	public void SetEnableCard()
	{
		Card _card;
		Iterator iter = m_CardList.iterator();
		int temp;
		
		while(iter.hasNext())
		{
			_card = (Card)iter.next();
			
			//비가 아닌 타일들은..
			if(!_card.m_bBonusPee && !_card.m_bBombPee)
			{
				temp = GetCountCompare(_card.m_iCardID);
				
				//바닥에 같은 ID의 카드가 있을 때만 사용 가능.
				if(S.G.m_카드매니저.m_BadakOpenedSlot.FindSlotID(_card.m_iCardID) > -1)	_card.m_bEnable = true;
				else	_card.m_bEnable = false;
				
				// Three or four copies both set m_bThreePae.
				if(temp == 3)
				{
					_card.m_bThreePae = true;
				}
				else if(temp == 4)
				{
					_card.m_bThreePae = true;				
				}
				else
				{
					_card.m_bThreePae = false;
				}
				
				//이 타일을 유저가 2장 갖고 있다면..
				if(temp == 2)
				{
					// Needs the rule flag, exactly two copies in hand and exactly two on the
					// floor.
					if(S.G.m_b2장폭탄)
					{
						//바닥에도 같은 ID의 카드가 2장 있다면...
						if(S.G.m_카드매니저.m_BadakOpenedSlot.GetCardIDCount(_card.m_iCardID) == 2) _card.m_bSpecialBomb = true;
						else _card.m_bSpecialBomb = false;
					}
					else
					{
						_card.m_bSpecialBomb = false;
					}
				}
				else
				{
					_card.m_bSpecialBomb = false;
				}
				
				if(_card.m_bEnable)	//바닥카드 매치가 되는경우.
				{
					//이 타일을 먹은 유저가 있다면...
					if(FindCardOpenedSlot(_card.m_iCardID))
					{
						_card.m_bBeginPae = false;
						_card.m_bEndPae = true;
					}
					//이 타일을 먹은유저가 없어도, 깔린패가 3개이상이라면
					else if(S.G.m_카드매니저.m_BadakOpenedSlot.GetCardIDCount(_card.m_iCardID) >= 3)
					{
						_card.m_bBeginPae = false;
						_card.m_bEndPae = true;
					}
					else
					{
						_card.m_bBeginPae = true;
						_card.m_bEndPae = false;	
					}
				}
				else	//바닥카드 매치가 안되는경우
				{
					//이 타일을 2장가지고 있고 이 타일을 먹은 유저가 있다면..
					if(temp == 2 && FindCardOpenedSlot(_card.m_iCardID))
					{
						_card.m_bBeginPae = false;
						_card.m_bEndPae = true;
					}
					else
					{
						_card.m_bBeginPae = false;
						_card.m_bEndPae = false;
					}
				}
				_card.ShowCardAttr();
			}
			else
			{
				// ShowCardAttr is not called on this path, and m_bSpecialBomb is left as it was.
				_card.m_bEnable = true;		//비는 항상 사용 가능
				_card.m_bBeginPae = false;
				_card.m_bEndPae = false;
				_card.m_bThreePae = false;
			}
		}
	}
	
	//바닥패에 이 타일을 먹은사람이 있는지 체크한다
	public boolean FindCardOpenedSlot(int id)
	{
		//유저가 먹은패에 이 타일이 있다면..
		if(S.G.m_카드매니저.m_UserOpenedSlot.FindCard(id))	return true;
		//컴퓨터가 먹은패에 이 타일이 있다면..
		if(S.G.m_카드매니저.m_ComOpenedSlot.FindCard(id)) 	return true;
		
		return false;
	}
	
	
	/**
	 * Ascending by m_iCardNum. Equal numbers compare as 0, and Collections.sort is stable, so
	 * their order is kept.
	 */
	private class SortComp implements Comparator<Card>
	{
		@Override
		public int compare(Card c1, Card c2)
		{
			if( c1.m_iCardNum < c2.m_iCardNum ) return -1;
			else if( c1.m_iCardNum > c2.m_iCardNum ) return 1;
			else return 0;
		}
	}

	/**
	 * Returns the index of the first card hit, so a lower index wins where cards overlap, or -1
	 * when none is hit.
	 */
	public int TouchCheck(float x, float y)
	{
			
			for(int i=0; i<m_CardList.size(); i++)
			{
				if((m_CardList.get(i)).TouchCheck(x,y))
				{
					
					return i;
				}
			}
			
			return -1;

	}
}
