/*
 * Spreads the played bomb cards out to the right of the first card, which stays put. With a second
 * card, that card slides 100 right and its sequence then calls Card3Move, which slides the third
 * card 400 right and ends the effect. Without a second card, Card3Move2 slides the third card just
 * 100 right. Every card present is turned face up at start, and each move plays the move sound.
 */
package com.braterix.Effect_Pae;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.types.CGPoint;

public class Effect_유저손패_폭탄패_이동 extends Effect_Base{
	
	final static public int USER_BOMB_MOVE_ADD_X 			 	= 100;
	final static public int USER_BOMB_MOVE_ADD_BOMB_X 		= 400;
	
	Card				m_Card1;
	Card				m_Card2; // 없을 수 있음 (null)
	Card				m_Card3;
	
	float 			m_Speed;
	float				m_DelaySpeed;
	
	CCSequence	m_action;
	
	public Effect_유저손패_폭탄패_이동(Card Card1, Card Card2, Card Card3, Listener listener)
	{
		m_Listener = listener;
		m_Card1 = Card1;
		m_Card2 = Card2;
		m_Card3 = Card3;
		
		// 첫번째 카드 위치를 기준으로 움직인다
		m_x = Card1.getPosition().x;
		m_y = Card1.getPosition().y;
		
		addChild(m_Card1);
		if( m_Card2 != null )	
			addChild(m_Card2);
		addChild(m_Card3);
		
		m_Speed 		= Manager_게임속도.BombCardMove();
		m_DelaySpeed  = Manager_게임속도.BombCardMoveDelay();
		
		// Both targets are measured from Card1's position as taken in the constructor: with Card1
		// at x 200, card 2 goes to 300 and card 3 to 600, or to 300 when there is no card 2.
		m_action = CCSequence.actions
		(
			CCSpawn.actions(	 CCMoveTo.action(m_Speed, CGPoint.ccp(m_x + USER_BOMB_MOVE_ADD_X,m_y)),
					  											 CCScaleTo.action(m_Speed, 1)),
			
			CCCallFunc.action(this, "Card3Move")
			
		);
	}
	
	/**
	 * This is called by name at the end of card 2's move, so the third card starts only after the
	 * second has arrived; its own sequence ends the effect.
	 */
	public void Card3Move()
	{
		CCSequence action2 = CCSequence.actions
		(
			CCSpawn.actions(	CCMoveTo.action(m_Speed, CGPoint.ccp(m_x + USER_BOMB_MOVE_ADD_BOMB_X,m_y)),
					  											CCScaleTo.action(m_Speed, 1)),
			CCDelayTime.action(m_DelaySpeed),
			CCCallFunc.action(this, "onEnd")
		);
		
		SoundPlayManager.fn_패_이동();
		m_Card3.runAction(action2);
	}
	
	public void Card3Move2() // m_Card2가 없을때
	{
		CCSequence action2 = CCSequence.actions
		(
			CCSpawn.actions(	CCMoveTo.action(m_Speed, CGPoint.ccp(m_x + USER_BOMB_MOVE_ADD_X,m_y)),
					  											CCScaleTo.action(m_Speed, 1)),
			CCDelayTime.action(m_DelaySpeed),
			CCCallFunc.action(this, "onEnd")
		);
		SoundPlayManager.fn_패_이동();
		m_Card3.runAction(action2);
	}
	
	
	// 일시정지
 	public void onPause()
 	{
 		// Card1 never gets an action, so only the cards that move are paused.
 		if(m_bStart == false) return;
 		if( m_Card2 != null )
 			m_Card2.pauseSchedulerAndActions();
 		m_Card3.pauseSchedulerAndActions();
 	}
 	
 	// 복귀
 	public void onResume()
 	{
 		if(m_bStart == false) return;
 		if( m_Card2 != null )
 			m_Card2.resumeSchedulerAndActions();
 		m_Card3.resumeSchedulerAndActions();
 	}
	
	public void onStart()
	{
		super.onStart();
		
		m_Card1.HideCardBack();
		
		if( m_Card2 != null )	
			m_Card2.HideCardBack();
		m_Card3.HideCardBack();
		
		if( m_Card2 != null )
		{
			SoundPlayManager.fn_패_이동();
			m_Card2.runAction(m_action);
		}
		else
		{
			Card3Move2();
		}
	}
}
