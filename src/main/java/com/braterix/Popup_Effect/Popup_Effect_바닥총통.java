/*
 * Shows a titled popup with four consecutive card images starting from a base derived from
 * S.G.m_i총통카드번호, shakes it side to side, then closes it after a pause or on touch. The constructor
 * builds the layout and the shake sequence. onEnter raises m_i총통 for user 1, plays the sound and
 * runs the stored sequence on the popup sprite. The fields at the bottom are initialised before
 * the constructor body runs, so the popup and title sprites exist when they are attached.
 */
package com.braterix.Popup_Effect;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.IMG;
import com.braterix.Assist.S;
import com.braterix.Game.Card;
import com.braterix.Manager.Manager_게임속도;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Popup_Effect_바닥총통 extends Popup_Base{
	public Popup_Effect_바닥총통(int iUser, PopupListener callback){
		super(0, 0, callback);
		m_iUser = iUser;
		// Four consecutive card numbers per value: a 총통카드번호 of 3 gives nBase 9 and sprites 9, 10,
		// 11 and 12.
		int nBase = (S.G.m_i총통카드번호-1) * 4 + 1;
		CCSprite sprite1 = MakeSprite(Card.GetFileName(nBase));
		sprite1.setScale(0.8f);
		CCSprite sprite2 = MakeSprite(Card.GetFileName(nBase+1));
		sprite2.setScale(0.8f);
		CCSprite sprite3 = MakeSprite(Card.GetFileName(nBase + 2));
		sprite3.setScale(0.8f);
		CCSprite sprite4 = MakeSprite(Card.GetFileName(nBase + 3));
		sprite4.setScale(0.8f);
		
		AddChild(this, m_sprite팝업, 102f, 418f);
		AddChild(m_sprite팝업, m_sprite타이틀, 52f, 30f);
		AddChild(m_sprite타이틀, m_label타이틀, 0f, 32f);
		// Cards sit 164 apart at x 50, 214, 378 and 542, each scaled to 0.8.
		AddChild(m_sprite팝업, sprite1, 50f, 212f);
		AddChild(m_sprite팝업, sprite2, 214f, 212f);
		AddChild(m_sprite팝업, sprite3, 378f, 212f);
		AddChild(m_sprite팝업, sprite4, 542f, 212f);
		
		// 팝업을 좌우로 흔든 뒤 잠시 쉬고 닫는다.
		float flyTime = Manager_게임속도.Shake();
		CCMoveBy moveby1 = CCMoveBy.action(flyTime, CGPoint.ccp(-20, 0));
		CCMoveBy moveby2 = CCMoveBy.action(flyTime, CGPoint.ccp(40, 0));
		CCDelayTime d1 = CCDelayTime.action(Manager_게임속도.ShakeDelay());
		CCCallFunc ks = CCCallFunc.action(this, "onKeyBack");
		// The moves -20, +40, -40, +40, -40, +40 and -20 sum to 0, so the popup ends where it
		// started. The shake takes 7 × flyTime, then ShakeDelay passes before onKeyBack is called
		// by name.
		m_action = CCSequence.actions(moveby1, moveby2, moveby2.reverse(), moveby2, moveby2.reverse(), moveby2, moveby1, d1, ks);
	}
	
	@Override
	public void onEnter(){
		super.onEnter();
		if(m_iUser == 1){
			S.G.m_i총통++;
		}
		SoundPlayManager.fn_총통(m_iUser);
		// Runs the sequence built in the constructor on the same sprite that onPause and onResume
		// control.
		m_sprite팝업.runAction(m_action);
	}
	
	@Override
	public void onKeyBack(){
		// Returns once m_bClose is set, so the touch path and the sequence end do not both close.
		if(m_bClose) return;
		
		this.onClose();
	}
	
	@Override
	public void onPause(){
		// Pausing the popup sprite freezes both the shake and the delayed close.
		if(m_sprite팝업 != null) m_sprite팝업.pauseSchedulerAndActions();
	}
		
	@Override
	public void onResume(){
		if(m_sprite팝업 != null) m_sprite팝업.resumeSchedulerAndActions();
	}
	
	@Override
	public void onTouchDown(float fX, float fY){
		super.onTouchDown(fX, fY);
	}
	
	@Override
	public void onTouchUp(float fX, float fY){
		super.onTouchUp(fX, fY);
		// A touch release closes without waiting for the shake to finish.
		this.onKeyBack();
	}
	
	//===================================================================================
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G G = S.G;
	U U = S.U;
	
	CCSprite 					m_sprite팝업		= MakeSprite("popup/pop_box2.png");
	CCSprite 					m_sprite타이틀		= MakeSprite("popup/title_box1.png");
	CCLabel 					m_label타이틀		= MakeLabel("바닥 총통", 652, 84, CENTER, 64, IMG.ccPopText);
	
	//--------------------------------------------------------------------------------------
	int						m_iUser			= 0;
	/**
	 * Built once in the constructor and started in onEnter.
	 */
	CCSequence 				m_action;
}
