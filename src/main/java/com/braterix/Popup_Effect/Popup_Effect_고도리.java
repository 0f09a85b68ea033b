/*
 * Shows a speech bubble with one of three random lines for a given user, pops it in when the node
 * enters, and closes it on a timer or a touch. The constructor sets the text and places the bubble
 * by user at scale 0. onEnter updates the counter, calls fn_고도리체크 on m_게임백그라운드, plays the sound
 * and starts the sequence. Pause and resume act on the bubble sprite, which carries the timed
 * close.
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
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_Effect_고도리 extends Popup_Base {
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G gameState = S.G;
	U utils = S.U;	

	CCSprite m_spriteEffect = MakeSprite("effect/speech1.png");
	CCLabel m_labelEffect = MakeLabel("", 332, 52, CENTER, 48, ccBLACK3);
	int m_iUser;

	public Popup_Effect_고도리(int _iUser, PopupListener _listener) {
		super(0, 0, _listener);	

		m_iUser = _iUser;

		// Only results 1 to 3 set text; any other value leaves the label empty.
		switch(S.U.GetRandom(1, 3)){
		case 1:
			m_labelEffect.setString("고도리.");
			break;
		case 2:
			m_labelEffect.setString("고도리입니다.");
			break;
		case 3:
			m_labelEffect.setString("5점입니다.");
			break;
		}
				
		
		if( m_iUser== 1 ) {
			AddChildCenter(this, m_spriteEffect, 468, 1016);
			AddChild(m_spriteEffect, m_labelEffect, 0, 78);
		}
		else {
			// Users other than 1 get the flipped bubble lower down, so the label sits at 136
			// instead of 78 to stay inside it.
			m_spriteEffect.setFlipY(true);
			AddChildCenter(this, m_spriteEffect, 468, 344);
			AddChild(m_spriteEffect, m_labelEffect, 0, 136);
		}
		
		// Starts at scale 0 so nothing shows until onEnter runs the pop-in.
		m_spriteEffect.setScale(0);
		}

	@Override
	public void onEnter() {
		super.onEnter();
		
		// Only user 1 raises the counter, but the check and sound below run for every user.
		if( m_iUser == 1 )
			S.G.m_i고도리++;
		
		S.G.m_게임백그라운드.fn_고도리체크(m_iUser);
		
		SoundPlayManager.fn_고도리(m_iUser);		
			
		// 0.2 s grow to 1.2, 0.1 s settle to 1.0, 0.7 s hold, then onKeyBack: about 1.0 s in all.
		// CCCallFunc looks the method up by its name string, so renaming onKeyBack breaks the
		// auto-close.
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
		// The sequence end and a touch can both arrive here; once m_bClose is true, later calls do
		// nothing.
		if (m_bClose)
			return;
		
		onClose();
	}

	@Override
	public void onPause() {
		m_spriteEffect.pauseSchedulerAndActions();
	}

	@Override
	public void onResume() {
		m_spriteEffect.resumeSchedulerAndActions();
	}

	@Override
	public void onTouchDown(float x, float y) {
		super.onTouchDown(x, y);
	}

	@Override
	public void onTouchUp(float x, float y) {
		// Releasing a touch closes the effect before the timer does.
		super.onTouchUp(x, y);
		
		onKeyBack();
	}
}
