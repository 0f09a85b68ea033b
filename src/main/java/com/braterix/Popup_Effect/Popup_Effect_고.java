/*
 * Plays the short announcement of a Go call: a hit flash and a speech bubble holding the Go count
 * in one of three random wordings, below the middle for side 1 and above it, bubble flipped, for
 * the other side. onEnter counts the call, plays its sound and starts the animations; the bubble's
 * sequence ends by calling onKeyBack, which closes the popup. A touch closes it early, and pause
 * and resume stop and restart both sprites' actions.
 */
package com.braterix.Popup_Effect;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_Effect_고 extends Popup_Base {
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameState = S.G;
	U utils = S.U;	

	CCSprite m_spriteHit = MakeSprite("effect/hit.png");
	CCSprite m_spriteEffect = MakeSprite("effect/speech2.png");
	CCLabel m_labelEffect = MakeLabel("", 532, 100, CENTER, 72, ccBLACK3);
	int m_iUser;
	int m_iGo;		

	public Popup_Effect_고(int _iUser, int _iGo, PopupListener _listener) {
		super(0, 0, _listener);	

		m_iUser = _iUser;
		m_iGo = _iGo;

		// The draw is from 1 to 3, one case each, so the label is set on every path, e.g. a Go
		// count of 2 can read "2고요!".
		switch(S.U.GetRandom(1, 3)){
		case 1:
			m_labelEffect.setString(String.format("%d고.", m_iGo));
			break;
		case 2:
			m_labelEffect.setString(String.format("%d고입니다.", m_iGo));
			break;
		case 3:
			m_labelEffect.setString(String.format("%d고요!", m_iGo));
			break;
		}
		
		m_spriteHit.setScale(2.0f);
		
		if( m_iUser == 1 ) {
			AddChildCenter(this, m_spriteHit, 472, 1012);
			AddChildCenter(this, m_spriteEffect, 472, 1012);
			AddChild(m_spriteEffect, m_labelEffect, 0, 52);
		}
		else {
			// The bubble is flipped for the upper side, so its text sits lower inside it, at 100
			// instead of 52.
			m_spriteEffect.setFlipY(true);
			AddChildCenter(this, m_spriteHit, 472, 348);
			AddChildCenter(this, m_spriteEffect, 472, 348);
			AddChild(m_spriteEffect, m_labelEffect, 0, 100);
		}
		
		m_spriteHit.setOpacity(0);
		m_spriteEffect.setScale(0);
		}

	@Override
	public void onEnter() {
		super.onEnter();
		
		// Only side 1's calls raise the shared Go count; the sound plays for either side.
		if( m_iUser == 1 )
			S.G.m_i고++;
		
		SoundPlayManager.fn_고(m_iUser, m_iGo);		
		
		m_spriteHit.runAction(CCFadeIn.action(0.3f));
			
		// Pop to 1.2 in 0.2 s, settle in 0.1 s, hold 0.7 s: the popup closes itself one second
		// after entry. CCCallFunc looks onKeyBack up by name.
		CCSequence seq = CCSequence.actions(
				CCScaleTo.action(0.2f, 1.2f),
				CCScaleTo.action(0.1f, 1.0f),
				CCDelayTime.action(0.7f), 
				CCCallFunc.action(this, "onKeyBack")
				);
		
		m_spriteEffect.runAction(seq);			
	}

	@Override
	public void onKeyBack() {
		// The timed call and a touch can both arrive, and this check keeps onClose from running
		// twice.
		if (m_bClose)
			return;
		
		onClose();
	}

	@Override
	public void onPause() {
		// Stopping both sprites' actions also holds the timed close, so the popup waits out a
		// pause.
		m_spriteHit.pauseSchedulerAndActions();
		m_spriteEffect.pauseSchedulerAndActions();
	}

	@Override
	public void onResume() {
		m_spriteHit.resumeSchedulerAndActions();
		m_spriteEffect.resumeSchedulerAndActions();
	}

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
	}

	@Override
	public void onTouchUp(float x, float y) {
		super.onTouchUp(x, y);
		
		onKeyBack();
	}
}
