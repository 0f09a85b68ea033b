/*
 * Flies a card to a given layout point while scaling it, holds it there for a short delay, then
 * calls onEnd. The constructor builds the whole sequence up front and onStart runs it on the card.
 * onPause and onResume act on that card only once the effect has started. Subclasses pass their
 * own target scale through the protected constructor.
 */
package com.braterix.Effect_Pae;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.ace.Manager.Cocos2dManager;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_게임속도;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

/**
 * 패를_유저획득패로_이동: a card flies, shrinking, to a side's captured cards at the layout point
 * given; the listener then adds it there. Used for both sides.
 */
public class Effect_패를_유저획득패로_이동 extends Effect_Base
{
	Card			m_Card;
	CCSequence		m_action;

	public Effect_패를_유저획득패로_이동(Card card, CGPoint point, Listener listener)
	{
		// The public form shrinks the card to SMALLSCALE, while the subclasses pass MINIVIEWSCALE
		// or MIDDLESCALE instead.
		this(card, point, Card.SMALLSCALE, listener);
	}

	protected Effect_패를_유저획득패로_이동(Card card, CGPoint point, float fScale, Listener listener)
	{
		m_Listener = listener;
		m_Card = card;
		addChild(card);

		m_x = point.x;
		// Only Y goes through ConvertY; the point's X is used as given.
		m_y = Cocos2dManager.ConvertY(this, point.y);

		float delay  = Manager_게임속도.UserClosedGet();
		float delay2 = Manager_게임속도.UserClosedGetDelay();
		// Move and scale run together, so the total time is delay plus delay2 before onEnd.
		m_action = CCSequence.actions
		(
			CCSpawn.actions(CCMoveTo.action(delay, CGPoint.ccp(m_x, m_y)), CCScaleTo.action(delay, fScale)),
			CCDelayTime.action(delay2),
			CCCallFunc.action(this, "onEnd")
		);
	}

	// 일시정지
	public void onPause()
	{
		if(m_bStart == false) return;
		m_Card.pauseSchedulerAndActions();
	}

	// 복귀
	public void onResume()
	{
		if(m_bStart == false) return;
		m_Card.resumeSchedulerAndActions();
	}

	public void onStart()
	{
		super.onStart();
		m_Card.runAction(m_action);
	}
}
