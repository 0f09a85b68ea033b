/*
 * Shows a speech bubble drawn from effect/speech2.png with one of three random lines, pops it in
 * on entry, and closes it after about one second or on touch. The constructor places it by user at
 * scale 0. onEnter raises m_i스톱 for user 1 and plays the sound for any user. Its sprite and label
 * fields are initialised before the constructor body uses them.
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

public class Popup_Effect_스톱 extends Popup_Base{
	public Popup_Effect_스톱(int iUser, PopupListener callback){
		super(0, 0, callback);
		m_iUser = iUser;
		
		// Only results 1 to 3 set text; any other value leaves the label empty.
		switch(S.U.GetRandom(1,  3)){
		case 1:
			m_labelEffect.setString("스톱.");
			break;
		case 2:
			m_labelEffect.setString("그만.");
			break;
		case 3:
			m_labelEffect.setString("여기까지.");
			break;
		}
		
		// This bubble uses its own coordinates, 472 by 1012 upright or 472 by 348 flipped, with
		// the label at 52 or 100, rather than the speech1 positions.
		if(m_iUser == 1){
			AddChildCenter(this, m_spriteEffect, 472f, 1012f);
			AddChild(m_spriteEffect, m_labelEffect, 0f, 52f);
		}
		else{
			m_spriteEffect.setFlipY(true);
			AddChildCenter(this, m_spriteEffect, 472f, 348f);
			AddChild(m_spriteEffect, m_labelEffect, 0f, 100f);
		}
		
		// Scale 0 keeps it hidden until onEnter.
		m_spriteEffect.setScale(0f);
	}
	
	@Override
	public void onEnter(){
		super.onEnter();
		// Only user 1 raises the counter; the sound plays for every user.
		if(m_iUser == 1){
			S.G.m_i스톱++;
		}
		SoundPlayManager.fn_스톱(m_iUser);
		CCScaleTo scale1 = CCScaleTo.action(0.2f, 1.2f);
		CCScaleTo scale2 = CCScaleTo.action(0.1f, 1f);
		CCDelayTime delay = CCDelayTime.action(0.7f);
		CCCallFunc callback = CCCallFunc.action(this, "onKeyBack");
		
		// Grows for 0.2 s to 1.2, settles for 0.1 s to 1.0, holds for 0.7 s, then calls onKeyBack
		// by name.
		CCSequence action = CCSequence.actions(scale1, scale2, delay, callback);
		m_spriteEffect.runAction(action);
	}
	
	@Override
	public void onKeyBack(){
		// A touch and the sequence end can both land here; the flag stops a second close.
		if(m_bClose) return;
		
		this.onClose();
	}
	
	@Override
	public void onPause(){
		// Pausing the bubble also delays the automatic close, which is part of its sequence.
		m_spriteEffect.pauseSchedulerAndActions();
	}
		
	@Override
	public void onResume(){
		m_spriteEffect.resumeSchedulerAndActions();
	}
	
	@Override
	public void onTouchDown(float fX, float fY){
		super.onTouchDown(fX, fY);
	}
	
	@Override
	public void onTouchUp(float fX, float fY){
		super.onTouchUp(fX, fY);
		// Releasing a touch closes without waiting for the hold.
		this.onKeyBack();
	}	
	
	//===================================================================================
	AppStartActivity MainActivity = S.MainActivity;
	SceneManager SceneManager = S.SceneManager;
	G G = S.G;
	U U = S.U;
	
	CCSprite 					m_spriteEffect		= MakeSprite("effect/speech2.png");
	/**
	 * Built with larger numbers than the speech1 labels, to match the speech2 art.
	 */
	CCLabel 					m_labelEffect		= MakeLabel("", 532, 100, CENTER, 72, ccBLACK3);
	
	//--------------------------------------------------------------------------------------
	int							m_iUser			= 0;
}
