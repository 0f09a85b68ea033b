/*
 * Lifts a played card out toward its target slot. The card is attached to this node, moved to a
 * point beside the slot while it scales to 1, held briefly, and onEnd is called by name. Bonus and
 * bomb cards ignore the slot: they move 400 up from where they are, and 100 sideways away from the
 * x 480 line's near side.
 */
package com.braterix.Effect_Pae;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.ace.Manager.Cocos2dManager;
import com.braterix.Assist.S;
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

public class Effect_유저손패_선택 extends Effect_Base{
	
	public final static int USER_CLOSED_ADD_X 			 		= 100;
	public final static int USER_CLOSED_ADD_Y 			 		= 100;
	public final static int USER_CLOSED_ADD_BOMB_Y 		= 400;
	
	Card				m_Card;
	CCSequence	m_action;
	public Effect_유저손패_선택(Card Card, int iSlotID, Listener listener)
	{
		m_Listener = listener;
		m_Card = Card;
		addChild(Card); // 카드부터 붙인다.
		
		// A bonus or bomb card at x 600 goes to x 500, and one at x 300 goes to x 400; its y is
		// not passed through ConvertY.
		if( Card.m_bBonusPee == true ||
			Card.m_bBombPee  == true)
		{
			// 보너스피, 폭탄피는 현재 위치 기준으로
			if(Card.getPosition().x < 480) // 화면 왼쪽이면 오른쪽방향으로 빼고
				m_x  = Card.getPosition().x + USER_CLOSED_ADD_X;
			else // 화면 오른쪽이면 왼쪽방향으로 뺀다
				m_x  = Card.getPosition().x - USER_CLOSED_ADD_X;
				
			m_y  = Card.getPosition().y + USER_CLOSED_ADD_BOMB_Y;
		}	
		else
		{
			// Slots 0-3, 8 and 10 get a target 100 to the right of the slot, and slots 4-7, 9 and
			// 11 one 100 to the left. Any other id leaves m_x and m_y unset here.
			switch(iSlotID)
			{
			case 0:case 1:case 2:case 3:case 8:case 10:
				m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(iSlotID) + USER_CLOSED_ADD_X; 
				m_y = Cocos2dManager.ConvertY(this, S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(iSlotID) + USER_CLOSED_ADD_Y);
				break;
			case 4:case 5:case 6:case 7:case 9:case 11:
				m_x = S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotX(iSlotID) -USER_CLOSED_ADD_X; 
				m_y = Cocos2dManager.ConvertY(this, S.G.m_카드매니저.m_BadakOpenedSlot.GetSlotY(iSlotID) + USER_CLOSED_ADD_Y);
				break;
			default:
				break;
			}
		}
		
		
		// The move and the scale share one duration, then the card rests for UserClosedGetDelay
		// before onEnd.
		float delay  = Manager_게임속도.UserClosedGet();
		float delay2 = Manager_게임속도.UserClosedGetDelay();
		m_action = CCSequence.actions
		(
			CCSpawn.actions(	CCMoveTo.action(delay, CGPoint.ccp(m_x, m_y)),
					  								CCScaleTo.action(delay, 1)),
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
		
		SoundPlayManager.fn_패_이동();
		m_Card.runAction(m_action);
	}
}
