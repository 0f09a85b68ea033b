/*
 * Shows a popup with the four cards for the 총통 on the floor, shakes it sideways and then ends. The
 * constructor builds the popup and the shake sequence from S.G.m_i총통카드번호 and the speed manager's
 * timings. onStart counts the event for player 1, plays the sound and runs the stored sequence,
 * whose last step calls onEnd.
 */
package com.braterix.Effect;

import com.ace.Framework.Effect_Base;
import com.ace.Framework.Listener;
import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Effect_바닥총통 extends Effect_Base
{
	CCSprite	m_sprite팝업 = MakeSprite("popup/pop_box2.png");
	CCSprite	m_sprite타이틀 = MakeSprite("popup/title_box1.png");
	CCLabel		m_label타이틀 = MakeLabel("바닥 총통", 342, 34, CENTER, 30, ccWHITE3);
	
	int			m_iUser;
	
	CCSequence 	m_action;
	
	public Effect_바닥총통(int iUser, Listener listener)
	{
		this.m_Listener = listener;
		
		this.m_iUser = iUser;
		
		m_x = 74;
		m_y = 240;
		
		// Card numbers come in blocks of four per 총통카드번호 value, starting at 1. A value of 3 gives
		// 9, so the four sprites use cards 9, 10, 11 and 12.
		int nCardNum = (S.G.m_i총통카드번호 - 1) * 4 + 1;
		
		CCSprite sprite1 = MakeSprite(Card.GetFileName(nCardNum));
		sprite1.setScale(0.7f);
		CCSprite sprite2 = MakeSprite(Card.GetFileName(nCardNum + 1));
		sprite2.setScale(0.7f);
		CCSprite sprite3 = MakeSprite(Card.GetFileName(nCardNum + 2));
		sprite3.setScale(0.7f);
		CCSprite sprite4 = MakeSprite(Card.GetFileName(nCardNum + 3));
		sprite4.setScale(0.7f);
		
		AddChild(this, m_sprite팝업, m_x, m_y);
		AddChild(m_sprite팝업, m_sprite타이틀, -4, -2);
		AddChild(m_sprite타이틀, m_label타이틀, 0, 10);
		AddChild(m_sprite팝업, "popup/back_3.png", 4, 78);
		
		// The cards are scaled to 0.7 and sit 74 units apart, starting at x 20.
		AddChild(m_sprite팝업, sprite1, 20, 72);
		AddChild(m_sprite팝업, sprite2, 94, 72);
		AddChild(m_sprite팝업, sprite3, 168, 72);
		AddChild(m_sprite팝업, sprite4, 242, 72);
		
		float shakeDuration = Manager_게임속도.Shake();
		
		CCMoveBy action0 = CCMoveBy.action(shakeDuration, CGPoint.ccp(-10, 0));
		CCMoveBy action1 = CCMoveBy.action(shakeDuration, CGPoint.ccp(20, 0));
		CCDelayTime delay = CCDelayTime.action(Manager_게임속도.ShakeDelay());
		CCCallFunc call = CCCallFunc.action(this, "onEnd");
		// The moves of -10, +20, -20, +20, -20, +20 and -10 add up to zero, so the popup ends
		// where it started after seven shake steps. It then waits for ShakeDelay and calls onEnd.
		m_action = CCSequence.actions(action0, action1, action1.reverse(), action1, action1.reverse(), action1, action0, delay, call);
	}
	
	public void onPause() {
		if(m_bStart == true) {
			if(m_sprite팝업 != null)
				m_sprite팝업.pauseSchedulerAndActions();
		}
	}
	
	public void onResume() {
		if(m_bStart == true) {
			if(m_sprite팝업 != null)
				m_sprite팝업.resumeSchedulerAndActions();
		}
	}
	
	public void onStart() {
		super.onStart();
		
		if(m_iUser == 1)
			S.G.m_i총통++;
		
		SoundPlayManager.fn_총통(m_iUser);
		
		m_sprite팝업.runAction(m_action);
	}

}
