/*
 * Shows a boxed popup titled 흔들기 with the three given cards, shakes it sideways and closes it, or
 * closes it on any tap. The constructor lays out the box and builds the whole sequence into
 * m_action. onEnter plays the user's sound and runs that sequence on the box. Unlike the 총통 popup,
 * no S.G counter is raised here.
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

public class Popup_Effect_흔듬 extends Popup_Base
{
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager	SceneManager = S.SceneManager;
	G gameData = S.G;
	U	U	= S.U;
	
	int	m_iUser;

	CCSprite m_sprite팝업 = MakeSprite("popup/pop_box2.png");
	CCSprite m_sprite타이틀 = MakeSprite("popup/title_box1.png"); 
	CCLabel m_label타이틀 = MakeLabel("흔들기", 652, 84, CENTER, 64, IMG.ccPopText);

	CCSequence m_action;

	public Popup_Effect_흔듬(int iUser, int n카드1, int n카드2, int n카드3, PopupListener pResponser)
	{
		super(0, 0, pResponser);
		
		m_iUser = iUser;
		
		// Card numbers go straight to Card.GetFileName; no range check is made here.
		CCSprite sprite카드1 = MakeSprite(Card.GetFileName(n카드1));
		CCSprite sprite카드2 = MakeSprite(Card.GetFileName(n카드2));
		CCSprite sprite카드3 = MakeSprite(Card.GetFileName(n카드3));
		
		// 팝업
		AddChild(this, m_sprite팝업, 102, 418);

		// 타이틀
		AddChild(m_sprite팝업, m_sprite타이틀, 52, 30);
		AddChild(m_sprite타이틀, m_label타이틀, 0, 32);
		
		// 카드들 
		AddChild(m_sprite팝업, sprite카드1, 122, 212).setScale(0.8f);
		AddChild(m_sprite팝업, sprite카드2, 296, 212).setScale(0.8f);
		AddChild(m_sprite팝업, sprite카드3, 470, 212).setScale(0.8f);

		// 팝업 흔들기
		float fShake = Manager_게임속도.Shake();
		CCMoveBy action좌 = CCMoveBy.action(fShake, CGPoint.ccp(-20, 0));
		CCMoveBy action우 = CCMoveBy.action(fShake, CGPoint.ccp(+40, 0));
		CCDelayTime delay = CCDelayTime.action(Manager_게임속도.ShakeDelay());
		CCCallFunc call = CCCallFunc.action(this, "onKeyBack");
		// The moves of -20, +40, -40, +40, -40, +40, -20 add to zero, so the box is back at its
		// start before the ShakeDelay hold and the close call.
		m_action = CCSequence.actions(action좌, action우, action우.reverse(), action우, action우.reverse(), action우, action좌, delay, call);
	}

	@Override
	public void onEnter() 
	{
		super.onEnter();

		SoundPlayManager.fn_흔들기(m_iUser);

		m_sprite팝업.runAction(m_action);
	}

	@Override
	public void onKeyBack()
	{
		// Stops a tap and the timed callback from both closing the popup.
		if (m_bClose == true) 
		{
			return;
		}

		onClose();
	}

	@Override
	public void onPause() 
	{
		// Pausing the box holds both the shake and the queued close.
		if (m_sprite팝업 != null) m_sprite팝업.pauseSchedulerAndActions();
	}

	@Override
	public void onResume() 
	{
		if (m_sprite팝업 != null) m_sprite팝업.resumeSchedulerAndActions();
	}

	@Override
	public void onTouchDown(float fPointX, float fPointY) 
	{
		super.onTouchDown(fPointX, fPointY);
	}

	@Override
	public void onTouchUp(float fPointX, float fPointY) 
	{
		super.onTouchUp(fPointX, fPointY);

		onKeyBack();
	}
}
