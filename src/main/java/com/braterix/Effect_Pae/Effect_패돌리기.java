package com.braterix.Effect_Pae;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.ace.Manager.Cocos2dManager;
import com.braterix.Assist.S;
import com.braterix.Game.BadakOpenedSlot;
import com.braterix.Game.Card;
import com.braterix.Game.CardSlotManager;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.types.CGPoint;

/**
 * 패돌리기: the opening deal from the shuffled pile, card by card: 4 to the floor, 5 to the user,
 * 5 to the computer, twice over (10, 10 and 8). Each card flies to its place and is added to that
 * slot as it lands.
 */
public class Effect_패돌리기 extends Effect_Base
{
	/** Who gets each card in turn: 0 the floor, 1 the user, 2 the computer. */
	private static final int[] DEAL = {0,0,0,0, 1,1,1,1,1, 2,2,2,2,2, 0,0,0,0, 1,1,1,1,1, 2,2,2,2,2};

	int		m_iDealt = 0;
	Card	m_Card;

	public Effect_패돌리기(Listener listener)
	{
		m_Listener = listener;
	}

	// 일시정지
	public void onPause()
	{
		if(m_bStart == false) return;
		if(m_Card != null) m_Card.pauseSchedulerAndActions();
	}

	// 복귀
	public void onResume()
	{
		if(m_bStart == false) return;
		if(m_Card != null) m_Card.resumeSchedulerAndActions();
	}

	public void onStart()
	{
		super.onStart();
		SoundPlayManager.fn_패_돌리기();
		DealNext();
	}

	/** Sends the next card from the pile on its way, or ends after the last. */
	public void DealNext()
	{
		if(m_iDealt == DEAL.length)
		{
			m_Card = null;
			onEnd();
			return;
		}
		CardSlotManager slots = S.G.m_카드매니저;
		m_Card = slots.m_BadakClosedSlot.GetCard();
		addChild(m_Card);

		CGPoint point;
		switch(DEAL[m_iDealt])
		{
		case 1:	point = slots.m_UserClosedSlot.GetAddCardPoint(); break;
		case 2:	point = slots.m_ComClosedSlot.GetAddCardPoint(); break;
		default:
			BadakOpenedSlot badak = slots.m_BadakOpenedSlot;
			int slot = badak.FindSlot(m_Card);
			int depth = badak.GetCardCount(slot) * BadakOpenedSlot.DEPTH;
			point = CGPoint.ccp(badak.GetSlotX(slot) + depth, badak.GetSlotY(slot) + depth);
			break;
		}
		float delay = Manager_게임속도.UserClosedGet() / 2;
		m_Card.runAction(CCSequence.actions(
				CCMoveTo.action(delay, CGPoint.ccp(point.x, Cocos2dManager.ConvertY(this, point.y))),
				CCCallFunc.action(this, "Landed")));
	}

	/** The card joins its slot and the next one goes. */
	public void Landed()
	{
		CardSlotManager slots = S.G.m_카드매니저;
		switch(DEAL[m_iDealt++])
		{
		case 1:	slots.m_UserClosedSlot.AddCard(m_Card); break;
		case 2:	slots.m_ComClosedSlot.AddCard(m_Card); break;
		default:	slots.m_BadakOpenedSlot.AddCard(m_Card); break;
		}
		DealNext();
	}
}
